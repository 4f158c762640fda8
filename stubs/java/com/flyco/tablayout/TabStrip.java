/*
 * Stand-in for FlycoTabLayout (no registry serves it): the row of tabs shared by CommonTabLayout
 * and SlidingTabLayout. Each tab is a title with a badge (MsgView, hidden until shown); the
 * selected tab has dark text and a line under it.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.widget.MsgView;

import java.util.List;

class TabStrip extends LinearLayout {
    interface OnTabClick {
        void onTabClick(int position);
    }

    private final Paint paint = new Paint();
    private int current;

    TabStrip(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        paint.setColor(0xFF333333);
    }

    int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    void setTitles(List<? extends CharSequence> titles, final OnTabClick click) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(dp(10), 0, dp(10), 0);
            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setText(titles.get(i));
            tab.addView(title);
            MsgView msg = new MsgView(getContext());
            msg.setVisibility(GONE);
            tab.addView(msg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    click.onTabClick(position);
                }
            });
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        select(current);
    }

    void select(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            title(i).setTextColor(i == position ? 0xFF333333 : 0xFF999999);
        }
        invalidate();
    }

    int getCurrent() {
        return current;
    }

    TextView title(int position) {
        return (TextView) ((LinearLayout) getChildAt(position)).getChildAt(0);
    }

    MsgView msg(int position) {
        return (MsgView) ((LinearLayout) getChildAt(position)).getChildAt(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(current);
        if (tab != null) {
            canvas.drawRect(tab.getLeft() + dp(10), getHeight() - dp(2), tab.getRight() - dp(10), getHeight(), paint);
        }
    }
}
