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
        // mhv_MaxHeight of the MaxHeightView styleable, defaulting to dp_335
        maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightView_mhv_MaxHeight, context.getResources().getDimensionPixelSize(com.xfjy.business.R.dimen.dp_335));
        typedArray.recycle();
    }
    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the parent's height mode but caps the offered size at maxHeight. An unbounded
        // offer (UNSPECIFIED, as inside a scrolling parent) becomes AT_MOST maxHeight.
        int mode =MeasureSpec.getMode(heightMeasureSpec);
        int size = mode == MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(maxHeight, MeasureSpec.getSize(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(size, mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : mode));
    }
}
