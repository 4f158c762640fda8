// Backend stand-in: 名优特卖/配送 (myt) commands (tables mytShops, mytOrders, mytWallet).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * mytShops: one row per shop (shopId, mytBalance, bindingStatus "1" bound / "0" not, coordinate "lng,lat",
 * serviceTel).
 * mytOrders: delivery orders (orderId, shopId, status = a MytOrderStatus name, createTime "yyyy-MM-dd HH:mm:ss",
 * totalAmount, freightAmount, tipsAmount, the receiver, rider, goodsList and aftersale fields the detail shows,
 * userCoordinate / riderCoordinate "lng,lat", flow [{flag 1..6, time, pictures}]).
 * mytWallet: wallet entries (shopId, addTime, transactionType 1 后台充值 / 2 商家充值 / 3 订单扣除, amount, sourceNo).
 * "Today" is the server's date; the seed's dates may be written "today[-N]" (see Store).
 */
final class MytCommands {
    private static final Set<String> PROGRESSING = new HashSet<>(Arrays.asList(
            "PENDING", "GRABBED", "PICKUP", "DELIVERING", "TRANSFER"));
    private static final Set<String> ABNORMAL = new HashSet<>(Arrays.asList(
            "BACK", "RIDER_CANCEL", "CREATE_FAILED"));

    private MytCommands() {
    }

    /** param shopId -> the myt dashboard (MytMainBean.ResultBean). */
    static Object queryShopMHomeInfo(Store store, JSONObject param) throws CommandException {
        JSONObject account = BusinessCommands.account(store, param.getString("shopId"));
        String shopId = account.getString("shopId");
        JSONObject myt = store.find("mytShops", "shopId", shopId);
        String today = LocalDate.now().toString();

        int todayCount = 0;
        int todayDone = 0;
        int progressing = 0;
        int abnormal = 0;
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal freight = BigDecimal.ZERO;
        BigDecimal tips = BigDecimal.ZERO;
        List<JSONObject> orders = store.findAll("mytOrders", "shopId", shopId);
        for (JSONObject order : orders) {
            String status = order.getString("status");
            if (PROGRESSING.contains(status)) {
                progressing++;
            } else if (ABNORMAL.contains(status)) {
                abnormal++;
            }
            String created = order.getString("createTime");
            if (created != null && created.startsWith(today)) {
                todayCount++;
                if ("DONE".equals(status)) {
                    todayDone++;
                }
                total = total.add(amount(order, "totalAmount"));
                freight = freight.add(amount(order, "freightAmount"));
                tips = tips.add(amount(order, "tipsAmount"));
            }
        }

        JSONObject result = new JSONObject(true);
        result.put("isOpenM", BusinessCommands.joined(store, shopId, "7") ? "1" : "0");
        result.put("mytBlance", money(myt == null ? null : myt.getBigDecimal("mytBalance")));
        result.put("todayCompletedCount", String.valueOf(todayDone));
        result.put("progressingCount", String.valueOf(progressing));
        result.put("abnormalCount", String.valueOf(abnormal));
        result.put("account", account.getString("account"));
        result.put("todayTotalAmount", money(total));
        result.put("todayTotalCount", String.valueOf(todayCount));
        result.put("shopName", account.getString("shopName"));
        result.put("logo", MineCommands.logoUrl(store, account));
        result.put("todayTipsAmount", money(tips));
        result.put("todayFreightAmount", money(freight));
        result.put("bindingStatus", myt != null && "1".equals(myt.getString("bindingStatus")) ? "1" : "0");
        return result;
    }

