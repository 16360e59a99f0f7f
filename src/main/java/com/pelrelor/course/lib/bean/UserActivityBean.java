/*
 * Holds one user's group-activity record as plain serializable fields: a group id, group start and
 * end times, and two int status codes. It also nests enums that pair each status code with a
 * display string. The bean stores only the raw ints, and callers map them through the enums'
 * getters.
 */
package com.pelrelor.course.lib.bean;

import java.io.Serializable;

public class UserActivityBean implements Serializable {
    private int activitySpellGroupId;

    private long groupStartTime;

    private long groupEndTime;

    /**
     * Spell status code. SpellStatusEnum defines 1, 2 and 3, so the default 0 of a new bean
     * matches none of its constants.
     */
    private int spellStatus;
    /**
     * Receive status code. ReceiveStatusEnum defines 0 and 1, so a new bean starts at the code of
     * 未领取.
     */
    private int receiveStatus;

    public int getActivitySpellGroupId() {
        return activitySpellGroupId;
    }

    public void setActivitySpellGroupId(int activitySpellGroupId) {
        this.activitySpellGroupId = activitySpellGroupId;
    }

    public long getGroupStartTime() {
        return groupStartTime;
    }

    public void setGroupStartTime(long groupStartTime) {
        this.groupStartTime = groupStartTime;
    }

    public long getGroupEndTime() {
        return groupEndTime;
    }

    public void setGroupEndTime(long groupEndTime) {
        this.groupEndTime = groupEndTime;
    }

    public int getSpellStatus() {
        return spellStatus;
    }

    public void setSpellStatus(int spellStatus) {
        this.spellStatus = spellStatus;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    /**
     * Maps receive codes 0 and 1 to their display text. The enum has no method that finds a
     * constant by code, so callers compare getReceiveStatus themselves.
     */
    public enum ReceiveStatusEnum {
        未领取(0, "免费领取"),
        已领取(1, "已领取");
        int receiveStatus;
        String receiveStatusDesc;

        public int getReceiveStatus() {
            return receiveStatus;
        }

        public String getReceiveStatusDesc() {
            return receiveStatusDesc;
        }

        ReceiveStatusEnum(int receiveStatus, String receiveStatusDesc) {
            this.receiveStatus = receiveStatus;
            this.receiveStatusDesc = receiveStatusDesc;
        }

        /**
         * Declared inside ReceiveStatusEnum, so it is referenced as
         * UserActivityBean.ReceiveStatusEnum.SpellStatusEnum. Its codes run from 1 to 3.
         */
        public enum SpellStatusEnum {
            拼团中(1, "拼团中"),
            拼团成功(2, "拼团成功"),
            拼团失败(3, "拼团失败");

            public int getSpellStatus() {
                return spellStatus;
            }

            public String getSpellStatusDesc() {
                return spellStatusDesc;
            }

            SpellStatusEnum(int spellStatus, String spellStatusDesc) {
                this.spellStatus = spellStatus;
                this.spellStatusDesc = spellStatusDesc;
            }

            int spellStatus;
            String spellStatusDesc;
        }
    }
}
