package com.norsalia.shop.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.norsalia.city.shop.R;

public class MaxHeightLinearLayout extends LinearLayout {
    private int maxHeight;

    public MaxHeightLinearLayout(Context context) {
        super(context);
    }

    /**
     * Only this constructor reads maxHeight from attributes. The other two constructors leave it
     * at 0.
     */
    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);
        // index 2 of the MaxHeightView styleable, defaulting to dp_335
        maxHeight = typedArray.getDimensionPixelSize(2, context.getResources().getDimensionPixelSize(com.xfjy.business.R.dimen.dp_335));
        typedArray.recycle();
    }
    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the parent's height mode but puts maxHeight in place of the offered size. Under
        // AT_MOST the layout can grow up to maxHeight even when the parent offered less, and under
        // EXACTLY it is exactly maxHeight.
        int mode =MeasureSpec.getMode(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight,mode));
    }
}
