/*
 * Shows the shop's balance, withdrawal and statement entries, and one bill block per business.
 * getAccountInfo loads the balance and each business's status, shows a block only when its status
 * is non-empty, and then fetches that block's bills. getBills stores the list on the Block, and
 * showBills draws it by running a RecyclerView adapter by hand into a plain LinearLayout.
 * Pull-down refresh and a successful withdrawal both rerun getAccountInfo, which refetches every
 * open block.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.shop.adapters.PSettleListAdapter;
import com.norsalia.shop.adapters.WSettleListAdapter;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.MenuShopInfoResult;
import com.norsalia.shop.beans.SettlementResult;
import com.norsalia.shop.net.LoadingListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.ui.GroupMainDialog;
import com.norsalia.shop.ui.NoticeWithEditDialog;
import com.norsalia.shop.ui.RollTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xfjy.business.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的账户：余额、提现、余额明细入口，以及已开通业务（外卖/团购/拼团/砍价/优选）的结算账单。
 * 每块先显示最近一年的账单，“全部”显示所有年份。
 */
public class MyAccountAct extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    ImageView rightIv;
    ImageView closeIv;
    TextView myAccountNum;
    TextView forCashTv;
    LinearLayout bankStatementLl;
    LinearLayout waiBillLl;
    LinearLayout wBillLl;
    LinearLayout tunBillLl;
    LinearLayout tBillLl;
    LinearLayout pinBillLl;
    LinearLayout pBillLl;
    LinearLayout kanBillLl;
    LinearLayout kBillLl;
    SmartRefreshLayout refreshLayout;
    LinearLayout tipLl;
    LinearLayout tEmptyLl;
    RollTextView noticeTv;
    RollTextView flowInfo;
    TextView textView15;
    LinearLayout wEmptyLl;
    LinearLayout pEmptyLl;
    LinearLayout kEmptyLl;
    LinearLayout wAll;
    LinearLayout tAll;
    LinearLayout pAll;
    LinearLayout kAll;
    LinearLayout dataLl;
    LinearLayout youBillLl;
    LinearLayout yBillLl;
    LinearLayout yEmptyLl;
    LinearLayout yAll;

    /** 说明图标 → GroupMainDialog 的 flag */
    private static final int[][] TIPS = {{R.id.right_iv, 8}, {R.id.w_tip_iv, 9}, {R.id.p_tip_iv, 6}, {R.id.k_tip_iv, 7}};

    /** 账单卡片的点击消息（what 2/3 + billId）没有详情页可去，这里不处理 */
    private final Handler billHandler = new Handler();
    /**
     * The order of this array must match the status array built in getAccountInfo, because the two
     * are paired by index.
     */
    private Block[] blocks;
    private NoticeWithEditDialog cashDialog;

    /** 一种业务的账单块 */
    private static class Block {
        final String type;
        /**
         * section is the whole block, bills holds the drawn rows, empty is shown when there are no
         * bills, and all is the show-all link.
         */
        final LinearLayout section, bills, empty, all;
        /**
         * Replaced whole by getBills. It starts empty so showBills works even before any reply
         * arrives.
         */
        List<SettlementResult.ResultBean.ListBean> list = new ArrayList<>();
        /**
         * Set only by the show-all link and never cleared, so an expanded block stays expanded
         * through later refreshes.
         */
        boolean showAll;

        Block(String type, LinearLayout section, LinearLayout bills, LinearLayout empty, LinearLayout all) {
            this.type = type;
            this.section = section;
            this.bills = bills;
            this.empty = empty;
            this.all = all;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.act_my_account;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        titleTv.setText(R.string.mine_my_account);
        rightIv.setVisibility(View.VISIBLE);
        // Only pull-down refresh is used, because this page has no paging.
        refreshLayout.setEnableLoadmore(false);
        blocks = new Block[]{new Block("1", waiBillLl, wBillLl, wEmptyLl, wAll),
                new Block("2", tunBillLl, tBillLl, tEmptyLl, tAll),
                new Block("4", pinBillLl, pBillLl, pEmptyLl, pAll),
                new Block("5", kanBillLl, kBillLl, kEmptyLl, kAll),
                new Block("6", youBillLl, yBillLl, yEmptyLl, yAll)};
        for (Block block : blocks) {
            block.all.setOnClickListener(this);
        }
        for (int[] tip : TIPS) {
            findViewById(tip[0]).setOnClickListener(this);
        }
        backIv.setOnClickListener(this);
        closeIv.setOnClickListener(this);
        forCashTv.setOnClickListener(this);
        bankStatementLl.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getAccountInfo();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        getAccountInfo();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                return;
            case R.id.close_iv:
                tipLl.setVisibility(View.GONE);
                return;
            case R.id.bank_statement_ll:
                startActivity(MoneyDetailAct.class);
                return;
            case R.id.for_cash_tv:
                showCashDialog();
                return;
        }
        // Reached only for views not handled above. A view id here can match a tip icon or a
        // block's show-all link.
        for (int[] tip : TIPS) {
            if (tip[0] == v.getId()) {
                new GroupMainDialog(this, R.style.myDialogTheme, tip[1]).show();
            }
        }
        for (Block block : blocks) {
            if (block.all == v) {
                block.showAll = true;
                showBills(block);
            }
        }
    }

    /** 余额和已开通的业务（状态不为空），再查各业务的账单 */
    private void getAccountInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", "readShop",
                ContactUtils.QUERY_SHOPINFO_BY_SHOPID, params, new Listener() {
                    @Override
                    public void success(String json) {
                        MenuShopInfoResult.MenuShopInfoBean info = JSON.parseObject(json, MenuShopInfoResult.class).getResult();
                        myAccountNum.setText(info.getAccountBalance());
                        // The five statuses line up with blocks by index. TextUtils.isEmpty treats
                        // null and "" alike, so either one hides the block and skips its bill
                        // request.
                        String[] status = {info.getwStatus(), info.gettStatus(), info.getpStatus(), info.getkStatus(), info.getyStatus()};
                        for (int i = 0; i < blocks.length; i++) {
                            boolean open = !TextUtils.isEmpty(status[i]);
                            blocks[i].section.setVisibility(open ? View.VISIBLE : View.GONE);
                            if (open) {
                                getBills(blocks[i]);
                            }
                        }
                    }

                    @Override
                    public void end() {
                        // Only this request stops the pull-down indicator; the bill requests leave
                        // it alone.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    private void getBills(final Block block) {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        String method = ContactUtils.QUERY_APP_T_SETTLE_LIST;
        // Type "2" uses its own list method and sends no type, while every other block shares
        // SETTLE_LIST and passes its type.
        if (!"2".equals(block.type)) {
            method = ContactUtils.SETTLE_LIST;
            params.put("type", block.type);
        }
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", ContactUtils.READ_SETTLE_MOULAY,
                method, params, new Listener() {
                    @Override
                    public void success(String json) {
                        SettlementResult result = JSON.parseObject(json, SettlementResult.class);
                        // A missing result or list becomes an empty list, so showBills shows the
                        // empty view instead of failing.
                        block.list = result.getResult() != null && result.getResult().getList() != null
                                ? result.getResult().getList() : new ArrayList<SettlementResult.ResultBean.ListBean>();
                        showBills(block);
                    }
                });
    }

    /** 拼团/砍价用 PSettleListAdapter，其他用 WSettleListAdapter（优选 flag 6），把每一年的行放进账单块 */
    private void showBills(Block block) {
        // A collapsed block shows only the first entry. For example, with three entries and
        // showAll false, one row is drawn and the link shows; after the link is tapped, all three
        // are drawn and the link hides. Zero or one entry is never cut.
        List<SettlementResult.ResultBean.ListBean> shown = block.showAll || block.list.size() < 2
                ? block.list : block.list.subList(0, 1);
        int type = Integer.parseInt(block.type);
        // A new adapter is built on each call and is used only to make rows; it is not attached to
        // any RecyclerView.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = type == 4 || type == 5
                ? new PSettleListAdapter(mContext, shown, billHandler, type)
                : new WSettleListAdapter(mContext, shown, billHandler, type);
        // Old rows are removed first so that a redraw replaces the block's contents rather than
        // appending to them.
        block.bills.removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Every row is created with view type 0 and then bound to its position, and its item
            // view is added directly to the LinearLayout.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(block.bills, 0);
            adapter.bindViewHolder(holder, i);
            block.bills.addView(holder.itemView);
        }
        block.empty.setVisibility(block.list.isEmpty() ? View.VISIBLE : View.GONE);
        // With an empty list both counts are 0, so the link hides while the empty view shows.
        block.all.setVisibility(shown.size() < block.list.size() ? View.VISIBLE : View.GONE);
    }

    /** 提现：输入金额，提现到支付宝账户（alipayDrawMoney），成功后刷新余额和账单 */
    private void showCashDialog() {
        // The dialog is built once and reused, so its title, input type and listener are set only
        // the first time.
        if (cashDialog == null) {
            cashDialog = new NoticeWithEditDialog(this, R.style.myDialogTheme);
            cashDialog.setDialogTitleTv(R.string.mine_for_cash);
            cashDialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            cashDialog.setDialogBtnClick(new NoticeWithEditDialog.DialogBtnClickListener() {
                @Override
                public void sureBtn(String content) {
                    drawMoney(content);
                }

                @Override
                public void cancelBtn() {
                }
            });
        }
        cashDialog.show();
    }

    private void drawMoney(String amount) {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        // The amount is sent exactly as typed in the dialog, whose input type requests a decimal
        // number keyboard.
        params.put("amount", amount);
        OkHttpUtils.getInstance().doPost("http://write.shop.example/write_interface/cmd/", ContactUtils.WRITE_ACCOUNT_MOUDLAR,
                ContactUtils.ALIPAY_DRAW_MONEY, params, new LoadingListener(this) {
                    @Override
                    public void success(String json) {
                        toast(R.string.mine_for_cash_success);
                        // A full reload refreshes the balance and every open block's bills after
                        // the withdrawal.
                        getAccountInfo();
                    }
                });
    }

    /** 不显示加载框，失败时提示原因，其余回调按需覆盖 */
    private abstract class Listener extends LoadingListener {
        Listener() {
            // The activity is passed up as the listener's context, so every request made with this
            // class belongs to this screen.
            super(MyAccountAct.this);
        }

        @Override
        public void start() {
        }

        @Override
        public void end() {
        }
    }
}
