// Stand-in for CC's livemodule demo module, which can't be had here.
package com.bokecc.livemodule.live;

/**
 * The live room's core state for the room's views. The stand-in room (see DWLive) is video-only,
 * so it has no document view, and no teacher answers a call-in (连麦) request, so no call runs.
 */
public class DWLiveCoreHandler {
    private static final DWLiveCoreHandler INSTANCE = new DWLiveCoreHandler();

    public static DWLiveCoreHandler getInstance() {
        return INSTANCE;
    }

    public boolean hasPdfView() {
        return false;
    }

    /** Whether a call-in is running. */
    public boolean isRtcing() {
        return false;
    }

    /** Asks the teacher for a call-in, with video or voice only; the stand-in room never answers. */
    public void startRTCConnect(boolean withVideo) {
    }
}
