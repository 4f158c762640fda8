/*
 * Stand-in for HappyBubble (no registry serves it): a dialog without frame or dim that shows its
 * content in a BubbleLayout just below the clicked view, the bubble's triangle pointing at that
 * view's centre. offsetY moves it further down; calBar(true) allows for the status bar when
 * turning screen coordinates into window coordinates. A touch outside closes it.
 */
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {
    private BubbleLayout bubbleLayout;
    private View contentView;
    private View clickedView;
    private int offsetY;
    private boolean calBar;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(true);
    }

    public BubbleDialog setBubbleLayout(BubbleLayout bubbleLayout) {
        this.bubbleLayout = bubbleLayout;
        return this;
    }

    public BubbleDialog addContentView(View view) {
        contentView = view;
        return this;
    }

    public BubbleDialog setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public BubbleDialog calBar(boolean calBar) {
        this.calBar = calBar;
        return this;
    }

    public BubbleDialog setClickedView(View view) {
        clickedView = view;
        return this;
    }

    @Override
    public void show() {
        if (contentView.getParent() == null) {
            bubbleLayout.addView(contentView);
            setContentView(bubbleLayout);
        }
        int[] loc = new int[2];
        clickedView.getLocationOnScreen(loc);
        int statusBar = 0;
        if (calBar) {
            int id = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBar = id > 0 ? getContext().getResources().getDimensionPixelSize(id) : 0;
        }
        bubbleLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = bubbleLayout.getMeasuredWidth();
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int anchorX = loc[0] + clickedView.getWidth() / 2;
        int x = Math.max(0, Math.min(anchorX - width / 2, screenWidth - width));
        bubbleLayout.setLookPosition(anchorX - x);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        lp.x = x;
        lp.y = loc[1] + clickedView.getHeight() + offsetY - statusBar;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        super.show();
    }
}
