// Stand-in for the Aliyun Player SDK, which can't be had here.
package com.aliyun.player;

/** Playback options sent with a VidAuth source. */
public class VidPlayerConfigGen {
    public enum EncryptType {
        AliyunVodEncryption
    }

    private EncryptType encryptType;

    public void setEncryptType(EncryptType encryptType) {
        this.encryptType = encryptType;
    }
}
