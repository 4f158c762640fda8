// Backend stand-in: 外卖 and 团购 home figures, order lists, 外卖 order actions and the 团购 voucher check.
package backend;

import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * waimaiOrders: orderId, shopId, orderCode, status (1 待接单, 2 待配送, 3 配送中, 4 已完成, 5 已取消),
 * isReserve ("1" 预定单), addTime "yyyy-MM-dd HH:mm:ss", userName, phone, address, goodsDesc, totalPrice.
 * groupOrders: orderId, shopId, orderCode, status (1 未使用, 2 已使用, 3 已退款), goodsName, price, groupCode,
 * phone, addTime, useTime. "Today" is the server's date.
 */
final class WaimaiOrderCommands {
    private WaimaiOrderCommands() {
    }

    /** param shopId -> 外卖 home: shopName, logo, today's orders (not cancelled) and their turnover. */
    static Object queryShopHomePage(Store store, JSONObject param) throws CommandException {
        return home(store, param, "waimaiOrders", "5", "totalPrice");
    }

    /** param shopId -> 团购 home: shopName, logo, today's orders (not refunded) and their turnover. */
    static Object shopAppGroupHome(Store store, JSONObject param) throws CommandException {
        return home(store, param, "groupOrders", "3", "price");
    }

    private static Object home(Store store, JSONObject param, String table, String voidStatus, String priceField)
            throws CommandException {
        JSONObject account = BusinessCommands.account(store, param.getString("shopId"));
        String today = LocalDate.now().toString();
        int count = 0;
        BigDecimal amount = BigDecimal.ZERO;
        for (JSONObject order : store.findAll(table, "shopId", account.getString("shopId"))) {
            if (order.getString("addTime").startsWith(today) && !voidStatus.equals(order.getString("status"))) {
                count++;
                amount = amount.add(order.getBigDecimal(priceField));
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("shopName", account.getString("shopName"));
        result.put("logo", MineCommands.logoUrl(store, account));
        result.put("todayOrderCount", String.valueOf(count));
        result.put("todayAmount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        return result;
    }

    /**
     * param shopId, page, searchKey (order code, phone or name; optional), isReserve ("1": only 预定单 not
     * yet sent) -> {count, yddCount (预定单 not yet sent), list: the page, newest first}.
     */
    static Object shopAppOrderList(Store store, JSONObject param) throws CommandException {
        JSONObject result = list(store, param, "waimaiOrders");
        int ydd = 0;
        for (JSONObject order : store.findAll("waimaiOrders", "shopId", param.getString("shopId"))) {
            if (reserveNotSent(order)) {
                ydd++;
            }
        }
        result.put("yddCount", ydd);
        return result;
    }

    /** A 预定单 not yet sent (待接单 or 待配送). */
    private static boolean reserveNotSent(JSONObject order) {
        String status = order.getString("status");
        return "1".equals(order.getString("isReserve")) && ("1".equals(status) || "2".equals(status));
    }

    /** param shopId, page -> {count, list: the page of 团购 orders, newest first}. */
    static Object shopWebGroupOrderList(Store store, JSONObject param) throws CommandException {
        return list(store, param, "groupOrders");
    }

    private static JSONObject list(Store store, JSONObject param, String table) throws CommandException {
        List<JSONObject> orders = store.findAll(table, "shopId", BusinessCommands.account(store, param.getString("shopId")).getString("shopId"));
        String key = param.getString("searchKey");
        if (key != null && !key.isEmpty()) {
            orders.removeIf(o -> !Rows.matches(o, key, "orderCode", "phone", "userName"));
        }
        if ("1".equals(param.getString("isReserve"))) {
            orders.removeIf(o -> !reserveNotSent(o));
        }
        return Rows.counted(Rows.newestFirst(orders, "addTime"), param.getIntValue("page"), Rows.PAGE_SIZE);
    }

    /** param shopId, orderId: 待接单 -> 待配送. */
    static Object acceptOrder(Store store, JSONObject param) throws CommandException {
        return move(store, param, "1", "2");
    }

    /** param shopId, orderId: 待配送 -> 配送中. */
    static Object sendOrder(Store store, JSONObject param) throws CommandException {
        return move(store, param, "2", "3");
    }

    /** param shopId, orderId: 配送中 -> 已完成. */
    static Object confirmOrder(Store store, JSONObject param) throws CommandException {
        return move(store, param, "3", "4");
    }

    /** param shopId, orderId: 待接单 -> 已取消. */
    static Object cancelByShop(Store store, JSONObject param) throws CommandException {
        return move(store, param, "1", "5");
    }

    private static Object move(Store store, JSONObject param, String from, String to) throws CommandException {
        JSONObject order = store.find("waimaiOrders", "orderId", param.getString("orderId"));
        if (order == null || !order.getString("shopId").equals(param.getString("shopId"))) {
            throw new CommandException("订单不存在");
        }
        if (!from.equals(order.getString("status"))) {
            throw new CommandException("订单状态已变化，请刷新");
        }
        order.put("status", to);
        return null;
    }

    /** param shopId, groupCode -> uses up the shop's unused voucher of that code: {orderCode, goodsName, price}. */
    static Object shopAppGroupHomeVerificate(Store store, JSONObject param) throws CommandException {
        String code = param.getString("groupCode");
        if (code == null || code.isEmpty()) {
            throw new CommandException("请输入团购券码");
        }
        for (JSONObject order : store.findAll("groupOrders", "groupCode", code)) {
            if (order.getString("shopId").equals(param.getString("shopId"))) {
                if ("2".equals(order.getString("status"))) {
                    throw new CommandException("该券码已使用");
                }
                if ("3".equals(order.getString("status"))) {
                    throw new CommandException("该券码已退款");
                }
                order.put("status", "2");
                order.put("useTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                JSONObject result = new JSONObject(true);
                result.put("orderCode", order.getString("orderCode"));
                result.put("goodsName", order.getString("goodsName"));
                result.put("price", order.getString("price"));
                return result;
            }
        }
        throw new CommandException("券码不存在");
    }
}
