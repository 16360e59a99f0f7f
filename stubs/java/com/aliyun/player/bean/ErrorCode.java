// Stand-in for the Aliyun Player SDK, which can't be had here.
package com.aliyun.player.bean;

public enum ErrorCode {
    /** The source lacks what playback needs (a vid and play auth, or a url). */
    ERROR_INVALID_SOURCE
}
