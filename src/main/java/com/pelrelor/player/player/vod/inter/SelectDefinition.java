/*
 * Receives the chosen definition as a display text plus its numeric value.
 */
package com.pelrelor.player.player.vod.inter;

/**
 * 选择清晰度回调
 */
public interface SelectDefinition {
    void selectedDefinition(String definitionText, int definition);
}
