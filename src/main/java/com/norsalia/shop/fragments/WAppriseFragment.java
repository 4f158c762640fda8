/*
 * A PagedListFragment for reviews of one type. newInstance stores the type in the arguments,
 * initParms reads it back, and addParams sends it with each page request. Each row shows the
 * avatar, nickname, date, order code, text and star score. After every page, onPage parses the
 * whole answer again as AppriseReturnBean for the listener.
 */
package com.norsalia.shop.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSON;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.AppriseReturnBean;
import com.norsalia.shop.beans.YxAppriseBean;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.ViewHolder;
import com.xfjy.business.R;

import java.util.Map;

/**
 * One tab of WUserAppriseAct: the shop's 外卖 reviews of one type ("0" all, "1" good, "2" medium,
 * "3" bad). Each answer also carries the scores and counts, handed to the CommentNumListener.
 */
public class WAppriseFragment extends PagedListFragment<YxAppriseBean.YxApprise> {
    private String type;
    private CommentNumListener commentNumListener;

    /**
     * Puts type into the arguments under the "type" key, the key initParms reads.
     */
    public static BaseFragment newInstance(String type) {
        WAppriseFragment fragment = new WAppriseFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParms(Bundle parms) {
        type = parms.getString("type");
    }

    @Override
    protected String[] command() {
        return new String[]{"http://read.shop.example/read_interface/cmd/", ContactUtils.COMMENT_MOUDLAR, ContactUtils.COMMENT_LIST};
    }

    @Override
    protected void addParams(Map<String, String> params) {
        // Sent alongside shopId and page on every request, refreshes included.
        params.put("type", type);
    }

    @Override
    protected Class<YxAppriseBean.YxApprise> beanClass() {
        return YxAppriseBean.YxApprise.class;
    }

    @Override
    protected int itemLayout() {
        return R.layout.item_apprise;
    }

    @Override
    protected void convert(ViewHolder holder, YxAppriseBean.YxApprise apprise) {
        Tools.loadImg(mContext, Tools.getPngUrl(apprise.getHeadPortrait()), (ImageView) holder.getView(R.id.icon_iv));
        holder.setText(R.id.nickname_tv, apprise.getNickname());
        holder.setText(R.id.date_tv, apprise.getAddTime());
        holder.setText(R.id.good_name, "订单编号：" + apprise.getOrderCode());
        holder.setText(R.id.content_tv, apprise.getContent());
        // An empty score leaves the bar as it was on the recycled view, while a non-empty score
        // must parse as a float.
        if (!TextUtils.isEmpty(apprise.getScore())) {
            ((RatingBar) holder.getView(R.id.ratingBar)).setRating(Float.valueOf(apprise.getScore()));
        }
    }

    @Override
    protected void onPage(String json) {
        // Answers that arrive before a listener is set are passed over, and isSpecial is always
        // true from here.
        if (commentNumListener != null) {
            commentNumListener.commentNum(JSON.parseObject(json, AppriseReturnBean.class), true);
        }
    }

    public void setCommentNumListener(CommentNumListener commentNumListener) {
        this.commentNumListener = commentNumListener;
    }

    public interface CommentNumListener {
        void commentNum(AppriseReturnBean bean, boolean isSpecial);
    }
}
