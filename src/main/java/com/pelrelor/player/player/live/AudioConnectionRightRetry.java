package com.pelrelor.player.player.live;

import com.bokecc.livemodule.live.DWLiveCoreHandler;

class AudioConnectionRightRetry implements Runnable {
    final AudioConnectionRightClickListener outer;

    AudioConnectionRightRetry(AudioConnectionRightClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // This is a delayed retry of startRTCConnect(false) and reads nothing from outer.
        DWLiveCoreHandler.getInstance().startRTCConnect(false);
    }
}
