/*
 * Sizes and places a dialog's window. center and bottom both delegate to place, which sets the
 * gravity, a width and a height that wraps the content.
 */
package com.norsalia.shop.ui;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 弹框窗口的位置和宽度，高度随内容
 */
final class DialogWindow {
    private DialogWindow() {
    }

    /**
     * 居中，宽为屏幕宽度的 80%
     */
    static void center(Dialog dialog) {
        // The width is 80% of the display width in pixels, truncated, e.g. 1080 px gives 864.
        place(dialog, Gravity.CENTER,
                (int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * 0.8));
    }

    /**
     * 贴底，占满屏幕宽度
     */
    static void bottom(Dialog dialog) {
        place(dialog, Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT);
    }

    private static void place(Dialog dialog, int gravity, int width) {
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The attributes are written back so that the changed width and height take effect.
        window.setAttributes(params);
    }
}
