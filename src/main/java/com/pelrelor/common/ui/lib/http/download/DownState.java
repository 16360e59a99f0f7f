package com.pelrelor.common.ui.lib.http.download;

/**
 * 下载状态; getState() is the number the list items store (0 = not downloading).
 */
public enum DownState {
    DEFAULT(0),
    DOWNLOADING(1),
    PAUSE(2),
    FINISH(3),
    ERROR(4);

    private final int state;

    DownState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
