/*
 * Stand-in for Banner 1.4 (no registry serves it): told which picture (0-based) was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
