/*
 * Shows one pickup order, found by its pickup code, and lets the shop write it off. initParms
 * takes the code from the bundle and doBusiness posts it to the query endpoint. A parsed result
 * fills the detail texts and the goods rows and keeps the order id. The right title button asks
 * for confirmation and then posts that id to the write-off endpoint, closing the screen on
 * success. The goods list starts with only its first item shown; the more button flips a flag on
 * the result bean and redraws everything from it.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xfjy.business.R;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.YouXuanOrderDetailResultBean;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.net.LoadingListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.NoticeDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouWaitPickOrderAct extends BaseActivity {
    View titleFg;
    ImageView backIv, rightIv,yjsrWhIv;
    TextView backTv, titleTv, rightTv,dotTv1,dotTv,moreTv;
    TextView ddbhTv,xdsjTv,xmTv,sjhTv,yjsrTv,ztmTv,ztsjTv;

    private String keyword;
    private String orderId;
    LinearLayout goodsLl;

    @Override
    public void initParms(Bundle parms) {
        // The pickup code arrives under "keyword" and is sent as "pickUpCode" by queryOrderByCode.
        keyword = parms.getString("keyword");
    }

    @Override
    public void initView(final View view) {
        backIv.setOnClickListener(this);
        titleTv.setText("订单详情");
        // The right title text is the write-off button; widgetClick tells it apart from the back
        // icon by view id.
        rightTv.setText("核销");
        rightTv.setOnClickListener(this);

    }

    @Override
    public void doBusiness(final Context mContext) {

        queryOrderByCode(keyword);

    }

    private void queryOrderByCode(String code){
        Map<String,String> parmas = new HashMap<>();
        parmas.put("pickUpCode",code);
        // The call is a POST of the parameter map, with "yxorder" and "queryShopYXOrderDetail"
        // passed as the module and command arguments.
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "yxorder", "queryShopYXOrderDetail", parmas, new OkHttpListener() {
            @Override
            public void start() { }

            @Override
            public void success(String result) {
                YouXuanOrderDetailResultBean bean = JSON.parseObject(result, YouXuanOrderDetailResultBean.class);
                // The screen is filled, and orderId set, only when the response carries a result
                // object.
                if (bean.getResult()!= null){
                    setOrderDetail(bean.getResult());
                }
            }

            @Override
            public void fail(String message) { toast(message); }

            @Override
            public void connectFail(String message) { toast(R.string.bad_network); }

            // Of these callbacks, only end hides the loading indicator; start does nothing.
            @Override
            public void end() { hideLoading(); }

            @Override
            public void logout() { }
        });
    }

    private void setOrderDetail(final YouXuanOrderDetailResultBean.ResultBean yxOrderListBean) {
        // orderId is the only state kept from the query, and writeOff posts it later.
        orderId = yxOrderListBean.getOrderId();
        yjsrTv.setText("￥"+yxOrderListBean.getIncome()); // 盈利
        ddbhTv.setText(yxOrderListBean.getOrderCode()); // 订单编号
        xdsjTv.setText(yxOrderListBean.getAddTime());// 下单时间
        xmTv.setText(yxOrderListBean.getUserName()); // 姓名
        sjhTv.setText(yxOrderListBean.getPhone()); // 手机号
        ztmTv.setText(yxOrderListBean.getPickUpCode()); // 自提码
        ztsjTv.setText(yxOrderListBean.getSelectTime()); // 自提时间

        // The more button appears only when the order has two or more goods; with a single item it
        // is hidden.
        if (yxOrderListBean.getGoodsList().size() > 1){ // 商品数量大于1时显示加载更多的按钮，反之隐藏
            moreTv.setVisibility(View.VISIBLE);
        }else {
            moreTv.setVisibility(View.GONE);
        }
        // Removing the old rows first lets a toggle call setOrderDetail again without duplicating
        // rows.
        goodsLl.removeAllViews();
        final List<YouXuanOrderDetailResultBean.ResultBean.GoodsListBean> goodsList = yxOrderListBean.getGoodsList();
        int size;
        // The expanded state is read from the bean, not from a field of the activity, so it
        // survives every redraw.
        if (yxOrderListBean.isShowAllGoods()) {
            size = goodsList.size();
            moreTv.setText("收起");
        } else {
            // Collapsed shows only the first item. Example: 3 goods give size 1 and a label
            // counting 3 - 1 = 2 more kinds.
            size = 1;
            moreTv.setText("还有" + (yxOrderListBean.getGoodsList().size() - 1) + "种商品");
        }
        for (int i = 0; i < size; i++) {
            final YouXuanOrderDetailResultBean.ResultBean.GoodsListBean goodsBean = goodsList.get(i);
            // Each row is inflated with no parent and then appended to goodsLl at the end of the
            // loop.
            View view = mInflater.inflate(R.layout.view_yx_goods, null);
            RoundedImageView goodsIv = view.findViewById(R.id.goods_iv);
            TextView goodsNameTv = view.findViewById(R.id.goodsname_tv);
            TextView countTv = view.findViewById(R.id.sl_tv);
            TextView rateTv = view.findViewById(R.id.yjl_tv);
            TextView priceTv = view.findViewById(R.id.price_tv);
            Tools.loadImg(mContext, goodsBean.getGoodPicture(), goodsIv);
            goodsNameTv.setText(goodsBean.getGoodName());
            countTv.setText("数量：" + goodsBean.getGoodCount());
            rateTv.setText("商品佣金率:" + goodsBean.getCommAmount());
            priceTv.setText("￥" + goodsBean.getGoodTotalPrice());
            goodsLl.addView(view);
        }
        // A new listener replaces the old one on every redraw and captures the bean currently
        // shown.
        moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flipping the flag and calling setOrderDetail again rebuilds all rows and the
                // button label from the same bean.
                yxOrderListBean.setShowAllGoods(!yxOrderListBean.isShowAllGoods());
                setOrderDetail(yxOrderListBean);
            }
        });

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                // writeOff runs only after the user confirms in the dialog; cancel leaves the
                // order untouched.
                exitNoticeDialog("确定将该订单核销？", new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        writeOff();
                    }

                    @Override
                    public void cancelBtn() { }
                });
                break;
        }

    }
    /**
     * 核销: the order is picked up; on success the screen closes.
     */
    private void writeOff() {
        Map<String, String> params = new HashMap<>();
        // orderId is whatever the last successful query stored.
        params.put("orderId", orderId);
        // Only success is overridden here; the other outcomes are left to LoadingListener.
        OkHttpUtils.getInstance().doPost("http://write.api.example/xtwl_write_interface/cmd/", ContactUtils.yxOrder, ContactUtils.writeOffYxOrder, params, new LoadingListener(this) {
            @Override
            public void success(String result) {
                toast("核销成功");
                // Closing right after the toast means the detail screen is never shown again for
                // an order that has been written off.
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All view fields stay null until this call fills them through
        // YouWaitPickOrderAct_ViewBinding.
        ButterKnife.bind(this);
    }
    @Override
    public int getLayout() {
        return R.layout.act_you_wait_pick;
    }
}
