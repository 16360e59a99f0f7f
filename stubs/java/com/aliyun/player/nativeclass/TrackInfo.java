// Stand-in for the Aliyun Player SDK, which can't be had here.
package com.aliyun.player.nativeclass;

/** One stream (definition) of a media. */
public class TrackInfo {
}
