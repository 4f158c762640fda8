/*
 * Shows the shop's business-module rows, reveals the rows the account may use, marks the ones
 * already joined, and routes a tap on a row to an apply step. initData wires the row clicks and
 * calls queryCustModular. Each time the fragment is shown again, isShopJoin refreshes the joined
 * states through setShopStyle. Taps go through isModuleOpen or straight to an addShopByType
 * request, and every callback posts to mHandler with the chosen TYPE_ value in a "choosedType"
 * bundle. A single switch in mHandler then picks the sendClick target.
 */
package com.norsalia.shop.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.xfjy.business.R;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.ModularOpenStatusResultBean;
import com.norsalia.shop.beans.ResultBean;
import com.norsalia.shop.beans.ShopStyleBean;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.ui.NoticeDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ChooseBusinessFragment extends BaseFragment {

    /**
     * Each module row is a LinearLayout paired with a label TextView; the binding class writes
     * these fields directly, so they must stay non-private.
     */
    @BindView(R.id.be_out_tv)
    TextView beOutTv;
    @BindView(R.id.out_shop_layout)
    LinearLayout outShopLayout;
    @BindView(R.id.be_group_tv)
    TextView beGroupTv;
    @BindView(R.id.group_shop_layout)
    LinearLayout groupShopLayout;
    @BindView(R.id.be_pintuan_tv)
    TextView bePintuanTv;
    @BindView(R.id.pintuan_shop_layout)
    LinearLayout pintuanShopLayout;
    @BindView(R.id.be_kanjia_tv)
    TextView beKanjiaTv;
    @BindView(R.id.kanjia_shop_layout)
    LinearLayout kanjiaShopLayout;
    @BindView(R.id.youxuan_shop_layout)
    LinearLayout youxuanShopLayout;

    @BindView(R.id.myt_shop_layout)
    LinearLayout mytShopLayout;
    @BindView(R.id.be_myt_tv)
    TextView beMytTv;
    @BindView(R.id.be_youxuan_tv)
    TextView beYouxuanTv;

    /**
     * Message codes for mHandler. The success codes carry a parsed bean in msg.obj and the fail
     * codes carry nothing; GET_MOUDLE_ISOPEN_SUCCESS is also reused by the two direct apply
     * requests.
     */
    private static final int GET_IS_JOIN_SUCCESS = 0X01;
    private static final int GET_IS_JOIN_FAIL = 0X02;
    private static final int GET_MOUDLE_ISOPEN_SUCCESS = 0X03;
    private static final int GET_MOUDLE_ISOPEN_FAIL = 0X04;

    /**
     * Module ids sent as the "type" request parameter and echoed back through the message bundle,
     * so handleMessage knows which row started the request.
     */
    private static final int TYPE_WAIMAI = 1;
    private static final int TYPE_TUANGOU = 2;
    private static final int TYPE_PINTUAN = 4;
    private static final int TYPE_KANJIA = 5;
    private static final int TYPE_YOUXUAN = 6;
    private static final int TYPE_MYT = 7;
    @Override
    protected int getLayoutId() {
        return R.layout.act_shop_style;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle state) {

    }

    @Override
    protected void initData() {
        // Every row routes taps to widgetClick; rows that setShopStyle disables no longer deliver
        // clicks.
        outShopLayout.setOnClickListener(this);
        groupShopLayout.setOnClickListener(this);
        pintuanShopLayout.setOnClickListener(this);
        kanjiaShopLayout.setOnClickListener(this);
        youxuanShopLayout.setOnClickListener(this);
        mytShopLayout.setOnClickListener(this);
        queryCustModular();
    }   /**
     * 模块是否开通请求
     */
    private void queryCustModular() {
        // Asks which modules the account may use; the map is left empty, so no shop id goes with
        // this request.
        Map<String,String> map = new HashMap<>();
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", "readShop", "queryCustModular", map, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String jsonResult) {

                ModularOpenStatusResultBean modularOpenStatusResultBean = JSON.parseObject(jsonResult, ModularOpenStatusResultBean.class);
                // A null bean or a null result leaves every row as it was.
                if (modularOpenStatusResultBean!=null && modularOpenStatusResultBean.getResult()!=null){
                     // Each flag is compared through the literal's equals, so a null or any value
                     // other than "1" just skips that row; this method only ever makes rows
                     // visible, never hides them.
                     if ("1".equals(modularOpenStatusResultBean.getResult().getWType())){
                         outShopLayout.setVisibility(View.VISIBLE);
                     }
                    if ("1".equals(modularOpenStatusResultBean.getResult().getTType())){
                        groupShopLayout.setVisibility(View.VISIBLE);
                    }
                    if ("1".equals(modularOpenStatusResultBean.getResult().getKType())){
                        kanjiaShopLayout.setVisibility(View.VISIBLE);
                    }
                    if ("1".equals(modularOpenStatusResultBean.getResult().getPType())){
                        pintuanShopLayout.setVisibility(View.VISIBLE);
                    }
                    if ("1".equals(modularOpenStatusResultBean.getResult().getyType())){
                        youxuanShopLayout.setVisibility(View.VISIBLE);
                    }
                    if ("1".equals(modularOpenStatusResultBean.getResult().getmType())){
                        mytShopLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void fail(String message) {
                // fail and connectFail only toast the message; start, end and logout do nothing
                // here.
                toast(message);
            }

            @Override
            public void end() {

            }

            @Override
            public void connectFail(String message) {
                toast(message);
            }

            @Override
            public void logout() {

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes the joined states on each hidden-to-shown change, so changes made while the
        // fragment was hidden show up.
        if (!isHidden()){
            isShopJoin();
        }
    }

    @Override
    public void widgetClick(View v) {
        // Four rows first ask the server through isModuleOpen, while the youxuan and myt rows skip
        // that check and apply directly.
        switch (v.getId()){
            case R.id.out_shop_layout://是否已经申请外卖
                isModuleOpen(TYPE_WAIMAI);
                break;
            case R.id.group_shop_layout://是否已经申请团购
                isModuleOpen(TYPE_TUANGOU);
                break;
            case R.id.pintuan_shop_layout://是否已经申请拼团
                isModuleOpen(TYPE_PINTUAN);
                break;
            case R.id.kanjia_shop_layout://是否已经申请砍价
                isModuleOpen(TYPE_KANJIA);
                break;
            case R.id.youxuan_shop_layout://申请优选
                tobeYouxuanShop();
                break;
            case R.id.myt_shop_layout://申请myt
                tobeMytShop();
                break;
        }
    }

    /**
     * Applies directly for TYPE_YOUXUAN with businessTypeId "1". The reply reuses
     * GET_MOUDLE_ISOPEN_SUCCESS, so a resultcode "0" is handled like an opened module:
     * sendClick(51) with type 6 in its bundle.
     */
    private void tobeYouxuanShop() {
        showLoading();
        final Map<String, String> map = new HashMap<>();
        map.put("businessTypeId","1");
        map.put("shopId", ContactUtils.SHOPID);
        map.put("type", String.valueOf(TYPE_YOUXUAN));
        OkHttpUtils.getInstance().doPost("http://write.shop.example/write_interface/cmd/", "writeShop", "addShopByType", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String jsonResult) {
                // The bean is only parsed here and is read later in handleMessage; a "choosedType"
                // of TYPE_YOUXUAN selects the right branch there.
                ResultBean bean = JSON.parseObject(jsonResult, ResultBean.class);
                Message msg = mHandler.obtainMessage();
                msg.what= GET_MOUDLE_ISOPEN_SUCCESS;
                msg.obj = bean;
                Bundle bundle = new Bundle();
                bundle.putInt("choosedType", TYPE_YOUXUAN);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }

            @Override
            public void fail(String message) {
                toast(message);
            }

            @Override
            public void end() {
                // end hides the loading indicator. fail and connectFail only toast, so no message
                // reaches mHandler in those cases.
                hideLoading();

            }

            @Override
            public void connectFail(String message) {
                toast(message);
            }

            @Override
            public void logout() {

            }
        });
    }

    /**
     * Same flow as tobeYouxuanShop, but with TYPE_MYT = 7, which handleMessage turns into
     * sendClick(52) with type 7 in the bundle.
     */
    private void tobeMytShop() {
        showLoading();
        final Map<String, String> map = new HashMap<>();
        map.put("businessTypeId","1");
        map.put("shopId", ContactUtils.SHOPID);
        map.put("type", String.valueOf(TYPE_MYT));
        OkHttpUtils.getInstance().doPost("http://write.shop.example/write_interface/cmd/", "writeShop", "addShopByType", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String jsonResult) {
                ResultBean bean = JSON.parseObject(jsonResult, ResultBean.class);
                Message msg = mHandler.obtainMessage();
                msg.what= GET_MOUDLE_ISOPEN_SUCCESS;
                msg.obj = bean;
                Bundle bundle = new Bundle();
                bundle.putInt("choosedType", TYPE_MYT);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }

            @Override
            public void fail(String message) {
                toast(message);
            }

            @Override
            public void end() {
                hideLoading();

            }

            @Override
            public void connectFail(String message) {
                toast(message);
            }

            @Override
            public void logout() {

            }
        });
    }

    /**
     * 查询是否已经申请业务
     */
    private void isShopJoin() {
        // Fetches the shop's per-module joined flags. This uses a raw okhttp Callback, so the body
        // is read and the response closed here rather than in a listener.
        final Map<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", "readShop", "queryShopTypeInfo", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_IS_JOIN_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Only a successful response is parsed; the bean goes to the handler as
                    // GET_IS_JOIN_SUCCESS.
                    if (response.isSuccessful()){
                        String json = response.body().string();
                        ShopStyleBean bean = JSON.parseObject(json,ShopStyleBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what= GET_IS_JOIN_SUCCESS;
                        msg.obj = bean;
                        mHandler.sendMessage(msg);
                    }else {
                        // The unread response is closed to release its connection before failure
                        // is reported.
                        response.close();
                        mHandler.sendEmptyMessage(GET_IS_JOIN_FAIL);
                    }

                }catch (IOException e){
                    // An IOException while reading the body is only logged, so no message is sent
                    // and the rows keep their previous state.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 模块是否开通
     */
    private void isModuleOpen(final int chooseType) {
        // chooseType is final so the callback can put it into the message bundle. For example, a
        // tap on the kanjia row sends type "5"; a resultcode "0" reply returns choosedType 5,
        // which handleMessage turns into sendClick(50, null).
        HashMap<String,String> map = new HashMap<>();
        map.put("type",String.valueOf(chooseType));
        map.put("shopId",ContactUtils.SHOPID);
        OkHttpUtils.getInstance().doPost("http://write.shop.example/write_interface/cmd/", "writeShop", "queryByCustId", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_MOUDLE_ISOPEN_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()){
                        String json = response.body().string();
                        ResultBean bean = JSON.parseObject(json,ResultBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what= GET_MOUDLE_ISOPEN_SUCCESS;
                        msg.obj = bean;
                        Bundle bundle = new Bundle();
                        bundle.putInt("choosedType", chooseType);
                        msg.setData(bundle);
                        mHandler.sendMessage(msg);
                    }else {
                        // A non-successful response is closed unread and reported as
                        // GET_MOUDLE_ISOPEN_FAIL, which shows the bad_network toast.
                        response.close();
                        mHandler.sendEmptyMessage(GET_MOUDLE_ISOPEN_FAIL);
                    }

                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Created in a field initializer, so it is tied to the looper of the thread that builds the
     * fragment; network callbacks post here so handleMessage updates views on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case GET_IS_JOIN_SUCCESS:
                    // A resultcode other than "0" toasts resultdesc, and a "0" with a null result
                    // changes nothing.
                    ShopStyleBean shopStyleBean = (ShopStyleBean) msg.obj;
                    if ("0".equals(shopStyleBean.getResultcode())){
                        if (shopStyleBean.getResult()!=null){
                            setShopStyle(shopStyleBean.getResult());
                        }
                    }else {
                        toast(shopStyleBean.getResultdesc());
                    }
                    break;
                case GET_IS_JOIN_FAIL:
                    toast(R.string.bad_network);
                    break;
                case GET_MOUDLE_ISOPEN_SUCCESS:
                    ResultBean resultBean = (ResultBean) msg.obj;
                    // A resultcode of "0" moves on to the module's next step. "0002" shows a
                    // notice dialog with resultdesc whose buttons do nothing, and any other code
                    // toasts resultdesc.
                    if ("0".equals(resultBean.getResultcode())){
                        // choosedType comes from the bundle set by isModuleOpen, tobeYouxuanShop
                        // or tobeMytShop; a value outside the six TYPE_ constants falls through
                        // with no action.
                        int choosedType = msg.getData().getInt("choosedType");
                        switch (choosedType){
                            case TYPE_WAIMAI://外卖
                                sendClick(1,null);
                                break;
                            case TYPE_TUANGOU://团购
                                sendClick(2,null);
                                break;
                            case TYPE_KANJIA://砍价
                                sendClick(50,null);
                                break;
                            case TYPE_PINTUAN://拼团
                                sendClick(49,null);
                                break;
                            case TYPE_YOUXUAN:
                                // Only the youxuan and myt targets get a bundle, which carries the
                                // module id under "type".
                                Bundle bundle = new Bundle();
                                bundle.putInt("type",TYPE_YOUXUAN);
                                sendClick(51,bundle);
                                break;
                            case TYPE_MYT://圣骑配送:7
                                Bundle bundleMyt = new Bundle();
                                bundleMyt.putInt("type",TYPE_MYT);
                                sendClick(52,bundleMyt);
                                break;
                        }
                    }else if ("0002".equals(resultBean.getResultcode())){
                        activityNoticeDialog(resultBean.getResultdesc(), new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void sureBtn() {

                            }

                            @Override
                            public void cancelBtn() {

                            }
                        });
                    }else{
                        toast(resultBean.getResultdesc());
                    }
                    break;
                case GET_MOUDLE_ISOPEN_FAIL:
                    toast(R.string.bad_network);
                    break;
            }
        }
    };


    /**
     * 是否已经申请业务
     * @param shopStyleBean
     */
    private void setShopStyle(ShopStyleBean.OpenBean shopStyleBean) {
        // Each of the six rows is set in both branches (background, enabled, label), so a later
        // call after a flag changes fully resets the row. A flag of "1" greys the row with
        // color_999999 and disables it; anything else, including null, restores its own background
        // and enables it again.
        if ("1".equals(shopStyleBean.getIsOpenW())){
            outShopLayout.setBackgroundColor(ContextCompat.getColor(mActivity,R.color.color_999999));
            outShopLayout.setEnabled(false);
            beOutTv.setText(R.string.to_be_out);
        }else{
            outShopLayout.setBackgroundResource(R.drawable.business_typebg1);
            outShopLayout.setEnabled(true);
            beOutTv.setText(R.string.be_out_shop);
        }

        if ("1".equals(shopStyleBean.getIsOpenT())){
            groupShopLayout.setBackgroundColor(ContextCompat.getColor(mActivity,R.color.color_999999));
            groupShopLayout.setEnabled(false);
            beGroupTv.setText(R.string.to_be_group);
        }else{
            groupShopLayout.setBackgroundResource(R.drawable.business_typebg2);
            groupShopLayout.setEnabled(true);
            beGroupTv.setText(R.string.be_group_shop);
        }
        // The pintuan row follows getIsOpenS.
        if ("1".equals(shopStyleBean.getIsOpenS())){
            pintuanShopLayout.setBackgroundColor(ContextCompat.getColor(mActivity,R.color.color_999999));
            pintuanShopLayout.setEnabled(false);
            bePintuanTv.setText("已成为拼团商家");
        }else{
            pintuanShopLayout.setBackgroundResource(R.drawable.business_typebg3);
            pintuanShopLayout.setEnabled(true);
            bePintuanTv.setText("成为拼团商家>>");
        }

        if ("1".equals(shopStyleBean.getIsOpenK())){
            kanjiaShopLayout.setBackgroundColor(ContextCompat.getColor(mActivity,R.color.color_999999));
            kanjiaShopLayout.setEnabled(false);
            beKanjiaTv.setText("已成为砍价商家");
        }else{
            // The kanjia row shares business_typebg3 with the pintuan row.
            kanjiaShopLayout.setBackgroundResource(R.drawable.business_typebg3);
            kanjiaShopLayout.setEnabled(true);
            beKanjiaTv.setText("成为砍价商家>>");
        }

        if ("1".equals(shopStyleBean.getIsOpenY())){//优选
            youxuanShopLayout.setBackgroundColor(ContextCompat.getColor(mActivity,R.color.color_999999));
            youxuanShopLayout.setEnabled(false);
            beYouxuanTv.setText("已成为优选商家");
        }else{
            youxuanShopLayout.setBackgroundResource(R.mipmap.youxuan_bg);
            youxuanShopLayout.setEnabled(true);
            beYouxuanTv.setText("成为优选商家>>");
        }
        if ("1".equals(shopStyleBean.getIsOpenM())){//圣骑配送
            mytShopLayout.setBackgroundColor(ContextCompat.getColor(mActivity,R.color.color_999999));
            mytShopLayout.setEnabled(false);
            beMytTv.setText("已成为圣骑配送商家");
        }else{
            mytShopLayout.setBackgroundResource(R.drawable.business_typebg4);
            mytShopLayout.setEnabled(true);
            beMytTv.setText("成为有配送运力需求的商家>>");
        }
    }
}
