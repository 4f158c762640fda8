package com.norsalia.shop.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norsalia.shop.activitys.home.BussinessDetailAct;
import com.norsalia.shop.activitys.myt.RegisterMytShopAct;
import com.norsalia.shop.base.BaseFragment;
import com.xfjy.business.R;

/**
 * Page MainDrawerLayout shows for a business line the shop cannot use. Its args status and type
 * (1 外卖, 2 团购, 4 拼团, 5 砍价, 6 优选, 7 名优特卖) are set after it was added, so they are read
 * again each time they are set or it is shown. A line not yet open offers to open it: BussinessDetailAct, or the
 * RegisterMytShopAct sign-up for type 7.
 */
public class GroupNotOpenFragment extends BaseFragment {
    TextView stateTv;
    TextView openTv;

    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_not_open;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        openTv.setOnClickListener(this);
        showState();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (stateTv != null) {
            showState();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showState();
        }
    }

    /** The state as MainDrawerLayout reads the status: 外卖/团购 5 审核中, 2 冻结, 3 关店; the others 0 审核中, 2 冻结, 4 关店. */
    private void showState() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        type = args.getString("type");
        String status = args.getString("status");
        boolean wt = "1".equals(type) || "2".equals(type);
        String state;
        if (wt ? "5".equals(status) : "0".equals(status)) {
            state = "审核中，请耐心等待";
        } else if ("2".equals(status)) {
            state = "业务已被冻结，暂时不能营业";
        } else if (wt ? "3".equals(status) : "4".equals(status)) {
            state = "业务已关店";
        } else {
            state = null;
        }
        stateTv.setText(state == null ? "该业务未开通" : state);
        openTv.setVisibility(state == null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void widgetClick(View v) {
        startActivity("7".equals(type) ? RegisterMytShopAct.class : BussinessDetailAct.class);
    }
}
