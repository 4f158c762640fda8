package com.norsalia.shop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.xfjy.business.R;

import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Drives the screens in tests: taps, texts, notice dialogs, and the marketing screens' date-time picker. */
public final class Forms {
    private Forms() {
    }

    /** Taps the view, with what is due on the main looper run before and after. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Now plus the days, at the hour (minute 0). */
    public static Calendar at(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        return c;
    }

    public static String format(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(c.getTime());
    }

    /** Taps a time field, turns the picker's year/month/day/hour/minute wheels and taps 完成. */
    public static void pickTime(Activity activity, int field, Calendar time) {
        click(activity, field);
        ViewGroup wheels = activity.findViewById(R.id.timepicker);
        int[] values = {time.get(Calendar.YEAR), time.get(Calendar.MONTH) + 1, time.get(Calendar.DAY_OF_MONTH),
                time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE)};
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) ((ViewGroup) wheels.getChildAt(i)).getChildAt(0)).setValue(values[i]);
        }
        click(activity, R.id.tv_finish);
    }

    /** The text of the notice dialog on top, closed with its 确定. */
    public static String takeNotice() {
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        String content = ((TextView) notice.findViewById(R.id.dialog_contentg_tv)).getText().toString();
        click(notice.findViewById(R.id.sure_tv));
        assertFalse(notice.isShowing());
        return content;
    }

    /** Waits until a marketing screen's first answer (its rules) is shown. */
    public static void loaded(Activity activity) {
        Loop.until(() -> !text(activity, R.id.activity_rule_tv).isEmpty());
    }
}
