/*
 * Shows a shop's home summary: logo, name, account, binding status, today's order counts and
 * wallet figures, fetched from a read service into views assigned by MMainFragment_ViewBinding.
 * initView wires three clicks: open the wallet detail screen, switch the parent MytMainFragment to
 * index 1, and show a recharge notice. initData, and onHiddenChanged whenever the fragment becomes
 * visible again, fire two independent POSTs, one reporting login type "7" to a write service and
 * one fetching the summary. Only a fetch with result code "0" updates the views, through
 * setMainInfo.
 */
package com.norsalia.shop.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xfjy.business.R;
import com.norsalia.shop.activitys.myt.MoneyBagDetailAct;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.MytMainBean;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.NoticeDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MMainFragment extends BaseFragment {


    /**
     * Assigned by MMainFragment_ViewBinding and set to null by its unbind(), so they are usable
     * only while that binding is live.
     */
    SmartRefreshLayout refreshLayout;
    RoundedImageView ivLogo;
    TextView shopName;
    TextView tel;
    TextView tvOrderMore;
    TextView tvOrderToday;
    TextView tvOrderComplete;
    TextView tvOrderDoing;
    TextView tvOrderError;
    TextView tvMoney;
    TextView tvTodayUse;
    TextView tvTodayFreight;
    TextView tvTodayXfxh;
    TextView tvBagMore;
    TextView tvBindStatus;
    TextView tvCharge;

    /**
     * Set in initView; the order-more click handler relies on it.
     */
    MytMainFragment parentFragment;

    /**
     * No-op: every click handler here is attached directly in initView.
     */
    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Precondition: this fragment sits inside a MytMainFragment; any other parent type makes
        // this cast throw ClassCastException.
        parentFragment = (MytMainFragment) getParentFragment();

        tvBagMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MoneyBagDetailAct.class);
            }
        });

        tvOrderMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delegates to the parent to change its selected index to 1 instead of starting a
                // new screen.
                parentFragment.setSelectIndex(1);
            }
        });
        tvCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both button handlers are empty, so the dialog only informs; its message tells
                // the user to recharge from the merchant desktop client or through customer
                // service.
                showNoticeDialog("请登录商家电脑端充值，或联系客服充值", false, true, new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void cancelBtn() {

                    }

                    @Override
                    public void sureBtn() {

                    }
                });

            }
        });
    }

    @Override
    protected void initData() {
        // Both requests are asynchronous and neither reads the other's result.
        changeLoginType();
        getMMainInfo();
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches only when the fragment becomes visible; hiding it sends nothing.
        if (!hidden) {
            getMMainInfo();

            changeLoginType();
        }
    }

    private void getMMainInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        // Posts shopId to the read service's "home" module with the "queryShopMHomeInfo" command.
        // success, fail and connectFail each stop the refresh indicator, while start, end and
        // logout do nothing.
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", "home", "queryShopMHomeInfo", params, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String data) {
                // Finishing first stops the indicator even when the result code is not "0" and the
                // views stay as they were.
                refreshLayout.finishRefresh();
                MytMainBean mytMainBean = JSON.parseObject(data, MytMainBean.class);
                if ("0".equals(mytMainBean.getResultcode())) {
                    //获取成功
                    MytMainBean.ResultBean result = mytMainBean.getResult();
                    setMainInfo(result);
                }
            }

            @Override
            public void fail(String error) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void connectFail(String failed) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void end() {

            }

            @Override
            public void logout() {

            }
        });
    }

    private void setMainInfo(MytMainBean.ResultBean result) {
        // A null result leaves every view unchanged.
        if (result != null) {
            // Exactly "1" shows the bound label on color_24ae39; any other value, null included,
            // shows the unbound label on color_c6c6c6.
            if ("1".equals(result.getBindingStatus())) {
                tvBindStatus.setText("已绑定麦芽田");
                tvBindStatus.setBackgroundColor(ContextCompat.getColor(_mActivity, R.color.color_24ae39));
            } else {
                tvBindStatus.setText("未绑定麦芽田");
                tvBindStatus.setBackgroundColor(ContextCompat.getColor(_mActivity, R.color.color_c6c6c6));
            }
            Tools.loadImg(getActivity(), result.getLogo(), ivLogo);
            shopName.setText(result.getShopName());
            tel.setText(result.getAccount());
            // Null or empty values fall back to "0": an empty todayTotalCount shows "0", while
            // "12" shows "12". Appending "" yields a String.
            tvOrderToday.setText(TextUtils.isEmpty(result.getTodayTotalCount()) ? "0" : result.getTodayTotalCount() + "");
            tvOrderComplete.setText(TextUtils.isEmpty(result.getTodayCompletedCount()) ? "0" : result.getTodayCompletedCount() + "");
            tvOrderDoing.setText(TextUtils.isEmpty(result.getProgressingCount()) ? "0" : result.getProgressingCount() + "");
            tvOrderError.setText(TextUtils.isEmpty(result.getAbnormalCount()) ? "0" : result.getAbnormalCount() + "");
            tvMoney.setText(TextUtils.isEmpty(result.getMytBlance()) ? "0" : result.getMytBlance() + "");
            tvTodayUse.setText(TextUtils.isEmpty(result.getTodayTotalAmount()) ? "0" : result.getTodayTotalAmount() + "");
            tvTodayFreight.setText(TextUtils.isEmpty(result.getTodayFreightAmount()) ? "0" : result.getTodayFreightAmount() + "");
            // The same fallback with the test inverted: a non-empty tips amount is shown as it is,
            // otherwise "0".
            tvTodayXfxh.setText(!TextUtils.isEmpty(result.getTodayTipsAmount()) ? result.getTodayTipsAmount() + "" : "0");
        }
    }

    private void changeLoginType() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("shopId", ContactUtils.SHOPID);
        // Sends lastLoginType "7" on every call. The response is only closed, and a failure is not
        // handled.
        paramMap.put("lastLoginType", "7");
        // Uses a plain okhttp3 Callback rather than OkHttpListener, so this request never touches
        // the refresh indicator or the views.
        OkHttpUtils.getInstance().doPost("http://write.shop.example/write_interface/cmd/", "writeShop", "updateLoginType", paramMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing the response releases its body and connection back to OkHttp.
                response.close();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // The ids in this layout must match the ones MMainFragment_ViewBinding looks up, or
        // binding throws.
        return R.layout.fragment_myt_main;
    }


}
