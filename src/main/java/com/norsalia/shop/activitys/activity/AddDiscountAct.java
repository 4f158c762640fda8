/*
 * Add page for a discount activity, type "5": one discount amount with no spend threshold, applied
 * to goods picked in ChooseGoodsAct. The chosen goods live in the static
 * ChooseGoodsAct.chooseBeen; opening this page empties it, the picker replaces it, and submit
 * turns it into a comma-joined id list.
 */
package com.norsalia.shop.activitys.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.shop.beans.DiscountTypeBean;
import com.norsalia.shop.beans.GoodsBean;
import com.xfjy.business.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 新建折扣活动：活动商品在 ChooseGoodsAct 里选，一个折扣用于所选的全部商品。NewActivityFragment 打开。
 */
public class AddDiscountAct extends BaseAddActivityAct {
    LinearLayout chooseGoodsLl;
    TextView goodsTv;

    private static final int CHOOSE_GOODS = 1;

    @Override
    public int getLayout() {
        return R.layout.act_add_discount;
    }

    @Override
    public void initView(View view) {
        // Starts each new discount with nothing chosen, since the list is static and would
        // otherwise keep the last page's picks.
        ChooseGoodsAct.chooseBeen = new ArrayList<>();
        chooseGoodsLl.setOnClickListener(this);
    }

    @Override
    protected String type() {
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
    protected boolean hasThreshold() {
        return false;
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.choose_goods_ll) {
            startActivityForResult(ChooseGoodsAct.class, null, CHOOSE_GOODS);
        } else {
            super.widgetClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_GOODS && resultCode == RESULT_OK) {
            // Only a saved pick (RESULT_OK) refreshes the text; cancelling the picker leaves the
            // list and the text as they were.
            goodsTv.setText(joinGoods(true));
        }
    }

    /**
     * 所选商品的名称（用"、"隔开）或 id（用","隔开）
     */
    private String joinGoods(boolean names) {
        StringBuilder text = new StringBuilder();
        for (DiscountTypeBean type : ChooseGoodsAct.chooseBeen) {
            for (GoodsBean goods : type.getGoodsList()) {
                // The separator goes only between items: goods A and B give "A、B" for display and
                // "idA,idB" for submit.
                if (text.length() > 0) {
                    text.append(names ? "、" : ",");
                }
                text.append(names ? goods.getGoodsName() : goods.getGoodsId());
            }
        }
        return text.toString();
    }

    @Override
    protected String putParams(HashMap<String, String> map) {
        String goodsIds = joinGoods(false);
        // An empty id list returns a message, which the base submit shows instead of posting.
        if (goodsIds.isEmpty()) {
            return "请选择活动商品！";
        }
        map.put("goodsIds", goodsIds);
        return null;
    }
}
