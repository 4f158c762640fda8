/*
 * Single-line marquee text view that scrolls its text without end. Every constructor applies the
 * same marquee settings, and isFocused always reports true so the marquee runs without real focus.
 */
package com.norsalia.shop.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 滚动公告：单行跑马灯，一直滚动（不需要真正拿到焦点）。
 */
public class RollTextView extends TextView {

    public RollTextView(Context context) {
        super(context);
        init();
    }

    public RollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee indefinitely.
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
    }

    /**
     * 跑马灯只在有焦点时滚动，这里总是返回 true，让公告一直滚。
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
