package com.norsalia.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fantasy.doubledatepicker.DoubleDateSelectDialog;

import org.robolectric.shadows.ShadowDialog;

/** Drives the begin/end date dialog the screens open for their date filter. */
public final class DateDialogs {
    private DateDialogs() {
    }

    /** Taps 确定 on the date dialog just opened, as it stands (both dates today unless changed). */
    public static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(DoubleDateSelectDialog.class, dialog.getClass());
        button((ViewGroup) dialog.getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Button button(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && label.contentEquals(((Button) child).getText())) {
                return (Button) child;
            }
            if (child instanceof ViewGroup) {
                Button found = button((ViewGroup) child, label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
