/*
 * Event object wrapping one mutable int, questionBankConst, which is set in the constructor and
 * can be changed through the setter; the class itself does not check the value.
 */
package com.pelrelor.questionbank.lib.bus;

public class ContinueQuestionEvent {

    private int questionBankConst;

    public ContinueQuestionEvent(int questionBankConst) {
        this.questionBankConst = questionBankConst;
    }

    public int getQuestionBankConst() {
        return questionBankConst;
    }

    public void setQuestionBankConst(int questionBankConst) {
        this.questionBankConst = questionBankConst;
    }
}
