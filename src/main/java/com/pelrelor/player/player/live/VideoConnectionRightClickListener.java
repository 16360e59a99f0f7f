/*
 * Handles a tap on a LiveRoomLayout's right-hand video connection button. onClick wraps the tap in
 * a closure handed to ClickLimitAspect, and the work sits in onClickBody. That body checks the
 * stored login flag, then the network, then asks for camera and microphone permissions. Only a
 * grant reaches onPermissionResult, which shows the connecting banner and starts the RTC
 * connection with video. The static join-point part is built when the class loads, so it exists
 * before the first tap.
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

class VideoConnectionRightClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final LiveRoomLayout liveRoomLayout;

    VideoConnectionRightClickListener(LiveRoomLayout liveRoomLayout) {
        this.liveRoomLayout = liveRoomLayout;
    }

    @Override
    public void onClick(View view) {
        try {
            // The body runs only if ClickLimitAspect proceeds; the state order must match
            // VideoConnectionRightClickListener$AjcClosure1.run.
            ClickLimitAspect.aspectOf().processJoinPoint(new VideoConnectionRightClickListener$AjcClosure1(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("LiveRoomLayout.java", VideoConnectionRightClickListener.class);
        // The signature names LiveRoomLayout$6, not this class, so anything matching on the join
        // point sees this click under that name.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.player.player.live.LiveRoomLayout$6", "android.view.View", "view", "", "void"), 350);
    }

    static {
        preClinit();
    }

    static final void onClickBody(VideoConnectionRightClickListener listener, View view, JoinPoint joinPoint) {
        // Checks run in order: login, network, permissions. The first that fails shows its own
        // message and stops the chain.
        if (!SPUtils.getInstance().getBoolean("sp_is_login")) {
            Toasty.warning(listener.liveRoomLayout.mContext, "需要登录才能连麦").show();
        } else if (!listener.liveRoomLayout.isNetworkConnected()) {
            listener.liveRoomLayout.toastOnUiThread("没有网络，请检查");
        } else {
            // The subscription gets one combined result for both permissions, so it is true only
            // when camera and microphone are both granted.
            new RxPermissions((FragmentActivity) listener.liveRoomLayout.mContext).request("android.permission.CAMERA", "android.permission.RECORD_AUDIO").subscribe(granted -> listener.onPermissionResult(granted));
        }
    }

    /**
     * 权限申请结果：授权后连麦
     */
    private void onPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            // Unlike VideoConnectionClickListener, this hides the Right audio and video buttons before
            // connecting, so they cannot be tapped again.
            liveRoomLayout.tvConnectioning.setText("连麦中...");
            liveRoomLayout.reConnectioning.setVisibility(View.VISIBLE);
            liveRoomLayout.mAudioConnectionRight.setVisibility(View.GONE);
            liveRoomLayout.mVideoConnectionRight.setVisibility(View.GONE);
            try {
                DWLiveCoreHandler.getInstance().startRTCConnect(true);
            } catch (Exception e) {
                // If startRTCConnect throws, VideoConnectionRightRetry tries once more after 5000 ms.
                // That retry is not rescheduled if it fails.
                liveRoomLayout.mVideoConnectionRight.postDelayed(new VideoConnectionRightRetry(this), 5000L);
            }
        } else {
            Toasty.warning(liveRoomLayout.mContext, "拒绝了所需权限无法连麦").show();
        }
    }

    //原样抛出切面中的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable from the aspect leave onClick unwrapped,
        // even though onClick declares no checked exceptions.
        throw (T) thrown;
    }
}
