/*
 * Shows the shop's activities fetched from the server in a RecyclerView, with DefineErrorLayout
 * covering the loading, empty and error states, and opens an add screen for a JoinActivityBean
 * sent in a NEW_ACTIVITY message. getAddActivity posts the request; its OkHttp callback hands
 * either the parsed ActivityResultBean or ContactUtils.ON_FAIL to mHandler, which updates the
 * views on the handler's thread. The list is fetched in initData, again on every onResume and from
 * the error layout's retry button. Views are bound with ButterKnife in onCreateView and unbound in
 * onDestroyView.
 */
package com.norsalia.shop.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.xfjy.business.R;
import com.norsalia.shop.activitys.activity.AddDiscountAct;
import com.norsalia.shop.activitys.activity.AddReturnTicketAct;
import com.norsalia.shop.activitys.activity.AddShopRedAct;
import com.norsalia.shop.activitys.activity.AddShopTicketAct;
import com.norsalia.shop.activitys.activity.AddUpReduceAct;
import com.norsalia.shop.activitys.activity.AddUpRewardAct;
import com.norsalia.shop.activitys.home.ShopReturnRateAct;
import com.norsalia.shop.adapters.AddActRecyclerAdapter;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.ActivityResultBean;
import com.norsalia.shop.beans.JoinActivityBean;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.ui.DefineErrorLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class NewActivityFragment extends BaseFragment {

    RecyclerView recyclerView;

    LinearLayout contentLl;

    DefineErrorLayout errorLayout;

    Unbinder unbinder;

    private ArrayList<JoinActivityBean> activityBeans = new ArrayList<>();
    private AddActRecyclerAdapter addActRecyclerAdapter = null;

    /**
     * Message codes for mHandler; NEW_ACTIVITY is public, mHandler is passed to
     * AddActRecyclerAdapter, and that code expects a JoinActivityBean in obj.
     */
    private static final int GET_ACTIVITY_LIST = 0;
    public final static int NEW_ACTIVITY = 1;
    /**
     * Created without a Looper argument, so it dispatches on the looper of the thread that builds
     * the fragment; results from OkHttp's worker thread reach the views only through it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops messages that land after onDestroyView, when the unbinder has already nulled
            // the bound views.
            if (getView() == null) return;
            switch (msg.what) {
                case GET_ACTIVITY_LIST:
                    // The loading state is cleared first; the branches below may then switch to
                    // empty or error.
                    errorLayout.showSuccess();
                    ActivityResultBean bean = (ActivityResultBean) msg.obj;
                    // Any result code other than "0" shows the error state and its resultdesc.
                    if ("0".equals(bean.getResultcode())) {
                        activityBeans = bean.getResult().getSlist();
                        // A fresh adapter replaces the previous one on each non-empty result.
                        if (activityBeans.size() != 0) {
                            addActRecyclerAdapter = new AddActRecyclerAdapter(getActivity(), R.layout.act_already_add,
                                    activityBeans, mHandler);
                            recyclerView.setAdapter(addActRecyclerAdapter);
                        } else {
                            errorLayout.showEmpty();
                        }
                    } else {
                        errorLayout.showError();
                        toast(bean.getResultdesc());
                    }
                    break;
                case NEW_ACTIVITY:
                    JoinActivityBean toAddActivity = (JoinActivityBean) msg.obj;
                    newActivity(toAddActivity);
                    break;
                // Sent on a transport failure, on a response outside the 2xx range and on a body
                // that cannot be read or parsed.
                case ContactUtils.ON_FAIL:
                    errorLayout.showError();
                    toast(R.string.bad_network);
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_record;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // Ties the error layout to contentLl before any request and wires its button to repeat the
        // fetch.
        errorLayout.bindView(contentLl);
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAddActivity();
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getAddActivity();
    }


    private void getAddActivity(){
        HashMap<String, String> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        params.put("type", "1");
        // Each outcome ends in a message to mHandler: GET_ACTIVITY_LIST with the parsed bean, or
        // ON_FAIL.
        OkHttpUtils.getInstance().doPost("https://api.shop.example/read_interface/cmd/", "ractivity", "queryAppActivityList", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // string() reads the whole body and closes it; a non-2xx response is
                        // closed explicitly in the else branch.
                        ActivityResultBean beans = JSON.parseObject(response.body().string(),ActivityResultBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what = GET_ACTIVITY_LIST;
                        msg.obj = beans;
                        mHandler.sendMessage(msg);
                    } else {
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
    public void onResume() {
        super.onResume();
        getAddActivity();
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Maps the activity type string to its add screen: 3, 4 and 5 pass the activityId, 7 and 9
     * open the same ticket screen told apart by the flag extra, 8 passes nothing, and 10 and 11
     * pass flag "0" in a Bundle through BaseFragment's startActivity. Any other type does nothing;
     * a null type throws NullPointerException from the String switch.
     */
    private void newActivity(JoinActivityBean toAddActivity) {
        switch (toAddActivity.getType()) {
            case "3":
                Intent intent = new Intent(getActivity(), AddUpReduceAct.class);
                intent.putExtra("activityId", toAddActivity.getActivityId());
                startActivity(intent);
                break;
            case "4":
                Intent rewardIntent = new Intent(getActivity(), AddUpRewardAct.class);
                rewardIntent.putExtra("activityId", toAddActivity.getActivityId());
                startActivity(rewardIntent);
                break;
            case "5":
                Intent discountIntent = new Intent(getActivity(), AddDiscountAct.class);
                discountIntent.putExtra("activityId", toAddActivity.getActivityId());
                startActivity(discountIntent);
                break;
            case "7":
                Intent shopTicketIntent = new Intent(getActivity(), AddShopTicketAct.class);
                shopTicketIntent.putExtra("flag", "7");
                startActivity(shopTicketIntent);
                break;
            case "8":
                startActivity(new Intent(getActivity(), AddReturnTicketAct.class));
                break;
            case "9":
                Intent enterTicketIntent = new Intent(getActivity(), AddShopTicketAct.class);
                enterTicketIntent.putExtra("flag", "9");
                startActivity(enterTicketIntent);
                break;
            case "10":
                Bundle returnRateBundle = new Bundle();
                returnRateBundle.putString("flag","0");
                startActivity(ShopReturnRateAct.class, returnRateBundle);
                break;
            case "11":
                Bundle shopRedBundle = new Bundle();
                shopRedBundle.putString("flag", "0");
                startActivity(AddShopRedAct.class, shopRedBundle);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super.onCreateView has supplied the inflated view; the Unbinder kept here is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a second call would throw, so this runs once per bind.
        unbinder.unbind();
    }
}
