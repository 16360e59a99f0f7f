/*
 * Shows a bottom-anchored dialog of four compression choices and reports the tapped one through a
 * SelectCompressLevel callback. The views and listeners are wired in init, which runs from
 * onCreate, so none of them exist before the dialog is first created. Each option has its own
 * listener that reads the package-private selectCompressLevel field and passes a level: none 0,
 * high 1, medium 2, low 3.
 */
package com.pelrelor.player.player.vod.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelrelor.player.R;
import com.pelrelor.player.player.vod.inter.SelectCompressLevel;

/**
 * @描述: 选择压缩等级对话框
 */

public class SelectCompressLevelDialog extends Dialog {
    private Context context;
    /**
     * Left package-private so the four listeners can read it; it may be null, in which case every
     * tap is ignored.
     */
    SelectCompressLevel selectCompressLevel;

    public SelectCompressLevelDialog(Context context, SelectCompressLevel selectCompressLevel) {
        super(context, R.style.CheckNetworkDialog);
        this.context = context;
        this.selectCompressLevel = selectCompressLevel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init()
    {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_select_compress_level, null);
        setContentView(dialogView);
        TextView tv_not_compress = dialogView.findViewById(R.id.tv_not_compress);
        TextView tv_high_compress = dialogView.findViewById(R.id.tv_high_compress);
        TextView tv_medium_compress = dialogView.findViewById(R.id.tv_medium_compress);
        TextView tv_low_compress = dialogView.findViewById(R.id.tv_low_compress);
        //不压缩
        tv_not_compress.setOnClickListener(new CompressNoneClickListener(this));
        //高压缩
        tv_high_compress.setOnClickListener(new CompressHighClickListener(this));
        //中压缩
        tv_medium_compress.setOnClickListener(new CompressMediumClickListener(this));
        //低压缩
        tv_low_compress.setOnClickListener(new CompressLowClickListener(this));

        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // The dialog takes the full screen width, e.g. a 1080 px wide display gives lp.width 1080.
        lp.width = (int) (width * 1.0);
        mWindow.setAttributes(lp);
        mWindow.setGravity(Gravity.BOTTOM);
    }
}
