// Backend stand-in: 优选 (pick-up) commands (tables yxOrders, yxComments, yxBanners, smsLog; 优选 bills in settleBills).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * yxOrders: orderId, shopId, orderCode, pickUpCode, status ("2" waiting for pick-up, "3" completed),
 * income, addTime / completeTime "yyyy-MM-dd HH:mm:ss", userName, phone, selectTime, buyerRemark,
 * goodsList [{goodName, goodPicture, goodCount, commType, commRate, commAmount, goodTotalPrice, spec}].
 * The list filter orderStatus is YouxuanOrderType's code: "0" all, "1" waiting, "2" completed.
 * yxComments: shopId, headPortrait, nickname, addTime, orderCode, content, score (5..1).
 * yxBanners: banner, title, banUrl. A settled order carries the billId of its settleBills row.
 * "Today" is the server's date.
 */
final class YouxuanCommands {
    static final String WAITING = "2";
    static final String COMPLETED = "3";

    private YouxuanCommands() {
    }

    /** param shopId -> the workbench: shop name and logo, today's orders and settled income, orders waiting, status, banners. */
    static Object queryYxtHomeInfo(Store store, JSONObject param) throws CommandException {
        JSONObject account = BusinessCommands.account(store, param.getString("shopId"));
        String shopId = account.getString("shopId");
        String today = LocalDate.now().toString();
        int todayCount = 0;
        int waiting = 0;
        BigDecimal settled = BigDecimal.ZERO;
        for (JSONObject order : store.findAll("yxOrders", "shopId", shopId)) {
            if (startsWith(order.getString("addTime"), today)) {
                todayCount++;
            }
            if (WAITING.equals(order.getString("status"))) {
                waiting++;
            } else if (startsWith(order.getString("completeTime"), today)) {
                settled = settled.add(order.getBigDecimal("income"));
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("shopName", account.getString("shopName"));
        result.put("logo", MineCommands.logoUrl(store, account));
        result.put("orderCount", String.valueOf(todayCount));
        result.put("settleAmount", settled.setScale(2).toPlainString());
        result.put("waitCount", String.valueOf(waiting));
        result.put("platformStatus", platformStatus(store, shopId));
        result.put("bannerList", store.table("yxBanners"));
        return result;
    }

    /** "0" when the shop has not joined 优选, else the status of its 优选 row ("1" when it has none). */
    private static String platformStatus(Store store, String shopId) {
        JSONObject row = BusinessCommands.business(store, shopId, "6");
        if (row == null) {
            return "0";
        }
        String status = row.getString("status");
        return status == null ? "1" : status;
    }

    /**
     * param shopId, orderStatus, page, pageSize, searchKey -> {count, list}: the shop's orders of that
     * status whose order code, pick-up code, name or phone contains searchKey, newest first, one page.
     */
    static Object queryShopYXOrderList(Store store, JSONObject param) throws CommandException {
        String shopId = BusinessCommands.account(store, param.getString("shopId")).getString("shopId");
        String status = "1".equals(param.getString("orderStatus")) ? WAITING
                : "2".equals(param.getString("orderStatus")) ? COMPLETED : null;
        String key = param.getString("searchKey") == null ? "" : param.getString("searchKey").trim();
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject order : store.findAll("yxOrders", "shopId", shopId)) {
            if ((status == null || status.equals(order.getString("status")))
                    && (key.isEmpty() || Rows.matches(order, key, "orderCode", "pickUpCode", "userName", "phone"))) {
                orders.add(order);
            }
        }
        int size = param.getIntValue("pageSize");
        return Rows.counted(Rows.newestFirst(orders, "addTime"), param.getIntValue("page"), size > 0 ? size : Rows.PAGE_SIZE);
    }

    /** param pickUpCode -> the order with that pick-up code (of the logged-in shop, when there is a session). */
    static Object queryShopYXOrderDetail(Store store, JSONObject param) throws CommandException {
        JSONObject session = store.find("sessions", "userKey", param.getString("userKey"));
        for (JSONObject order : store.findAll("yxOrders", "pickUpCode", param.getString("pickUpCode"))) {
            if (session == null || session.getString("shopId").equals(order.getString("shopId"))) {
                return order;
            }
        }
        throw new CommandException("未找到该自提码的订单");
    }

    /** param orderId -> the waiting order is picked up: completed now. */
    static Object writeOffYxOrder(Store store, JSONObject param) throws CommandException {
        JSONObject order = order(store, param);
        if (!WAITING.equals(order.getString("status"))) {
            throw new CommandException("该订单已核销");
        }
        order.put("status", COMPLETED);
        order.put("completeTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return null;
    }

    /** param orderId -> a pick-up notice to the buyer of a waiting order (kept in smsLog). */
    static Object sendPickupSms(Store store, JSONObject param) throws CommandException {
        JSONObject order = order(store, param);
        if (!WAITING.equals(order.getString("status"))) {
            throw new CommandException("该订单已核销");
        }
        JSONObject sms = new JSONObject(true);
        sms.put("orderId", order.getString("orderId"));
        sms.put("phone", order.getString("phone"));
        sms.put("content", "您的订单" + order.getString("orderCode") + "已到货，自提码" + order.getString("pickUpCode"));
        store.insert("smsLog", sms);
        return null;
    }

    private static JSONObject order(Store store, JSONObject param) throws CommandException {
        JSONObject order = store.find("yxOrders", "orderId", param.getString("orderId"));
        if (order == null) {
            throw new CommandException("订单不存在");
        }
        return order;
    }

    /** param shopId, page, type ("0" all, "1" good: 4-5, "2" middling: 3, "3" bad: 1-2) -> {list}: ten a page, newest first. */
    static Object queryYxShopComments(Store store, JSONObject param) throws CommandException {
        String shopId = BusinessCommands.account(store, param.getString("shopId")).getString("shopId");
        Predicate<Integer> type;
        switch (String.valueOf(param.getString("type"))) {
            case "1":
                type = s -> s >= 4;
                break;
            case "2":
                type = s -> s == 3;
                break;
            case "3":
                type = s -> s <= 2;
                break;
            default:
                type = s -> true;
        }
        List<JSONObject> comments = new ArrayList<>();
        for (JSONObject comment : store.findAll("yxComments", "shopId", shopId)) {
            if (type.test(comment.getIntValue("score"))) {
                comments.add(comment);
            }
        }
        return Rows.list(Rows.slice(Rows.newestFirst(comments, "addTime"), param.getIntValue("page"), Rows.PAGE_SIZE));
    }

    /**
     * param billId, page -> {count, info {billTime, cAmount, sAmount, aAmount, isShow}, list}: the bill
     * (settleBills) and, ten a page, its 优选 orders (yxOrders with that billId) with their goods
     * names, commission rate, paid and commission amounts.
     */
    static Object queryAppOrderBill(Store store, JSONObject param) throws CommandException {
        JSONObject bill = store.find("settleBills", "billId", param.getString("billId"));
        if (bill == null) {
            throw new CommandException("账单不存在");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : store.findAll("yxOrders", "billId", bill.getString("billId"))) {
            StringBuilder names = new StringBuilder();
            BigDecimal paid = BigDecimal.ZERO;
            BigDecimal commission = BigDecimal.ZERO;
            JSONArray goods = order.getJSONArray("goodsList");
            for (int i = 0; i < goods.size(); i++) {
                names.append(i == 0 ? "" : "、").append(goods.getJSONObject(i).getString("goodName"));
                paid = paid.add(goods.getJSONObject(i).getBigDecimal("goodTotalPrice"));
                commission = commission.add(goods.getJSONObject(i).getBigDecimal("commAmount"));
            }
            JSONObject row = new JSONObject(true);
            row.put("orderId", order.getString("orderId"));
            row.put("orderCode", order.getString("orderCode"));
            row.put("goodsName", names.toString());
            row.put("commRate", goods.getJSONObject(0).getString("commRate") + "%");
            row.put("payAmount", paid.toPlainString());
            row.put("commAmount", commission.toPlainString());
            rows.add(row);
        }
        JSONObject info = new JSONObject(true);
        info.put("billTime", bill.getString("startYear") + "(" + bill.getString("cycle") + ")");
        info.put("cAmount", bill.getString("commAmount"));
        info.put("sAmount", bill.getString("settleAmount"));
        info.put("aAmount", bill.getString("actualAmount"));
        info.put("isShow", "1");
        JSONObject result = Rows.counted(rows, param.getIntValue("page"), Rows.PAGE_SIZE);
        result.put("info", info);
        return result;
    }

    private static boolean startsWith(String time, String day) {
        return time != null && time.startsWith(day);
    }
}
