/*
 * Stand-in for SpringView (no registry serves it): a vertical container with a header above and
 * a footer below its content. Pulling down at the top of the content (or callFresh()) shows the
 * header and calls OnFreshListener.onRefresh; pulling up at its end (or callLoadmore()) shows the
 * footer and calls onLoadmore. onFinishFreshAndLoad() hides both. The Type (how the header moves
 * with the content) is accepted and ignored: the stand-in's content does not move with the finger.
 */
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SpringView extends LinearLayout {
    public enum Type {
        OVERLAP, FOLLOW
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private OnFreshListener listener;
    private View content;
    private View header;
    private View footer;
    private boolean busy;
    private final int touchSlop;
    private float downY;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // 内容占满头尾之间的空间
            content = getChildAt(0);
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
        }
    }

    /** 头部随内容移动的方式；这里的内容不随手指移动，设置不起作用 */
    public void setType(Type type) {
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(View header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setFooter(View footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** 开始刷新，如同用户下拉 */
    public void callFresh() {
        if (busy) {
            return;
        }
        busy = true;
        if (header != null) {
            header.setVisibility(VISIBLE);
        }
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /** 开始加载更多，如同用户上拉 */
    public void callLoadmore() {
        if (busy) {
            return;
        }
        busy = true;
        if (footer != null) {
            footer.setVisibility(VISIBLE);
        }
        if (listener != null) {
            listener.onLoadmore();
        }
    }

    /** 结束刷新和加载，收起头尾 */
    public void onFinishFreshAndLoad() {
        busy = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
        if (footer != null) {
            footer.setVisibility(GONE);
        }
    }

    // 手势：内容在顶部时下拉 = 刷新，在底部时上拉 = 加载更多
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                return dy > touchSlop && !canScroll(-1) || dy < -touchSlop && !canScroll(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop) {
                callFresh();
            } else if (dy < -touchSlop) {
                callLoadmore();
            }
        }
        return true;
    }

    private boolean canScroll(int direction) {
        return content != null && content.canScrollVertically(direction);
    }
}
