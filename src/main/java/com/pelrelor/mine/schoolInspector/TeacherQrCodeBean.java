/*
 * Data holder for the inspector teacher response. The screen reads only wxCpContactMeQrCode and
 * name from it; the other fields are carried along with plain getters and setters.
 */
package com.pelrelor.mine.schoolInspector;

public class TeacherQrCodeBean {

    private String teacherQrCode;
    private int teacherId;
    private String teacherAliasName;
    /**
     * The image location the activity loads; the presenter delivers the bean only when this is
     * non-empty.
     */
    private String wxCpContactMeQrCode;
    /**
     * A null value is shown as empty text.
     */
    private String name;
    /**
     * Exposed through isPopover() and setPopover(), not through a get-style getter.
     */
    private boolean isPopover;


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

    public String getWxCpContactMeQrCode() {
        return wxCpContactMeQrCode;
    }

    public void setWxCpContactMeQrCode(String wxCpContactMeQrCode) {
        this.wxCpContactMeQrCode = wxCpContactMeQrCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
