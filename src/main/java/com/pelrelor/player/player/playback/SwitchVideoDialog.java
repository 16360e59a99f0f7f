/*
 * Builds a dialog with a vertical list of replay recordings, backed by a SwitchVideoAdapter, and
 * places it at a screen corner chosen from the orientation and the kind of context. setList and
 * setOnItemClickListener only store their values. The views, the adapter and the click hookup are
 * created in onCreate, which the platform runs when the dialog is first shown, so both setters
 * must be called before show(). Callers reach the adapter through getSwitchVideoAdapter, for
 * example to set the current item.
 */
package com.pelrelor.player.player.playback;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.player.R;

import java.util.List;

/**
 * 切换多个回放视频的对话框
 */
public class SwitchVideoDialog extends Dialog {

    private Context context;

    private RecyclerView rvSwitchVideo;
    private LinearLayoutManager mLinearLayoutManager;
    private SwitchVideoAdapter mSwitchVideoAdapter;
    private List<ReplayLoginInfo> list;
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;

    public SwitchVideoDialog(@NonNull Context context) {
        super(context, R.style.SetVideoDialog);
        this.context = context;
    }

    public SwitchVideoDialog setList(List<ReplayLoginInfo> list) {
        this.list = list;
        return this;
    }

    public SwitchVideoDialog setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_switch_video, null);
        setContentView(view);
        rvSwitchVideo = (RecyclerView) view.findViewById(R.id.rvSwitchVideo);
        mLinearLayoutManager = new LinearLayoutManager(context);
        rvSwitchVideo.setLayoutManager(mLinearLayoutManager);
        // The list and listener passed here are the ones stored at this moment, so calling the
        // setters after the first show does not reach the adapter.
        mSwitchVideoAdapter = new SwitchVideoAdapter(R.layout.item_switch_video);
        mSwitchVideoAdapter.setNewData(list);
        rvSwitchVideo.setAdapter(mSwitchVideoAdapter);
        mSwitchVideoAdapter.setOnItemClickListener(onItemClickListener);
        resetDialogPosition();
    }

    private void resetDialogPosition(){
        // 根据屏幕方向重新计算Dialog 位置
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        //获取屏幕信息
        context.getResources().getDisplayMetrics();
        boolean isLandscape = context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        LogUtils.e("=====init===横=" + isLandscape);
        // x and y are pixel offsets from the edge picked by the gravity set below, so 180 moves
        // the window 180 pixels in from the left or right edge. Only portrait also moves it 50
        // pixels down from the top.
        if (isLandscape) {
            wl.x = 180; // 水平偏移
        } else {
            wl.x = 180; // 水平偏移
            wl.y = 50; // 顶部偏移
        }
        window.setAttributes(wl);
        // Inside ReplayMixPlayActivity the dialog sits at the top left in both orientations.
        // Elsewhere it sits on the right, centred vertically in landscape and at the top in
        // portrait.
        if (isLandscape) {
            // 横屏模式
            if (context instanceof ReplayMixPlayActivity) {
                window.setGravity(Gravity.LEFT | Gravity.TOP);
            } else {
                window.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }
        } else {
            // 竖屏模式
            if (context instanceof ReplayMixPlayActivity) {
                window.setGravity(Gravity.LEFT | Gravity.TOP);
            } else {
                window.setGravity(Gravity.RIGHT | Gravity.TOP);
            }
        }
    }

    /**
     * Returns null until the dialog has been shown once, because the adapter is created in init.
     */
    public SwitchVideoAdapter getSwitchVideoAdapter() {
        return mSwitchVideoAdapter;
    }
}
