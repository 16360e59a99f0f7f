/*
 * Immutable entry for the quality list, holding a display label, an integer quality code and a
 * current-choice flag. All three are fixed at construction, so marking a different option as
 * current means building new entries.
 */
package com.pelrelor.player.player.vod.data;

/**
 * 清晰度选项：显示文字、清晰度编码、是否为当前清晰度
 */
public class DefinitionInfo {
    private String definitionText;
    private int definition;
    private boolean isSelected;

    public DefinitionInfo(String definitionText, int definition, boolean isSelected) {
        this.definitionText = definitionText;
        this.definition = definition;
        this.isSelected = isSelected;
    }

    public String getDefinitionText() {
        return definitionText;
    }

    public int getDefinition() {
        return definition;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
