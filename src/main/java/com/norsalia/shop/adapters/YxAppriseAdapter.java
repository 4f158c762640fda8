/*
 * Lists customer reviews, one row each, with avatar, nickname, time, order code, text and star
 * rating taken from the bean at that position. loadMore appends a further page to the
 * constructor's list and rebinds every row.
 */
package com.norsalia.shop.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xfjy.business.R;
import com.norsalia.shop.beans.YxAppriseBean;
import com.norsalia.shop.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class YxAppriseAdapter extends RecyclerView.Adapter<YxAppriseAdapter.MyViewHolder> {

    private Context context;
    /**
     * The constructor replaces this empty default with its argument, so that list must be
     * non-null, and mutable for loadMore.
     */
    private List<YxAppriseBean.YxApprise> apprises = new ArrayList<>();

    public YxAppriseAdapter(Context context, List<YxAppriseBean.YxApprise> infos) {
        this.context = context;
        this.apprises = infos;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Overwrites the constructor's context with the parent's; this is the context
        // Tools.loadImg receives when rows are bound.
        context = viewGroup.getContext();

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_apprise, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {

        YxAppriseBean.YxApprise item = apprises.get(i);

        Tools.loadImg(context, item.getHeadPortrait(), holder.iconIv);


        holder.nicknameTv.setText(item.getNickname());
        holder.dateTv.setText(item.getAddTime());

        holder.goodName.setText("订单编号：" + item.getOrderCode());

        holder.contentTv.setText(item.getContent());

        // An empty or null score skips setRating, and a non-numeric one makes Float.valueOf throw
        // NumberFormatException; "4.5" sets a rating of 4.5.
        if (!TextUtils.isEmpty(item.getScore())) {
            holder.ratingBar.setRating(Float.valueOf(item.getScore()));
        }

    }

    public void loadMore(List<YxAppriseBean.YxApprise> infos) {
        apprises.addAll(infos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return apprises.size();
    }

    /**
     * Public holder whose fields are filled through ButterKnife.bind by the generated binding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        RoundedImageView iconIv;
        @BindView(R.id.nickname_tv)
        TextView nicknameTv;
        @BindView(R.id.no_reply_img)
        ImageView noReplyImg;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.good_name)
        TextView goodName;
        @BindView(R.id.content_tv)
        TextView contentTv;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
