/*
 * Shows discount categories as a single-select column in which each row shows the category name
 * and a badge counting that category's goods whose isSelect flag is 1. The adapter keeps the
 * caller's list reference, so later flag changes on those goods show up on the next rebind.
 * checkedPos marks the highlighted row. A row tap moves checkedPos, redraws every row and then
 * passes the tapped category and its position to the optional listener.
 */
package com.norsalia.shop.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xfjy.business.R;
import com.norsalia.shop.beans.DiscountTypeBean;
import com.norsalia.shop.beans.GoodsBean;

import java.util.List;

public class GoodTypeAdapter extends RecyclerView.Adapter<GoodTypeAdapter.TypeViewHolder> {
    private List<DiscountTypeBean> mTypeBeen;
    private Context mContext;
    private LayoutInflater mInflater;
    private TypeListClickListener typeListClickListener;

    /**
     * Index of the highlighted row; it starts at the first row and changes only when a row is
     * tapped.
     */
    private int checkedPos = 0;

    public GoodTypeAdapter(Context mContext, List<DiscountTypeBean> mTypeBeen) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.mTypeBeen = mTypeBeen;
    }

    /**
     * 创建View，被LayoutManager所用
     */
    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_type, parent, false);
        return new TypeViewHolder(view);
    }

    /**
     * 数据的绑定显示
     */
    @Override
    public void onBindViewHolder(final TypeViewHolder holder, final int position) {
        final DiscountTypeBean typeBean = mTypeBeen.get(position);
        holder.fatherTypeName.setText(typeBean.getTypeName());
        // Counts goods whose flag equals 1: flags 1, 2, 1 give a badge reading 2, while a count of
        // 0 hides the badge.
        int itemSelected = 0;
        for(GoodsBean goods : typeBean.getGoodsList()){
            if(goods.getIsSelect() == 1){
                itemSelected ++;
            }
        }
        if(itemSelected != 0){
            holder.typeNumberTv.setVisibility(View.VISIBLE);
            holder.typeNumberTv.setText(String.valueOf(itemSelected));
        }else {
            holder.typeNumberTv.setVisibility(View.GONE);
        }
        // Both branches set background and text color because a recycled holder otherwise keeps
        // the styling of the row it showed before.
        if (position == checkedPos) {
            holder.fatherTypeName.setBackgroundResource(R.drawable.shape_round_gray_bg);
            holder.fatherTypeName.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        } else {
            holder.fatherTypeName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
            holder.fatherTypeName.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
        }
        // The click handler reads the row index from this tag, which is set on every bind, so the
        // index matches the row this view currently shows.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                checkedPos = position;
                // Rebinding all rows removes the highlight from the previous row and applies it to
                // the new one; the listener runs only after this redraw is requested.
                notifyDataSetChanged();
                if (getTypeListClickListener() != null) {
                    getTypeListClickListener().onClick(mTypeBeen.get(position), position);
                }
            }
        });

    }

    /**
     * 返回数据总数
     */
    @Override
    public int getItemCount() {
        return mTypeBeen.size();
    }

    class TypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.father_type_name)
        TextView fatherTypeName;
        @BindView(R.id.type_number_tv)
        TextView typeNumberTv;

        TypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public TypeListClickListener getTypeListClickListener() {
        return typeListClickListener;
    }

    public void setTypeListClickListener(TypeListClickListener typeListClickListener) {
        this.typeListClickListener = typeListClickListener;
    }

    /**
     * Receives the tapped category together with its adapter position.
     */
    public  interface TypeListClickListener{
        void onClick(DiscountTypeBean typeBean, int position);
    }
}
