/*
 * Stand-in for SmartRefreshLayout 1.0.x (no registry serves that version): the classic footer,
 * a line of text ("上拉加载更多", or "没有更多数据了" once there is no more data).
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {
    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("上拉加载更多");
    }

    public ClassicsFooter setDrawableSize(float dp) {
        setCompoundDrawablePadding((int) dp);
        return this;
    }

    @Override
    public boolean setLoadmoreFinished(boolean finished) {
        setText(finished ? "没有更多数据了" : "上拉加载更多");
        return true;
    }

    @Override
    public View getView() {
        return this;
    }
}
