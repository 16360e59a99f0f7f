package com.pelrelor.player.player.live;

import com.bokecc.livemodule.live.DWLiveCoreHandler;

class VideoConnectionRightRetry implements Runnable {
    final VideoConnectionRightClickListener outer;

    VideoConnectionRightRetry(VideoConnectionRightClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // This is a delayed retry of startRTCConnect(true) and reads nothing from outer.
        DWLiveCoreHandler.getInstance().startRTCConnect(true);
    }
}
