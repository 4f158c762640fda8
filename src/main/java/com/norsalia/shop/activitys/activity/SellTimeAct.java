/*
 * Edits when goods may be sold: either full time, or chosen weekdays plus one time range. initView
 * builds a checkbox for each weekday into weekLl and presets it from the saleWeek codes. Saving
 * reads the checkboxes back by child index, so the check boxes must stay the only children of
 * weekLl, in WEEK_NAMES order. Full time returns only isFulltime; custom returns the day codes,
 * the range and the day names.
 */
package com.norsalia.shop.activitys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norsalia.shop.base.BaseActivity;
import com.xfjy.business.R;

import java.util.Arrays;
import java.util.List;

/**
 * 商品可售时间：全时段，或自定义的星期（saleWeek 1 周日 … 7 周六）和时段（如 10:00-14:00）。
 * 传入 isFulltime、saleWeek、salehours；返回 isFulltime、saleWeek、businessTime（时段）和 weeks（星期的文字）。
 */
public class SellTimeAct extends BaseActivity {
    /**
     * Index i is weekday code i + 1, so "1" is Sunday and "7" is Saturday.
     */
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    RadioButton fullTimeRb;
    RadioButton customRb;
    LinearLayout weekLl;
    EditText hoursEt;

    private String isFulltime;
    private String saleWeek;
    private String salehours;

    @Override
    public int getLayout() {
        return R.layout.act_sell_time;
    }

    @Override
    public void initParms(Bundle parms) {
        isFulltime = parms.getString("isFulltime");
        saleWeek = parms.getString("saleWeek");
        salehours = parms.getString("salehours");
    }

    @Override
    public void initView(View view) {
        titleTv.setText(R.string.sell_time);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(R.string.save);
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        // Codes are comma-separated: "1,7" ticks Sunday and Saturday. A null saleWeek ticks none.
        List<String> days = Arrays.asList(saleWeek == null ? new String[0] : saleWeek.split(","));
        for (int i = 0; i < WEEK_NAMES.length; i++) {
            // Checkboxes are added in WEEK_NAMES order, so child i of weekLl is weekday code i +
            // 1.
            CheckBox day = new CheckBox(this);
            day.setText(WEEK_NAMES[i]);
            day.setChecked(days.contains(String.valueOf(i + 1)));
            weekLl.addView(day);
        }
        // Only "0" selects custom; null or any other value shows full time.
        if ("0".equals(isFulltime)) {
            customRb.setChecked(true);
        } else {
            fullTimeRb.setChecked(true);
        }
        // The range is prefilled from salehours but returned under the key businessTime.
        hoursEt.setText(salehours);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                Intent intent = new Intent();
                if (fullTimeRb.isChecked()) {
                    // In full-time mode no day or range extras are sent, and the checkboxes are
                    // ignored.
                    intent.putExtra("isFulltime", "1");
                } else {
                    StringBuilder week = new StringBuilder();
                    StringBuilder weeks = new StringBuilder();
                    for (int i = 0; i < WEEK_NAMES.length; i++) {
                        if (((CheckBox) weekLl.getChildAt(i)).isChecked()) {
                            // Ticking Monday and Friday gives saleWeek "2,6" and weeks "周一,周五".
                            week.append(week.length() > 0 ? "," : "").append(i + 1);
                            weeks.append(weeks.length() > 0 ? "," : "").append(WEEK_NAMES[i]);
                        }
                    }
                    String hours = hoursEt.getText().toString().trim();
                    // Needs at least one day and a range shaped like "10:00-14:00"; otherwise it
                    // shows the notice and stays open without setting a result.
                    if (week.length() == 0 || !hours.matches("\\d{2}:\\d{2}-\\d{2}:\\d{2}")) {
                        toast(R.string.sell_time_notice);
                        return;
                    }
                    intent.putExtra("isFulltime", "0");
                    intent.putExtra("saleWeek", week.toString());
                    // The range key here is businessTime, not the salehours key used for input.
                    intent.putExtra("businessTime", hours);
                    intent.putExtra("weeks", weeks.toString());
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
