/*
 * Exposes a SurfaceView as an IRenderView by forwarding the holder's surface lifecycle to the
 * render callbacks registered with it.
 */
package com.pelrelor.player.player.aliyun;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

/**
 * 播放器画面：SurfaceView，把 surface 的创建、尺寸变化、销毁转给 IRenderView.IRenderCallback
 */
public class SurfaceRenderView extends SurfaceView implements IRenderView {

    public SurfaceRenderView(Context context) {
        super(context);
    }

    @Override
    public void addRenderCallback(final IRenderCallback callback) {
        // Each call adds another holder callback, and this class removes none. Registering the
        // same callback twice makes it fire twice for each event.
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Passes the Surface rather than the holder, so callbacks never see the
                // SurfaceHolder.
                callback.onSurfaceCreate(holder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                callback.onSurfaceChanged(width, height);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                callback.onSurfaceDestroyed();
            }
        });
    }

    @Override
    public View getView() {
        return this;
    }
}
