/*
 * Stand-in for SmartRefreshLayout 1.0.x (no registry serves that version): a pull-up footer,
 * which also says when there is no more data.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    /** finished: there is no more data, the footer says so. */
    boolean setLoadmoreFinished(boolean finished);
}
