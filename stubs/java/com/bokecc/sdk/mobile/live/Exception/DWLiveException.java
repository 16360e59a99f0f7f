// Stand-in for the CC (bokecc) live SDK, which can't be had here.
package com.bokecc.sdk.mobile.live.Exception;

/** Failure of a live or replay room request. */
public class DWLiveException extends Exception {
    public DWLiveException(String message) {
        super(message);
    }
}
