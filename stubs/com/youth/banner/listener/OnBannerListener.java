// Stand-in for com.youth.banner 1.x OnBannerListener (not served by any registry).
package com.youth.banner.listener;

/** Told which page of the banner was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
