/*
 * A paged list of delivery orders built on PagedListFragment. It supplies the read command, the
 * row bean and the row layout, fills each row in convert, and adds the fragment's arguments to
 * every page request. Row buttons either post a write command through act and reload the list, or
 * fetch the order's receipt and print it. printHandler receives the printer's outcome and, on
 * success, tells the server the order was printed. onPage keeps the yddCount of each reply for the
 * title bar.
 */
package com.norsalia.shop.fragments;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.shop.activitys.home.MainDrawerLayout;
import com.norsalia.shop.activitys.printer.BluetoothService;
import com.norsalia.shop.activitys.printer.PrintTools;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.PrintDataResult;
import com.norsalia.shop.beans.WOrderBean;
import com.norsalia.shop.events.ShowRightIvEvent;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.net.LoadingListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.ui.NoticeDialog;
import com.norsalia.shop.ui.ViewHolder;
import com.xfjy.business.R;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 外卖订单 tab of WaimaiMainFragment: the shop's orders, newest first, with the action each
 * order's status allows (接单/拒单, 配送, 送达) and 打印 (the customer receipt on the connected
 * Bluetooth printer, else on the network printer of the system settings). Each load tells the title bar the 预定单 count.
 */
public class WOrderFragment extends PagedListFragment<WOrderBean> {
    /**
     * Indexed directly by the parsed status code, from 1 (待接单) to 5 (已取消). Index 0 is an empty
     * label.
     */
    private static final String[] STATUS = {"", "待接单", "待配送", "配送中", "已完成", "已取消"};
    /** The action of statuses 1..3: button text and command. */
    private static final String[][] ACTION = {{"接单", ContactUtils.ACCEPT_ORDER}, {"配送", ContactUtils.SEND_ORDER},
            {"送达", ContactUtils.COMFIRM_ORDER}};

    /**
     * Set from each page reply in onPage, and 0 until the first reply arrives. WaimaiMainFragment
     * reads it through getYddCount when it builds this tab's title-bar event.
     */
    private int yddCount;

    /** PrintTools reports here: PRINT_SUCCESS / PRINT_FAIL with the orderId. */
    @SuppressLint("HandlerLeak")
    private final Handler printHandler = new Handler() {
        // new Handler() binds to the Looper of the thread that constructs the fragment, and
        // messages are handled there. PrintTools reports both Bluetooth and network printing here.
        @Override
        public void handleMessage(Message msg) {
            // The orderId that PrintTools put in msg.obj goes into UPDATE_PRINT_STATUS. Only a
            // failure of that request is shown, as a toast from PrintListener.
            if (msg.what == ContactUtils.PRINT_SUCCESS) {
                toast("打印成功");
                Map<String, String> params = new HashMap<>();
                params.put("shopId", ContactUtils.SHOPID);
                params.put("orderId", (String) msg.obj);
                OkHttpUtils.getInstance().doPost("http://write.shop.example/write_interface/cmd/", ContactUtils.PRINT_MORLAY,
                        ContactUtils.UPDATE_PRINT_STATUS, params, new PrintListener());
            } else if (msg.what == ContactUtils.PRINT_FAIL) {
                toast("打印失败，请检查打印机");
            }
        }
    };

    @Override
    protected String[] command() {
        return new String[]{"http://read.shop.example/read_interface/cmd/", ContactUtils.SHOP_ORDER_MODULAR, ContactUtils.shopAppOrderList};
    }

    @Override
    protected Class<WOrderBean> beanClass() {
        return WOrderBean.class;
    }

    @Override
    protected int itemLayout() {
        return R.layout.item_business_order;
    }

