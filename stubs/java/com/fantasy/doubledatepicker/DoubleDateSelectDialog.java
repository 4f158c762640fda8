/*
 * Stand-in for DoubleDatePicker (no registry serves it): a dialog with two date pickers, begin
 * and end, limited to [allowedSmallestTime, allowedBiggestTime] and both starting at
 * defaultChooseDate (all "yyyy-MM-dd"). 确定 reports the range as two "yyyy-MM-dd" strings to
 * OnDateSelectFinished and closes; a begin after the end is refused with a toast. 取消 closes.
 */
package com.fantasy.doubledatepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DoubleDateSelectDialog extends Dialog {
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final DatePicker beginPicker;
    private final DatePicker endPicker;
    private OnDateSelectFinished onDateSelectFinished;

    public interface OnDateSelectFinished {
        void onSelectFinished(String startDate, String endDate);
    }

    public DoubleDateSelectDialog(Context context, String allowedSmallestTime, String allowedBiggestTime,
                                  String defaultChooseDate) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        long min = parse(allowedSmallestTime);
        long max = parse(allowedBiggestTime);
        Calendar def = Calendar.getInstance();
        def.setTimeInMillis(parse(defaultChooseDate));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        beginPicker = picker(root, "开始日期", min, max, def);
        endPicker = picker(root, "结束日期", min, max, def);

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String begin = text(beginPicker);
                String end = text(endPicker);
                if (begin.compareTo(end) > 0) {
                    Toast.makeText(getContext(), "开始日期不能晚于结束日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (onDateSelectFinished != null) {
                    onDateSelectFinished.onSelectFinished(begin, end);
                }
                dismiss();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private DatePicker picker(LinearLayout root, String title, long min, long max, Calendar def) {
        TextView label = new TextView(getContext());
        label.setText(title);
        label.setGravity(Gravity.CENTER);
        label.setPadding(0, 20, 0, 0);
        root.addView(label);
        DatePicker picker = new DatePicker(getContext(), null, 0, android.R.style.Widget_DatePicker);
        picker.setCalendarViewShown(false);
        picker.setMinDate(min);
        picker.setMaxDate(max);
        picker.updateDate(def.get(Calendar.YEAR), def.get(Calendar.MONTH), def.get(Calendar.DAY_OF_MONTH));
        root.addView(picker);
        return picker;
    }

    private long parse(String date) {
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }

    private String text(DatePicker picker) {
        Calendar c = Calendar.getInstance();
        c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return format.format(c.getTime());
    }

    public void setOnDateSelectFinished(OnDateSelectFinished onDateSelectFinished) {
        this.onDateSelectFinished = onDateSelectFinished;
    }
}
