/*
 * Pairs a project code with its display name; the no-argument constructor leaves both null, and
 * the setters can change either later.
 */
package com.pelrelor.common.ui.lib.bean;

/**
 * 项目（考试类目）：编码与名称。
 */
public class ProjectBean {

    private String projectCode;
    private String projectName;

    public ProjectBean() {
    }

    /**
     * Stores both values as given, null included.
     */
    public ProjectBean(String projectCode, String projectName) {
        this.projectCode = projectCode;
        this.projectName = projectName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
