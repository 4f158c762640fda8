/*
 * Binds each kind of activity to a row with its icon, its name and a create button. A tap on the
 * button does not call back directly: it sends the row's bean to the given handler as a
 * NEW_ACTIVITY message, and the handler decides what happens next.
 */
package com.norsalia.shop.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norsalia.shop.beans.JoinActivityBean;
import com.norsalia.shop.fragments.NewActivityFragment;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.ViewHolder;
import com.xfjy.business.R;

import java.util.ArrayList;

/**
 * 可新建的活动种类，每行图标、名称和"创建"；点"创建"把这一行作为 NEW_ACTIVITY 消息发给 handler。
 */
public class AddActRecyclerAdapter extends CommonAdapter<JoinActivityBean> {
    private Context mContext;
    private Handler mHandler;

    public AddActRecyclerAdapter(Context context, int layoutId, ArrayList<JoinActivityBean> datas, Handler handler) {
        super(context, layoutId, datas);
        mContext = context;
        mHandler = handler;
    }

    @Override
    public void convert(ViewHolder holder, final JoinActivityBean bean) {
        // Tools.getPngUrl turns the icon field into a full image address before the image is
        // loaded.
        Tools.loadImg(mContext, Tools.getPngUrl(bean.getIcon()), holder.getView(R.id.icon_iv));
        holder.setText(R.id.type_name_tv, bean.getTypeName());
        holder.getView(R.id.add_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // obtainMessage puts the bean into msg.obj; the bean captured here is the one this
                // row was bound to.
                Message msg = mHandler.obtainMessage(NewActivityFragment.NEW_ACTIVITY, bean);
                mHandler.sendMessage(msg);
            }
        });
    }
}
