package com.pelrelor.mine.qa;

import java.util.List;

/**
 * Holds one answer: its text, its time as a long, and a list of image strings, with a plain getter
 * and setter for each.
 */
public class QaABean {

    private String answerContent;
    private long answerTime;
    /**
     * There is no default, so this stays null until setAnswerContentImg is called.
     */
    private List<String> answerContentImg;


    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public List<String> getAnswerContentImg() {
        return answerContentImg;
    }

    public void setAnswerContentImg(List<String> answerContentImg) {
        this.answerContentImg = answerContentImg;
    }

    public long getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(long answerTime) {
        this.answerTime = answerTime;
    }
}
