/*
 * A ShopHomeFragment page that fills in the base class's hooks (layout, request command and tip
 * flag) and adds five text entries, each of which opens another screen. The five TextView fields
 * are assigned by WMainFragment_ViewBinding, and initView needs them already assigned because it
 * registers this fragment as their click listener. widgetClick then picks the screen to open from
 * the clicked view's id.
 */
package com.norsalia.shop.fragments;

import android.view.View;
import android.widget.TextView;

import com.norsalia.shop.activitys.activity.AddressManagerAct;
import com.norsalia.shop.activitys.activity.WActivityManageAct;
import com.norsalia.shop.activitys.home.WGoodsManageAct;
import com.norsalia.shop.activitys.home.WShopSettingAct;
import com.norsalia.shop.activitys.home.WUserAppriseAct;
import com.norsalia.shop.base.ContactUtils;
import com.xfjy.business.R;

/**
 * 外卖 工作台 (tab 0 of WaimaiMainFragment): today's figures and the entries to the 外卖 screens.
 */
public class WMainFragment extends ShopHomeFragment {
    /**
     * Assigned from ids shop_setting_tv, goods_manage_tv, user_apprise_tv, address_tv and
     * activity_tv. They are package-private so the binding class can set them, and it sets them
     * back to null on unbind.
     */
    TextView shopSettingTv;
    TextView goodsManageTv;
    TextView userAppriseTv;
    TextView addressTv;
    TextView activityTv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_w_main;
    }

    @Override
    protected String homeCommand() {
        return ContactUtils.QUERY_SHOP_DETAIL;
    }

    @Override
    protected int tipFlag() {
        return 1;
    }

    @Override
    protected void initView(View view, android.os.Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        shopSettingTv.setOnClickListener(this);
        goodsManageTv.setOnClickListener(this);
        userAppriseTv.setOnClickListener(this);
        addressTv.setOnClickListener(this);
        activityTv.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        // Only these five ids are handled; any other clicked view falls through with no effect.
        // Each case opens its screen by activity class.
        switch (v.getId()) {
            case R.id.shop_setting_tv:
                startActivity(WShopSettingAct.class);
                break;
            case R.id.goods_manage_tv:
                startActivity(WGoodsManageAct.class);
                break;
            case R.id.user_apprise_tv:
                startActivity(WUserAppriseAct.class);
                break;
            case R.id.address_tv:
                startActivity(AddressManagerAct.class);
                break;
            case R.id.activity_tv:
                startActivity(WActivityManageAct.class);
                break;
        }
    }
}
