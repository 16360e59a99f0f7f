/*
 * Holds the group-exam rules that queryRuleConfig receives and passes to showRuleConfigData. These
 * are a share-limit flag, a free-times count, maxNum, maxTime and simulationPaperTime. Plain
 * accessors only.
 */
package com.pelrelor.questionbank.lib.group_exams;

public class QB_GroupExamsRuleConfigBean {

    /**
     * Defaults to false until set.
     */
    private boolean shareLimit;
    private int freeTimes;
    private int maxNum;
    private int maxTime;
    private int simulationPaperTime;

    public boolean isShareLimit() {
        return shareLimit;
    }

    public void setShareLimit(boolean shareLimit) {
        this.shareLimit = shareLimit;
    }

    public int getFreeTimes() {
        return freeTimes;
    }

    public void setFreeTimes(int freeTimes) {
        this.freeTimes = freeTimes;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public int getSimulationPaperTime() {
        return simulationPaperTime;
    }

    public void setSimulationPaperTime(int simulationPaperTime) {
        this.simulationPaperTime = simulationPaperTime;
    }

    @Override
    public String toString() {
        // The string lists the four int fields; shareLimit is not included.
        return "QB_GroupExamsRuleConfigBean{" +
                "freeTimes=" + freeTimes +
                ", maxNum=" + maxNum +
                ", maxTime=" + maxTime +
                ", simulationPaperTime=" + simulationPaperTime +
                '}';
    }
}
