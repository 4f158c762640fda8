/*
 * Stand-in for JPTabBar (no registry serves it): told when a tab is selected; a tap on another
 * tab is dropped when onInterruptSelect returns true.
 */
package com.jpeng.jptabbar;

public interface OnTabSelectListener {
    void onTabSelect(int index);

    boolean onInterruptSelect(int index);
}
