/*
 * Read-only holder with getters and no setters or constructors, so fields keep Java defaults
 * unless filled from outside; getModuleList returns null, not an empty list, when unset.
 */
package com.pelrelor.questionbank.lib.questions;

import java.util.List;

/**
 * @description:做题数据 bean：试卷/练习名、已用时间与剩余时间（秒）、按题型分的模块列表。
 */
public class QB_QuestionsDataBean {

    private String name;
    private int usedTime;
    private int remainderTime;
    private List<QB_ModuleBean> moduleList;

    public String getName() {
        return name;
    }

    public int getUsedTime() {
        return usedTime;
    }

    public int getRemainderTime() {
        return remainderTime;
    }

    public List<QB_ModuleBean> getModuleList() {
        return moduleList;
    }
}
