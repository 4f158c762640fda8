/*
 * Lists goods with a checkbox each and shows the name, stock, price, picture, an optional minimum
 * sale quantity and an optional unit. Ticking or unticking a box writes the choice into the
 * GoodsBean in the caller's list, setting isSelect to 1 or 2. This is the same flag
 * GoodTypeAdapter counts per category. The adapter then calls onCheckChanged so the caller can
 * react. Tapping a row passes the item and its position to onClick. Both callbacks go to one
 * optional listener.
 */
package com.norsalia.shop.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xfjy.business.R;
import com.norsalia.shop.beans.GoodsBean;
import com.norsalia.shop.tools.Tools;

import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GoodsBean> mGoodsList;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Optional; each callback path checks it for null before calling it.
     */
    private ChildTypeListClickListener typeListClickListener;

    public GoodsAdapter(Context mContext, List<GoodsBean> mGoodsList) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.mGoodsList = mGoodsList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_discount_goods, parent, false);
        return new TypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TypeViewHolder) {
            final GoodsBean goodsBean = mGoodsList.get(position);
            TypeViewHolder viewHolder = (TypeViewHolder) holder;
            viewHolder.goodNameTv.setText(goodsBean.getGoodsName());
            // Labels are built by plain concatenation, so a stock of 5 reads "库存(5)" and a price
            // of 9.9 reads "¥ 9.9".
            viewHolder.stockTv.setText("库存(" + goodsBean.getStock() + ")");
            viewHolder.priceTv.setText("¥ " + goodsBean.getPrice());
            Tools.loadImg(mContext, Tools.getPngUrl(goodsBean.getGoodsPic()), viewHolder.goodIv);
            viewHolder.itemView.setTag(position);
            // The minimum-sale label shows only for a quantity above 1. For example, "3" gives
            // "3份起售", while "1" or an empty value hides the label. Text that is not an integer
            // makes parseInt throw NumberFormatException.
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
            // The listener is replaced before setChecked so that setting the box for this item
            // cannot rewrite the GoodsBean the recycled holder showed before. If setChecked flips
            // the box's state, this new listener does fire. It then rewrites this item's flag,
            // turning any value other than 1 into 2, and calls onCheckChanged.
            viewHolder.goodSelectCk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // 1 marks a selected item and 2 an unselected one, and binding treats only 1
                    // as checked.
                    if(isChecked){
                        goodsBean.setIsSelect(1);
                    }else {
                        goodsBean.setIsSelect(2);
                    }
                    if (getTypeListClickListener() != null) {
                        getTypeListClickListener().onCheckChanged();
                    }
                }
            });
            if(goodsBean.getIsSelect() == 1){
                viewHolder.goodSelectCk.setChecked(true);
            }else {
                viewHolder.goodSelectCk.setChecked(false);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position comes from the tag set at bind time, so it indexes the row this
                    // view currently shows.
                    int position = (int) view.getTag();
                    if (getTypeListClickListener() != null) {
                        getTypeListClickListener().onClick(mGoodsList.get(position), position);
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
        @BindView(R.id.good_select_ck)
        CheckBox goodSelectCk;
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
     * onClick reports a row tap with its position; onCheckChanged reports any checkbox change
     * after the flag is written.
     */
    public interface ChildTypeListClickListener {
        void onClick(GoodsBean goodsBean, int position);

        void onCheckChanged();
    }
}