    /**
     * param shopId, orderStatus (MytOrderType code: "0" all, "1".."4" one tab), page, startTime, endTime
     * ("yyyy-MM-dd", either may be absent) -> {count, list}: the page (10 a page) of matching orders, newest first;
     * a row's orderStatus is the status name the list shows.
     */
    static Object queryShopOrderMytList(Store store, JSONObject param) throws CommandException {
        String type = param.getString("orderStatus");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : orders(store, param)) {
            if (type == null || "0".equals(type) || type.equals(code(order))) {
                rows.add(order);
            }
        }
        Rows.newestFirst(rows, "createTime");
        JSONArray list = new JSONArray();
        for (JSONObject order : Rows.slice(rows, param.getIntValue("page"), Rows.PAGE_SIZE)) {
            JSONObject row = view(order);
            row.put("orderStatus", row.getString("orderStatusStr"));
            list.add(row);
        }
        JSONObject result = new JSONObject(true);
        result.put("count", rows.size());
        result.put("list", list);
        return result;
    }

    /** param shopId, startTime, endTime -> {progressingCount}: the shop's orders in progress in the range. */
    static Object queryShopOrderMytCount(Store store, JSONObject param) throws CommandException {
        int count = 0;
        for (JSONObject order : orders(store, param)) {
            if ("1".equals(code(order))) {
                count++;
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("progressingCount", count);
        return result;
    }

    /** param orderId -> the order (MytOrderDetailResult.MytOrderDetailBean) with the shop's serviceTel. */
    static Object queryShopOrderMytDetail(Store store, JSONObject param) throws CommandException {
        JSONObject order = order(store, param);
        JSONObject result = view(order);
        result.remove("flow");
        JSONObject myt = store.find("mytShops", "shopId", order.getString("shopId"));
        result.put("serviceTel", myt == null ? null : myt.getString("serviceTel"));
        return result;
    }

    /** param orderId -> {list}: the order's delivery steps so far (flag, time, pictures). */
    static Object queryShopMytDispatchLogisticsFlow(Store store, JSONObject param) throws CommandException {
        JSONArray flow = order(store, param).getJSONArray("flow");
        return Rows.list(flow == null ? new JSONArray() : flow);
    }

    /** param orderId -> {shopCoordinate, userCoordinate, riderCoordinate, orderStatus 0 no rider yet / 1 taken}. */
    static Object queryShopOrderMytCoordinate(Store store, JSONObject param) throws CommandException {
        JSONObject order = order(store, param);
        JSONObject myt = store.find("mytShops", "shopId", order.getString("shopId"));
        JSONObject result = new JSONObject(true);
        result.put("shopCoordinate", myt == null ? null : myt.getString("coordinate"));
        result.put("userCoordinate", order.getString("userCoordinate"));
        result.put("riderCoordinate", order.getString("riderCoordinate"));
        result.put("orderStatus", "PENDING".equals(order.getString("status")) ? 0 : 1);
        return result;
    }

    /**
     * param shopId, startTime, endTime -> {mytBalance, payAmount, rechargeAmount}: the balance now, and the
     * deductions (type 3) and top-ups (types 1, 2) in the range.
     */
    static Object queryShopMWalletStatistics(Store store, JSONObject param) throws CommandException {
        BigDecimal pay = BigDecimal.ZERO;
        BigDecimal recharge = BigDecimal.ZERO;
        for (JSONObject entry : wallet(store, param)) {
            if ("3".equals(entry.getString("transactionType"))) {
                pay = pay.add(amount(entry, "amount"));
            } else {
                recharge = recharge.add(amount(entry, "amount"));
            }
        }
        JSONObject myt = store.find("mytShops", "shopId", param.getString("shopId"));
        JSONObject result = new JSONObject(true);
        result.put("mytBalance", money(myt == null ? null : myt.getBigDecimal("mytBalance")));
        result.put("payAmount", money(pay));
        result.put("rechargeAmount", money(recharge));
        return result;
    }

    /** param shopId, startTime, endTime, page -> {count, list}: the page (10 a page) of wallet entries, newest first. */
    static Object queryShopMWalletDetails(Store store, JSONObject param) throws CommandException {
        return Rows.counted(Rows.newestFirst(wallet(store, param), "addTime"), param.getIntValue("page"), Rows.PAGE_SIZE);
    }

    /** The shop's orders created within [startTime, endTime] (days, inclusive; an absent end is open). */
    private static List<JSONObject> orders(Store store, JSONObject param) throws CommandException {
        return inRange(store, "mytOrders", "createTime", param);
    }

    private static List<JSONObject> wallet(Store store, JSONObject param) throws CommandException {
        return inRange(store, "mytWallet", "addTime", param);
    }

    private static List<JSONObject> inRange(Store store, String table, String field, JSONObject param)
            throws CommandException {
        String shopId = BusinessCommands.account(store, param.getString("shopId")).getString("shopId");
        String start = param.getString("startTime");
        String end = param.getString("endTime");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : store.findAll(table, "shopId", shopId)) {
            String day = String.valueOf(row.getString(field)).substring(0, 10);
            if ((start == null || start.isEmpty() || day.compareTo(start) >= 0)
                    && (end == null || end.isEmpty() || day.compareTo(end) <= 0)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static JSONObject order(Store store, JSONObject param) throws CommandException {
        JSONObject order = store.find("mytOrders", "orderId", param.getString("orderId"));
        if (order == null) {
            throw new CommandException("订单不存在");
        }
        return order;
    }

    /**
     * The MytOrderType code of an order: "3" 退款/售后 (sent back, or with an after-sale request), "1" 进行中,
     * "2" 已完成, "4" 已取消 (cancelled or never created).
     */
    private static String code(JSONObject order) {
        String status = order.getString("status");
        if ("BACK".equals(status) || order.getString("aftersaleCause") != null) {
            return "3";
        }
        return PROGRESSING.contains(status) ? "1" : "DONE".equals(status) ? "2" : "4";
    }

    /** A copy of the order with its orderStatus code and label. */
    private static JSONObject view(JSONObject order) {
        JSONObject view = new JSONObject(true);
        view.putAll(order);
        String code = code(order);
        view.put("orderStatus", code);
        view.put("orderStatusStr", new String[]{"进行中", "已完成", "退款/售后", "已取消"}[Integer.parseInt(code) - 1]);
        return view;
    }

    private static BigDecimal amount(JSONObject order, String field) {
        BigDecimal value = order.getBigDecimal(field);
        return value == null ? BigDecimal.ZERO : value;
    }

    private static String money(BigDecimal value) {
        return (value == null ? BigDecimal.ZERO : value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
