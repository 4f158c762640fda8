/*
 * Stand-in for Android-PickerView 3.x (no registry serves it): a date/time picker shown over the
 * bottom of the activity. It inflates the app's layout (setLayoutRes), which must hold an empty
 * ViewGroup with id "timepicker"; the stand-in fills it with one NumberPicker wheel (and label)
 * per column shown by setType (year, month, day, hour, minute, second), starting at setDate and
 * kept inside setRangDate. returnData() hands the wheels' date to OnTimeSelectListener. The look
 * options (line spacing, centre label, divider colour) have no effect on these wheels.
 */
package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private final FrameLayout overlay;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private TimePickerView(Builder b) {
        builder = b;
        Context context = b.context;
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        // 点外面关闭
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        View content = LayoutInflater.from(context).inflate(b.layoutRes, overlay, false);
        content.setClickable(true);
        overlay.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        ViewGroup box = content.findViewById(context.getResources()
                .getIdentifier("timepicker", "id", context.getPackageName()));
        int startYear = b.startDate != null ? b.startDate.get(Calendar.YEAR) : 1900;
        int endYear = b.endDate != null ? b.endDate.get(Calendar.YEAR) : 2100;
        int[] min = {startYear, 1, 1, 0, 0, 0};
        int[] max = {endYear, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            wheel.setWrapSelectorWheel(false);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    show(read());
                }
            });
            wheels[i] = wheel;
            TextView label = new TextView(context);
            label.setText(b.labels[i]);
            // Here only the column labels take this size, and the NumberPicker wheels keep their
            // own text size; Android-PickerView draws its wheel text at the content size.
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.contentSize);
            LinearLayout column = new LinearLayout(context);
            column.setGravity(Gravity.CENTER);
            column.addView(wheel);
            column.addView(label);
            column.setVisibility(b.type[i] ? View.VISIBLE : View.GONE);
            box.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        show(b.date != null ? (Calendar) b.date.clone() : Calendar.getInstance());
        if (b.customListener != null) {
            b.customListener.customLayout(content);
        }
    }

    /** 把日期限制在范围内，放到各个滚轮上 */
    private void show(Calendar c) {
        if (builder.startDate != null && c.before(builder.startDate)) {
            c = (Calendar) builder.startDate.clone();
        }
        if (builder.endDate != null && c.after(builder.endDate)) {
            c = (Calendar) builder.endDate.clone();
        }
        wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < 6; i++) {
            wheels[i].setValue(c.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }

    private Calendar read() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        c.set(Calendar.HOUR_OF_DAY, wheels[3].getValue());
        c.set(Calendar.MINUTE, wheels[4].getValue());
        c.set(Calendar.SECOND, wheels[5].getValue());
        return c;
    }

    public void show() {
        if (!isShowing()) {
            ((ViewGroup) ((Activity) builder.context).findViewById(android.R.id.content)).addView(overlay);
        }
    }

    public boolean isShowing() {
        return overlay.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    /** 把滚轮上的日期交给 OnTimeSelectListener */
    public void returnData() {
        // The listener is called without a null check here; Android-PickerView skips the call when
        // no listener was given.
        builder.listener.onTimeSelect(read().getTime(), null);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private int layoutRes;
        private CustomListener customListener;
        private int contentSize = 18;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"", "", "", "", "", ""};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public Builder setContentSize(int textSizeContent) {
            contentSize = textSizeContent;
            return this;
        }

        /** 年、月、日、时、分、秒 各列是否显示 */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
