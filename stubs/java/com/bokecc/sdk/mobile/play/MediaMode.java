// Stand-in for the CC (bokecc) VOD SDK, which can't be had here.
package com.bokecc.sdk.mobile.play;

/** What a download or playback fetches, with the numeric mode stored beside download records. */
public enum MediaMode {
    /** Video with its audio track. */
    VIDEOAUDIO(3);

    private final int mode;

    MediaMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
