// Stand-in for Matisse (com.zhihu.matisse), which the Maven registry doesn't serve.
package com.zhihu.matisse.internal.entity;

/** Where a camera photo is saved: public Pictures or app-private, shared through authority. */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
