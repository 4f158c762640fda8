/*
 * Shows a shop's settings screen. Each time the screen resumes, it posts a business-state query
 * with the shop id. The network callback passes the parsed reply to mHandler on the main thread,
 * and initStatus then fills the rows and keeps the meal time, notice text and return rate. Tapping
 * a row opens the matching editor screen and passes along those kept values where the editor takes
 * them. The two invoicing check boxes act as a yes/no pair, and any change to them posts the new
 * value at once. View fields are filled by ButterKnife.bind in onCreate, and the listeners and
 * initStatus depend on that binding having run.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.xfjy.business.R;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.BusinessStateResult;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.net.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class WShopSettingAct extends BaseActivity {

    /**
     * Codes the query callback uses to tell mHandler whether a parsed reply arrived; any read,
     * parse or network problem maps to the fail code.
     */
    private static final int GET_BUSINESS_STATE_SUCCESS = 0;
    private static final int GET_BUSINESS_STATE_FAIL = 1;
    CheckBox noRb;
    CheckBox yesRb;
    /**
     * Day entries from the last reply's comma-separated business week; each refresh replaces the
     * list rather than adding to it.
     */
    private List<String> weekList = new ArrayList<String>();
    /**
     * Hour ranges from the last reply; a later reply with no business hours leaves the earlier
     * entries in place.
     */
    private List<String> timeList = new ArrayList<>();

    /**
     * mealTime, noticeStr and shopReturnStr keep values from the last reply so widgetClick can
     * hand them to the editor screens; an empty string means the reply had none.
     */
    private String mealTime;
    private String noticeStr;
    private String shopReturnStr;

    @Override
    public int getLayout() {
        return R.layout.act_w_shop_setting;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    TextView dotTv;
    View titleFg;
    TextView businessState;
    AppCompatTextView weekTv;
    LinearLayout weekLayout;
    LinearLayout businessLl;
    TextView eatTime;
    TextView noticeSetTv;
    LinearLayout timeLl;
    LinearLayout noticeLl;
    LinearLayout timeLayout;
    AppCompatTextView timeTv;
    LinearLayout shopBgSetLl;
    LinearLayout waiPosterLl;
    LinearLayout shopInPosterLl;
    TextView returnRateTv;
    LinearLayout shopReturnLl;
    TextView dotTv1;
    TextView overTime;


    @Override
    public void initView(View view) {
        titleTv.setText(R.string.shop_setting);
        backIv.setOnClickListener(this);
        timeLl.setOnClickListener(this);
        noticeLl.setOnClickListener(this);
        businessLl.setOnClickListener(this);
        shopBgSetLl.setOnClickListener(this);
        waiPosterLl.setOnClickListener(this);
        shopInPosterLl.setOnClickListener(this);
        shopReturnLl.setOnClickListener(this);

        // Makes the two boxes behave like a radio pair, where checking one unchecks the other.
        // Because setChecked on the other box fires that box's listener too, one tap can run
        // updateShopSetting more than once. Changes made by initStatus also post.
        noRb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                yesRb.setChecked(false);
                noRb.setChecked(true);
            }
            updateShopSetting();
        });

        yesRb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                noRb.setChecked(false);
                yesRb.setChecked(true);
            }
            updateShopSetting();
        });
    }

    /**
     * Posts the current invoicing choice for the shop: "1" when yesRb is checked, otherwise "0",
     * so both boxes unchecked also sends "0". A success shows a toast, and a failure shows the
     * description passed to fail.
     */
    private void updateShopSetting() {
        HashMap<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);

        if(yesRb.isChecked()) {
            map.put("isInvoicing", "1");
        }else{
            map.put("isInvoicing", "0");
        }

        OkHttpUtils.getInstance().doPost("http://write.shop.example/write_interface/cmd/", "writeShop", "updateShopBusinessStatus", map , new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String result) {
                toast("设置成功");
            }

            @Override
            public void fail(String desc) {
                toast(desc);
            }

            @Override
            public void logout() {

            }

            @Override
            public void connectFail(String result) {

            }

            @Override
            public void end() {

            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        // Dispatches row taps by view id. The meal-time and notice editors get the values kept by
        // the last initStatus, and these are null if no reply has arrived yet.
        Bundle bundle;
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.time_ll://就餐时间段
                bundle = new Bundle();
                bundle.putString("time", mealTime);
                startActivity(MealTimeAct.class, bundle);
                break;
            case R.id.notice_ll://门店公告
                bundle = new Bundle();
                bundle.putSerializable("ggStr", noticeStr);
                startActivity(ShopGonggaoAct.class, bundle);
                break;
            case R.id.business_ll://营业
                startActivity(BusinessStateAct.class);
                break;
            case R.id.shop_bg_set_ll://门店背景设置
                startActivity(ShopBgSetAct.class);
                break;
            case R.id.wai_poster_ll://外卖海报
                startActivity(ShopPosterAct.class);
                break;
            case R.id.shop_in_poster_ll://店内海报
                startActivity(AddShopPosterAct.class);
                break;
            // Tells the return-rate editor through flag whether a rate is already set: "1" when
            // shopReturnStr has text, "0" when it is null or empty.
            case R.id.shop_return_ll://返还比例
                bundle = new Bundle();
                if (!TextUtils.isEmpty(shopReturnStr)) {
                    bundle.putString("flag", "1");
                    startActivity(ShopReturnRateAct.class, bundle);
                } else {
                    bundle.putString("flag", "0");
                    startActivity(ShopReturnRateAct.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through WShopSettingAct_ViewBinding; the fields stay null until
        // this runs.
        ButterKnife.bind(this);
    }

    /**
     * 查询店铺营业状态
     */
    private void getBusinessStateByShopId() {
        // Shows the loading view, then posts the query. Every outcome below ends in a message to
        // mHandler, which hides the loading view again.
        Map<String , String> map = new HashMap<>();
        map.put("shopId" , ContactUtils.SHOPID);
        showLoading();
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", "readShop", "queryBusinessStatus", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_BUSINESS_STATE_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This callback runs off the main thread, so it only parses and forwards; all view
                // work waits for mHandler.
                try {
                    if (response.isSuccessful()) {
                        // A body that cannot be read or parsed lands in the catch below, and an empty
                        // one gives no result; both are reported as a failure.
                        BusinessStateResult result = JSON.parseObject(response.body().string(), BusinessStateResult.class);
                        Message message = mHandler.obtainMessage();
                        message.what = result != null ? GET_BUSINESS_STATE_SUCCESS : GET_BUSINESS_STATE_FAIL;
                        message.obj = result;
                        message.sendToTarget();
                    } else {
                        // An error status has its body closed unread before the failure is
                        // reported.
                        response.close();
                        mHandler.sendEmptyMessage(GET_BUSINESS_STATE_FAIL);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(GET_BUSINESS_STATE_FAIL);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume lets edits made in the screens opened from widgetClick show
        // up when the user returns.
        getBusinessStateByShopId();
    }

    /**
     * Created with the default constructor while the activity is built, so it handles messages on
     * that thread's looper, where views may be touched.
     */
    Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case GET_BUSINESS_STATE_SUCCESS:
                    hideLoading();
                    BusinessStateResult businessStateResult = (BusinessStateResult) msg.obj;
                    // A result code of "0" means the query succeeded; any other code shows the
                    // server's description. A success with no result body leaves the screen
                    // unchanged.
                    if("0".equals(businessStateResult.getResultcode())){
                        if(businessStateResult.getResult() != null) {
                            initStatus(businessStateResult.getResult());
                        }
                    }else{
                        toast(businessStateResult.getResultdesc());
                    }
                    break;
                case GET_BUSINESS_STATE_FAIL:
                    hideLoading();
                    break;
            }
        }
    };

    /**
     * 设置页面按钮状态
     */
    private void initStatus(BusinessStateResult.BusinessStateBean bean) {

        // Example: "1,3,5" gives three entries shown as "1  3  5  ", while seven entries show "每天"
        // instead. A value made only of commas splits into no entries and hides the row, as an
        // empty value does.
        if (!TextUtils.isEmpty(bean.getBusinessWeek())) {
            StringBuilder sb = new StringBuilder();
            weekList = Arrays.asList(bean.getBusinessWeek().split(","));
            if (weekList.size() != 0) {
                weekLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < weekList.size(); i++) {
                    sb.append(weekList.get(i) + "  ");
                }
                if (weekList.size() == 7) {
                    weekTv.setText("每天");
                } else {
                    weekTv.setText(sb.toString());
                }
            } else {
                weekLayout.setVisibility(View.GONE);
            }
        } else {
            weekLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getBusinessHours())) {
            // Example: "09:00-14:00,17:00-21:00" becomes two entries here. timeTv shows it as
            // "09:00-14:00;17:00-21:00", and timeLayout gets two rows.
            timeList = Arrays.asList(bean.getBusinessHours().split(","));
        }

        if(!TextUtils.isEmpty(bean.getBusinessHours()) && bean.getBusinessHours().contains(",")){
            timeTv.setText(bean.getBusinessHours().replace(",", ";"));
        }else {
            timeTv.setText(bean.getBusinessHours());
        }

        // Only the value "1" changes the boxes; any other value leaves them as they were. Setting
        // them here fires the listeners from initView.
        if(!TextUtils.isEmpty(bean.getIsInvoicing())){
            if(TextUtils.equals("1", bean.getIsInvoicing())){
                yesRb.setChecked(true);
                noRb.setChecked(false);
            }
        }

        if (timeList.size() != 0) {
            // Old rows are removed first so that repeated refreshes do not stack rows. Each row's
            // time_tv is looked up inside the inflated row, not in the activity's own timeTv,
            // which shares that id.
            timeLayout.removeAllViews();
            for (int i = 0; i < timeList.size(); i++) {
                View v = getLayoutInflater().inflate(R.layout.view_time,timeLayout,false);
                TextView tv = v.findViewById(R.id.time_tv);
                tv.setText(timeList.get(i));
                timeLayout.addView(v);
             }
        }

        // Without business hours, the shop always reads as stopped. With hours, status "1" shows
        // open or outside business time depending on isInBusiness, and any other status shows
        // stopped.
        if (!TextUtils.isEmpty(bean.getBusinessHours())) {
            if ("1".equals(bean.getBusinessStatus())) {
                if ("1".equals(bean.getIsInBusiness())) {
                    businessState.setText(R.string.business);
                }else{
                    businessState.setText(R.string.out_business_time);
                }
            } else if ("--——--".equals(bean.getBusinessHours())) {
                businessState.setText(R.string.stop_business);
            } else {
                businessState.setText(R.string.stop_business);
            }
        } else {
            businessState.setText(R.string.stop_business);
        }

        // The text "未设置" counts as not set: shopReturnStr becomes "", so the editor opens with
        // flag "0". An empty value leaves shopReturnStr as it was.
        if(!TextUtils.isEmpty(bean.getShopReturn())){
            if(!TextUtils.equals("未设置", bean.getShopReturn())){
                returnRateTv.setText(bean.getShopReturn());
                shopReturnStr = bean.getShopReturn();
                returnRateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }else{
                shopReturnStr = "";
                returnRateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
            }
        }else{
            returnRateTv.setText(R.string.not_set);
            returnRateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
        }

        // Meal time is shown with a minutes suffix, so "15" shows as "15分钟". When it is empty, the
        // row reads not set and mealTime becomes "" for the editor.
        if(!TextUtils.isEmpty(bean.getMakeTime())){
            eatTime.setText(bean.getMakeTime() + "分钟");
            mealTime = bean.getMakeTime();
        }else{
            eatTime.setText(R.string.not_set);
            eatTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
            mealTime = "";
        }

        // The row shows only whether a notice exists; the text itself is kept in noticeStr for the
        // notice editor.
        if(!TextUtils.isEmpty(bean.getShopNotice())){
            noticeStr = bean.getShopNotice();
            noticeSetTv.setText(R.string.already_set);
            noticeSetTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        }else{
            noticeStr = "";
            noticeSetTv.setText(R.string.not_set);
            noticeSetTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
        }

        // The over-time label is visible only for the value "1"; an empty or any other value hides
        // it.
        if(!TextUtils.isEmpty(bean.getIsOverTime())) {
            if (TextUtils.equals("1", bean.getIsOverTime())) {
                overTime.setVisibility(View.VISIBLE);
            } else {
                overTime.setVisibility(View.GONE);
            }
        }else{
            overTime.setVisibility(View.GONE);
        }
    }
}
