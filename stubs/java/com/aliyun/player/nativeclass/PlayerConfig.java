// Stand-in for the Aliyun Player SDK, which can't be had here.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public String mReferrer;
    public boolean mEnableStrictAuthMode;
}
