/*
 * Lists the top-level goods categories by name and passes a tapped category to an OnGuiGeClick
 * listener. It keeps the same list object as the base adapter, so clear empties the data the base
 * class reads, and the refresh then shows no rows.
 */
package com.norsalia.shop.adapters;

import android.content.Context;

import com.norsalia.shop.beans.PTGoodsTypeListBean;
import com.norsalia.shop.ui.ViewHolder;
import com.xfjy.business.R;

import java.util.List;

/**
 * 一级商品类目的列表，点一行交给 OnGuiGeClick。
 */
public class CollageCategoryListAdapter extends CommonAdapter<PTGoodsTypeListBean.Result.ListInfo> {
    private List<PTGoodsTypeListBean.Result.ListInfo> datas;
    private OnGuiGeClick onGuiGeClick;

    public CollageCategoryListAdapter(Context context, List<PTGoodsTypeListBean.Result.ListInfo> datas) {
        super(context, R.layout.item_collage_category, datas);
        // This is the same reference that was given to super, and clear depends on that sharing.
        this.datas = datas;
    }

    public void setOnGuiGeClick(OnGuiGeClick onGuiGeClick) {
        this.onGuiGeClick = onGuiGeClick;
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final PTGoodsTypeListBean.Result.ListInfo bean) {
        holder.setText(R.id.name_tv, bean.name);
        holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // When no listener is set, taps do nothing.
                if (onGuiGeClick != null) {
                    onGuiGeClick.onClick(bean);
                }
            }
        });
    }

    /**
     * Receives the whole bean of the tapped category.
     */
    public interface OnGuiGeClick {
        void onClick(PTGoodsTypeListBean.Result.ListInfo bean);
    }
}
