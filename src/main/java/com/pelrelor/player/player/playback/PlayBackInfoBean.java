/*
 * Carries one replay entry's identifiers, room login fields, user id and viewing limits between
 * Android components as a Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. Adding or reordering a field therefore means changing both in step,
 * or values land in the wrong fields. PlayBack.startPlay passes these beans both singly and as a
 * list in navigation extras.
 */
package com.pelrelor.player.player.playback;

import android.os.Parcel;
import android.os.Parcelable;

public  class PlayBackInfoBean implements Parcelable{
    /**
     * Fixed constant that getAuditionTime also returns; nothing in this class uses it to bound
     * allowPlayTime.
     */
    public static final int AUDITION_TIME = 5; // 试听时长
    private String name;
    private String id;
    private String roomId;
    private String userName;
    private String passWord;
    /**
     * Defaults to true, so a bean built with the no-arg constructor allows the full video until
     * told otherwise. allowPlayTime defaults to 0.
     */
    private boolean isAllowPlayEntireVideo = true;
    private int allowPlayTime;
    private String userId;//用户id

    public PlayBackInfoBean() {
    }

    protected PlayBackInfoBean(Parcel in) {
      name = in.readString();
      id = in.readString();
      roomId = in.readString();
      userName = in.readString();
      passWord = in.readString();
      // Any nonzero byte reads back as true, matching the 1 or 0 that writeToParcel writes.
      isAllowPlayEntireVideo = in.readByte() != 0;
      allowPlayTime = in.readInt();
      userId = in.readString();
    }

    /**
     * Parcel and Intent extras use this to rebuild single beans and arrays when the data is
     * unmarshalled.
     */
    public static final Creator<PlayBackInfoBean> CREATOR = new Creator<PlayBackInfoBean>() {
      @Override
      public PlayBackInfoBean createFromParcel(Parcel in) {
        return new PlayBackInfoBean(in);
      }

      @Override
      public PlayBackInfoBean[] newArray(int size) {
        return new PlayBackInfoBean[size];
      }
    };

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public String getId() {
      return id;
    }

    public void setId(String id) {
      this.id = id;
    }

    public String getRoomId() {
      return roomId;
    }

    public void setRoomId(String roomId) {
      this.roomId = roomId;
    }

    public String getUserName() {
      return userName;
    }

    public void setUserName(String userName) {
      this.userName = userName;
    }

    public String getPassWord() {
      return passWord;
    }

    public void setPassWord(String passWord) {
      this.passWord = passWord;
    }

    public boolean isAllowPlayEntireVideo() {
      return isAllowPlayEntireVideo;
    }

    public void setAllowPlayEntireVideo(boolean allowPlayEntireVideo) {
      isAllowPlayEntireVideo = allowPlayEntireVideo;
    }

    public int getAllowPlayTime() {
      return allowPlayTime;
    }

    public void setAllowPlayTime(int allowPlayTime) {
      this.allowPlayTime = allowPlayTime;
    }

    public String getUserId() {
      return userId;
    }

    public void setUserId(String userId) {
      this.userId = userId;
    }

    public static Creator<PlayBackInfoBean> getCREATOR() {
      return CREATOR;
    }

    public static int getAuditionTime() {
      return PlayBackInfoBean.AUDITION_TIME;
    }

    @Override
    public int describeContents() {
      // Returns 0 because no file descriptors are written into the parcel.
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(name);
      dest.writeString(id);
      dest.writeString(roomId);
      dest.writeString(userName);
      dest.writeString(passWord);
      // The boolean is stored as a byte, 1 for true and 0 for false, because it is read back with
      // readByte.
      dest.writeByte((byte) (isAllowPlayEntireVideo ? 1 : 0));
      dest.writeInt(allowPlayTime);
      dest.writeString(userId);
    }
}
