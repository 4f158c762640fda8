/*
 * Fills up to five tier rows of money and reward inputs from the base class's detail for type "4".
 * Rows with no tier are blanked and hidden. The layout holds all five rows; the arrays pair the
 * nth money input, reward input and row container.
 */
package com.norsalia.shop.activitys.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norsalia.shop.beans.ActDetailResultBean;
import com.xfjy.business.R;

/**
 * 满赠活动详情：最多 5 档"满多少赠什么"，没有的档隐藏。ActivityRecordFragment 打开，
 * 带 state 和 shopActId。
 */
public class RewardDetailAct extends BaseActivityDetailAct {
    EditText moneyEt1;
    EditText rewardEt1;
    EditText moneyEt2;
    EditText rewardEt2;
    EditText moneyEt3;
    EditText rewardEt3;
    EditText moneyEt4;
    EditText rewardEt4;
    EditText moneyEt5;
    EditText rewardEt5;
    LinearLayout rewardLl2;
    LinearLayout rewardLl3;
    LinearLayout rewardLl4;
    LinearLayout rewardLl5;

    @Override
    public int getLayout() {
        return R.layout.act_reward_detail;
    }

    @Override
    protected String type() {
        return "4";
    }

    @Override
    protected int title() {
        return R.string.reward;
    }

    @Override
    protected String tierLabel() {
        return "赠";
    }

    @Override
    protected void showDetail(ActDetailResultBean.Result result) {
        super.showDetail(result);
        // Index i of these three arrays is tier i + 1.
        EditText[] money = {moneyEt1, moneyEt2, moneyEt3, moneyEt4, moneyEt5};
        EditText[] reward = {rewardEt1, rewardEt2, rewardEt3, rewardEt4, rewardEt5};
        // Tier 1 has no container, so its row is always shown.
        LinearLayout[] rows = {null, rewardLl2, rewardLl3, rewardLl4, rewardLl5};
        // Each tier string holds money and reward split by a comma.
        String[] tiers = tiers(result.getDiscountDetail());
        for (int i = 0; i < money.length; i++) {
            // With tiers "100,cup" and "200,bag", rows 1–2 are filled and rows 3–5 are blanked
            // with empty text.
            String[] tier = i < tiers.length ? tiers[i].split(",") : new String[]{"", ""};
            money[i].setText(tier[0]);
            // A tier with no comma leaves the reward input empty.
            reward[i].setText(tier.length > 1 ? tier[1] : "");
            if (rows[i] != null) {
                // Rows past the last tier are hidden.
                rows[i].setVisibility(i < tiers.length ? View.VISIBLE : View.GONE);
            }
        }
    }
}
