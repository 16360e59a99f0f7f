/*
 * Shows a popup of six playback speeds, 0.5x to 2x, and draws the current speed in the theme
 * color. Each option gets its own listener class that holds this dialog. A tap sends that option's
 * fixed speed through the SelectSpeed callback and then dismisses the dialog. Placement depends on
 * orientation. In landscape the popup is centered vertically at the right. In portrait it sits
 * near the top, on the left for ReplayMixPlayActivity and on the right otherwise.
 */
package com.pelrelor.player.player.vod.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelrelor.player.R;
import com.pelrelor.player.player.playback.ReplayMixPlayActivity;
import com.pelrelor.player.player.vod.inter.SelectSpeed;

public class SelectSpeedDialog extends Dialog {

    private Context context;
    private float currentSpeed;
    /**
     * Package-private, so the speed listener classes in this package can read it through the
     * dialog. If it is null, taps leave the dialog open.
     */
    SelectSpeed selectSpeed;

    public SelectSpeedDialog(Context context, float currentSpeed, SelectSpeed selectSpeed) {
        super(context, R.style.SetVideoDialog);
        this.context = context;
        this.selectSpeed = selectSpeed;
        this.currentSpeed = currentSpeed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are built here rather than in the constructor, so they are created when the dialog
        // is first created or shown.
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_speed, null);
        setContentView(contentView);

        TextView tvZeroPointFive = (TextView) contentView.findViewById(R.id.tv_zero_point_five);
        TextView tvOnePointZero = (TextView) contentView.findViewById(R.id.tv_one_point_zero);
        TextView tvOnePointTwoFive = (TextView) contentView.findViewById(R.id.tv_one_point_two_five);
        TextView tvOnePointFive = (TextView) contentView.findViewById(R.id.tv_one_point_five);
        TextView tvOnePointSevenFive = (TextView) contentView.findViewById(R.id.tv_one_point_seven_five);
        TextView tvTwo = (TextView) contentView.findViewById(R.id.tv_two_point_zero);

        // These are exact float matches, so only a speed equal to one of the six values is
        // highlighted; for example, 1.1f leaves every row in its default color. The else-if chain
        // colors at most one row.
        if (currentSpeed == 0.5f) {
            tvZeroPointFive.setTextColor(context.getResources().getColor(R.color.common_theme));
        } else if (currentSpeed == 1.0f) {
            tvOnePointZero.setTextColor(context.getResources().getColor(R.color.common_theme));
        } else if (currentSpeed == 1.25f) {
            tvOnePointTwoFive.setTextColor(context.getResources().getColor(R.color.common_theme));
        } else if (currentSpeed == 1.5f) {
            tvOnePointFive.setTextColor(context.getResources().getColor(R.color.common_theme));
        } else if (currentSpeed == 1.75f) {
            tvOnePointSevenFive.setTextColor(context.getResources().getColor(R.color.common_theme));
        } else if (currentSpeed == 2) {
            tvTwo.setTextColor(context.getResources().getColor(R.color.common_theme));
        }

        tvZeroPointFive.setOnClickListener(new SpeedZeroPointFiveClickListener(this));
        tvOnePointZero.setOnClickListener(new SpeedOnePointZeroClickListener(this));
        tvOnePointTwoFive.setOnClickListener(new SpeedOnePointTwoFiveClickListener(this));
        tvOnePointFive.setOnClickListener(new SpeedOnePointFiveClickListener(this));
        tvOnePointSevenFive.setOnClickListener(new SpeedOnePointSevenFiveClickListener(this));
        tvTwo.setOnClickListener(new SpeedTwoClickListener(this));

        // lp.x and lp.y are pixel offsets measured from the edges named by the gravity set below.
        // With RIGHT gravity, x=180 moves the popup 180 px in from the right edge; with LEFT, 180
        // px in from the left.
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int ori = context.getResources().getConfiguration().orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            lp.x = 180;
        } else {
            lp.x = 180;
            lp.y = 50;//设置y坐标
        }
        mWindow.setAttributes(lp);
        // In landscape, y keeps its existing value, and CENTER_VERTICAL centers the popup over the
        // screen height.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            mWindow.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        } else if(context instanceof ReplayMixPlayActivity){//回放
            mWindow.setGravity(Gravity.TOP | Gravity.LEFT);
        }else{
            mWindow.setGravity(Gravity.TOP | Gravity.RIGHT);
        }
    }
}
