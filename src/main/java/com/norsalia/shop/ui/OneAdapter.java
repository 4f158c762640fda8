/*
 * RecyclerView adapter that picks a row layout for each item from the registered templates.
 * getItemViewType asks each template in registration order and returns the index of the first
 * match. onCreateViewHolder uses that index to find the template again, and onBindViewHolder
 * passes the item to the holder. Since view types are list indexes, templates have to be
 * registered before items are shown.
 */
package com.norsalia.shop.ui;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 用注册的 OneTemplate 渲染列表：每条数据取第一个 isMatch 的模板，模板的下标就是 viewType。
 */
public class OneAdapter extends RecyclerView.Adapter<OneViewHolder> {
    private List<OneTemplate> templates = new ArrayList<>();
    private List<Object> data = new ArrayList<>();

    public OneAdapter register(OneTemplate template) {
        templates.add(template);
        return this;
    }

    public void setData(List<?> data) {
        this.data.clear();
        // The caller's items are copied, so later changes to that list are not seen until setData
        // runs again; this method sends no change notification.
        this.data.addAll(data);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        for (int i = 0; i < templates.size(); i++) {
            if (templates.get(i).isMatch(position, item)) {
                return i;
            }
        }
        // Every item must be matched by some template, otherwise this throws.
        throw new IllegalStateException("no OneTemplate matches position " + position);
    }

    @Override
    public OneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return templates.get(viewType).getViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(OneViewHolder holder, int position) {
        holder.bindView(position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
