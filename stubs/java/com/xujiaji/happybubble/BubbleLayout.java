/*
 * Stand-in for HappyBubble (no registry serves it): a white rounded bubble with a small
 * triangle ("look") on its top edge pointing up at what it explains. The look's height is added
 * to the top padding.
 */
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int lookWidth;
    private int lookLength;
    private int bubbleRadius;
    private int lookPosition = -1;
    private int padLeft, padTop, padRight, padBottom;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // The bubble is always white here; HappyBubble's BubbleLayout can change its colour with
        // setBubbleColor.
        paint.setColor(0xFFFFFFFF);
    }

    public void setLookWidth(int lookWidth) {
        this.lookWidth = lookWidth;
        invalidate();
    }

    public void setLookLength(int lookLength) {
        this.lookLength = lookLength;
        setPadding(padLeft, padTop, padRight, padBottom);
    }

    public void setBubbleRadius(int bubbleRadius) {
        this.bubbleRadius = bubbleRadius;
        invalidate();
    }

    /** 尖角中心离左边的距离；-1 为居中（BubbleDialog 用它对准被点的控件） */
    void setLookPosition(int lookPosition) {
        this.lookPosition = lookPosition;
        invalidate();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        padLeft = left;
        padTop = top;
        padRight = right;
        padBottom = bottom;
        super.setPadding(left, top + lookLength, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float look = lookPosition < 0 ? w / 2 : Math.max(bubbleRadius + lookWidth / 2f, Math.min(lookPosition, w - bubbleRadius - lookWidth / 2f));
        path.reset();
        path.addRoundRect(new RectF(0, lookLength, w, h), bubbleRadius, bubbleRadius, Path.Direction.CW);
        path.moveTo(look - lookWidth / 2f, lookLength);
        // The look is always on the top edge here; HappyBubble's BubbleLayout can put it on any
        // side with setLook and draws a shadow.
        path.lineTo(look, 0);
        path.lineTo(look + lookWidth / 2f, lookLength);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
