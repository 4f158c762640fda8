/*
 * RecyclerView divider drawn as a coloured bar. getItemOffsets reserves size pixels below each
 * item (vertical) or to its right (horizontal), and onDraw paints a filled rectangle into that gap
 * for every child currently laid out. Both methods branch on the same orientation value, so the
 * reserved space and the bar line up.
 */
package com.norsalia.shop.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：orientation 1 (VERTICAL) 在每行下面画一条高 size 的色条，0 (HORIZONTAL) 在每项右边画。
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private int orientation;
    private int size;
    private Paint paint;

    public ItemDecoration(int orientation, int color, int size) {
        this.orientation = orientation;
        this.size = size;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL is treated as horizontal.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With a size of 0 or less nothing is painted, while getItemOffsets still applies size as
        // given.
        if (size <= 0) {
            return;
        }
        int count = parent.getChildCount();
        if (orientation == RecyclerView.VERTICAL) {
            int left = parent.getPaddingLeft();
            // The bar spans the list width inside its padding, e.g. a width of 1080 with 16 px
            // padding on each side gives 16 to 1064.
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Starts below the child's bottom margin, which is where the gap reserved by
                // getItemOffsets lies, outside the margin.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(left, top, right, top + size, paint);
            }
        } else {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Mirrors the vertical case along x: the bar starts after the right margin and
                // runs the padded height.
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, top, left + size, bottom, paint);
            }
        }
    }
}
