// Backend stand-in: receipt data of a 外卖 order, its print status, and the count of orders waiting.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** waimaiOrders rows carry goods: [{goodsName, spec, quantity, price}]; printCount counts reported prints. */
final class PrintCommands {
    /**
     * Builds receipt data for a 外卖 order looked up by orderId, adds one to that order's
     * printCount, and counts a shop's orders whose status is "1". The receipt takes names, phone,
     * address, time and total from the order and shop account, sets constant values for dispatch,
     * payment, freight, discount and printTimes, and prices each goods line as price times
     * quantity.
     */
    private PrintCommands() {
    }

    /** param orderId -> the receipt (PrintDataResult.PrintDataBean) of the shop's 外卖 order. */
    static Object queryOrderPrint(Store store, JSONObject param) throws CommandException {
        JSONObject order = order(store, param);
        JSONObject account = BusinessCommands.account(store, order.getString("shopId"));
        JSONObject bean = new JSONObject(true);
        bean.put("orderId", order.getString("orderId"));
        bean.put("orderCode", order.getString("orderCode"));
        bean.put("shopName", account.getString("shopName"));
        bean.put("custName", order.getString("userName"));
        bean.put("cneeName", order.getString("userName"));
        bean.put("cneeTel", order.getString("phone"));
        bean.put("phone", order.getString("phone"));
        bean.put("cneeAddress", order.getString("address"));
        bean.put("addTime", order.getString("addTime"));
        bean.put("isReservation", order.getString("isReserve"));
        bean.put("dispatchMode", "1");
        bean.put("refundStatus", "0");
        bean.put("payWay", "1");
        bean.put("isFree", "0");
        bean.put("freight", "0");
        bean.put("discountMoney", "0");
        bean.put("totalAmount", order.getString("totalPrice"));
        bean.put("actualAmount", order.getString("totalPrice"));
        bean.put("serviceTel", account.getString("account"));
        bean.put("printTimes", "1");
        JSONArray list = new JSONArray();
        for (Object item : order.getJSONArray("goods")) {
            JSONObject goods = (JSONObject) item;
            JSONObject line = new JSONObject(true);
            line.put("goodsName", goods.getString("goodsName"));
            line.put("spec", goods.getString("spec"));
            line.put("quantity", goods.getString("quantity"));
            line.put("singlePrice", goods.getString("price"));
            line.put("groupPrice", goods.getString("price"));
            line.put("price", goods.getBigDecimal("price").multiply(goods.getBigDecimal("quantity")).toPlainString());
            list.add(line);
        }
        bean.put("list", list);
        return bean;
    }

    /** param orderId -> counts one more print of the order. */
    static Object updatePrintStatus(Store store, JSONObject param) throws CommandException {
        JSONObject order = order(store, param);
        order.put("printCount", order.getIntValue("printCount") + 1);
        return null;
    }

    /** param shopId -> number of the shop's 外卖 orders waiting to be accepted. */
    static Object queryReadyOrderCount(Store store, JSONObject param) throws CommandException {
        int count = 0;
        for (JSONObject order : store.findAll("waimaiOrders", "shopId", param.getString("shopId"))) {
            if ("1".equals(order.getString("status"))) {
                count++;
            }
        }
        return count;
    }

    private static JSONObject order(Store store, JSONObject param) throws CommandException {
        JSONObject order = store.find("waimaiOrders", "orderId", param.getString("orderId"));
        if (order == null) {
            throw new CommandException("订单不存在");
        }
        return order;
    }
}
