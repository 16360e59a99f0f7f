/*
 * Pairs a course code with an integer validity flag for a course check result.
 */
package com.pelrelor.course.lib.bean;

//课程校验
public class CourseValidCheckBean {

    private String courseCode;
    private int isValid;

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    /**
     * Maps 有效 to 0 and 无效 to 1; callers compare getIsValid() with getIsValidType(), since nothing
     * here turns the stored int back into an enum constant.
     */
    public enum IsValid {
        有效(0), 无效(1);

        private int isValidType;

        IsValid(int isValidType) {
            this.isValidType = isValidType;
        }

        public int getIsValidType() {
            return isValidType;
        }
    }

}
