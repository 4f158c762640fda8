/*
 * One adapter serves every step of a region or bank picker. level is fixed at construction and
 * picks which field of the bean each row shows. A tap passes the whole bean to the listener.
 */
package com.norsalia.shop.adapters;

import android.content.Context;
import android.view.View;

import com.norsalia.shop.beans.ProvincesCityAreaResult.ResultBean.ProvinceCityAreaBean;
import com.norsalia.shop.ui.ViewHolder;
import com.xfjy.business.R;

import java.util.List;

/**
 * 地区/银行列表，level 决定每行显示哪一级：1 省、2 市、3 区、4 银行；点一行回调这一项。
 */
public class ProvinceCityAreaAdapter extends CommonAdapter<ProvinceCityAreaBean> {
    private final int level;
    private ProvinceCityAreaClickListener provinceCityAreaClickListener;

    public interface ProvinceCityAreaClickListener {
        void onClick(ProvinceCityAreaBean bean);
    }

    public ProvinceCityAreaAdapter(Context context, int level, List<ProvinceCityAreaBean> list) {
        super(context, R.layout.item_join_type, list);
        this.level = level;
    }

    public void setProvinceCityAreaClickListener(ProvinceCityAreaClickListener listener) {
        this.provinceCityAreaClickListener = listener;
    }

    @Override
    public void convert(ViewHolder holder, final ProvinceCityAreaBean bean) {
        // For example, level 2 shows getCity; any level outside 1 to 3, such as 4, shows
        // getBankName.
        holder.setText(R.id.type_name_tv, level == 1 ? bean.getProvince() : level == 2 ? bean.getCity()
                : level == 3 ? bean.getArea() : bean.getBankName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it can be set after binding; without one,
                // taps do nothing.
                if (provinceCityAreaClickListener != null) {
                    provinceCityAreaClickListener.onClick(bean);
                }
            }
        });
    }
}
