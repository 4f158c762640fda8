/*
 * Stand-in for FlycoTabLayout (no registry serves it): one tab of a CommonTabLayout. The
 * stand-in shows the title only; the icons are part of the interface its implementers fill in.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
