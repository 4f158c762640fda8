/*
 * Shows the signed-in shop's profile page. When refreshShopInfo is called, it posts a shop-info
 * query and hands the parsed reply, or a failure, to mHandler. On success, setShopInfo fills in
 * the name, logo, address, review status and balance, and builds a comma-joined contact list in
 * serviceTel. The review status sets isEditable, which widgetClick later passes to ShgkAct;
 * serviceTel is split back into dialog rows when the contact entry is tapped. The other rows open
 * activities, agreement pages through XieyiAct, or a confirmation dialog that leads to
 * removeAccount.
 */
package com.norsalia.shop.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xfjy.business.R;
import com.norsalia.shop.activitys.activity.ShgkAct;
import com.norsalia.shop.activitys.group.WHappyAct;
import com.norsalia.shop.activitys.home.BussinessDetailAct;
import com.norsalia.shop.activitys.home.MainDrawerLayout;
import com.norsalia.shop.activitys.home.MyAccountAct;
import com.norsalia.shop.activitys.home.ShopDetailAct;
import com.norsalia.shop.activitys.home.XieyiAct;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.MenuShopInfoResult;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.ActionSheetDialog;
import com.norsalia.shop.ui.NoticeDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MineFragment extends BaseFragment {

    /**
     * The view fields are package-private so MineFragment_ViewBinding can assign them in
     * onCreateView and null them again in onDestroyView.
     */
    RoundedImageView shopLogoIv;
    TextView shopNameTv;
    TextView shopAddrTv;
    LinearLayout dpshLl;
    LinearLayout ywxxLl;
    LinearLayout xfxyLl;
    LinearLayout xtszLl;
    TextView logoutTv;
    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView calls unbind, and after that every
     * bound view field is null.
     */
    Unbinder unbinder;
    TextView shopinfoStatusTv;
    LinearLayout shopinfoLl;
    TextView myAccountNum;
    LinearLayout myAccountLl;
    LinearLayout contactYwjlLl;
    LinearLayout yhxyLl;
    LinearLayout yszcLl;

    TextView removeTv;

    /**
     * Message codes for the network callback and mHandler; the code only compares them against
     * each other, so they just need to differ.
     */
    private static final int GET_SHOPINFO_SUCCESS = 7;
    private static final int GET_SHOPINFO_FAIL = 8;
    /**
     * Rebuilt from empty on each setShopInfo call, and each entry ends with a comma so widgetClick
     * can split it into rows. An empty value means no contact was supplied.
     */
    private String serviceTel = "";
    /**
     * Latest shop-info payload; stays null until a reply arrives with resultcode "0" and a
     * non-null result.
     */
    private MenuShopInfoResult.MenuShopInfoBean mBaseMenuShopInfoBean;

    /**
     * OkHttp runs Callback methods on a worker thread, so results are posted here to reach the
     * views on the thread whose looper this Handler was built with.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_SHOPINFO_SUCCESS:
                    MenuShopInfoResult result = (MenuShopInfoResult) msg.obj;
                    // Only resultcode "0" counts as success; any other code shows the server's
                    // description instead. A success with a null result leaves the screen as it
                    // was.
                    if ("0".equals(result.getResultcode())) {

                        if(result.getResult() != null){
                            mBaseMenuShopInfoBean = result.getResult();
                            setShopInfo();
                        }
                    } else {
                        toast(result.getResultdesc());
                    }
                    break;
                case GET_SHOPINFO_FAIL:
                    toast(R.string.bad_network);
                    break;
            }
        }
    };

    /**
     * Runs from mHandler and relies on mBaseMenuShopInfoBean having just been set; it refreshes
     * every shop field and also recomputes isEditable and serviceTel.
     */
    private void setShopInfo() {
        shopNameTv.setText(mBaseMenuShopInfoBean.getShopName());
        Tools.loadImg(mContext, mBaseMenuShopInfoBean.getLogo(), shopLogoIv);
        shopAddrTv.setText(mBaseMenuShopInfoBean.getShopLocation());
        shopinfoStatusTv.setVisibility(View.VISIBLE);
        // Status "2" is the only value that makes the review data read-only. Statuses "1" and "4"
        // show a label and stay editable, and any other status hides the label and also stays
        // editable.
        if (mBaseMenuShopInfoBean.getStatus().equals("1")) {
            shopinfoStatusTv.setText("未提交");
            isEditable = true;
        }else if(mBaseMenuShopInfoBean.getStatus().equals("2")){
            shopinfoStatusTv.setText("审核中");
            isEditable = false;
        }else if(mBaseMenuShopInfoBean.getStatus().equals("4")){
            shopinfoStatusTv.setText("审核未通过");
            isEditable = true;
        }else{
            shopinfoStatusTv.setVisibility(View.GONE);
            isEditable = true;
        }

        // A null flag leaves the account row in its previous visibility; "1" shows it and any
        // other value hides it.
        if(mBaseMenuShopInfoBean.getIsDrawMoney() != null){
            myAccountLl.setVisibility(TextUtils.equals("1",mBaseMenuShopInfoBean.getIsDrawMoney())?View.VISIBLE:View.GONE);
        }

        myAccountNum.setText(mBaseMenuShopInfoBean.getAccountBalance());
        // Example: a delivery name A with account 111 and a service phone 999 give "外卖业务：A
        // 111,客服电话：   999", which widgetClick splits into two rows.
        serviceTel = "";
        if(!TextUtils.isEmpty(mBaseMenuShopInfoBean.getwBdAccount())){
            serviceTel += "外卖业务：" + mBaseMenuShopInfoBean.getwBdName() + "   " + mBaseMenuShopInfoBean.getwBdAccount() + ",";
        }
        if(!TextUtils.isEmpty(mBaseMenuShopInfoBean.gettBdAccount())){
            serviceTel += "团购业务：" + mBaseMenuShopInfoBean.gettBdName() + "   " + mBaseMenuShopInfoBean.gettBdAccount() + ",";
        }
        if(!TextUtils.isEmpty(mBaseMenuShopInfoBean.getpBdAccount())){
            serviceTel += "拼团业务：" + mBaseMenuShopInfoBean.getpBdName() + "   " + mBaseMenuShopInfoBean.getpBdAccount() + ",";
        }
        if(!TextUtils.isEmpty(mBaseMenuShopInfoBean.getkBdAccount())){
            serviceTel += "砍价业务：" + mBaseMenuShopInfoBean.getkBdName() + "   " + mBaseMenuShopInfoBean.getkBdAccount() + ",";
        }
        if (!TextUtils.isEmpty(mBaseMenuShopInfoBean.getServiceTel())) {
            // The service phone entry gets no trailing comma. Entries before it end in a comma,
            // but String.split drops trailing empty strings, so that comma never yields a blank
            // row.
            serviceTel += "客服电话：   " + mBaseMenuShopInfoBean.getServiceTel();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The fragment itself is the listener for every row, so each tap arrives in widgetClick
        // and is routed by view id.
        shopinfoLl.setOnClickListener(this);
        xfxyLl.setOnClickListener(this);
        dpshLl.setOnClickListener(this);
        xtszLl.setOnClickListener(this);
        ywxxLl.setOnClickListener(this);
        logoutTv.setOnClickListener(this);
        myAccountLl.setOnClickListener(this);
        contactYwjlLl.setOnClickListener(this);
        yhxyLl.setOnClickListener(this);
        yszcLl.setOnClickListener(this);
        removeTv.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.logout_tv:
                sendClick(MainDrawerLayout.SHOP_EXIT,null);
                break;
            case R.id.ywxx_ll:
                startActivity(BussinessDetailAct.class);
                break;
            case R.id.xfxy_ll:
                startActivity(WHappyAct.class);
                break;
            case R.id.xtsz_ll:
                startActivity(ShopSettingAct.class);
                break;
            case R.id.dpsh_ll:
                // Passes the isEditable value from the last setShopInfo call; before any
                // successful reply it is still false.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEditable", isEditable);
                startActivity(ShgkAct.class, bundle);
                break;
            case R.id.shopinfo_ll:
                startActivity(ShopDetailAct.class);
                break;
            case R.id.my_account_ll:
                startActivity(MyAccountAct.class);
                break;
            case R.id.contact_ywjl_ll:
                // Each comma-separated entry becomes one sheet row, and tapping a row asks for
                // confirmation before Tools.callPhone receives that row's text.
                if (!TextUtils.isEmpty(serviceTel)) {
                    String[] telArr = serviceTel.split(",");
                    ActionSheetDialog dialog = new ActionSheetDialog(getContext());
                    for (final String tel : telArr) {
                        dialog.addSheetItem(tel, R.color.color_34AEFF, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                showPhoneNoticeDialog(tel, new NoticeDialog.DialogBtnClickListener() {
                                    @Override
                                    public void sureBtn() {
                                        Tools.callPhone(getActivity(), tel);
                                    }

                                    @Override
                                    public void cancelBtn() {

                                    }
                                });
                            }
                        });
                    }
                    dialog.show();
                } else {
                    // With no contact entries at all, a notice is shown instead; both of its
                    // buttons only close it.
                    activityNoticeDialog("暂无联系电话！", new NoticeDialog.DialogBtnClickListener() {
                        @Override
                        public void cancelBtn() {

                        }

                        @Override
                        public void sureBtn() {

                        }
                    });
                }
                break;
            case R.id.yhxy_ll:
                bundle = new Bundle();
                bundle.putString("title", getString(R.string.user_xieyi));
                bundle.putString("sharePic", "");
                // The agreement page and the privacy page below go to the same XieyiAct with
                // sharing off; only the title and the URL from ContactUtils differ.
                bundle.putString("url", ContactUtils.getXieYiUrl1());
                bundle.putBoolean("isShowShare", false);
                startActivity(XieyiAct.class, bundle);
                break;
            case R.id.yszc_ll:
                bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("sharePic", "");
                bundle.putString("url", ContactUtils.getPrivateXieYiUrl());
                bundle.putBoolean("isShowShare", false);
                startActivity(XieyiAct.class, bundle);
                break;
            case R.id.remove_tv:
                // Account removal runs only after the user confirms this warning dialog;
                // cancelling does nothing.
                showNoticeDialog("注销账号后，该账号下所有的数据将丢失，请慎重！是否确认注销账号？", true, true, new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        removeAccount();
                    }

                    @Override
                    public void cancelBtn() {

                    }
                });
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    /**
     * Queries shop info for ContactUtils.SHOPID. Every outcome ends in exactly one message to
     * mHandler, so the UI is updated on the handler thread and never from this callback.
     */
    private void getShopMenuInfo() {
        Map<String, String> parms = new HashMap<>();
        parms.put("shopId", ContactUtils.SHOPID);
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", "readShop",
                "queryShopInfoByShopId", parms, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(GET_SHOPINFO_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // A non-2xx response is closed and reported as a failure. An empty
                            // body, or any exception while reading or parsing, also ends as
                            // GET_SHOPINFO_FAIL.
                            if (response.isSuccessful()) {
                                // ResponseBody.string() reads the whole body and closes it, so
                                // this branch needs no separate close.
                                String result = response.body().string();
                                if (!TextUtils.isEmpty(result)) {
                                    MenuShopInfoResult menuShopInfoResult = JSON.parseObject(result, MenuShopInfoResult.class);
                                    Message msg = mHandler.obtainMessage();
                                    msg.what = GET_SHOPINFO_SUCCESS;
                                    msg.obj = menuShopInfoResult;
                                    msg.sendToTarget();
                                } else {
                                    mHandler.sendEmptyMessage(GET_SHOPINFO_FAIL);
                                }
                            } else {
                                response.close();
                                mHandler.sendEmptyMessage(GET_SHOPINFO_FAIL);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            mHandler.sendEmptyMessage(GET_SHOPINFO_FAIL);
                        }
                    }


                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields against the view built by the base class; the returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The only caller of getShopMenuInfo here; a parent calls it when the page is shown or
     * resumed.
     */
    public void refreshShopInfo() {
        getShopMenuInfo();
    }

    /**
     * Whether ShgkAct may edit the review data; it is set only by setShopInfo.
     */
    boolean isEditable = false;

    /**
     * Sends the account-removal request. start and end wrap the call with showLoading and
     * hideLoading. On success, the fragment shows a toast and sends the same SHOP_EXIT click as
     * the logout row; fail and connectFail only show the message.
     */
    private void removeAccount() {
        Map<String, String> parms = new HashMap<>();

        OkHttpUtils.getInstance().doPost("http://write.shop.example/write_interface/cmd/", "writeAccount",
                "cancleAccount", parms, new OkHttpListener() {
                    @Override
                    public void start() {
                        showLoading();
                    }

                    @Override
                    public void success(String json) {
                        toast("注销成功");
                        sendClick(MainDrawerLayout.SHOP_EXIT,null);
                    }

                    @Override
                    public void fail(String msg) {
                        toast(msg);
                    }

                    @Override
                    public void connectFail(String msg) {
                        toast(msg);
                    }

                    @Override
                    public void end() {
                        hideLoading();
                    }

                    @Override
                    public void logout() {

                    }
                });
    }

}
