// Stand-in for the Aliyun Player SDK, which can't be had here.
package com.aliyun.player.bean;

public enum InfoCode {
    /** extraValue: the play position in ms. */
    CurrentPosition
}
