// Stand-in for the Aliyun Player SDK, which can't be had here.
package com.aliyun.thumbnail;

import android.os.Handler;
import android.os.Looper;

/**
 * Thumbnails of a video from its sprite index at a url. Reading the sprite takes the SDK's parser,
 * which can't be had, so prepare reports onPrepareFail and each request onThumbnailGetFail, on the
 * main thread.
 */
public class ThumbnailHelper {
    public interface OnPrepareListener {
        void onPrepareSuccess();

        void onPrepareFail();
    }

    public interface OnThumbnailGetListener {
        void onThumbnailGetSuccess(long position, ThumbnailBitmapInfo info);

        void onThumbnailGetFail(long position, String msg);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String url;
    private OnPrepareListener onPrepareListener;
    private OnThumbnailGetListener onThumbnailGetListener;

    public ThumbnailHelper(String url) {
        this.url = url;
    }

    public void setOnPrepareListener(OnPrepareListener listener) {
        onPrepareListener = listener;
    }

    public void setOnThumbnailGetListener(OnThumbnailGetListener listener) {
        onThumbnailGetListener = listener;
    }

    public void prepare() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onPrepareListener != null) {
                    onPrepareListener.onPrepareFail();
                }
            }
        });
    }

    public void requestBitmapAtPosition(final long position) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onThumbnailGetListener != null) {
                    onThumbnailGetListener.onThumbnailGetFail(position, "thumbnails not prepared: " + url);
                }
            }
        });
    }
}
