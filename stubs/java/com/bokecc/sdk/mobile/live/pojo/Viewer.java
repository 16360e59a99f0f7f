// Stand-in for the CC (bokecc) live SDK, which can't be had here.
package com.bokecc.sdk.mobile.live.pojo;

/** Handed to DWLiveLoginListener.onLogin; the stand-in room carries no further data in it. */
public class Viewer {
}
