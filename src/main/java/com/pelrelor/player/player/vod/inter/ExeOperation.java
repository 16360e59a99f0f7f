/*
 * Callback for the two choices in the in-class exercise prompt.
 */
package com.pelrelor.player.player.vod.inter;

/**
 * 课堂练习提示的选择：继续听课或去做练习
 */
public interface ExeOperation {
    void listenClass();

    void doExe();
}
