/*
 * Stand-in for JPTabBar (no registry serves it): a bottom bar of equal tabs, each an icon over a
 * title, built by setTitles/setSelectedIcons/setNormalIcons then generate(). The selected tab
 * shows its selected icon and colour. Tapping another tab asks onInterruptSelect, then selects it;
 * setSelectTab selects and calls onTabSelect. Each tab has a red badge for showBadge/hideBadge.
 */
package com.jpeng.jptabbar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class JPTabBar extends LinearLayout {
    private String[] titles = {};
    private int[] selectedIcons = {};
    private int[] normalIcons = {};
    private int selectedColor = 0xFF333333;
    private int normalColor = 0xFF999999;
    private int selectPosition;
    private OnTabSelectListener listener;
    private ImageView[] icons = {};
    private TextView[] texts = {};
    private TextView[] badges = {};

    public JPTabBar(Context context) {
        this(context, null);
    }

    /**
     * JPTabBar can fill its tabs by reflection from the host's fields marked with the Titles,
     * SeleIcons and NorIcons annotations; nothing here reads those annotations, so tabs exist only
     * after the setters and generate().
     */
    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public JPTabBar setTitles(String... titles) {
        this.titles = titles;
        return this;
    }

    public JPTabBar setSelectedIcons(int... icons) {
        selectedIcons = icons;
        return this;
    }

    public JPTabBar setNormalIcons(int... icons) {
        normalIcons = icons;
        return this;
    }

    /** 按标题建出各个标签 */
    public void generate() {
        removeAllViews();
        int n = titles.length;
        icons = new ImageView[n];
        texts = new TextView[n];
        badges = new TextView[n];
        for (int i = 0; i < n; i++) {
            FrameLayout tab = new FrameLayout(getContext());
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            icons[i] = new ImageView(getContext());
            item.addView(icons[i], new LayoutParams(dp(24), dp(24)));
            texts[i] = new TextView(getContext());
            texts[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            texts[i].setText(titles[i]);
            item.addView(texts[i]);
            tab.addView(item, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

            badges[i] = new TextView(getContext());
            badges[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badges[i].setTextColor(0xFFFFFFFF);
            badges[i].setGravity(Gravity.CENTER);
            badges[i].setMinWidth(dp(16));
            badges[i].setPadding(dp(4), 0, dp(4), 0);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xFFF43531);
            bg.setCornerRadius(dp(8));
            badges[i].setBackground(bg);
            badges[i].setVisibility(GONE);
            FrameLayout.LayoutParams blp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            blp.leftMargin = dp(24);
            blp.topMargin = dp(2);
            tab.addView(badges[i], blp);

            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index != selectPosition && (listener == null || !listener.onInterruptSelect(index))) {
                        setSelectTab(index);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        update();
    }

    private void update() {
        for (int i = 0; i < texts.length; i++) {
            boolean sel = i == selectPosition;
            texts[i].setTextColor(sel ? selectedColor : normalColor);
            int[] res = sel ? selectedIcons : normalIcons;
            if (i < res.length) {
                icons[i].setImageResource(res[i]);
            }
        }
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        update();
    }

    public void setNormalColor(int color) {
        normalColor = color;
        update();
    }

    public void setTabListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** 选中第 index 个标签并通知 onTabSelect */
    public void setSelectTab(int index) {
        selectPosition = index;
        update();
        if (listener != null) {
            listener.onTabSelect(index);
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void showBadge(int position, String text) {
        badges[position].setText(text);
        badges[position].setVisibility(VISIBLE);
    }

    public void hideBadge(int position) {
        badges[position].setVisibility(GONE);
    }
}
