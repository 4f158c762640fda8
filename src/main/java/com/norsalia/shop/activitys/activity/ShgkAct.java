/*
 * Shows shop review records under two tabs, each backed by one fragment in a fixed list whose
 * order matches the tabs. doBusiness adds both fragments to one container and shows the starting
 * tab; tab clicks then swap which fragment is visible. Results for the not-submitted fragment's
 * requests come back through this activity and trigger a refresh of its list.
 */
package com.norsalia.shop.activitys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.beans.TabEntity;
import com.norsalia.shop.fragments.CheckingFragment;
import com.norsalia.shop.fragments.NotCommitFragment;
import com.xfjy.business.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 店铺审核：入驻申请记录，页签 审核中（CheckingFragment）和 未提交（NotCommitFragment）。
 * isEditable（店铺资料可改，即不在审核中）时先显示未提交，否则先显示审核中。
 */
public class ShgkAct extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    CommonTabLayout tabLayout;

    private boolean isEditable;
    /**
     * Kept as a field so onActivityResult can refresh this same fragment instance.
     */
    private NotCommitFragment notCommitFragment = new NotCommitFragment();
    /**
     * Index 0 is the in-review tab and index 1 the not-submitted tab, matching the tab order set
     * in initView.
     */
    private List<BaseFragment> fragments = Arrays.<BaseFragment>asList(new CheckingFragment(), notCommitFragment);

    @Override
    public int getLayout() {
        return R.layout.act_shgk;
    }

    @Override
    public void initParms(Bundle parms) {
        isEditable = parms.getBoolean("isEditable");
    }

    @Override
    public void initView(View view) {
        titleTv.setText("店铺审核");
        backIv.setOnClickListener(this);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity("审核中", 0, 0));
        tabs.add(new TabEntity("未提交", 0, 0));
        tabLayout.setTabData(tabs);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showOrHideFragment(fragments.get(position), fragments);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // Editable starts on tab 1 (not submitted); otherwise tab 0 (in review).
        int current = isEditable ? 1 : 0;
        // Both fragments are added up front so that switching tabs only shows or hides them,
        // without replacing them.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content_fl, fragments.get(0))
                .add(R.id.content_fl, notCommitFragment)
                .commit();
        tabLayout.setCurrentTab(current);
        // Shows the starting fragment and hides the other, so the screen matches the tab selected
        // above.
        showOrHideFragment(fragments.get(current), fragments);
    }

    /**
     * NotCommitFragment 新建（请求码 1）或编辑（2）申请回来后刷新它的列表。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The support library puts the fragment's index in the high 16 bits of request codes
        // started from a fragment, so the mask gives back the fragment's own code: 0x10001 &
        // 0xffff is 1.
        int code = requestCode & 0xffff;
        if (code == 1 || code == 2) {
            notCommitFragment.refreshList();
        }
    }

    @Override
    public void widgetClick(View v) {
        // Only the back button is wired to this handler.
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }
}
