/*
 * Render view contract: it exposes its View and registers callbacks that are told when the surface
 * is created, resized or destroyed.
 */
package com.pelrelor.player.player.aliyun;

import android.view.Surface;
import android.view.View;

public interface IRenderView {
    interface IRenderCallback {
        void onSurfaceCreate(Surface surface);

        void onSurfaceChanged(int width, int height);

        void onSurfaceDestroyed();
    }

    /**
     * 添加SurfaceHolder的回调
     */
    void addRenderCallback(IRenderCallback callback);

    /**
     * 获取view
     */
    View getView();
}
