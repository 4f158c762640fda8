/*
 * Stand-in for SmartRefreshLayout 1.0.x (no registry serves that version): a vertical container
 * that puts the default header above and the default footer below its content. Pulling down at
 * the top of the content (or autoRefresh()) shows the header and calls the refresh listener;
 * pulling up at the end (or autoLoadmore(), or scrolling to the end when auto load-more is on)
 * shows the footer and calls the load-more listener. finishRefresh/finishLoadmore hide them.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    /**
     * Both heights start at 0 px in this stub, so a header or footer whose height is never set
     * takes no space even when shown; SmartRefreshLayout defaults to 100dp and 60dp.
     */
    private int headerHeight;
    private int footerHeight;
    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableAutoLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;

    private final int touchSlop;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child becomes the content here; SmartRefreshLayout also accepts a header
        // and a footer given as XML children around the content.
        if (getChildCount() > 0) {
            // 内容占满头尾之间的空间
            content = getChildAt(0);
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
            content.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                    // 内容超出一屏且已滚到底
                    if (enableAutoLoadmore && v.canScrollVertically(-1) && !v.canScrollVertically(1)) {
                        autoLoadmore();
                    }
                }
            });
        }
        if (header == null && sHeaderCreater != null) {
            header = sHeaderCreater.createRefreshHeader(getContext(), this);
            // The header and footer heights are read only here, so setHeaderHeight or
            // setFooterHeight called after inflation changes nothing in this stub, unlike
            // SmartRefreshLayout.
            addView(header.getView(), 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        }
        if (footer == null && sFooterCreater != null) {
            footer = sFooterCreater.createRefreshFooter(getContext(), this);
            addView(footer.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight));
        }
        syncViews();
    }

    /** 刷新时显示头部；加载中或没有更多数据（显示"没有更多数据了"）时显示尾部 */
    private void syncViews() {
        if (header != null) {
            header.getView().setVisibility(refreshing ? VISIBLE : GONE);
        }
        if (footer != null) {
            footer.getView().setVisibility(loading || noMoreData ? VISIBLE : GONE);
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public RefreshLayout setHeaderHeight(float dp) {
        headerHeight = dp(dp);
        return this;
    }

    @Override
    public RefreshLayout setFooterHeight(float dp) {
        footerHeight = dp(dp);
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        // Only the first colour is used, and it paints the whole layout; SmartRefreshLayout passes
        // the colours to its header and footer instead.
        if (colorIds.length > 0) {
            setBackgroundColor(getResources().getColor(colorIds[0], null));
        }
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    /** 列表滚到底时是否自动加载更多 */
    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        enableAutoLoadmore = enable;
        return this;
    }

    /** 越界回弹；这里的内容不随手指移动，设置不起作用 */
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enable) {
        return this;
    }

    /** 越界拖动；这里的内容不随手指移动，设置不起作用 */
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enable) {
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
        return this;
    }

    /** 开始刷新，如同用户下拉：显示头部并通知监听 */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        refreshing = true;
        syncViews();
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /** 开始加载更多，如同用户上拉：显示尾部并通知监听；没有更多数据时不加载 */
    public boolean autoLoadmore() {
        if (!enableLoadmore || refreshing || loading || noMoreData) {
            return false;
        }
        loading = true;
        syncViews();
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        syncViews();
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        loading = false;
        syncViews();
        return this;
    }

    /** success 只影响真实库的动画；noMoreData 为 true 时关闭加载更多 */
    public SmartRefreshLayout finishLoadmore(int delayed, boolean success, final boolean noMoreData) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (noMoreData) {
                    setLoadmoreFinished(true);
                }
                finishLoadmore();
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    public SmartRefreshLayout finishLoadmoreWithNoMoreData() {
        return finishLoadmore(0, true, true);
    }

    /** finished 为 true：没有更多数据，不再加载更多 */
    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        noMoreData = finished;
        if (footer != null) {
            footer.setLoadmoreFinished(finished);
        }
        syncViews();
        return this;
    }

    public SmartRefreshLayout resetNoMoreData() {
        return setLoadmoreFinished(false);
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
            // A refresh or load starts only when the finger lifts, judged by the whole swipe
            // distance; SmartRefreshLayout moves the content and header with the finger during the
            // drag.
            float dy = ev.getY() - downY;
            if (dy > touchSlop) {
                autoRefresh();
            } else if (dy < -touchSlop) {
                autoLoadmore();
            }
        }
        return true;
    }

    private boolean canScroll(int direction) {
        return content != null && content.canScrollVertically(direction);
    }
}
