/*
 * Category picker built on NumberDialog. It shows each TypeBean's getSupTypeName as a row and
 * overrides onSelected to report the checked index instead of the name.
 */
package com.norsalia.shop.ui;

import android.content.Context;

import com.norsalia.shop.beans.TypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团/砍价经营品类的底部单选框，确认后回调选中项在 list 里的下标。
 */
public class TypeListDialog extends NumberDialog {
    /**
     * Separate from the parent's listener, whose interface has the same name but takes a String.
     * The parent's listener is never set here, so only this one fires.
     */
    private OnSelectedListener listener;

    public interface OnSelectedListener {
        void onSelected(int position);
    }

    public TypeListDialog(Context context, List<TypeBean> list) {
        // The empty preset checks the first row, and at most five rows are visible, e.g. 3
        // categories show 3 rows and 8 show 5.
        super(context, "取消", "经营品类", "确认", names(list), "", Math.min(list.size(), 5));
    }

    public void setListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSelected(int position) {
        if (listener != null) {
            listener.onSelected(position);
        }
    }

    private static ArrayList<String> names(List<TypeBean> list) {
        ArrayList<String> names = new ArrayList<>();
        for (TypeBean bean : list) {
            names.add(bean.getSupTypeName());
        }
        return names;
    }
}
