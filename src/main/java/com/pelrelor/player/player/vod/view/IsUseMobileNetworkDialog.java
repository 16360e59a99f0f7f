/*
 * Builds a centered dialog asking whether to keep playing over mobile data. Its exit and continue
 * buttons get listeners that dismiss the dialog and then call exit or continuePlay on the supplied
 * callback. The layout, listeners and window size are all set from onCreate.
 */
package com.pelrelor.player.player.vod.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.pelrelor.player.R;
import com.pelrelor.player.player.vod.inter.IsUseMobieNetwork;

/**
 * 当使用流量播放的时候 会调起这个dialog来详细说明目前是否可以用流量播放继续播放
 */
public class IsUseMobileNetworkDialog extends Dialog{

    private Context context;

    /**
     * Package-private so that the exit and continue listeners can call the callback directly.
     */
    IsUseMobieNetwork isUseMobieNetwork;

    public IsUseMobileNetworkDialog(Context context,IsUseMobieNetwork isUseMobieNetwork){
        super(context,R.style.DeleteFileDialog);
        this.context=context;
        this.isUseMobieNetwork=isUseMobieNetwork;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init(){
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_is_use_mobile_network,null);
        setContentView(view);
        Button btn_exit=view.findViewById(R.id.btn_exit);
        Button btn_continue=view.findViewById(R.id.btn_continue);
        btn_exit.setOnClickListener(new ExitClickListener(this));
        btn_continue.setOnClickListener(new ContinueClickListener(this));
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The width is 70% of the screen width, truncated by the cast: a 1080-pixel display gives
        // 756 pixels.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7); // 宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

}
