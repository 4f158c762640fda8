/*
 * Shows a shop's activities in two sections filled from one network request. getJoinActivity runs
 * from initData and on every onResume, and its callback hands either a parsed ActivityResultBean
 * or an ON_FAIL code to mHandler. The handler then fills the online section from slist and the
 * offline section from plist, so all view work happens on the handler's thread. Clicking a row
 * first stores "2" or "1" in STATE and then calls goDetail, which chooses the detail screen from
 * the activity's type.
 */
package com.norsalia.shop.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.xfjy.business.R;
import com.norsalia.shop.activitys.activity.AddShopRedAct;
import com.norsalia.shop.activitys.activity.DiscountDetailAct;
import com.norsalia.shop.activitys.activity.FreeDeliveryAct;
import com.norsalia.shop.activitys.activity.NewReduceAct;
import com.norsalia.shop.activitys.activity.RewardDetailAct;
import com.norsalia.shop.activitys.activity.ShopTicketDetailAct;
import com.norsalia.shop.activitys.activity.UpReduceDetailAct;
import com.norsalia.shop.activitys.home.ShopReturnRateAct;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.ActivityResultBean;
import com.norsalia.shop.beans.JoinActivityBean;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.DefineErrorLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * activity中,具体内容fragment
 */

public class ActivityRecordFragment extends BaseFragment {

    /**
     * This is the what code for a parsed list result. Failures use ContactUtils.ON_FAIL instead.
     */
    private static final int GET_ACTIVITY_LIST = 0;
    /**
     * ButterKnife binds these views in onCreateView and clears them again in onDestroyView. The
     * handler's getView check keeps late replies away from them.
     */
    @BindView(R.id.Lin_online_activity)
    LinearLayout Lin_online_activity;
    @BindView(R.id.Lin_offline_activity)
    LinearLayout Lin_offline_activity;
    @BindView(R.id.Lin_offline_activity_info)
    LinearLayout Lin_offline_activity_info;
    @BindView(R.id.Lin_online_activity_info)
    LinearLayout Lin_online_activity_info;
    @BindView(R.id.errorLayout)
    DefineErrorLayout errorLayout;
    /**
     * Set in onCreateView and used once in onDestroyView to release the bindings.
     */
    Unbinder unbinder;


