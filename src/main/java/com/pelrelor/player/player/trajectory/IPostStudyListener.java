/*
 * Callback that reports whether a batch study record upload succeeded or failed.
 */
package com.pelrelor.player.player.trajectory;

public interface IPostStudyListener {

    /**
     * 上传成功
     */
    void postSuccess();

    /**
     * 上传失败
     */
    void postFailed();
}
