/*
 * Stand-in for AVLoadingIndicatorView (no registry serves it): a loading indicator, a ring of
 * eight dots whose bright dot turns round while the view is shown.
 */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        for (int i = 0; i < 8; i++) {
            double a = Math.PI * 2 * i / 8;
            // 离当前点越远越淡
            int alpha = 255 - ((i - step + 8) % 8) * 28;
            // The colour is always white in this stub; AVLoadingIndicatorView takes it from the
            // indicatorColor attribute or setIndicatorColor, and its default indicator is
            // BallPulse, not a ring.
            paint.setColor(0xFFFFFFFF);
            paint.setAlpha(alpha);
            canvas.drawCircle(cx + (float) (Math.cos(a) * r * 0.7), cy + (float) (Math.sin(a) * r * 0.7), r * 0.15f, paint);
        }
        if (isShown()) {
            step = (step + 1) % 8;
            postInvalidateDelayed(100);
        }
    }
}
