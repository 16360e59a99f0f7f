/*
 * Keeps replay launch parameters in a lazily created process-wide singleton and opens the
 * "/replay/mix/player" route with them through ARouter. Callers chain the setters, each of which
 * returns the singleton, and finish with startPlay. startPlay dereferences lastPlayBackInfo and
 * mPlayBackType, so setPlayBackParam or setLastPlayBackInfo and setPlayBackType must run first.
 * Nothing in the class clears the fields, so values from one launch remain for the next.
 */
package com.pelrelor.player.player.playback;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PlayBack {
  private static PlayBack mPlayBack;
  ArrayList<PlayBackInfoBean> playBackParams;
  String directoryCode;
  PlayBackInfoBean lastPlayBackInfo;
  PlayBackType mPlayBackType;

  private PlayBack() {
  }

  public static PlayBack getInstance() {
    if (mPlayBack == null) {
      mPlayBack = new PlayBack();
    }
    return mPlayBack;
  }

  /**
   * @param playBackParams 直播回放、录播信息集合
   */

  public PlayBack setPlayBackParams (ArrayList<PlayBackInfoBean> playBackParams){
    // Replaces only the list and leaves lastPlayBackInfo as it was, so startPlay still relies on a
    // single-item setter or on an earlier value.
    this.playBackParams = playBackParams;
    return mPlayBack;
  }

  /**
   * Makes the bean both the last info and the sole list entry, discarding any list set before.
   */
  public PlayBack setPlayBackParam (PlayBackInfoBean playBackParam){
    this.lastPlayBackInfo = playBackParam;
    playBackParams = new ArrayList<>();
    playBackParams.add(playBackParam);
    return mPlayBack;
  }

  /**
   * Has the same effect as setPlayBackParam.
   */
  public PlayBack setLastPlayBackInfo(PlayBackInfoBean lastPlayBackInfo) {
    this.lastPlayBackInfo = lastPlayBackInfo;
    playBackParams = new ArrayList<>();
    playBackParams.add(lastPlayBackInfo);
    return mPlayBack;
  }

  /**
   * @param directoryCode 上一个播放课程directoryCode
   */

  public PlayBack setDirectoryCode(String directoryCode) {
    this.directoryCode = directoryCode;
    return mPlayBack;
  }

  /**
   * @param playBackType 播放类型
   */
  public PlayBack setPlayBackType(PlayBackType playBackType) {
    this.mPlayBackType = playBackType;
    return mPlayBack;
  }


  /**
   * The chosen type travels as originalPlayBackType, while playBackType is always sent as 1. For
   * example, 录播 gives originalPlayBackType 2 and playBackType 1.
   */
  public void startPlay(){
    ARouter.getInstance()
        .build("/replay/mix/player")
        .withParcelableArrayList("playBackParams", playBackParams)
        .withParcelable("lastPlayBackInfo", lastPlayBackInfo)
        .withString("directoryCode", directoryCode)
        .withBoolean("isAllowPlayEntireVideo", lastPlayBackInfo.isAllowPlayEntireVideo())
        .withInt("allowPlayTime", lastPlayBackInfo.getAllowPlayTime())
        .withInt("originalPlayBackType", mPlayBack.mPlayBackType.getType())
        .withInt("playBackType", PlayBackType.直播回放.getType())
        .navigation();
  }

  /**
   * These codes (1, 2, 3) reach the player as ints through getType.
   */
  public enum PlayBackType {
    直播回放(1),
    录播(2),
    领学(3);
    private int type;
    PlayBackType(int type){
      this.type = type;
    }

    public int getType() {
      return type;
    }
  }

}
