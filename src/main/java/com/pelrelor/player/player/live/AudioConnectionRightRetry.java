package com.pelrelor.player.player.live;

import com.bokecc.livemodule.live.DWLiveCoreHandler;

class AudioConnectionRightRetry implements Runnable {
    final AudioConnectionRightClickListener listener;

    AudioConnectionRightRetry(AudioConnectionRightClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // This is a delayed retry of startRTCConnect(false) and reads nothing from listener.
        DWLiveCoreHandler.getInstance().startRTCConnect(false);
    }
}
