package com.pelrelor.player.player.live;

import com.bokecc.livemodule.live.DWLiveCoreHandler;

class LiveRoomLayout$7$1 implements Runnable {
    final LiveRoomLayout$7 outer;

    LiveRoomLayout$7$1(LiveRoomLayout$7 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // This is a delayed retry of startRTCConnect(false) and reads nothing from outer.
        DWLiveCoreHandler.getInstance().startRTCConnect(false);
    }
}
