/*
 * Stand-in for FlycoTabLayout (no registry serves it): the red round badge next to a tab title.
 */
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class MsgView extends TextView {
    private boolean widthHeightEqual;

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        // The badge's own layout attributes for colour, corner radius and equal sides are not
        // read; the red fill, round corners and white text are fixed here, unlike FlycoTabLayout's
        // MsgView.
        super(context, attrs);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFF43531);
        bg.setCornerRadius(1000);
        setBackground(bg);
        setTextColor(0xFFFFFFFF);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int pad = (int) (3 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
    }

    /** true：宽高取两者中较大的，显示成圆 */
    public void setIsWidthHeightEqual(boolean isWidthHeightEqual) {
        widthHeightEqual = isWidthHeightEqual;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (widthHeightEqual) {
            int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(size, size);
        }
    }
}
