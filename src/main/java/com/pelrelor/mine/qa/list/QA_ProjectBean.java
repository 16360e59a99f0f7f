/*
 * Data holder for one project entry, with numeric ask-limitation and answer-level codes, each
 * paired with a text description, plus a name and a code. The childList field nests entries of
 * this same type, so a list of entries forms a tree.
 */
package com.pelrelor.mine.qa.list;

import java.util.List;

public class QA_ProjectBean {
    /**
     * askLimitationType : 1
     * askLimitationTypeDesc : string
     * name : string
     * code : string
     * answerQuestionsLevel: 1,
     * answerQuestionsLevelDesc: string,
     * childList: []
     *
     */

    private int askLimitationType;
    /**
     * Text that goes with the numeric askLimitationType.
     */
    private String askLimitationTypeDesc;
    private String name;
    private String code;

    /**
     * Numeric level code, paired with the text in answerQuestionsLevelDesc.
     */
    private int answerQuestionsLevel;
    private String answerQuestionsLevelDesc;

    /**
     * Stays null until setChildList is called, so code that walks the tree must check for null as
     * well as for an empty list.
     */
    private List<QA_ProjectBean> childList;

    public int getAskLimitationType() {
        return askLimitationType;
    }

    public void setAskLimitationType(int askLimitationType) {
        this.askLimitationType = askLimitationType;
    }

    public String getAskLimitationTypeDesc() {
        return askLimitationTypeDesc;
    }

    public void setAskLimitationTypeDesc(String askLimitationTypeDesc) {
        this.askLimitationTypeDesc = askLimitationTypeDesc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getAnswerQuestionsLevel() {
        return answerQuestionsLevel;
    }

    public void setAnswerQuestionsLevel(int answerQuestionsLevel) {
        this.answerQuestionsLevel = answerQuestionsLevel;
    }

    public String getAnswerQuestionsLevelDesc() {
        return answerQuestionsLevelDesc;
    }

    public void setAnswerQuestionsLevelDesc(String answerQuestionsLevelDesc) {
        this.answerQuestionsLevelDesc = answerQuestionsLevelDesc;
    }

    /**
     * Returns the stored list itself, so changes made to it change this entry's children.
     */
    public List<QA_ProjectBean> getChildList() {
        return childList;
    }

    public void setChildList(List<QA_ProjectBean> childList) {
        this.childList = childList;
    }
}
