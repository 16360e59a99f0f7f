/*
 * Carries a request to switch to one of the numbered tabs, optionally with string query
 * parameters, through one shared instance that callers reach by getInstance.
 */
package com.pelrelor.common.ui.lib.bus;

import java.util.Map;

public class ChangeTabeEvent {

    public static final int HOME_TAB = 0;
    public static final int QUESTION_BANK_TAB = 1;
    public static final int CHOICENESS_TAB = 2;
    public static final int STUDY_TAB = 3;
    public static final int MINE_TAB = 4;
    private Map<String, String> queryParams;
    /**
     * Static, so every reference sees the same tab; getInstance, the constructor and
     * setNeedCheckTab all overwrite it.
     */
    private static int needCheckTab = HOME_TAB;
    private static ChangeTabeEvent mChangeTabeEvent = null;

    /**
     * Creates the instance on first use, then replaces the tab on every call, so
     * getInstance(STUDY_TAB) after getInstance(HOME_TAB) returns the same object, now reporting 3.
     */
    public static ChangeTabeEvent getInstance(int needCheckTab){
        if(null == mChangeTabeEvent){
            mChangeTabeEvent = new ChangeTabeEvent(needCheckTab);
        }
        ChangeTabeEvent.needCheckTab = needCheckTab;
        return mChangeTabeEvent;
    }

    private ChangeTabeEvent(int needCheckTab) {
        this.needCheckTab = needCheckTab;
    }

    public int getNeedCheckTab() {
        return needCheckTab;
    }

    public void setNeedCheckTab(int needCheckTab) {
        this.needCheckTab = needCheckTab;
    }

    public Map<String, String> getQueryParams() {
        return queryParams;
    }

    /**
     * Returns the shared instance so the call can be chained after getInstance.
     */
    public ChangeTabeEvent setQueryParams(Map<String, String> queryParams) {
        this.queryParams = queryParams;
        return mChangeTabeEvent;
    }
}
