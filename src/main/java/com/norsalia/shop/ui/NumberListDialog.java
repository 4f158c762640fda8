/*
 * Sales-quantity picker built on NumberDialog, offering the fixed choices 1 to 99 as strings, with
 * five rows visible and the given listener attached at construction.
 */
package com.norsalia.shop.ui;

import android.content.Context;

import java.util.ArrayList;

/**
 * 起售数量选择框：在 1 到 MAX_NUMBER 里单选一个数，current 为默认选中的数（空时选 1）。
 * 选中后回调 OnSelectedListener.onSelected(数字字符串)，listener 也可以之后用 setListener 设置。
 */
public class NumberListDialog extends NumberDialog {
    private static final int MAX_NUMBER = 99;
    private static final int VISIBLE_COUNT = 5;

    public NumberListDialog(Context context, String current, OnSelectedListener listener) {
        super(context, "取消", "起售数量", "确认", numbers(), current, VISIBLE_COUNT);
        setListener(listener);
    }

    /**
     * Builds the 99 strings "1" to "99"; a current value outside this set, such as "0" or "",
     * leaves "1" checked.
     */
    private static ArrayList<String> numbers() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 1; i <= MAX_NUMBER; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }
}
