/*
 * Same shape as ContinueQuestionEvent: a single mutable questionBankConst int passed in at
 * construction, with no check on its value.
 */
package com.pelrelor.questionbank.lib.bus;

public class EndQuestionEvent {

    private int questionBankConst;

    public EndQuestionEvent(int questionBankConst) {
        this.questionBankConst = questionBankConst;
    }

    public int getQuestionBankConst() {
        return questionBankConst;
    }

    public void setQuestionBankConst(int questionBankConst) {
        this.questionBankConst = questionBankConst;
    }
}
