/*
 * Lists feedback entries for the shop and order type in a pull-to-refresh RecyclerView with
 * paging. getFeedBackList posts shopId, page and orderType to the read interface. Its OkHttp
 * callback passes either the parsed result or a network error to mHandler, which was created with
 * the activity and updates the list. On success the handler builds or extends the adapter and
 * advances page. It then calls lookFeedBack, which posts an updateStatusByOrderType request whose
 * reply is ignored. type comes from the launch bundle, and page is shared between the requests and
 * the handler.
 */
package com.norsalia.shop.activitys.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.xfjy.business.R;
import com.norsalia.shop.adapters.PFeedBackAdapter;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.FanKuiBean;
import com.norsalia.shop.beans.FanKuiResultBean;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.ui.DefineErrorLayout;
import com.norsalia.shop.ui.ItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PFeedBackAct extends BaseActivity {

    /**
     * Message codes for mHandler: FEEDBACK_LIST carries a parsed result in msg.obj, and NET_ERROR
     * carries nothing.
     */
    private static final int FEEDBACK_LIST = 0;
    public static final int FEEDBACK_DETAIL = 1;
    private static final int NET_ERROR = 10001;
    ImageView backIv;
    TextView titleTv;
    RecyclerView recyclerView;
    SpringView springView;
    DefineErrorLayout errorLayout;

    //传过来的参数
    private int type;
    /**
     * The next page to request, starting at 1. A refresh resets it to 1, and it is incremented
     * only when a page comes back non-empty, so an empty load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * When null, the next non-empty result builds a fresh adapter and replaces the list. When
     * non-null, results are appended through loadMore.
     */
    private PFeedBackAdapter feedBackRecyclerAdapter = null;
    private ArrayList<FanKuiBean> fanKuiBean = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.act_feed_back;
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FEEDBACK_LIST:
                    hideLoading();
                    springView.onFinishFreshAndLoad();
                    errorLayout.showSuccess();
                    FanKuiResultBean feedbackResult = (FanKuiResultBean) msg.obj;
                    // Result code "0" means success. Any other code only shows the server's
                    // description as a toast, leaving the list and page unchanged.
                    if ("0".equals(feedbackResult.getResultcode())) {
                        fanKuiBean = feedbackResult.getResult().getList();
                        if (fanKuiBean != null && fanKuiBean.size() > 0) {
                            // Example: a refresh requests page 1; if rows come back, page becomes
                            // 2, and the next load-more asks for page 2.
                            page++;
                            if (feedBackRecyclerAdapter == null) {
                                feedBackRecyclerAdapter = new PFeedBackAdapter(PFeedBackAct.this, R.layout.item_p_feed_back, fanKuiBean);
                                recyclerView.setAdapter(feedBackRecyclerAdapter);
                            } else {
                                feedBackRecyclerAdapter.loadMore(fanKuiBean);
                            }
                        } else {
                            // An empty page after the first leaves the shown list as it is. Only
                            // an empty first page switches to the empty view.
                            if (page == 1) {
                                errorLayout.showEmpty();
                            }
                        }
                        // Runs after every result with code "0", whether or not it contained rows.
                        lookFeedBack();
                    } else {
                        toast(feedbackResult.getResultdesc());
                    }
                    break;
                // Both a transport failure and a non-successful response arrive here. The loading
                // indicator and pull state are reset, and the error view is shown; its button
                // retries with a full refresh.
                case NET_ERROR:
                    hideLoading();
                    springView.onFinishFreshAndLoad();
                    toast(R.string.bad_network);
                    errorLayout.showError();
                    break;
            }
        }
    };

    @Override
    public void initParms(Bundle parms) {
        // A bundle without "type" leaves type at 0, and 0 is then sent as orderType.
        type = parms.getInt("type");
    }

    @Override
    public void initView(View view) {
        titleTv.setText(R.string.fankui);
        backIv.setOnClickListener(this);
        errorLayout.bindView(springView);
        // The error view's button reloads from page 1 and shows the loading indicator.
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFeedBackList(true, true);
            }
        });
        springView = findViewById(R.id.spring_view);
        springView.setType(SpringView.Type.FOLLOW);
        // Pulling down reloads from page 1, and pulling up requests the next page. Neither shows
        // the loading indicator.
        springView.setListener(new SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                getFeedBackList(true, false);
            }

            @Override
            public void onLoadmore() {
                getFeedBackList(false, false);
            }
        });
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(this, R.color.color_ededed), 1));
    }

    @Override
    public void doBusiness(Context mContext) {
        getFeedBackList(true, true);
    }

    /**
     * Sends the same shopId and orderType as the list request. Both callbacks are empty, so
     * neither a failure nor a reply changes the screen.
     */
    private void lookFeedBack() {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("shopId", ContactUtils.SHOPID);
        parms.put("orderType", String.valueOf(type));
        OkHttpUtils.getInstance().doPost("http://write.api.example/write_interface/cmd/",
                "orderafter", "updateStatusByOrderType", parms,
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                    }
                });
    }

    /**
     * isRefersh resets paging and discards the adapter, so the result replaces the list instead of
     * extending it. isShow shows the loading indicator, as on the first load and on retries.
     */
    private void getFeedBackList(boolean isRefersh, boolean isShow) {
        if (isRefersh) {
            page = 1;
            feedBackRecyclerAdapter = null;
        }
        HashMap<String, String> parms = new HashMap<>();
        parms.put("shopId", ContactUtils.SHOPID);
        parms.put("page", String.valueOf(page));
        parms.put("orderType", String.valueOf(type));
        if (isShow) {
            showLoading();
        }
        OkHttpUtils.getInstance().doPost("http://read.api.example/read_interface/cmd/",
                "readShop", "queryPKOrderAfter", parms,
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(NET_ERROR);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // Only successful responses are parsed. The parsed bean goes to the
                            // handler as msg.obj.
                            if (response.isSuccessful()) {
                                hideLoading();
                                String json = response.body().string();
                                FanKuiResultBean result = JSON.parseObject(json, FanKuiResultBean.class);
                                Message msg = mHandler.obtainMessage();
                                msg.what = FEEDBACK_LIST;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            } else {
                                mHandler.sendEmptyMessage(NET_ERROR);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        // Only the back image is handled; it closes the screen.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
