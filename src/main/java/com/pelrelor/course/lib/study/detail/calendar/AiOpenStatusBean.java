/*
 * Plain holder for two int status codes, each paired with a description string. Every field stays
 * at 0 or null until its setter is called.
 */
package com.pelrelor.course.lib.study.detail.calendar;

public class AiOpenStatusBean {
  /**
   * The codes are kept as raw ints and the descriptions separately, so callers must read each pair
   * together.
   */
  private int onOffStatus;
  private String onOffStatusDesc;
  private int updateStatus;
  private String updateStatusDesc;

  public int getOnOffStatus() {
    return onOffStatus;
  }

  public void setOnOffStatus(int onOffStatus) {
    this.onOffStatus = onOffStatus;
  }

  public String getOnOffStatusDesc() {
    return onOffStatusDesc;
  }

  public void setOnOffStatusDesc(String onOffStatusDesc) {
    this.onOffStatusDesc = onOffStatusDesc;
  }

  public int getUpdateStatus() {
    return updateStatus;
  }

  public void setUpdateStatus(int updateStatus) {
    this.updateStatus = updateStatus;
  }

  public String getUpdateStatusDesc() {
    return updateStatusDesc;
  }

  public void setUpdateStatusDesc(String updateStatusDesc) {
    this.updateStatusDesc = updateStatusDesc;
  }
}
