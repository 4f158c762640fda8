/*
 * Stand-in for FlycoTabLayout (no registry serves it): a scrollable row of tabs titled from a
 * ViewPager's getPageTitle, kept in step with the pager both ways, with a numeric badge per tab.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView {
    private final TabStrip strip;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * A null pager, or one without an adapter, fails below with a NullPointerException;
     * FlycoTabLayout checks both first and throws IllegalStateException instead.
     */
    public void setViewPager(ViewPager vp) {
        viewPager = vp;
        PagerAdapter adapter = vp.getAdapter();
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(adapter.getPageTitle(i));
        }
        strip.setTitles(titles, new TabStrip.OnTabClick() {
            @Override
            public void onTabClick(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(vp.getCurrentItem());
    }

    private void select(int position) {
        strip.select(position);
        View tab = strip.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    public void setCurrentTab(int currentTab) {
        viewPager.setCurrentItem(currentTab);
    }

    public int getCurrentTab() {
        return strip.getCurrent();
    }

    /** num > 0 显示数字（超过 99 显示 99+），否则显示一个小圆点 */
    public void showMsg(int position, int num) {
        MsgView msg = strip.msg(position);
        msg.setText(num <= 0 ? "" : num > 99 ? "99+" : String.valueOf(num));
        msg.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        strip.msg(position).setVisibility(GONE);
    }

    /** 角标离标题右边 leftPadding dp，向上抬 bottomPadding dp */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        MsgView msg = strip.msg(position);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) msg.getLayoutParams();
        lp.leftMargin = strip.dp(leftPadding);
        lp.bottomMargin = strip.dp(bottomPadding);
        msg.setLayoutParams(lp);
    }

    public MsgView getMsgView(int position) {
        return strip.msg(position);
    }
}
