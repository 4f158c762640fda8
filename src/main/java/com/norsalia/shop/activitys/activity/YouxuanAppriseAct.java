/*
 * Shows the 优选 reviews in four pages, one YouxuanAppriseFragment per entry of orderTypes, under
 * tabs labelled by mTabTitles. doBusiness builds the fragments and the adapter, then links the
 * tabs to the pager. The back button closes the screen.
 */
package com.norsalia.shop.activitys.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.xfjy.business.R;
import com.norsalia.shop.adapters.ShopFragmentViewPagerAdapter;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.fragments.youxuan.YouxuanAppriseFragment;
import com.norsalia.shop.tools.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 优选 reviews: tab i holds the YouxuanAppriseFragment of orderTypes[i] (all, good, medium, bad).
 */
public class YouxuanAppriseAct extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    CommonTabLayout orderTab;
    ViewPager ordersVp;

    /**
     * mTabTitles and orderTypes are parallel: title i labels the page created from orderTypes[i],
     * so both arrays must keep the same length and order, as with 差评 at index 3 pairing with type
     * "3".
     */
    private String[] mTabTitles = {"全部", "好评", "中评", "差评"};
    private String[] orderTypes = {"0", "1", "2", "3"};

    @Override
    public int getLayout() {
        return R.layout.act_youxuan_apprise;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        backIv.setOnClickListener(this);
        titleTv.setText(R.string.apprise_manage);
    }

    @Override
    public void doBusiness(Context mContext) {
        List<BaseFragment> fragments = new ArrayList<>();
        // Each fragment's pager index is its position in orderTypes, because the fragments are
        // added in array order.
        for (String orderType : orderTypes) {
            fragments.add(YouxuanAppriseFragment.newInstance(orderType));
        }
        ShopFragmentViewPagerAdapter adapter = new ShopFragmentViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        ordersVp.setAdapter(adapter);
        // linkTabs receives the titles in the same order as the fragments were added, which keeps
        // each tab on its page.
        Tools.linkTabs(orderTab, ordersVp, mTabTitles);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }
}
