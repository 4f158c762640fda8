package com.norsalia.shop.ui;

import android.view.ViewGroup;

/**
 * OneAdapter 的一种行类型：isMatch 判断某条数据是否用这种行，getViewHolder 创建它的 ViewHolder。
 */
public interface OneTemplate {
    boolean isMatch(int position, Object data);

    OneViewHolder getViewHolder(ViewGroup parent);
}
