package com.norsalia.shop.ui;

import android.content.Context;

import com.norsalia.shop.beans.TypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团/砍价经营品类的底部单选框，确认后回调选中项在 list 里的下标。
 */
public class TypeListDialog extends NumberDialog {
    private final ArrayList<String> names;
    private OnSelectedListener listener;

    public interface OnSelectedListener {
        void onSelected(int position);
    }

    public TypeListDialog(Context context, List<TypeBean> list) {
        this(context, names(list));
    }

    private TypeListDialog(Context context, ArrayList<String> names) {
        super(context, "取消", "经营品类", "确认", names, "", Math.min(names.size(), 5));
        this.names = names;
        super.setListener(new NumberDialog.OnSelectedListener() {
            @Override
            public void onSelected(String item) {
                if (listener != null) {
                    listener.onSelected(TypeListDialog.this.names.indexOf(item));
                }
            }
        });
    }

    public void setListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    private static ArrayList<String> names(List<TypeBean> list) {
        ArrayList<String> names = new ArrayList<>();
        for (TypeBean bean : list) {
            names.add(bean.getSupTypeName());
        }
        return names;
    }
}
