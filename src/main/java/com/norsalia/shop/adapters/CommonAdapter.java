/*
 * Base for RecyclerView adapters that use one layout. The constructor stores an inflater, the
 * layout id and the data list. onCreateViewHolder inflates that single layout for every row, and
 * onBindViewHolder passes the row's item to the subclass's convert.
 */
package com.norsalia.shop.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsalia.shop.ui.ViewHolder;

import java.util.List;

/**
 * 单一布局的通用列表适配器，子类在 convert 里绑定每行。
 * 字段都是 private，匿名子类里的 mContext、mInflater 等仍指向外部类的同名字段。
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private LayoutInflater inflater;
    private int layoutId;
    private List<T> datas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.datas = datas;
    }

    /**
     * This replaces the list without notifying, so callers must call a notify method afterwards
     * for the view to update.
     */
    public void setDatas(List<T> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, datas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with it.
        return datas == null ? 0 : datas.size();
    }

    public abstract void convert(ViewHolder holder, T t);
}
