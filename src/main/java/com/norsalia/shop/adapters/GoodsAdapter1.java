/*
 * Lists goods for choosing one item, with the same name, stock, price, picture, minimum-sale and
 * unit display as GoodsAdapter, and marks chosen items with a check image. Each GoodsBean's click
 * flag and the preselected goodsId together decide whether the check shows. A row tap toggles the
 * tapped item's flag and resets every other item's flag to 1. It then redraws all rows and passes
 * the tapped item to the optional listener. The flags live in the caller's list, so the caller
 * sees the changes.
 */
package com.norsalia.shop.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xfjy.business.R;
import com.norsalia.shop.beans.GoodsBean;
import com.norsalia.shop.tools.Tools;

import java.util.List;

public class GoodsAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GoodsBean> mGoodsList;
    private Context mContext;
    private LayoutInflater mInflater;
    private ChildTypeListClickListener typeListClickListener;

    /**
     * Id of the item preselected by the caller. An item with this id shows the check whatever its
     * click flag is, because both branches below make it visible.
     */
    private String goodsId;

    public GoodsAdapter1(Context mContext, List<GoodsBean> mGoodsList,String goodsId) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.mGoodsList = mGoodsList;
        this.goodsId = goodsId;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_poster_choose_good, parent, false);
        return new TypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TypeViewHolder) {
            final GoodsBean goodsBean = mGoodsList.get(position);
            TypeViewHolder viewHolder = (TypeViewHolder) holder;
            viewHolder.goodNameTv.setText(goodsBean.getGoodsName());
            viewHolder.stockTv.setText("库存(" + goodsBean.getStock() + ")");
            viewHolder.priceTv.setText("¥ " + goodsBean.getPrice());
            Tools.loadImg(mContext, Tools.getPngUrl(goodsBean.getGoodsPic()), viewHolder.goodIv);
            viewHolder.itemView.setTag(position);
            // The label shows only for a quantity above 1, for example "3份起售"; an empty value
            // hides it, and non-integer text makes parseInt throw.
            if (!TextUtils.isEmpty(goodsBean.getStartSaleNum()) && Integer.parseInt(goodsBean.getStartSaleNum()) > 1) {
                viewHolder.startSaleNum.setVisibility(View.VISIBLE);
                viewHolder.startSaleNum.setText(goodsBean.getStartSaleNum() + "份起售");

            } else {
                viewHolder.startSaleNum.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(goodsBean.getUnit())){
                viewHolder.unitTv.setVisibility(View.VISIBLE);
                viewHolder.unitTv.setText("/" + goodsBean.getUnit());
            }else {
                viewHolder.unitTv.setVisibility(View.GONE);
            }
            // A flag of 1 shows the check only for the preselected id, and any other flag shows
            // it. For example, with goodsId "A" and all flags 1, only A shows a check. After B is
            // tapped, B's flag is 2, so both A and B show it.
            if(goodsBean.getClick() == 1){
                if(TextUtils.equals(goodsId,goodsBean.getGoodsId())){
                    viewHolder.checkIv.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.checkIv.setVisibility(View.GONE);
                }
            }else {
                viewHolder.checkIv.setVisibility(View.VISIBLE);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();
                    // Toggles between 1 and 2, and any flag other than 1 becomes 1. All other
                    // items are then reset to 1, so after a tap at most one item has a flag other
                    // than 1.
                    if(goodsBean.getClick() == 1){
                        goodsBean.setClick(2);
                    }else {
                        goodsBean.setClick(1);
                    }
                    for(int i =0;i<mGoodsList.size();i++){
                        if(i != position){
                            mGoodsList.get(i).setClick(1);
                        }
                    }
                    // Every row is rebound because the loop may have changed flags on rows other
                    // than the tapped one; the listener runs after the redraw is requested.
                    notifyDataSetChanged();
                    if (getTypeListClickListener() != null) {
                        getTypeListClickListener().onClick(mGoodsList.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    class TypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.good_iv)
        RoundedImageView goodIv;
        @BindView(R.id.good_name_tv)
        TextView goodNameTv;
        @BindView(R.id.stock_tv)
        TextView stockTv;
        @BindView(R.id.check_iv)
        ImageView checkIv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.start_sale_num)
        TextView startSaleNum;
        @BindView(R.id.unit_tv)
        TextView unitTv;

        TypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ChildTypeListClickListener getTypeListClickListener() {
        return typeListClickListener;
    }

    public void setTypeListClickListener(ChildTypeListClickListener typeListClickListener) {
        this.typeListClickListener = typeListClickListener;
    }

    /**
     * Receives the tapped item after its flag and all other items' flags have been updated.
     */
    public interface ChildTypeListClickListener {
        void onClick(GoodsBean goodsBean);
    }
}
