/*
 * Lists shop comments of one type, given as the "orderType" argument, in a paged RecyclerView
 * inside a SmartRefreshLayout. Every load goes through getAppriseList. Becoming visible,
 * pull-to-refresh and the error layout's button all restart from page 1, while load-more asks for
 * the next page. Responses are parsed with fastjson into YxAppriseBean, and the shared page and
 * adapter fields decide whether results start a new adapter or are appended to the current one.
 */
package com.norsalia.shop.fragments.youxuan;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xfjy.business.R;
import com.norsalia.shop.adapters.YxAppriseAdapter;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.AppriseReturnBean;
import com.norsalia.shop.beans.YxAppriseBean;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.ui.DefineErrorLayout;
import com.norsalia.shop.ui.ItemDecoration;

import java.util.HashMap;
import java.util.List;

public class YouxuanAppriseFragment extends BaseFragment {
    RecyclerView appriseList;
    SmartRefreshLayout springView;
    DefineErrorLayout errorLayout;

    private YxAppriseAdapter adapter;
    private CommentNumListener commentNumListener;
    private String orderType;
    private int page = 1;
    private boolean refresh = true;

    /**
     * The type is stored with putSerializable, but onCreate reads it back with getString, which
     * works because the value is a String. onCreate expects these arguments, so create the
     * fragment through this method.
     */
    public static BaseFragment newInstance(String arg) {
        YouxuanAppriseFragment fragment = new YouxuanAppriseFragment();
        Bundle args = new Bundle();
        args.putSerializable("orderType", arg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        orderType = bundle.getString("orderType");
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        errorLayout.setEmptyDesc("还没有评价呢");
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAppriseList(true);
            }
        });
        appriseList.setLayoutManager(new LinearLayoutManager(mContext));
        appriseList.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext,R.color.color_ededed), 1));
        // Both gestures call getAppriseList and differ only in whether paging restarts.
        springView.setEnableRefresh(true);
        springView.setEnableLoadmore(true);
        springView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getAppriseList(true);
            }
        });
        springView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getAppriseList(false);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads from page 1 each time the fragment becomes visible, discarding previously
        // appended pages.
        if (isVisible) {
            getAppriseList(true);
        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {

    }

    public void getAppriseList(boolean refresh) {
        this.refresh = refresh;
        // A refresh resets paging: page goes back to 1, and the adapter is dropped so that the
        // next successful response builds a fresh one instead of appending.
        if(refresh){
            page = 1;
            adapter = null;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        params.put("page", String.valueOf(page));
        params.put("type", orderType);
        showLoading();
        OkHttpUtils.getInstance().doPost("http://read.example/read_interface/cmd/", "commect", "queryYxShopComments", params, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String result) {
                YxAppriseBean bean = JSON.parseObject(result, YxAppriseBean.class);
                // Only result code "0" counts as success, and any other code shows the error view.
                // A success without items shows the empty view only when nothing has been loaded
                // yet.
                if ("0".equals(bean.getResultcode())) {
                    List<YxAppriseBean.YxApprise> apprises = null;
                    if(bean.getResult() != null){
                        apprises = bean.getResult().getList();
                    }
                    if (apprises != null && apprises.size() > 0) {
                        errorLayout.showSuccess();
                        // page advances only after a non-empty page arrives. For example, a
                        // refresh returning 10 items creates the adapter and sets page to 2; the
                        // next load-more sends page 2, appends its items and leaves page at 3. An
                        // empty page keeps page where it was.
                        page++;
                        if(adapter == null){
                            adapter = new YxAppriseAdapter(mContext, apprises);
                            appriseList.setAdapter(adapter);
                        }else{
                            adapter.loadMore(apprises);
                        }
                    } else {
                        if(adapter == null){
                            errorLayout.showEmpty();
                        }
                    }
                } else {
                    errorLayout.showError();
                }
            }

            @Override
            public void fail(String msg) {
                errorLayout.showError();
            }

            @Override
            public void connectFail(String msg) {
                errorLayout.showError();
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {
                // Stops the loading view and both the refresh and load-more indicators, whichever
                // gesture started the request.
                hideLoading();
                springView.finishRefresh();
                springView.finishLoadmore();
            }
        });
    }

    public void setCommentNumListener(CommentNumListener commentNumListener) {
        this.commentNumListener = commentNumListener;
    }

    /**
     * Callback type that takes an AppriseReturnBean and the refresh flag; an instance is stored
     * through setCommentNumListener.
     */
    public interface CommentNumListener {
        void commentNum(AppriseReturnBean bean, boolean refresh);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_youxuan_apprise;
    }
}
