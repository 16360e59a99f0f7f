// Stand-in for the Aliyun Player SDK, which can't be had here.
package com.aliyun.player.nativeclass;

/** What the player is tuned for. */
public enum PlayerScene {
    LONG
}
