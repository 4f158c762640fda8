/*
 * Lists the cities of one province and reports the tapped city to the host. Each time the fragment
 * is shown, it reads "province_name" from its arguments and posts a request for that province.
 * mHandler turns a resultcode "0" reply into a new ProvinceCityAreaAdapter on the RecyclerView. A
 * tap passes the province and city to fragemtsClickListener.sendOnClick with code 2, and
 * mProvinceName links the fetch to that click.
 */
package com.norsalia.shop.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.xfjy.business.R;
import com.norsalia.shop.adapters.ProvinceCityAreaAdapter;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.beans.ProvincesCityAreaResult;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.ui.ItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CityFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    private static final int GET_CITY_SUCCESS = 0X01;
    private static final int GET_CITY_FAIL = 0X02;
    /**
     * Province of the last fetch, read by the click handler so the reported pair matches the list
     * on screen; it stays empty until the first show with arguments.
     */
    private String mProvinceName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_province;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle state) {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL,ContextCompat.getColor(mContext,R.color.color_ededed),1));
    }

    @Override
    protected void initData() {

    }

    /**
     * Public, so the host can also start a fetch. "flag" is sent as "2" along with the province
     * name, and results reach the list only through mHandler.
     */
    public void getCityList(String provinceName){
        Map<String,String> map = new HashMap<>();
        map.put("flag",String.valueOf(2));
        map.put("province",provinceName);
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", "readShop", "queryBanklist", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_CITY_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-successful response is closed unread and reported as GET_CITY_FAIL, which
                // shows the bad_network toast.
                if (response.isSuccessful()){
                    ProvincesCityAreaResult bean = JSON.parseObject(response.body().string(),ProvincesCityAreaResult.class);
                    Message msg =  mHandler.obtainMessage();
                    msg.obj = bean;
                    msg.what = GET_CITY_SUCCESS;
                    // sendToTarget delivers to mHandler, the handler that issued the message.
                    msg.sendToTarget();
                }else {
                    response.close();
                    mHandler.sendEmptyMessage(GET_CITY_FAIL);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            // With no arguments nothing is fetched and the previous list stays on screen, so the
            // host must set the arguments before showing the fragment.
            if (getArguments()!=null){
                mProvinceName = getArguments().getString("province_name");
                getCityList(mProvinceName);
            }
        }
    }

    @Override
    public void widgetClick(View v) {

    }

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case GET_CITY_SUCCESS:
                    ProvincesCityAreaResult bean = (ProvincesCityAreaResult) msg.obj;
                    if ("0".equals(bean.getResultcode())){
                        ProvincesCityAreaResult.ResultBean resultBean = bean.getResult();
                        if (resultBean!=null){
                            // A new adapter replaces the old one on each successful fetch, so the
                            // list holds only the latest province's cities.
                            ProvinceCityAreaAdapter adapter = new ProvinceCityAreaAdapter(mContext,2,resultBean.getList());
                            adapter.setProvinceCityAreaClickListener(new ProvinceCityAreaAdapter.ProvinceCityAreaClickListener() {
                                @Override
                                public void onClick(ProvincesCityAreaResult.ResultBean.ProvinceCityAreaBean bean) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("province_name",mProvinceName);
                                    bundle.putString("city_name",bean.getCity());
                                    fragemtsClickListener.sendOnClick(2,bundle);
                                }
                            });
                            rv.setAdapter(adapter);
                        }
                    }else {
                        // Any resultcode other than "0" toasts resultdesc; a "0" with a null
                        // result leaves the list unchanged.
                        toast(bean.getResultdesc());
                    }
                    break;
                case GET_CITY_FAIL:
                    toast(R.string.bad_network);
                    break;
            }
        }
    };
}
