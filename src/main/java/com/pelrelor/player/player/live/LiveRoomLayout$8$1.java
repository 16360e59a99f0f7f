package com.pelrelor.player.player.live;

import com.bokecc.livemodule.live.DWLiveCoreHandler;

class LiveRoomLayout$8$1 implements Runnable {
    final LiveRoomLayout$8 outer;

    LiveRoomLayout$8$1(LiveRoomLayout$8 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // This is a delayed retry of startRTCConnect(false) and reads nothing from outer.
        DWLiveCoreHandler.getInstance().startRTCConnect(false);
    }
}
