// Stand-in for XBanner (com.stx.xhb.androidx), which the Maven registry doesn't serve.
package com.stx.xhb.androidx.entity;

/** Banner data with no title; subclasses give the image. */
public abstract class SimpleBannerInfo implements BaseBannerInfo {
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
