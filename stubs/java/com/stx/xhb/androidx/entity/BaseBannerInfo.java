// Stand-in for XBanner (com.stx.xhb.androidx), which the Maven registry doesn't serve.
package com.stx.xhb.androidx.entity;

/** One banner page: its image and optional title. */
public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
