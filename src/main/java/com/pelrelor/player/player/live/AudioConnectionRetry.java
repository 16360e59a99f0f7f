package com.pelrelor.player.player.live;

import com.bokecc.livemodule.live.DWLiveCoreHandler;

class AudioConnectionRetry implements Runnable {
    final AudioConnectionClickListener outer;

    AudioConnectionRetry(AudioConnectionClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // This is a delayed retry of startRTCConnect(false) and reads nothing from outer.
        DWLiveCoreHandler.getInstance().startRTCConnect(false);
    }
}
