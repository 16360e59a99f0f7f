/*
 * Holds the logged-in user's profile and session data and moves it through a Parcel. Most members
 * are plain getters and setters over private fields. getMobile is the exception: it returns
 * AESUtils.aesDecrypt applied to encryptM instead of the mobile field. writeToParcel and the
 * Parcel constructor handle all nineteen fields in one shared order.
 */
package com.pelrelor.common.ui.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.common.ui.lib.util.AESUtils;

import java.util.List;

public class UserBean implements Parcelable {


    /**
     * certificationType :                     //未登录/已登录/已注册
     * mobile :          脱敏后的手机号
     * sourceIntentionCodes []        //意向报读班级编码
     * studentNumber :            //学员编号
     * idNumber:                   身份证
     */
    private int certificationType;
    private String headImage;
    /**
     * loginTime and userId are longs written with writeLong, so they keep values beyond the int
     * range across a Parcel.
     */
    private long loginTime;
    /**
     * This field is stored and parcelled, but getMobile never reads it.
     */
    private String mobile;
    private int    newRegUser;
    private String nickName;
    private String realName;
    private List<String> sourceIntentionCodes;
    private String studentNumber;
    private String userToken;
    private long   userId;
    private String idNumber;
    /**
     * Holds the encrypted form that getMobile decrypts, so this field, not mobile, decides the
     * number callers get.
     */
    private String encryptM;
    private String userNo;

    private String userName;
    private int userType;
    private String userIdentification;
    private String incompleteMobile;
    private int passwordStatus;

    public int getPasswordStatus() {
        return passwordStatus;
    }

    public void setPasswordStatus(int passwordStatus) {
        this.passwordStatus = passwordStatus;
    }

    public String getEncryptM() {
        return encryptM;
    }

    public void setEncryptM(String encryptM) {
        this.encryptM = encryptM;
    }

    public int getCertificationType() {
        return certificationType;
    }

    public void setCertificationType(int certificationType) {
        this.certificationType = certificationType;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    /**
     * Decrypts on every call without caching, so the result follows the current encryptM. What
     * comes back for a null or unreadable encryptM depends on AESUtils.
     */
    public String getMobile() {
        return AESUtils.aesDecrypt(getEncryptM());
    }

    /**
     * Sets the field that writeToParcel sends, not the one getMobile reads. To change the returned
     * number, set encryptM instead.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getNewRegUser() {
        return newRegUser;
    }

    public void setNewRegUser(int newRegUser) {
        this.newRegUser = newRegUser;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this bean.
     */
    public List<String> getSourceIntentionCodes() {
        return sourceIntentionCodes;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are seen here and in the
     * next writeToParcel.
     */
    public void setSourceIntentionCodes(List<String> sourceIntentionCodes) {
        this.sourceIntentionCodes = sourceIntentionCodes;
    }

    public String getStudentNumber() {
        return studentNumber;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public UserBean() {
    }

    public String getIncompleteMobile() {
        return incompleteMobile;
    }

    public void setIncompleteMobile(String incompleteMobile) {
        this.incompleteMobile = incompleteMobile;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUserName() {
        return userName;
    }


    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIdentification() {
        return userIdentification;
    }

    public void setUserIdentification(String userIdentification) {
        this.userIdentification = userIdentification;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }


    /**
     * Writes all nineteen fields. The order, including where the two longs and the string list
     * sit, must match the Parcel constructor, or every later field is read at the wrong offset.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.certificationType);
        dest.writeString(this.headImage);
        dest.writeLong(this.loginTime);
        dest.writeString(this.mobile);
        dest.writeInt(this.newRegUser);
        dest.writeString(this.nickName);
        dest.writeString(this.realName);
        // writeStringList writes a length first, or -1 for a null list, so a null
        // sourceIntentionCodes comes back as null from createStringArrayList.
        dest.writeStringList(this.sourceIntentionCodes);
        dest.writeString(this.studentNumber);
        dest.writeString(this.userToken);
        dest.writeLong(this.userId);
        dest.writeString(this.idNumber);
        dest.writeString(this.encryptM);
        dest.writeString(this.userNo);
        dest.writeString(this.userName);
        dest.writeInt(this.userType);
        dest.writeString(this.userIdentification);
        dest.writeString(this.incompleteMobile);
        dest.writeInt(this.passwordStatus);
    }

    protected UserBean(Parcel in) {
        this.certificationType = in.readInt();
        this.headImage = in.readString();
        this.loginTime = in.readLong();
        this.mobile = in.readString();
        this.newRegUser = in.readInt();
        this.nickName = in.readString();
        this.realName = in.readString();
        // createStringArrayList builds a new ArrayList, so the receiving side never shares the
        // sender's list.
        this.sourceIntentionCodes = in.createStringArrayList();
        this.studentNumber = in.readString();
        this.userToken = in.readString();
        this.userId = in.readLong();
        this.idNumber = in.readString();
        this.encryptM = in.readString();
        this.userNo = in.readString();
        this.userName = in.readString();
        this.userType = in.readInt();
        this.userIdentification = in.readString();
        this.incompleteMobile = in.readString();
        this.passwordStatus = in.readInt();
    }

    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
