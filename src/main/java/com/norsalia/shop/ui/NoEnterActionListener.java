/*
 * Consumes editor actions caused by the Enter key by returning true; IME actions delivered without
 * a key event return false and are handled as usual.
 */
package com.norsalia.shop.ui;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * 输入框里屏蔽回车键，不让输入换行。
 */
public class NoEnterActionListener implements TextView.OnEditorActionListener {

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }
}
