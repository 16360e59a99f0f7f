/*
 * Callbacks of one Luban run, posted to the main thread: onStart first, then onSuccess with the
 * output file or onError.
 */
package com.pelrelor.common.ui.lib.util.image.luban;

import java.io.File;

/**
 * 压缩回调，都在主线程执行。
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
