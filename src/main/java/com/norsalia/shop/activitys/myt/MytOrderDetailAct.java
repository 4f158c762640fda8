/*
 * Shows the detail of one delivery order. The order id from the launch bundle is posted to a read
 * endpoint, and the JSON reply is parsed into a detail bean. setOrderDetail then copies the bean's
 * fields into the bound views and keeps the bean in orderDetailBean. The click handlers set up in
 * initView read that stored bean, so calling the rider or the service line, or opening the rider
 * location screen, works only after a detail reply has arrived; before that they toast an error. A
 * second request fetches the order's process steps on demand and shows them in a dialog that is
 * created once and reused.
 */
package com.norsalia.shop.activitys.myt;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.xfjy.business.R;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.beans.MytOrderDetailResult;
import com.norsalia.shop.beans.MytOrderProcessResult;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.EmptyUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.MytOrderProcessDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class MytOrderDetailAct extends BaseActivity{
    private final static String TAG = MytOrderDetailAct.class.getSimpleName();

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tvDispatchCode)
    TextView tvDispatchCode;
    @BindView(R.id.tvOrderCode)
    TextView tvOrderCode;//蜜雨通订单编号
    @BindView(R.id.tvMytCode)
    TextView tvMytCode;//蜜雨通配送单号
    @BindView(R.id.tvIsPreOrder)
    TextView tvIsPreOrder;//是否预约
    @BindView(R.id.tvExpectFinishTime)
    TextView tvExpectFinishTime;//预计完成时间
    @BindView(R.id.tvSourceOrderNo)
    TextView tvSourceOrderNo;//平台订单号
    @BindView(R.id.tvChannelName)
    TextView tvChannelName;//渠道名称
    @BindView(R.id.tvReceiveMan)
    TextView tvReceiveMan;//收货人
    @BindView(R.id.tvReceiveTel)
    TextView tvReceiveTel;//联系方式
    @BindView(R.id.tvReceiveAddress)
    TextView tvReceiveAddress;//收货地址
    @BindView(R.id.tvDispatchMan)
    TextView tvDispatchMan;//配送员
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;//商品名称
    @BindView(R.id.tvGoodsNum)
    TextView tvGoodsNum;//商品数量
    @BindView(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;//商品单价
    @BindView(R.id.tvGoodsWeight)
    TextView tvGoodsWeight;//商品重量
    @BindView(R.id.tvRemark)
    TextView tvRemark;//备注信息
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;//商品总价
    @BindView(R.id.tvDispatchPrice)
    TextView tvDispatchPrice;//配送费用
    @BindView(R.id.tvXf)
    TextView tvXf;//订单小费
    @BindView(R.id.ivCall)
    ImageView ivCall;//跳转订单联系骑手
    @BindView(R.id.tvPssk)
    TextView tvPssk;//骑手配送时刻
    @BindView(R.id.tvDdlc)
    TextView tvDdlc;
    @BindView(R.id.tvLxqs)
    TextView tvLxqs;//联系骑手
    @BindView(R.id.tvLxkf)
    TextView tvLxkf;//联系客服
    @BindView(R.id.llcSaleBack)
    LinearLayout llcSaleBack;
    @BindView(R.id.tvShyy)
    TextView tvShyy;//售后原因
    @BindView(R.id.tvJtyy)
    TextView tvJtyy;//具体原因
    @BindView(R.id.tvJgcl)
    TextView tvJgcl;//商家处理
    @BindView(R.id.tvOrderStatus)
    TextView tvOrderStatus;
    /**
     * Id of the order to show, read from the launch bundle in initParms and sent as the only
     * parameter of both requests; null if the bundle has no such key.
     */
    private String orderId;
    /**
     * Last detail received; it stays null until the first successful detail reply, which is why
     * every click handler checks it before use.
     */
    private MytOrderDetailResult.MytOrderDetailBean orderDetailBean;
    /**
     * Created lazily on the first process reply and reused afterwards, so later replies only swap
     * its data.
     */
    private MytOrderProcessDialog mytOrderProcessDialog;

    @Override
    public void initParms(Bundle parms) {
        orderId = parms.getString("orderId");
    }

    @Override
    public int getLayout() {
        return R.layout.act_myt_order_detail;
    }

    @Override
    public void initView(View view) {
        titleTv.setText("订单详情");
        // Both the back icon and the back text close the screen.
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The rider phone must be present and non-empty; otherwise a toast is shown instead
               // of dialling.
               if(orderDetailBean!=null && EmptyUtils.isNotEmpty(orderDetailBean.getRiderPhone())){
                   Tools.callPhone(MytOrderDetailAct.this,orderDetailBean.getRiderPhone());
               }else{
                   toast("错误的骑手电话");
               }
            }
        });
        tvLxkf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the rider call, applied to the service phone from the same detail
                // bean.
                if(orderDetailBean!=null && EmptyUtils.isNotEmpty(orderDetailBean.getServiceTel())){
                    Tools.callPhone(MytOrderDetailAct.this,orderDetailBean.getServiceTel());
                }else{
                    toast("错误的客服电话");
                }
            }
        });
        tvLxqs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same check and action as the call icon, so both controls dial the rider.
                if(orderDetailBean!=null && EmptyUtils.isNotEmpty(orderDetailBean.getRiderPhone())){
                    Tools.callPhone(MytOrderDetailAct.this,orderDetailBean.getRiderPhone());
                }else{
                    toast("错误的骑手电话");
                }
            }
        });
        tvDdlc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a new process request; nothing is cached between taps.
                getOrderProcess();
            }
        });
        tvPssk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rider location screen receives the order id, the order's status object and
                // the receiver name under these keys; the status goes through putSerializable, so
                // its type must stay Serializable.
                if(orderDetailBean!=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId",orderId);
                    bundle.putSerializable("mytOrderStatus",orderDetailBean.getStatus());
                    bundle.putString("receiveUserName",orderDetailBean.getReceiverName());
                    startActivity(MytRiderLocationAct.class,bundle);
                }else{
                    toast("订单信息有误");
                }

            }
        });

    }

    @Override
    public void doBusiness(Context mContext) {
        // The views stay empty until the detail reply arrives and setOrderDetail fills them.
        getOrderDetail();
    }

    @Override
    public void widgetClick(View v) {
    }

    private void getOrderDetail(){
        Map<String,String> params = new HashMap<String, String>();
        params.put("orderId",orderId);
        // Posted with two command strings naming the service and the action; start and end wrap
        // the call with the loading indicator, and both failure callbacks only toast the message.
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/",
                "readOrderMyt",
                "queryShopOrderMytDetail",
                params,
                new OkHttpListener() {
                    @Override
                    public void start() {
                        showLoading();
                    }

                    @Override
                    public void success(String data) {
                        // A reply without a result body is ignored silently, leaving the views and
                        // orderDetailBean as they were.
                        MytOrderDetailResult result = JSON.parseObject(data,MytOrderDetailResult.class);
                        if(result!=null && result.getResult()!=null){
                            setOrderDetail(result.getResult());
                        }
                    }

                    @Override
                    public void fail(String errorMsg) {
                        toast(errorMsg);
                    }

                    @Override
                    public void connectFail(String errorMsg) {
                        toast(errorMsg);
                    }

                    @Override
                    public void end() {
                        hideLoading();
                    }

                    // Logout notifications are ignored on this screen.
                    @Override
                    public void logout() {

                    }
                });
    }

    private void setOrderDetail(MytOrderDetailResult.MytOrderDetailBean resultBean){
        // Stored before the views are filled, so the click handlers use this reply's phone
        // numbers, status and receiver name.
        orderDetailBean=resultBean;
        // Text fields pass through EmptyUtils.filterNull before display instead of handing the raw
        // getter result to setText.
        tvOrderStatus.setText(EmptyUtils.filterNull(resultBean.getOrderStatusStr()));
        tvOrderCode.setText(EmptyUtils.filterNull(resultBean.getSourceNo()));
        tvMytCode.setText(EmptyUtils.filterNull(resultBean.getSourceOrderNo()));
        tvDispatchCode.setText(EmptyUtils.filterNull(resultBean.getLogisticsCode()));
        // Only the exact string "1" counts as a pre-order; null or any other value shows the
        // negative text.
        tvIsPreOrder.setText("1".equals(resultBean.getIsPreOrder())?"是":"否");
        tvExpectFinishTime.setText(EmptyUtils.filterNull(resultBean.getExpectFinishTime()));
        //平台订单号
        tvSourceOrderNo.setText(EmptyUtils.filterNull(resultBean.getSourceOrderNo()));
        //平台名称
        tvChannelName.setText(EmptyUtils.filterNull(resultBean.getChannelName()));
        //收货人信息
        tvReceiveMan.setText(EmptyUtils.filterNull(resultBean.getReceiverName()));
        tvReceiveTel.setText(EmptyUtils.filterNull(resultBean.getReceiverPhone()));
        // Address and address detail are concatenated directly, with no separator between them.
        tvReceiveAddress.setText(
                EmptyUtils.filterNullEmptyStr(resultBean.getReceiverAddress())
                +EmptyUtils.filterNullEmptyStr(resultBean.getReceiverAddressDetail()));
        //配送骑手
        tvDispatchMan.setText(EmptyUtils.filterNull(resultBean.getRiderName()));
        //商品信息
        if(orderDetailBean.getGoodsList().size()==1){
            // A single item shows its own name, quantity and price, with the currency suffix
            // appended.
            tvGoodsName.setText(orderDetailBean.getGoodsList().get(0).getGoodsName());
            tvGoodsNum.setText(String.valueOf(orderDetailBean.getGoodsList().get(0).getQuantity()));
            tvGoodsPrice.setText(orderDetailBean.getGoodsList().get(0).getPriceAmount()+"元");
        }else{
            // With zero or several items, names are joined with a separator, quantities are summed
            // and each price times quantity is accumulated as a BigDecimal.
            StringBuilder goodsNameBuilder = new StringBuilder();
            int goodsNum=0;
            BigDecimal totalPrice = BigDecimal.ZERO;
            for(MytOrderDetailResult.MytOrderDetailBean.GoodsListBean goodsListBean:orderDetailBean.getGoodsList()){
                // The separator goes only between names, because the builder is empty before the
                // first one.
                if(EmptyUtils.isNotEmpty(goodsNameBuilder.toString())){
                    goodsNameBuilder.append("、");
                }
                goodsNameBuilder.append(goodsListBean.getGoodsName());
                goodsNum+=goodsListBean.getQuantity();
                // Example: items priced "2.5" with quantity 2 and "3" with quantity 1 give 5.0 +
                // 3.0 = 8.0, with goodsNum 3.
                totalPrice=totalPrice.add(BigDecimal.valueOf(Double.parseDouble(goodsListBean.getPriceAmount()))
                        .multiply(new BigDecimal(goodsListBean.getQuantity())));
            }
            tvGoodsName.setText(goodsNameBuilder.toString());
            tvGoodsNum.setText(String.valueOf(goodsNum));
            // An empty list leaves goodsNum at 0, so the division is skipped and the price text
            // keeps whatever it had.
            if(goodsNum>0){
                // divide with only a rounding mode keeps the total's scale, so 8.0 / 3 gives 2.7
                // under HALF_UP, an average unit price with no currency suffix.
                tvGoodsPrice.setText(totalPrice
                        .divide(new BigDecimal(goodsNum), RoundingMode.HALF_UP)
                        .toPlainString());

            }
        }

        //商品重量
        tvGoodsWeight.setText(orderDetailBean.getWeight()+"千克");

        //备注信息
        tvRemark.setText(EmptyUtils.filterNull(resultBean.getRemark()));
        // Totals, freight and tip are shown as received and are not recomputed from the goods
        // list.
        tvTotalAmount.setText(EmptyUtils.filterNull(resultBean.getTotalAmount()));
        tvDispatchPrice.setText(EmptyUtils.filterNull(resultBean.getFreightAmount()));
        tvXf.setText(EmptyUtils.filterNull(resultBean.getTipsAmount()));


        //售后的详细信息
        if(orderDetailBean.getOrderStatus().equals("4") || orderDetailBean.getOrderStatus().equals("3")){
            // The after-sale block is shown only for order status "3" or "4"; any other status
            // hides it.
            llcSaleBack.setVisibility(View.VISIBLE);
            tvShyy.setText(orderDetailBean.getAftersaleCause());
            tvJtyy.setText(orderDetailBean.getAftersaleSpecificCause());
            // Only after-sale status "1" shows the handled text; anything else, null included,
            // shows the unhandled text.
            if("1".equals(orderDetailBean.getAftersaleStatus())){
                tvJgcl.setText("已处理");

            }else{
                tvJgcl.setText("未处理");
            }
        }else{
            llcSaleBack.setVisibility(View.GONE);
        }
    }

    private void getOrderProcess(){
        Map<String,String> params = new HashMap<String,String>();
        params.put("orderId",orderId);
        // Same endpoint and listener pattern as the detail request but with a different action; an
        // empty body is skipped before parsing.
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/",
                "readOrderMyt",
                "queryShopMytDispatchLogisticsFlow",
                params,
                new OkHttpListener() {
                    @Override
                    public void start() {
                        showLoading();
                    }

                    @Override
                    public void success(String data) {
                        if(EmptyUtils.isNotEmpty(data)){
                            MytOrderProcessResult result = JSON.parseObject(data,MytOrderProcessResult.class);
                            if(result!=null && result.getResult()!=null){
                                showProcessDialog(result.getResult().getList());
                            }
                        }
                    }

                    @Override
                    public void fail(String errorMsg) {
                        toast(errorMsg);
                    }

                    @Override
                    public void connectFail(String errorMsg) {
                        toast(errorMsg);
                    }

                    @Override
                    public void end() {
                        hideLoading();
                    }

                    @Override
                    public void logout() {

                    }
                }
        );
    }

    private void showProcessDialog(List<MytOrderProcessResult.ResultBean.ProcessBean> dataList){
        // One dialog instance is reused, so repeated taps update and re-show the same window.
        if(mytOrderProcessDialog==null){
            mytOrderProcessDialog = new MytOrderProcessDialog(mContext, R.style.myDialogTheme);
        }
        mytOrderProcessDialog.setProcessData(dataList);
        mytOrderProcessDialog.show();
    }


}
