/*
 * Stand-in for SmartRefreshLayout 1.0.x (no registry serves that version): a pull-down header.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
