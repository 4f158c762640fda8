/*
 * Loads the shop audit list from a remote command endpoint and shows it in a RecyclerView.
 * initData links the error layout to the content area and starts a POST through OkHttpUtils. The
 * OkHttp callback parses the body with fastjson on a background thread and posts a Message to
 * mHandler, which updates the views. Message code 0 carries an AuditResultBean, while code 1
 * carries nothing and triggers the error state. View fields are bound in onCreateView and cleared
 * in onDestroyView, so mHandler drops messages once the view is gone.
 */
package com.norsalia.shop.fragments;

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
import com.norsalia.shop.adapters.AuditRecyclerAdapter;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.beans.AuditBean;
import com.norsalia.shop.beans.AuditResultBean;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.ui.DefineErrorLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 审核
 */
public class CheckingFragment extends BaseFragment {

    /**
     * Set by the generated binding in onCreateView and set back to null in onDestroyView.
     */
    RecyclerView recyclerView;
    Unbinder unbinder;
    LinearLayout contentLl;
    DefineErrorLayout errorLayout;

    /**
     * Replaced by the list from each successful response, so item click positions index the same
     * list the adapter shows.
     */
    private ArrayList<AuditBean> auditBeans = new ArrayList<>();
    private AuditRecyclerAdapter auditRecyclerAdapter = null;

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
        // Must run before the request starts, because the handler calls showError and showSuccess
        // on this layout.
        errorLayout.bindView(contentLl);
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        recyclerView.setHasFixedSize(true);
        getCheckData();

    }

    private void getCheckData() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The only form parameter sent is status, set to "1".
        hashMap.put("status", "1");
        OkHttpUtils.getInstance().doPost("http://read.example/read_interface/cmd/", "readShop", "queryAppShopAuditList", hashMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection failures are reported to the UI side as message 1.
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A non-2xx reply has its response closed and is treated like a network
                    // failure.
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        AuditResultBean mAuditResultBean = JSON.parseObject(result, AuditResultBean.class);
                        // Parsing happens here, off the UI thread; only the parsed bean crosses to
                        // mHandler, inside a pooled Message.
                        Message message = mHandler.obtainMessage();
                        message.what = 0;
                        message.obj = mAuditResultBean;
                        mHandler.sendMessage(message);
                    } else {
                        response.close();
                        mHandler.sendEmptyMessage(1);
                    }
                } catch (IOException e) {
                    // A failure while reading the body is logged and shown like a network failure.
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(1);
                }
            }
        });
    }

    // 0: request succeeded, 1: network failure
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after onDestroyView finds the bound views cleared, so it is
            // dropped here.
            if (getView() == null) return;
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    errorLayout.showError();
                    toast(R.string.bad_network);
                    break;
                case 0:
                    errorLayout.showSuccess();
                    AuditResultBean mAuditResultBean = (AuditResultBean) msg.obj;
                    // A resultcode of "0" means the list is shown; any other code shows resultdesc
                    // as a toast instead.
                    if (mAuditResultBean.getResultcode().equals("0")) {
                        auditBeans = mAuditResultBean.getResult().getList();
                        // A new adapter is built for every successful reply rather than updating
                        // the old one.
                        auditRecyclerAdapter = new AuditRecyclerAdapter(getActivity(), auditBeans);
                        recyclerView.setAdapter(auditRecyclerAdapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        auditRecyclerAdapter.setOnItemClickListener(new AuditRecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("auditBean", auditBeans.get(position));
                            }
                        });
                    } else {
                        toast(mAuditResultBean.getResultdesc());
                    }
                    break;
            }

        }
    };


    @Override
    public void widgetClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView ensures the inflated view exists; the returned Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
