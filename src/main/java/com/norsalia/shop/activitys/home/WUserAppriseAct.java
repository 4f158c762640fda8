/*
 * Shows a shop's customer reviews. Four review lists, one for each type from "0" to "3", sit in a
 * pager that stays in step with a tab bar whose titles match the lists by index. The first list
 * reports summary scores and counts through commentNum, which fills the header ratings and
 * rebuilds the tab titles with the counts. Pressing back closes the screen and posts a
 * comment-status update for the shop with type "1".
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xfjy.business.R;
import com.norsalia.shop.adapters.ShopFragmentViewPagerAdapter;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.AppriseReturnBean;
import com.norsalia.shop.beans.ResultBean;
import com.norsalia.shop.beans.TabEntity;
import com.norsalia.shop.fragments.WAppriseFragment;
import com.norsalia.shop.net.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class WUserAppriseAct extends BaseActivity implements WAppriseFragment.CommentNumListener {

    @Override
    public int getLayout() {
        return R.layout.act_w_user_apprise;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    CollapsingToolbarLayout collapsingToolbar;
    Toolbar toolbar;
    TextView scoreTv;
    TextView score1;
    TextView score2;
    CommonTabLayout orderTab;
    ViewPager ordersVp;
    RatingBar ratingBar1;
    RatingBar ratingBar2;
    /**
     * Tab titles and list types are matched by index, so both arrays must keep the same length and
     * order.
     */
    private String[] mTabTitles = {"全部", "好评", "中评", "差评"};
    private String[] orderTypes = {"0", "1", "2", "3"};
    /**
     * Tab data that commentNum clears and refills with titles that carry counts.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public void initView(View view) {
        backIv.setOnClickListener(this);
        titleTv.setText(R.string.apprise_manage);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Creates one fragment per type, in the same order as mTabTitles.
        for (String type : orderTypes) {
            fragments.add(WAppriseFragment.newInstance(type));
        }
        ((WAppriseFragment) fragments.get(0)).setCommentNumListener(this);
        for (String tabTitle : mTabTitles) {
            // The selected and unselected icons are the same, so the tabs differ only by their
            // titles.
            mTabEntities.add(new TabEntity(tabTitle, com.jph.takephoto.R.mipmap.ic_launcher,
                    com.jph.takephoto.R.mipmap.ic_launcher));
        }
        orderTab.setTabData(mTabEntities);
        ShopFragmentViewPagerAdapter adapter = new ShopFragmentViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        ordersVp.setAdapter(adapter);
        //设置预加载
        ordersVp.setOffscreenPageLimit(fragments.size());
        // The pager and the tab bar update each other: a swipe selects the tab, and a tab tap
        // moves the pager.
        ordersVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                orderTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        orderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                ordersVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            // finish only schedules the close, so changeViewState still runs and posts its
            // request.
            finish();
            changeViewState();
        }
    }

    /**
     * 修改评价状态
     */
    private void changeViewState() {
        // Sends the shop id with type "1" to the comment-status command; an error status has its
        // body closed unread.
        HashMap<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);
        map.put("type","1");
        OkHttpUtils.getInstance().doPost("http://write.shop.example/write_interface/cmd/", "commect", "updateOrderCommentStatus",
                map, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            if (response.isSuccessful()) {
                                ResultBean resultBean = JSON.parseObject(response.body().string(), ResultBean.class);
                                Message message = new Message();
                                message.what = 1;
                                message.obj = resultBean;
                            } else {
                                response.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void commentNum(AppriseReturnBean bean, boolean isSpecial) {
        // Only a call with isSpecial set and a non-null result updates the header. The taste and
        // packing score strings must parse as floats for the rating bars, so "4.5" sets a rating
        // of 4.5.
        if (isSpecial) {
            if (bean.getResult() != null) {
                if (bean.getResult().getTasteScore() != null) {
                    score1.setText(bean.getResult().getTasteScore());
                    ratingBar1.setRating(Float.valueOf(bean.getResult().getTasteScore()));
                }
                if (bean.getResult().getPackingScore() != null) {

                    score2.setText(bean.getResult().getPackingScore());
                    ratingBar2.setRating(Float.valueOf(bean.getResult().getPackingScore()));
                }
                scoreTv.setText(bean.getResult().getScore());
                // Example: count 12 and goodCount 9 give the titles "全部 12" and "好评 9". setTabData
                // is called again so the bar shows the new titles.
                String[] countTitles = {"全部 " + bean.getResult().getCount(), "好评 " + bean.getResult().getGoodCount(),
                        "中评 " + bean.getResult().getComCount(), "差评 " + bean.getResult().getBadCount()};
                mTabEntities.clear();
                for (String tabTitle : countTitles) {
                    mTabEntities.add(new TabEntity(tabTitle, com.jph.takephoto.R.mipmap.ic_launcher,
                            com.jph.takephoto.R.mipmap.ic_launcher));
                }
                orderTab.setTabData(mTabEntities);
            }
        }
    }
}
