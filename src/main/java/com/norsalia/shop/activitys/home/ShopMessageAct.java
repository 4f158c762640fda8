/*
 * Shows the shop's messages by hosting a MessageFragment: the activity only sets the title and the
 * back button, then adds the fragment into content_fl. The fragment's overrides are hooks for
 * PagedListFragment: where to request the list, what type each row is, which layout a row uses and
 * how one JSON row fills that layout.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.fragments.PagedListFragment;
import com.norsalia.shop.ui.ViewHolder;
import com.xfjy.business.R;

/**
 * 消息：本店收到的消息，新的在前
 */
public class ShopMessageAct extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.act_ydd;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.shop_message);
        findViewById(R.id.back_iv).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The fragment goes into the content_fl container of act_ydd; commit() schedules the
        // transaction rather than running it at once.
        getSupportFragmentManager().beginTransaction().add(R.id.content_fl, new MessageFragment()).commit();
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    public static class MessageFragment extends PagedListFragment<JSONObject> {
        @Override
        protected String[] command() {
            // The three entries are the base URL, the module and the command, in the same order as
            // the first three arguments of OkHttpUtils.doPost elsewhere in this package.
            return new String[]{"http://read.shop.example/read_interface/cmd/", ContactUtils.MESSAGE_MOUDLAR, ContactUtils.SYSTEM_MESSAGE_LIST};
        }

        @Override
        protected Class<JSONObject> beanClass() {
            // Rows stay as raw fastjson JSONObject, so convert reads each field by its key.
            return JSONObject.class;
        }

        @Override
        protected int itemLayout() {
            return R.layout.item_shop_message;
        }

        @Override
        protected void convert(ViewHolder holder, JSONObject message) {
            // The title, addTime and content keys are read as strings; addTime is shown as the
            // server sends it, with no formatting.
            holder.setText(R.id.title_tv, message.getString("title"));
            holder.setText(R.id.time_tv, message.getString("addTime"));
            holder.setText(R.id.content_tv, message.getString("content"));
        }
    }
}
