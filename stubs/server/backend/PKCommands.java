// Backend stand-in: 拼团 (orderType 4) and 砍价 (orderType 5) orders and groups (tables pkOrders, pkGroups).
package backend;

import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.List;

/**
 * pkOrders: orderId, shopId, orderType "4"/"5", status (1 待成团, 2 待发货, 3 待退款, 4 已发货, 5 已完成,
 * 6 已关闭), orderCode, groupId, goodsName, goodsNum, payAmount, userName, phone, addTime "yyyy-MM-dd HH:mm:ss".
 * pkGroups: groupId, shopId, orderType, goodsName, needNum, endTime; its members are the orders with its groupId.
 */
final class PKCommands {
    private PKCommands() {
    }

    /**
     * param shopId, orderType, orderStatus ("0" or none: all), searchKey?, page, pageSize -> {count,
     * notdeliveryNum, refundNum, list}: the matching orders, newest first; searchKey matches order code,
     * buyer name, phone or goods name.
     */
    static Object queryShopPKOrderList(Store store, JSONObject param) throws CommandException {
        String status = param.getString("orderStatus");
        String key = param.getString("searchKey");
        List<JSONObject> all = orders(store, param);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : all) {
            if ((status == null || "0".equals(status) || status.equals(order.getString("status")))
                    && (key == null || key.isEmpty() || Rows.matches(order, key, "orderCode", "userName", "phone", "goodsName"))) {
                rows.add(order);
            }
        }
        return page(param, rows, all);
    }

    /** param shopId, orderType, page, pageSize -> {count, notdeliveryNum, refundNum, list}: groups still forming. */
    static Object queryShopPKGroupList(Store store, JSONObject param) throws CommandException {
        String shopId = shopId(param);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject group : store.findAll("pkGroups", "shopId", shopId)) {
            if (!group.getString("orderType").equals(param.getString("orderType"))) {
                continue;
            }
            int joined = 0;
            for (JSONObject order : store.findAll("pkOrders", "groupId", group.getString("groupId"))) {
                if ("1".equals(order.getString("status"))) {
                    joined++;
                }
            }
            if (joined > 0 && joined < group.getIntValue("needNum")) {
                JSONObject row = new JSONObject(true);
                row.putAll(group);
                row.put("joinNum", String.valueOf(joined));
                row.put("addTime", group.getString("endTime"));
                rows.add(row);
            }
        }
        return page(param, rows, orders(store, param));
    }

    /** param shopId, type ("2": 拼团/砍价), page, pageSize -> {count, list}: the shop's completed P/K orders. */
    static Object queryShopHistoryOrder(Store store, JSONObject param) throws CommandException {
        String shopId = shopId(param);
        List<JSONObject> rows = store.findAll("pkOrders", "status", "5");
        rows.removeIf(order -> !order.getString("shopId").equals(shopId));
        return page(param, rows, orders(store, param));
    }

    /** param shopId, orderId -> 待发货 becomes 已发货. */
    static Object pSendOrder(Store store, JSONObject param) throws CommandException {
        order(store, param, "2").put("status", "4");
        return null;
    }

    /** param shopId, orderId, status "1" agree / "2" refuse -> 待退款 becomes 已关闭 (refunded) or 待发货 again. */
    static Object pAgreeOrRefuse(Store store, JSONObject param) throws CommandException {
        order(store, param, "3").put("status", "1".equals(param.getString("status")) ? "6" : "2");
        return null;
    }

    /** param shopId, orderType -> {orderNum}: the shop's orders of that type waiting on it (待发货 or 待退款). */
    static Object queryShopOrderPKNums(Store store, JSONObject param) throws CommandException {
        int count = 0;
        for (JSONObject order : orders(store, param)) {
            if ("2".equals(order.getString("status")) || "3".equals(order.getString("status"))) {
                count++;
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("orderNum", count);
        return result;
    }

    /** The shop's orders of param orderType. */
    static List<JSONObject> orders(Store store, JSONObject param) throws CommandException {
        List<JSONObject> rows = store.findAll("pkOrders", "shopId", shopId(param));
        rows.removeIf(order -> !order.getString("orderType").equals(param.getString("orderType")));
        return rows;
    }

    private static JSONObject order(Store store, JSONObject param, String status) throws CommandException {
        JSONObject order = store.find("pkOrders", "orderId", param.getString("orderId"));
        if (order == null || !order.getString("shopId").equals(shopId(param))) {
            throw new CommandException("订单不存在");
        }
        if (!status.equals(order.getString("status"))) {
            throw new CommandException("订单状态已变化，请刷新");
        }
        return order;
    }

    private static int count(List<JSONObject> orders, String status) {
        int n = 0;
        for (JSONObject order : orders) {
            if (status.equals(order.getString("status"))) {
                n++;
            }
        }
        return n;
    }

    /** Newest first (addTime), one page, with the 待发货/待退款 counts of orders (orders(store, param)) if param has an orderType. */
    private static JSONObject page(JSONObject param, List<JSONObject> rows, List<JSONObject> orders) {
        Rows.newestFirst(rows, "addTime");
        JSONObject result = new JSONObject(true);
        result.put("count", rows.size());
        if (param.getString("orderType") != null) {
            result.put("notdeliveryNum", count(orders, "2"));
            result.put("refundNum", count(orders, "3"));
        }
        result.put("list", Rows.slice(rows, param.getIntValue("page"), Math.max(1, param.getIntValue("pageSize"))));
        return result;
    }

    static String shopId(JSONObject param) throws CommandException {
        String shopId = param.getString("shopId");
        if (shopId == null || shopId.isEmpty()) {
            throw new CommandException("店铺ID不能为空");
        }
        return shopId;
    }
}
