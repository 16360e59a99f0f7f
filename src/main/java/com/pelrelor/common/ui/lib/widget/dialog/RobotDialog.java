/*
 * Shows a dialog that cannot be canceled, with an animated GIF, an optional message, a circular
 * progress bar and a percent label that callers update while work runs. The views are looked up in
 * onCreate, so both setProgress methods work only after the dialog has been shown.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.common.ui.lib.widget.CircleProgressBar;

public class RobotDialog extends Dialog {

    private TextView tvRobot;
    private Context mContext;
    private TextView tvProgress;
    private CircleProgressBar cpbRobot;
    private ImageView ivRobot, ivRobotBg;
    private String mRobotText;

    /**
     * With this constructor mRobotText stays null, so the layout's own text is kept.
     */
    public RobotDialog(Context context) {
        super(context, R.style.CommonDialog);
        mContext = context;
    }

    public RobotDialog(Context context, String robotText) {
        super(context, R.style.CommonDialog);
        mContext = context;
        mRobotText = robotText;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_robot);
        cpbRobot = findViewById(R.id.cpbRobot);
        ivRobot = findViewById(R.id.ivRobot);
        tvRobot = findViewById(R.id.tvRobot);
        ivRobotBg = findViewById(R.id.ivRobotBg);
        tvProgress = findViewById(R.id.tvProgress);
        ImageLoadUtils.getInstance().loadCornerImage(null, R.drawable.robot_dialog_bg, 0, ScreenUtils.dp2px(8.0F), ivRobotBg);
        Glide.with(mContext).asGif().load(R.drawable.robot).into(ivRobot);
        // Must come after the findViewById calls, since it writes to tvRobot.
        setLoadingText(mRobotText);
        cpbRobot.setFirstColor(Color.parseColor("#EFF1F4"));
        cpbRobot.setColorArray(new int[]{Color.parseColor("#7BFAEC"), Color.parseColor("#42B2FF")});
        // Neither back nor an outside touch closes it; callers must dismiss it themselves.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setProgress(int progress, int total, CircleProgressBar.AnimationListener listener) {
        // cpbRobot is null until onCreate has run.
        cpbRobot.setProgress(progress, total, listener);
    }

    /**
     * 设置显示文案
     */
    private void setLoadingText(String robotText) {
        // Null or empty text leaves the current text unchanged.
        if (!TextUtils.isEmpty(robotText)) {
            tvRobot.setText(robotText);
        }
    }

    public void  setProgress(int  progress){
        // For example, 42 shows "42%"; the value is neither clamped nor checked against a total.
        tvProgress.setText(progress + "%");
    }
}
