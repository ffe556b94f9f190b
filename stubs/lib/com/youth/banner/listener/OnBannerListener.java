/*
 * Stand-in for Banner 1.4.x (com.youth.banner.listener.OnBannerListener). The library is not served here.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
