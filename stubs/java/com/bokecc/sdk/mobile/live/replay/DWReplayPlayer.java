// Stand-in for the CC (bokecc) live replay SDK, which can't be had here.
package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;

/** The player of a recorded lesson; DWLiveReplay.start feeds it the logged-in record. */
public class DWReplayPlayer extends DWMediaPlayer {
}
