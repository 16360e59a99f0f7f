package com.pelrelor.course.lib.study.plan.detail;

import java.util.List;

/**
 * Reply of queryTaskMaterialList: the learning materials of one task. materialList may be null.
 */
public class TaskMaterialDataBean {
    private List<TaskResourceBean> materialList;

    public List<TaskResourceBean> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<TaskResourceBean> materialList) {
        this.materialList = materialList;
    }
}
