// Stand-in for Umeng Share (com.umeng.socialize), which the Maven registry doesn't serve.
package com.umeng.socialize.media;

/** A WeChat mini program card to share; no share leaves the app here, so it keeps nothing. */
public class UMMin {

    /** url: the web page for clients without mini programs. */
    public UMMin(String url) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    /** Page path inside the mini program. */
    public void setPath(String path) {
    }

    /** The mini program's original id. */
    public void setUserName(String userName) {
    }
}
