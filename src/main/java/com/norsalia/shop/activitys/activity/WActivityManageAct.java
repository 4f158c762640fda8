/*
 * Builds a two-page pager with the new-activity fragment first and the record fragment second, and
 * ties it to a tab row whose labels follow the same order. The four view fields are set by
 * WActivityManageAct_ViewBinding. The back button closes the screen.
 */
package com.norsalia.shop.activitys.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.norsalia.shop.adapters.ShopFragmentViewPagerAdapter;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.fragments.ActivityRecordFragment;
import com.norsalia.shop.fragments.NewActivityFragment;
import com.norsalia.shop.tools.Tools;
import com.xfjy.business.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖活动管理：两个页签，新建活动（NewActivityFragment）和活动记录（ActivityRecordFragment），
 * 同 WUserAppriseAct 的页签。
 */
public class WActivityManageAct extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    CommonTabLayout orderTab;
    ViewPager ordersVp;

    @Override
    public int getLayout() {
        return R.layout.act_w_activity_manage;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        // The activity itself is the click listener; widgetClick reacts only to back_iv, by
        // finishing.
        backIv.setOnClickListener(this);
        titleTv.setText(R.string.activity_manage);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Fragment order must match the titles passed to linkTabs: index 0 pairs with 新建活动 and
        // index 1 with 活动记录, so reordering one list without the other mislabels the pages.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new NewActivityFragment());
        fragments.add(new ActivityRecordFragment());
        // The adapter is created here, once per doBusiness call, and receives the list before it
        // is set on the pager.
        ShopFragmentViewPagerAdapter adapter = new ShopFragmentViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        ordersVp.setAdapter(adapter);
        Tools.linkTabs(orderTab, ordersVp, "新建活动", "活动记录");
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }
}
