/*
 * Plain data holder for one question-type tag: its type code, display text, how many questions it
 * has, and whether it is the selected tag. Setters store values without checks, so any int or null
 * is kept.
 */
package com.pelrelor.questionbank.lib.questions;

/**
 * @description:题型 bean（错题本、收藏夹、高频错题的题型标签）。select 只在本地标记当前选中的标签。
 */
public class QB_QuestionTypeBean {

    private int questionType;
    private String questionTypeDesc;
    private int num;//该题型的题目数量
    /**
     * Starts false; only setSelect changes it.
     */
    private boolean select;

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getQuestionTypeDesc() {
        return questionTypeDesc;
    }

    public void setQuestionTypeDesc(String questionTypeDesc) {
        this.questionTypeDesc = questionTypeDesc;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
