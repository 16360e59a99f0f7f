/*
 * Plain data holder for one ruler mark: tick is its position in tick intervals, and cursorMark is
 * the label shown in the cursor bubble.
 */
package com.pelrelor.player.player.ruler;

public class TickBean {
    private int start;
    /**
     * Measured in intervals rather than pixels, so fractional values place a mark between dots.
     */
    private float tick;
    private String cursorMark;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public float getTick() {
        return tick;
    }

    public void setTick(float tick) {
        this.tick = tick;
    }

    public String getCursorMark() {
        return cursorMark;
    }

    public void setCursorMark(String cursorMark) {
        this.cursorMark = cursorMark;
    }
}
