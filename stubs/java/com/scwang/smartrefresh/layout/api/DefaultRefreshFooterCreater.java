/*
 * Stand-in for SmartRefreshLayout 1.0.x (no registry serves that version): makes the
 * default footer of every refresh layout.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreater {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
