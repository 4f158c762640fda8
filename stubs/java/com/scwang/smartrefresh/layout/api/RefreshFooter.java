/*
 * Stand-in for SmartRefreshLayout 1.0.x: a pull-up footer.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
