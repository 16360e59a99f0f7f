/*
 * Plain holder for a teacher's id, a name and an alias name, two QR code strings and a popover
 * flag, with getters and setters and no other logic. Unlike the other beans in this package that
 * carry Parcel code, it does not implement Parcelable.
 */
package com.pelrelor.course.lib.bean;

public class TeacherQrCodeBean {

    private String name;
    private boolean isPopover;

    public String getWxCpContactMeQrCode() {
        return wxCpContactMeQrCode;
    }

    public void setWxCpContactMeQrCode(String wxCpContactMeQrCode) {
        this.wxCpContactMeQrCode = wxCpContactMeQrCode;
    }

    /**
     * Fields are declared between the accessors rather than at the top; each is still private and
     * is reached through its getter and setter.
     */
    private String wxCpContactMeQrCode;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public boolean isPopover() {
        return isPopover;
    }

    public void setPopover(boolean popover) {
        isPopover = popover;
    }

    public String getTeacherQrCode() {
        return teacherQrCode;
    }

    public void setTeacherQrCode(String teacherQrCode) {
        this.teacherQrCode = teacherQrCode;
    }

    private String teacherQrCode;
    /**
     * teacherId is an int, so it reads as 0 until it is set.
     */
    private int teacherId;
    private String teacherAliasName;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherAliasName() {
        return teacherAliasName;
    }

    public void setTeacherAliasName(String teacherAliasName) {
        this.teacherAliasName = teacherAliasName;
    }
}
