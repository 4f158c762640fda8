package com.norsalia.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Reads a RecyclerView's rows as its adapter binds them, laid out or not. */
public final class Rows {
    private Rows() {
    }

    /** Row i, bound by the list's own adapter. */
    public static View row(RecyclerView rv, int i) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }
}
