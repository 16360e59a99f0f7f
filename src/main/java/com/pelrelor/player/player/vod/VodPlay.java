/*
 * Shared builder that gathers playback parameters and opens the "/vod/player" route through
 * ARouter. Callers chain the setters on the one lazily created instance and then call startPlay.
 * The instance keeps its fields between uses, so a value not set again, such as directoryCode,
 * carries over from the previous launch.
 */
package com.pelrelor.player.player.vod;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class VodPlay {

    private VodPlay() {
    }

    /**
     * The single instance, created on the first getInstance call and returned by every setter.
     */
    private static VodPlay mVodPlay;

    VodInfoBean vodPlayParam;
    ArrayList<VodInfoBean> vodPlayParams;
    VodPlayType vodPlayType;
    String directoryCode;

    public static VodPlay getInstance() {
        if (mVodPlay == null) {
            mVodPlay = new VodPlay();
        }

        return mVodPlay;
    }


    public enum VodPlayType {
        /**
         * Each constant maps to the int that startPlay sends as an extra: 直播回放 is 1, 录播 is 2 and
         * 领学 is 3.
         */
        直播回放(1), 录播(2), 领学(3);
        private int type;

        private VodPlayType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

    }

    /**
     * 连续播放
     */
    public VodPlay setVodPlayParams(ArrayList<VodInfoBean> vodInfoBeans) {
        this.vodPlayParams = vodInfoBeans;
        return mVodPlay;
    }

    /**
     * 单独一个视频开始播放
     */
    public VodPlay setVodPlayParam(VodInfoBean vodPlayParam) {
        // Replaces any earlier list with a new one-element list, so startPlay later picks this
        // same bean at index 0.
        this.vodPlayParam = vodPlayParam;
        this.vodPlayParams = new ArrayList<>();
        this.vodPlayParams.add(vodPlayParam);
        return mVodPlay;
    }

    public VodPlay setDirectoryCode(String directoryCode) {
        this.directoryCode = directoryCode;
        return mVodPlay;
    }

    public VodPlay setVodPlayType(VodPlayType playType) {
        this.vodPlayType = playType;
        return mVodPlay;
    }

    public void startPlay() {

        // Only the first element is used; startPlay needs one of the list setters to have been
        // called first, since it reads index 0 of vodPlayParams.
        vodPlayParam = vodPlayParams.get(0);//暂时只支持单个

        // A null first element skips navigation without any message.
        if (vodPlayParam != null) {
            // originalVodPlayType carries the caller's type, or 2 (录播) when none was set, while
            // vodPlayType is always sent as 1 (直播回放).
            ARouter.getInstance().build("/vod/player")
                    .withBoolean("isAllowPlayEntireVideo", vodPlayParam.isAllowPlayEntireVideo())
                    .withString("directoryCode", directoryCode)
                    .withInt("allowPlayTime", vodPlayParam.getAllowPlayTime())
                    .withString("videoId", vodPlayParam.getId())
                    .withInt("originalVodPlayType", vodPlayType == null ? VodPlayType.录播.getType() : vodPlayType.getType())
                    .withInt("vodPlayType", VodPlayType.直播回放.getType())
                    .navigation();
        }
    }
}
