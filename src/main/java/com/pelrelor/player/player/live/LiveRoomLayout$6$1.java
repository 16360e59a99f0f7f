package com.pelrelor.player.player.live;

import com.bokecc.livemodule.live.DWLiveCoreHandler;

class LiveRoomLayout$6$1 implements Runnable {
    final LiveRoomLayout$6 outer;

    LiveRoomLayout$6$1(LiveRoomLayout$6 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // This is a delayed retry of startRTCConnect(true) and reads nothing from outer.
        DWLiveCoreHandler.getInstance().startRTCConnect(true);
    }
}
