package com.pelrelor.player.player.live;

import com.bokecc.livemodule.live.DWLiveCoreHandler;

class VideoConnectionRetry implements Runnable {
    final VideoConnectionClickListener listener;

    VideoConnectionRetry(VideoConnectionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // This is a delayed retry of startRTCConnect(true) and reads nothing from listener.
        DWLiveCoreHandler.getInstance().startRTCConnect(true);
    }
}
