// Stand-in for Umeng Share (com.umeng.socialize), which the Maven registry doesn't serve.
// No share client can be reached here, so every share ends in onError ("not installed").
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

/** One share: new ShareAction(activity).withMedia(..) or withFile(..), setPlatform(..).setCallback(..).share(). */
public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMMin media) {
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        return this;
    }

    public ShareAction withFile(File file) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shares nothing and reports that the platform's client is not installed. */
    public void share() {
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, new Throwable(platform + " is not installed"));
        }
    }
}
