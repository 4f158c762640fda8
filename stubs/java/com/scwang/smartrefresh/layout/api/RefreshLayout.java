/*
 * Stand-in for SmartRefreshLayout 1.0.x (no registry serves that version): the refresh
 * container's interface, with the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout setHeaderHeight(float dp);

    RefreshLayout setFooterHeight(float dp);

    RefreshLayout setPrimaryColorsId(int... colorIds);
}
