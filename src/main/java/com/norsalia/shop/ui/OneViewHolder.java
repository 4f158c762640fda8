/*
 * Base holder for OneAdapter rows. The constructor inflates the given layout as the row, and
 * bindView casts the item to D before passing it on to bindViewCasted.
 */
package com.norsalia.shop.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * OneAdapter 的 ViewHolder：按 layoutRes 创建行，bindViewCasted 收到已转成 D 的数据。
 */
public abstract class OneViewHolder<D> extends RecyclerView.ViewHolder {

    public OneViewHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @SuppressWarnings("unchecked")
    void bindView(int position, Object data) {
        // Because of erasure, the cast is not checked here; a mismatched item fails with
        // ClassCastException once the subclass's typed code receives it.
        bindViewCasted(position, (D) data);
    }

    protected abstract void bindViewCasted(int position, D data);
}
