/*
 * Base for the shop's paged lists. A subclass supplies the command, the bean class, the item
 * layout and the row binding, and load posts shopId and page, then parses result.list into beans.
 * The rows live in datas, which is shared with the CommonAdapter, so each change ends with
 * notifyDataSetChanged. Two fields carry state between calls: page moves forward only after a
 * successful answer to the latest request, and requests numbers each call so that older answers
 * are ignored.
 */
package com.norsalia.shop.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.adapters.CommonAdapter;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.DefineErrorLayout;
import com.norsalia.shop.ui.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.xfjy.business.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A list the shop pages through, 10 rows a page: the command answers {count, list}. Pull to
 * refresh reloads page 1, load more asks for the next page, and the list reloads whenever it is
 * shown again.
 */
public abstract class PagedListFragment<B> extends BaseFragment {
    /**
     * Package-private so PagedListFragment_ViewBinding can assign them.
     */
    RecyclerView rv;
    DefineErrorLayout errorLayout;
    SmartRefreshLayout refreshView;

    /**
     * The adapter gets this list by reference, so the clear and addAll in load change what the
     * list shows once it is notified.
     */
    protected final List<B> datas = new ArrayList<>();
    protected CommonAdapter<B> adapter;
    /** The next page to load after the rows shown. */
    private int page = 1;
    /** Answers to all but the latest request are dropped, so a reload and a load-more never mix pages. */
    private int requests;

    /** The list command: url, modular, requestname. */
    protected abstract String[] command();

    protected abstract Class<B> beanClass();

    protected abstract int itemLayout();

    protected abstract void convert(ViewHolder holder, B bean);

    /** Adds the command's own parameters to shopId and page. */
    protected void addParams(Map<String, String> params) {
    }

    /** Called with each answer after its rows are shown. */
    protected void onPage(String json) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_paged_list;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The error layout switches rv between the list, empty and error states, and its button
        // retries by reloading page 1.
        errorLayout.bindView(rv);
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(true);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new com.norsalia.shop.ui.ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), Tools.dip2px(mContext, 10)));
        adapter = new CommonAdapter<B>(mContext, itemLayout(), datas) {
            @Override
            public void convert(ViewHolder holder, B bean) {
                PagedListFragment.this.convert(holder, bean);
            }
        };
        rv.setAdapter(adapter);
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                load(true);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                load(false);
            }
        });
    }

    @Override
    protected void initData() {
        load(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            load(true);
        }
    }

    @Override
    public void widgetClick(View v) {
    }

    public void load(final boolean refresh) {
        if (refresh) {
            // A refresh reopens load-more, which the last page closed with finishLoadmore(0, true,
            // true).
            refreshView.setLoadmoreFinished(false);
        }
        Map<String, String> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        // Example: after pages 1 and 2 have loaded, page is 3, so load(false) asks for page 3
        // while load(true) asks for page 1.
        final int requestPage = refresh ? 1 : page;
        params.put("page", String.valueOf(requestPage));
        addParams(params);
        String[] command = command();
        // Each call takes a new number, so a later refresh or load-more makes this request stale
        // before its answer arrives.
        final int request = ++requests;
        OkHttpUtils.getInstance().doPost(command[0], command[1], command[2], params, new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void success(String json) {
                // Stale answers are dropped here, but end below still stops the spinners for them.
                if (request != requests) {
                    return;
                }
                JSONObject result = JSON.parseObject(json).getJSONObject("result");
                // Page 1 replaces the rows, so a refresh never appends to an older list.
                if (requestPage == 1) {
                    datas.clear();
                }
                datas.addAll(result.getJSONArray("list").toJavaList(beanClass()));
                adapter.notifyDataSetChanged();
                if (datas.isEmpty()) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
                // count is the server's total. With count 25, page 2 leaves 20 rows, so page
                // becomes 3; page 3 then brings the total to 25 rows, which closes load-more and
                // leaves page unchanged. An empty first page with count 0 shows the empty state
                // and also closes load-more.
                if (datas.size() >= result.getIntValue("count")) {
                    refreshView.finishLoadmore(0, true, true);
                } else {
                    page = requestPage + 1;
                }
                // Runs after the rows and states are updated and gets the raw json, so a subclass
                // can read other fields of the same answer.
                onPage(json);
            }

            @Override
            public void fail(String desc) {
                toast(desc);
            }

            @Override
            public void connectFail(String message) {
                // A connection failure replaces the list with the error state, whereas a fail from
                // the server only toasts and keeps the rows.
                errorLayout.showError();
            }

            @Override
            public void end() {
                // Both spinners are stopped because the request may have come from either gesture,
                // or from initData or a reshow.
                refreshView.finishRefresh();
                refreshView.finishLoadmore();
            }

            @Override
            public void logout() {
            }
        });
    }
}
