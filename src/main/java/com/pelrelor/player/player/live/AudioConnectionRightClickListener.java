/*
 * Handles the landscape voice-connect button by passing each click through ClickLimitAspect, which
 * may run onClickBody via the AjcClosure1 state array. The body checks login, then network, then
 * requests microphone permission. The permission callback hides the right-side buttons and starts
 * an audio-only RTC link, scheduling one delayed retry if that start throws.
 */
package com.pelrelor.player.player.live;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bokecc.livemodule.live.DWLiveCoreHandler;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.permission.RxPermissions;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 横屏右侧的语音连麦按钮：与 AudioConnectionClickListener 相同，只申请 RECORD_AUDIO，但隐藏的是右侧那组按钮。
 */
class AudioConnectionRightClickListener implements View.OnClickListener {
    /**
     * Built once by preClinit in the static initializer and shared by every join point this class
     * creates.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final LiveRoomLayout liveRoomLayout;

    AudioConnectionRightClickListener(LiveRoomLayout liveRoomLayout) {
        this.liveRoomLayout = liveRoomLayout;
    }

    @Override
    public void onClick(View view) {
        try {
            // If the aspect does not proceed, onClickBody never runs and the click has no effect.
            ClickLimitAspect.aspectOf().processJoinPoint(new AudioConnectionRightClickListener$AjcClosure1(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect threw unchanged, checked exceptions included.
            throw sneakyThrow(throwable);
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("LiveRoomLayout.java", AudioConnectionRightClickListener.class);
        // The method signature names LiveRoomLayout$8.onClick, so the join point reports that
        // anonymous class's method rather than this one.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.player.player.live.LiveRoomLayout$8", "android.view.View", "view", "", "void"), 424);
    }

    static {
        preClinit();
    }

    static final void onClickBody(AudioConnectionRightClickListener listener, View view, JoinPoint joinPoint) {
        // The checks run in this order; the first one that fails shows its message and stops the
        // click.
        if (!SPUtils.getInstance().getBoolean("sp_is_login")) {
            Toasty.warning(listener.liveRoomLayout.mContext, "需要登录才能连麦").show();
        } else if (!listener.liveRoomLayout.isNetworkConnected()) {
            listener.liveRoomLayout.toastOnUiThread("没有网络，请检查");
        } else {
            // mContext must be a FragmentActivity or the cast throws ClassCastException; only
            // RECORD_AUDIO is requested, without CAMERA.
            new RxPermissions((FragmentActivity) listener.liveRoomLayout.mContext).request("android.permission.RECORD_AUDIO").subscribe(granted -> listener.onPermissionResult(granted));
        }
    }

    /**
     * 权限申请结果：授权后语音连麦
     */
    private void onPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            // Shows the connecting banner and hides both right-side buttons so they cannot be
            // tapped again during the attempt; the portrait buttons are left as they are.
            liveRoomLayout.tvConnectioning.setText("连麦中...");
            liveRoomLayout.reConnectioning.setVisibility(View.VISIBLE);
            liveRoomLayout.mAudioConnectionRight.setVisibility(View.GONE);
            liveRoomLayout.mVideoConnectionRight.setVisibility(View.GONE);
            try {
                // Passing false asks for a voice-only link, matching the audio-only permission
                // requested above.
                DWLiveCoreHandler.getInstance().startRTCConnect(false);
            } catch (Exception e) {
                // 失败时 5 秒后由 AudioConnectionRightRetry 再试一次
                liveRoomLayout.mVideoConnectionRight.postDelayed(new AudioConnectionRightRetry(this), 5000L);
            }
        } else {
            Toasty.warning(liveRoomLayout.mContext, "拒绝了所需权限无法连麦").show();
        }
    }

    //原样抛出切面中的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without being wrapped; the method
        // never returns normally.
        throw (T) thrown;
    }
}