    /**
     * The handler replaces these lists with the ones from the parsed result rather than adding to
     * them.
     */
    private ArrayList<JoinActivityBean> shopActivityBeans = new ArrayList<>();
    private ArrayList<JoinActivityBean> platActivityBeans = new ArrayList<>();
    /**
     * Written by a row's click listener just before goDetail runs, so goDetail reads the section
     * of the row that was clicked. A row in the offline section sets "1", and an activity of type
     * "1" then opens NewReduceAct with state "1".
     */
    private String STATE = "2";//2店铺创建 1平台创建
    /**
     * Created with no Looper argument, so it is bound to the looper of the thread that builds the
     * fragment. handleMessage runs there and never on the network callback's thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply that arrives after the view is destroyed is dropped, because the bound views
            // are no longer attached.
            if (getView() == null) return;
            switch (msg.what) {
                case GET_ACTIVITY_LIST:
                    // This runs before resultcode is checked. A non-"0" resultcode then shows the
                    // error state and its resultdesc, and leaves both sections as they were.
                    errorLayout.showSuccess();
                    ActivityResultBean activityResultBean = (ActivityResultBean) msg.obj;
                    if ("0".equals(activityResultBean.getResultcode())) {
                        // Each section is shown only when its list has entries, and the empty
                        // state appears only when both lists are empty. For example, slist with 2
                        // entries and plist with 0 gives a visible online section with 2 rows, a
                        // hidden offline section and no empty state.
                        shopActivityBeans = activityResultBean.getResult().getSlist();
                        platActivityBeans = activityResultBean.getResult().getPlist();
                        if (shopActivityBeans.size() != 0) {
                            Lin_online_activity.setVisibility(View.VISIBLE);
                            setOnlineActivity(shopActivityBeans);
                        } else {
                            Lin_online_activity.setVisibility(View.GONE);
                        }
                        if (platActivityBeans.size() != 0) {
                            Lin_offline_activity.setVisibility(View.VISIBLE);
                            setOfflineActivity(platActivityBeans);
                        } else {
                            Lin_offline_activity.setVisibility(View.GONE);
                        }
                        if (shopActivityBeans.size() == 0 && platActivityBeans.size() == 0) {
                            errorLayout.showEmpty();
                        }
                    } else {
                        errorLayout.showError();
                        toast(activityResultBean.getResultdesc());
                    }

                    break;
                // This code is sent for an IOException, for a response that is not successful and
                // for a body that cannot be read or parsed.
                case ContactUtils.ON_FAIL:
                    errorLayout.showError();
                    toast(R.string.bad_network);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 第一个列表的填充
     *
     * @param shopActivityBeans
     */
    public void setOnlineActivity(ArrayList<JoinActivityBean> shopActivityBeans) {
        // Old rows are cleared first; otherwise every reload, which happens on each onResume,
        // would add the same rows again.
        if (Lin_online_activity_info.getChildCount() > 0) {
            Lin_online_activity_info.removeAllViews();
        }

        for (int i = 0; i < shopActivityBeans.size(); i++) {
            // A final local copy is captured by the click listener, so each row opens its own
            // entry and not the one at the loop's last index.
            final JoinActivityBean joinActivityBean = shopActivityBeans.get(i);
            // Passing the parent with attachToRoot false applies the parent's layout params; the
            // row is attached explicitly by addView at the end of the loop.
            View view = mInflater.inflate(R.layout.item_activity, Lin_online_activity_info, false);
            ImageView icon_iv = view.findViewById(R.id.icon_iv);
            TextView act_type_tv = view.findViewById(R.id.act_type_tv); // activity name
            TextView date_time_tv = view.findViewById(R.id.date_time_tv); // activity status
            Tools.loadImg(mContext, Tools.getPngUrl(shopActivityBeans.get(i).getIcon()), icon_iv);
            act_type_tv.setText(shopActivityBeans.get(i).getTypeName());
            // Status "1", "2" and "3" each set their own label and colour. Any other status leaves
            // the text and colour the layout already gives.
            if (shopActivityBeans.get(i).getActivityStatus().equals("1")) {
                date_time_tv.setText("进行中");
                date_time_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
            }
            if (shopActivityBeans.get(i).getActivityStatus().equals("2")) {
                date_time_tv.setText("待开始");
                date_time_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffda44));
            }
            if (shopActivityBeans.get(i).getActivityStatus().equals("3")) {
                date_time_tv.setText("已结束");
                date_time_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            }
            // STATE must be set before goDetail, because goDetail copies it into the bundle.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    STATE = "2";
                    goDetail(joinActivityBean);

                }
            });
            Lin_online_activity_info.addView(view);
        }
    }

    /**
     * @param platActivityBeans 第二个列表
     */

    public void setOfflineActivity(List<JoinActivityBean> platActivityBeans) {
        // Works like setOnlineActivity, but builds its rows in the offline section's container and
        // marks them with STATE "1".
        if (Lin_offline_activity_info.getChildCount() > 0) {
            Lin_offline_activity_info.removeAllViews();
        }

        for (int i = 0; i < platActivityBeans.size(); i++) {
            final JoinActivityBean joinActivityBean = platActivityBeans.get(i);
            View view = mInflater.inflate(R.layout.item_activity, Lin_offline_activity_info, false);
            ImageView icon_iv = view.findViewById(R.id.icon_iv);
            TextView act_type_tv = view.findViewById(R.id.act_type_tv); // activity name
            TextView date_time_tv = view.findViewById(R.id.date_time_tv); // activity status
            Tools.loadImg(mContext, Tools.getPngUrl(platActivityBeans.get(i).getIcon()), icon_iv);
            act_type_tv.setText(platActivityBeans.get(i).getTypeName());

            if (platActivityBeans.get(i).getActivityStatus().equals("1")) {
                date_time_tv.setText("进行中");
                date_time_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
            }
            if (platActivityBeans.get(i).getActivityStatus().equals("2")) {
                date_time_tv.setText("待开始");
                date_time_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffda44));
            }
            if (platActivityBeans.get(i).getActivityStatus().equals("3")) {
                date_time_tv.setText("已结束");
                date_time_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the click as coming from the offline section before goDetail reads
                    // STATE.
                    STATE = "1";
                    goDetail(joinActivityBean);

                }
            });
            Lin_offline_activity_info.addView(view);
        }
    }

    @Override
    protected void initData() {
        getJoinActivity();
    }

    /**
     * 跳转到具体详情页面
     *
     * @param joinActivityBean
     */
    private void goDetail(JoinActivityBean joinActivityBean) {
        // Types "1", "2", "3", "4", "5" and "6" pass the current STATE. Types "2" and "6" both
        // open FreeDeliveryAct, and only "6" adds type "6". Types "7", "8" and "9" open
        // ShopTicketDetailAct with a flag equal to the type. Type "10" sends the string flag "1",
        // type "11" sends the int flag 1, and an unmatched type opens nothing.
        Bundle bundle;
        switch (joinActivityBean.getType()) {
            case "1"://跳转到首单立减详情
                bundle = new Bundle();
                bundle.putString("state", STATE);
                startActivity(NewReduceAct.class, bundle);
                break;
            case "2": //跳转到免配送详情
                bundle = new Bundle();
                bundle.putString("state", STATE);
                startActivity(FreeDeliveryAct.class, bundle);
                break;
            case "3": //跳转到满减详情
                bundle = new Bundle();
                bundle.putString("state", STATE);
                startActivity(UpReduceDetailAct.class, bundle);
                break;
            case "4":
                bundle = new Bundle();
                bundle.putString("state", STATE);
                bundle.putString("shopActId", joinActivityBean.getShopActId());
                startActivity(RewardDetailAct.class, bundle);
                break;
            case "5": //跳转到折扣优惠详情
                bundle = new Bundle();
                bundle.putString("status", joinActivityBean.getActivityStatus());
                bundle.putString("state", STATE);
                bundle.putString("shopActId", "");
                startActivity(DiscountDetailAct.class, bundle);
                break;
            case "6":
                bundle = new Bundle();
                bundle.putString("state", STATE);
                bundle.putString("type", "6");
                startActivity(FreeDeliveryAct.class, bundle);
                break;
            case "7":
                bundle = new Bundle();
                bundle.putString("flag", "7");
                bundle.putBoolean("isShow", true);
                bundle.putString("shopActId", joinActivityBean.getShopActId());
                startActivity(ShopTicketDetailAct.class, bundle);
                break;
            case "8":
                bundle = new Bundle();
                bundle.putString("flag", "8");
                bundle.putBoolean("isShow", true);
                bundle.putString("shopActId", joinActivityBean.getShopActId());
                startActivity(ShopTicketDetailAct.class, bundle);
                break;
            case "9":
                bundle = new Bundle();
                bundle.putString("flag", "9");
                bundle.putBoolean("isShow", true);
                bundle.putString("shopActId", joinActivityBean.getShopActId());
                startActivity(ShopTicketDetailAct.class, bundle);
                break;
            case "10":
                bundle = new Bundle();
                bundle.putString("flag", "1");
                startActivity(ShopReturnRateAct.class, bundle);
                break;
            case "11":
                bundle = new Bundle();
                bundle.putInt("flag", 1);
                bundle.putString("shopActId", joinActivityBean.getShopActId());
                startActivity(AddShopRedAct.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // Runs after super so the base class finishes its own resume work before the list is
        // requested again.
        super.onResume();
        getJoinActivity();
    }


    /**
     * Posts shopId and type "2" as form values. The callback only sends handler messages and
     * touches no view, so every UI update happens on the handler's thread.
     */
    private void getJoinActivity() {
        final HashMap<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);
        map.put("type", 2 + "");
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", "ractivity", "queryAppActivityList", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // The body can be read only once. A parse error falls into the catch
                        // below, which shows the error state.
                        String json = response.body().string();
                        ActivityResultBean activityResultBean = JSON.parseObject(json, ActivityResultBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = GET_ACTIVITY_LIST;
                        message.obj = activityResultBean;
                        mHandler.sendMessage(message);
                    } else {
                        // The body is closed here because this path never reads it. On the success
                        // path, string() consumes the body.
                        response.close();
                        mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bindings target the view that the base class returns, so it must exist before
        // ButterKnife.bind runs.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super releases the field references once the view is gone. A message
        // handled later is stopped by the getView check.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout that contains the sections, their row containers and errorLayout
        // bound above.
        return R.layout.fragment_activity;
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }


}