    @Override
    protected void convert(ViewHolder holder, final WOrderBean order) {
        // The status string must parse to a number from 1 to 5 for the STATUS lookup. Statuses 1
        // to 3 also pick ACTION[status - 1]. For example, status 2 (待配送) shows 配送 and sends
        // SEND_ORDER.
        int status = Integer.parseInt(order.getStatus());
        holder.setText(R.id.status_tv, STATUS[status]);
        holder.setVisible(R.id.reserve_tv, "1".equals(order.getIsReserve()));
        holder.setText(R.id.code_tv, "订单编号：" + order.getOrderCode());
        holder.setText(R.id.time_tv, order.getAddTime());
        holder.setText(R.id.user_tv, order.getUserName() + "  " + order.getPhone());
        holder.setText(R.id.address_tv, order.getAddress());
        holder.setText(R.id.goods_tv, order.getGoodsDesc());
        holder.setText(R.id.price_tv, "￥" + order.getTotalPrice());
        // Only a 待接单 order (status 1) can be refused. The refusal asks for confirmation first,
        // then sends cancelByShop through act.
        holder.setVisible(R.id.refuse_tv, status == 1);
        holder.setVisible(R.id.print_tv, true);
        // Listeners are set on every bind because the holder is reused for other orders. A
        // listener left over from an earlier row would act on that earlier row's order.
        holder.getView(R.id.print_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                print(order);
            }
        });
        holder.getView(R.id.refuse_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoticeDialog("确定拒绝该订单？", true, true, new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        act(ContactUtils.cancelByShop, order);
                    }

                    @Override
                    public void cancelBtn() {
                    }
                });
            }
        });
        TextView actionTv = holder.getView(R.id.action_tv);
        // Statuses 4 and 5 have no action, so the button is hidden.
        actionTv.setVisibility(status <= ACTION.length ? View.VISIBLE : View.GONE);
        if (status <= ACTION.length) {
            final String[] action = ACTION[status - 1];
            actionTv.setText(action[0]);
            actionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    act(action[1], order);
                }
            });
        }
    }

    /** Fetches the order's receipt and prints it. */
    private void print(WOrderBean order) {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        params.put("orderId", order.getOrderId());
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", ContactUtils.PRINT_MORLAY,
                ContactUtils.QUERY_ORDER_PRINT, params, new PrintListener() {
                    @Override
                    public void success(String result) {
                        // printTimes from the receipt becomes the copy count; Integer.parseInt
                        // throws if it is not numeric.
                        PrintDataResult.PrintDataBean bean = JSON.parseObject(result, PrintDataResult.class).getResult();
                        // The Bluetooth printer in MainDrawerLayout.mService is used only when it
                        // exists and reports STATE_CONNECTED. Otherwise the receipt goes to the
                        // network printer at the IP and port read through ShopSettingAct. Both
                        // paths report back to printHandler.
                        if (MainDrawerLayout.mService != null && MainDrawerLayout.mService.getState() == BluetoothService.STATE_CONNECTED) {
                            new PrintTools().bluetoothPrint(getActivity(), bean, MainDrawerLayout.mService,
                                    Integer.parseInt(bean.getPrintTimes()), printHandler, 2);
                        } else {
                            new PrintTools().netPrint(getActivity(), bean, ShopSettingAct.printerIp(getActivity()),
                                    ShopSettingAct.printerPort(getActivity()),
                                    Integer.parseInt(bean.getPrintTimes()), printHandler, 2);
                        }
                    }
                });
    }

    /**
     * Callback for both print requests. Only failures are shown: the server's description, or the
     * bad-network string. start, end and success do nothing, so no loading box appears. print
     * overrides success to do the actual printing.
     */
    private class PrintListener implements OkHttpListener {
        @Override
        public void start() {
        }

        @Override
        public void success(String result) {
        }

        @Override
        public void fail(String desc) {
            toast(desc);
        }

        @Override
        public void connectFail(String message) {
            toast(R.string.bad_network);
        }

        @Override
        public void end() {
        }

        @Override
        public void logout() {
        }
    }

    /** Runs an order command on the order, then reloads the list. */
    private void act(String requestname, WOrderBean order) {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        params.put("orderId", order.getOrderId());
        // Only success is overridden. It shows a toast and calls load(true), so the changed order
        // is fetched again with its new status.
        OkHttpUtils.getInstance().doPost("http://write.shop.example/write_interface/cmd/", ContactUtils.ORDER_MODULAR, requestname, params, new LoadingListener(this) {
            @Override
            public void success(String result) {
                toast("操作成功");
                load(true);
            }
        });
    }

    /** The arguments (searchKey, isReserve) go with every load: SearchOrderAct and YddAct list through them. */
    @Override
    protected void addParams(Map<String, String> params) {
        // Every argument is read with getString, which yields null for a key holding another type.
        // Without arguments, only the base class's params are sent.
        if (getArguments() != null) {
            for (String key : getArguments().keySet()) {
                params.put(key, getArguments().getString(key));
            }
        }
    }

    @Override
    protected void onPage(String json) {
        // getIntValue gives 0 when yddCount is missing from result.
        yddCount = JSON.parseObject(json).getJSONObject("result").getIntValue("yddCount");
        // The event is posted only while this tab and its parent are on screen, so a load on a
        // hidden tab leaves the title bar alone. WaimaiMainFragment.rightIvEvent supplies the
        // stored count when the tab is shown again.
        if (isVisible() && getParentFragment() != null && getParentFragment().isVisible()) {
            EventBus.getDefault().post(new ShowRightIvEvent(1, yddCount));
        }
    }

    /** The 预定单 count of the last load. */
    public int getYddCount() {
        return yddCount;
    }
}
