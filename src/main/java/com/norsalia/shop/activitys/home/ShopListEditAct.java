/*
 * Base screen for editing one comma-separated list field of the shop. Subclasses supply the extra
 * the list arrives in, the parameter it is saved under, the title, each entry's row view and what
 * adding does. initParms splits the extra into trimmed non-empty entries. showItems rebuilds every
 * row from items after each change and wires each row's ll_del to remove its entry. save joins
 * items with commas and posts them with empty shopName and shopAddress, then toasts and finishes
 * on success.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.net.LoadingListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.xfjy.business.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑店铺信息里的一个逗号列表（环境图片、客服电话）：逐条删除、添加，保存时用
 * appUpdateShopInfo 写回（店名、地址传 "" 表示不改），ShopDetailAct 回到前台时重新读取。
 */
public abstract class ShopListEditAct extends BaseActivity {
    /**
     * Shared with subclasses. Every change must be followed by showItems, which addItem does, or
     * the rows fall out of step with the list.
     */
    protected final List<String> items = new ArrayList<>();
    private LinearLayout itemsLl;

    /** 传入列表的 extra 名 */
    protected abstract String extraKey();

    /** appUpdateShopInfo 里的参数名 */
    protected abstract String paramKey();

    protected abstract int titleRes();

    /** 一条的视图，里面删除按钮的 id 为 ll_del */
    protected abstract View itemView(String item, ViewGroup parent);

    /** 点“添加” */
    protected abstract void add();

    @Override
    public int getLayout() {
        return R.layout.act_shop_list_edit;
    }

    @Override
    public void initParms(Bundle parms) {
        // A missing extra falls back to "", and blank pieces are dropped. For example, " a, ,b"
        // gives [a, b], and an empty extra gives no items.
        for (String item : parms.getString(extraKey(), "").split(",")) {
            if (!TextUtils.isEmpty(item.trim())) {
                items.add(item.trim());
            }
        }
    }

    @Override
    public void initView(View view) {
        ((TextView) findViewById(R.id.title_tv)).setText(titleRes());
        TextView rightTv = findViewById(R.id.right_tv);
        rightTv.setText(R.string.save);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setOnClickListener(this);
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.add_tv).setOnClickListener(this);
        itemsLl = findViewById(R.id.items_ll);
        showItems();
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                save();
                break;
            case R.id.add_tv:
                add();
                break;
        }
    }

    /**
     * For subclasses, for example after an upload, so the new entry is shown at once.
     */
    protected void addItem(String item) {
        items.add(item);
        showItems();
    }

    private void showItems() {
        // Rows are rebuilt from scratch, so their order always follows items.
        itemsLl.removeAllViews();
        for (final String item : items) {
            View view = itemView(item, itemsLl);
            view.findViewById(R.id.ll_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove(Object) drops the first equal entry. With duplicates, deleting the
                    // second row removes the first copy, and the rebuilt rows look the same
                    // because the texts match.
                    items.remove(item);
                    showItems();
                }
            });
            itemsLl.addView(view);
        }
    }

    private void save() {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        params.put("shopName", "");
        params.put("shopAddress", "");
        // An empty list joins to "", so the key is still sent, with an empty value.
        params.put(paramKey(), TextUtils.join(",", items));
        OkHttpUtils.getInstance().doPost("http://write.backend.example/write_interface/cmd/", "writeShop",
                ContactUtils.UPDATE_SHOP_DETAIL_INFO, params, new LoadingListener(this) {
                    @Override
                    public void success(String result) {
                        toast(R.string.update_shop_success);
                        finish();
                    }
                });
    }
}
