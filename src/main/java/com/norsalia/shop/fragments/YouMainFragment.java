/*
 * Drives the merchant home screen: it fetches the shop's summary from the read endpoint, fills
 * counters, status text, logo and a rotating banner from the result, and routes taps on its tiles
 * to other screens. getMainInfo is the one data path; it runs from initData, from pull-to-refresh
 * and each time the fragment is shown again through onHiddenChanged. initData and onHiddenChanged
 * also report a login type to the write endpoint via changeLoginType. View fields are assigned by
 * ButterKnife in onCreateView and cleared in onDestroyView, so network callbacks check getView()
 * before touching them. Tapping the wait-pick tile posts ReviewHistoryOrderEvent, which
 * YouXuanMainFragment handles by switching to its order tab.
 */
package com.norsalia.shop.fragments;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xfjy.business.R;
import com.norsalia.shop.activitys.activity.YouxuanAppriseAct;
import com.norsalia.shop.activitys.group.InputCodeAt;
import com.norsalia.shop.activitys.group.ScanActivity;
import com.norsalia.shop.activitys.group.YouSettleManageAct;
import com.norsalia.shop.activitys.home.BussinessDetailAct;
import com.norsalia.shop.activitys.home.XieyiAct;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.BannerBean;
import com.norsalia.shop.beans.YouXuanMainBean;
import com.norsalia.shop.events.ReviewHistoryOrderEvent;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.interfaces.PermissionListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.DefineErrorLayout;
import com.norsalia.shop.ui.GroupMainDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class YouMainFragment extends BaseFragment {


    /**
     * The view fields from here to linMore are assigned by YouMainFragment_ViewBinding and set
     * back to null on unbind, so they are usable only while the view exists.
     */
    DefineErrorLayout errorLayout;
    TextView daySale;
    TextView dayTotalMoney;
    LinearLayout inputCodeLl;
    LinearLayout scanCodeLl;
    TextView sattleManageTv;
    TextView userAppriseTv;
    ImageView askIc;
    LinearLayout lin_Tishi;
    LinearLayout lin_Top;
    RoundedImageView stateIv;
    TextView shopName;
    TextView tv_status;
    Banner homeBanner;
    SmartRefreshLayout refreshLayout;
    ImageView imageView3;
    TextView waitPickNum;
    LinearLayout waitPickLl;
    LinearLayout linMore;

    /**
     * Handle returned by ButterKnife.bind. Unbinding it twice throws, so it is released exactly
     * once, in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Help dialog for the ask icon; each tap creates a new instance that replaces the previous
     * reference.
     */
    private GroupMainDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_youxuan_main;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Copies one home result into the views. An empty count shows as "0", so an orderCount of ""
     * displays 0 while "12" displays 12. The platform status picks the status text: "1" also hides
     * the notice row lin_Tishi, and "2" and "3" show it. "0" leaves the row's visibility as it
     * was, and any other value changes neither the text nor the row.
     */
    private void setMainInfo(YouXuanMainBean.ResultBean bean) {
        shopName.setText(bean.getShopName());
        daySale.setText(TextUtils.isEmpty(bean.getOrderCount()) ? "0" : bean.getOrderCount() + "");
        dayTotalMoney.setText(TextUtils.isEmpty(bean.getSettleAmount()) ? "0" : bean.getSettleAmount() + "");
        waitPickNum.setText(TextUtils.isEmpty(bean.getWaitCount()) ? "0" : bean.getWaitCount() + "");
        if (bean.getPlatformStatus().equals("0")) {
            tv_status.setText("未开通！");
        } else if (bean.getPlatformStatus().equals("1")) {
            lin_Tishi.setVisibility(View.GONE);
            tv_status.setText("正常营业！");
        } else if (bean.getPlatformStatus().equals("2")) {
            tv_status.setText("优选业务已被冻结，暂时不能营业！");
            lin_Tishi.setVisibility(View.VISIBLE);
        } else if (bean.getPlatformStatus().equals("3")) {
            tv_status.setText("优选业务正在审核中，暂时不能营业！");
            lin_Tishi.setVisibility(View.VISIBLE);
        }
        //商户头像
        Tools.loadImg(getActivity(), bean.getLogo(), stateIv);

        //轮播图
        initBanner(bean);
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        errorLayout.bindView(refreshLayout);
        // Loading more and overscroll are switched off, so pull-to-refresh is the only gesture
        // left, and it reloads the home data.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getMainInfo();
            }
        });
        // The wait-pick tile is wired here, while the other tiles are wired in initData. Both
        // register this fragment as the listener, and widgetClick handles the taps.
        waitPickLl.setOnClickListener(this);
        int windowWidth = Tools.getScreenWidth(mContext); //屏幕宽度
        // The banner height keeps a 150:48 ratio to the screen width. Integer division runs first,
        // so a 1080 px width gives 1080 / 150 = 7 and then 7 * 48 = 336 px; the result is always a
        // multiple of 48.
        int height = windowWidth / 150 * 48;  //高度
        LinearLayout.LayoutParams LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        homeBanner.setLayoutParams(LayoutParams);
    }

    /**
     * Banner image loader. Each path is a banner URL string collected in initBanner, so the cast
     * holds. FIT_XY stretches the picture to the fixed banner size set in initView.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            Tools.loadImg(context, (String) path, imageView);
        }

    }

    /**
     * Builds the banner from the result's list. A null or empty list hides the banner and returns
     * without configuring it. Otherwise images and titles are filled in list order, so carousel
     * position n matches bannerList entry n, which the click handler reads back.
     */
    private void initBanner(YouXuanMainBean.ResultBean mMainBean) {
        if (mMainBean.getBannerList() == null || mMainBean.getBannerList().size() == 0) {
            homeBanner.setVisibility(View.GONE);
            return;
        } else {
            homeBanner.setVisibility(View.VISIBLE);
        }
        List<BannerBean> bannerList = mMainBean.getBannerList();

        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            BannerBean bannerBean = bannerList.get(i);
            images.add(bannerBean.getBanner());
            titles.add(bannerBean.getTitle());
        }

        homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BannerBean bannerBean = bannerList.get(position);
                String banUrl = bannerBean.getBanUrl();
                if (!TextUtils.isEmpty(banUrl)) {
                    //wx:// 开头的链接跳转小程序
                    if (banUrl.contains("wx://")) {
                        jumpToMiniProgram(banUrl.substring(5));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", bannerBean.getTitle());
                        bundle.putString("sharePic", "");
                        bundle.putString("url", bannerBean.getBanUrl());
                        bundle.putBoolean("isShowShare", false);
                        startActivity(XieyiAct.class, bundle);
                    }
                }
            }
        });
        //设置banner样式
        homeBanner.setBannerStyle(1);
        //设置图片加载器
        homeBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        homeBanner.setImages(images);
        //设置标题集合（当banner样式有显示title时）
        homeBanner.setBannerTitles(titles);
        //设置自动轮播
        homeBanner.isAutoPlay(true);
        //设置轮播时间
        homeBanner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        homeBanner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        homeBanner.start();
    }

    /**
     * Splits the argument at commas into an original id and an optional page path. "abc,pages/x"
     * gives id "abc" and path "pages/x"; "abc" alone leaves the path empty, so req.path is not
     * set. Only the first two parts are read, and the release build of the mini program is
     * requested.
     */
    private void jumpToMiniProgram(String str) {
        String minipath = "";
        String username = str;
        if (str.contains(",")) {
            String[] split = str.split(",");
            username = split[0];
            minipath = split[1];

        }
        IWXAPI api = WXAPIFactory.createWXAPI(_mActivity, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = username; // 小程序原始id
        if (!TextUtils.isEmpty(minipath)) {
            req.path = minipath;                  //拉起小程序页面的可带参路径
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    @Override
    protected void initData() {
        // Wires the remaining tiles, then loads the home data and reports the login type on first
        // setup.
        askIc.setOnClickListener(this);
        sattleManageTv.setOnClickListener(this);
        userAppriseTv.setOnClickListener(this);
        inputCodeLl.setOnClickListener(this);
        scanCodeLl.setOnClickListener(this);
        lin_Top.setOnClickListener(this);
        getMainInfo();
        changeLoginType();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs when a parent shows or hides this fragment. Each time it becomes visible it reloads the
     * home data and reports the login type again, so the counters are refreshed on every return.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getMainInfo();
            changeLoginType();
        }
    }


    /**
     * Reports lastLoginType "6" for the current shop to the write endpoint. The reply is ignored
     * and failures are dropped silently; the response is closed so OkHttp can release the
     * connection.
     */
    private void changeLoginType() {
        Map<String, String> parms = new HashMap<>();
        parms.put("shopId", ContactUtils.SHOPID);

        parms.put("lastLoginType", "6");
        OkHttpUtils.getInstance().doPost("http://write.shop.example/write_interface/cmd/", "writeShop", "updateLoginType", parms, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields after the base class has built the view, and keeps the returned
        // handle for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields once the view is gone, which is why the network callbacks return
        // early when getView() is null.
        unbinder.unbind();
    }

    /**
     * Fetches the home summary for ContactUtils.SHOPID. Each success, connectFail or fail that
     * arrives while the view exists stops the refresh spinner. Only a result code of "0" updates
     * the views; other codes leave the previous values on screen.
     */
    private void getMainInfo() {
        Map<String, String> parms = new HashMap<>();
        parms.put("shopId", ContactUtils.SHOPID);
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", "home", "queryYxtHomeInfo", parms, new OkHttpListener() {
            @Override
            public void success(String json) {
                if (getView() == null) return;
                // The spinner is stopped before parsing, so it ends whatever the result code is.
                refreshLayout.finishRefresh();
                YouXuanMainBean mainBean = JSON.parseObject(json, YouXuanMainBean.class);
                if ("0".equals(mainBean.getResultcode())) {
                    YouXuanMainBean.ResultBean result = mainBean.getResult();
                    setMainInfo(result);

                }
            }

            @Override
            public void start() {

            }

            @Override
            public void end() {

            }

            @Override
            public void logout() {

            }

            @Override
            public void connectFail(String s) {
                if (getView() == null) return;
                refreshLayout.finishRefresh();
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Dispatches taps by the clicked view's id. A fresh bundle is made for each tap, and only the
     * input-code case (flag 2) and the scan case (flag 1) fill it.
     */
    @Override
    public void widgetClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ask_ic:
                dialog = new GroupMainDialog(mActivity, R.style.myDialogTheme, 10);
                dialog.show();
                break;
            case R.id.input_code_ll:
                bundle.putInt("flag", 2);
                startActivity(InputCodeAt.class, bundle);
                break;
            case R.id.lin_top:

                startActivity(BussinessDetailAct.class);
                break;
            case R.id.sattle_manage_tv:
                startActivity(YouSettleManageAct.class);
                break;
            case R.id.scan_code_ll:

                // The scan screen opens only after the camera permission is granted. On denial a
                // notice toast is shown and nothing opens.
                Tools.requestPermission(mActivity, new PermissionListener() {

                    @Override
                    public void onGranted() {

                        bundle.putInt("flag", 1);
                        startActivity(ScanActivity.class, bundle);
                    }

                    @Override
                    public void onDenied() {
                        toast(R.string.permission_notice_str);
                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.user_apprise_tv:
                startActivity(YouxuanAppriseAct.class);
                break;
            case R.id.wait_pick_ll:
                // YouXuanMainFragment receives this event and moves its tab bar to the order tab.
                EventBus.getDefault().post(new ReviewHistoryOrderEvent());
                break;
            default:
                break;

        }

    }
}
