/*
 * Stand-in for SmartRefreshLayout 1.0.x (no registry serves that version): makes the
 * default header of every refresh layout.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreater {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
