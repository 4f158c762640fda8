/*
 * Shows a type "5" discount activity by taking the base detail text and adding one line that lists
 * the activity's goods names.
 */
package com.norsalia.shop.activitys.activity;

import com.norsalia.shop.beans.ActDetailResultBean;
import com.norsalia.shop.beans.GoodsBean;
import com.xfjy.business.R;

/**
 * 折扣活动详情：折扣和活动商品。ActivityRecordFragment 打开，shopActId 为空时显示店铺最近的折扣活动。
 */
public class DiscountDetailAct extends BaseActivityDetailAct {
    @Override
    protected String type() {
        // Activity type code sent by the base class when it loads the detail.
        return "5";
    }

    @Override
    protected int title() {
        return R.string.discount;
    }

    @Override
    protected String tierLabel() {
        return "折扣";
    }

    @Override
    protected void showDetail(ActDetailResultBean.Result result) {
        super.showDetail(result);
        StringBuilder goods = new StringBuilder();
        for (GoodsBean bean : result.getGoodsList()) {
            // The first name brings the line prefix and each later name a separator: goods A then
            // B give "\n活动商品：A、B". An empty goods list adds nothing.
            goods.append(goods.length() == 0 ? "\n活动商品：" : "、").append(bean.getGoodsName());
        }
        // Appended after super.showDetail, so the base text must already be in detailTv.
        detailTv.append(goods);
    }
}
