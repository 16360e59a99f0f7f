/*
 * Holds the subtitle visibility, size, colour and definition choices that PlayerSettingDialog
 * reads to preset its controls. Its enums give each size an int value and each colour a background
 * drawable and a text colour. Getters and setters store and return values with no checks.
 */
package com.pelrelor.player.player.aliyun;

import com.pelrelor.player.R;

public class SubtitleStyleBean {

    /**
     * Subtitles are shown by default, while size, colour and definition stay null until they are
     * set.
     */
    private boolean isShow=true;//显示字幕
    private SubtitleSizeEnum subtitleSize;
    private SubtitleColorEnum subtitleColor;
    private DefinitionEnum definition;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public SubtitleSizeEnum getSubtitleSize() {
        return subtitleSize;
    }

    public void setSubtitleSize(SubtitleSizeEnum subtitleSize) {
        this.subtitleSize = subtitleSize;
    }

    public SubtitleColorEnum getSubtitleColor() {
        return subtitleColor;
    }

    public void setSubtitleColor(SubtitleColorEnum subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public DefinitionEnum getDefinition() {
        return definition;
    }

    public void setDefinition(DefinitionEnum definition) {
        this.definition = definition;
    }

    public enum DefinitionEnum{
        流畅,标清,高清,超清,二尅,四尅
    }
    public enum SubtitleSizeEnum{
        偏小(12),标准(14),偏大(16);
        private int size;

        SubtitleSizeEnum(int size) {
            this.size = size;
        }

        public int getSize() {
            return size;
        }

        /**
         * Enum constants are single shared instances, so setSize changes the value that every user
         * of that constant sees.
         */
        public void setSize(int size) {
            this.size = size;
        }
    }
    public enum SubtitleColorEnum{
        /**
         * Each colour pairs a background drawable resource with a text colour string in #RRGGBB
         * form.
         */
        深色(R.drawable.background_color_000000_50_radius_4,"#FFFFFF"),浅色(R.drawable.background_color_ffffff_80_radius_4,"#333333");
        private int bgRes;//背景
        private String  textColor;//字体颜色

        SubtitleColorEnum(int bgRes, String textColor) {
            this.bgRes = bgRes;
            this.textColor = textColor;
        }

        public int getBgRes() {
            return bgRes;
        }

        /**
         * Like setSize, these setters change the shared constant everywhere in the process.
         */
        public void setBgRes(int bgRes) {
            this.bgRes = bgRes;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }
    }
}
