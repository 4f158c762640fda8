/*
 * Plugs phone numbers into the shared list editor. The launch extra and the saved parameter are
 * both named serviceTel, each number is shown with item_shop_phone, and add takes the trimmed text
 * of add_et.
 */
package com.norsalia.shop.activitys.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.xfjy.business.R;

/**
 * 客服电话：ShopDetailAct 传入 serviceTel（逗号分隔），输入框添加、逐条删除后保存。
 */
public class AddShopPhoneAct extends ShopListEditAct {

    @Override
    protected String extraKey() {
        return "serviceTel";
    }

    @Override
    protected String paramKey() {
        return "serviceTel";
    }

    @Override
    protected int titleRes() {
        return R.string.mine_service_tel;
    }

    @Override
    protected View itemView(String item, ViewGroup parent) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_shop_phone, parent, false);
        ((TextView) view.findViewById(R.id.phone_tv)).setText(item);
        return view;
    }

    @Override
    protected void add() {
        EditText addEt = findViewById(R.id.add_et);
        String phone = addEt.getText().toString().trim();
        // Whitespace-only input counts as empty and only shows a toast. A valid number clears the
        // field before addItem, so an immediate second tap hits the toast instead of adding the
        // number again.
        if (phone.isEmpty()) {
            toast(R.string.mine_input_phone);
        } else {
            addEt.setText("");
            addItem(phone);
        }
    }
}
