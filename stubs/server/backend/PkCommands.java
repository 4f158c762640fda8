// Backend stand-in: order counts of the pk line (table pkOrders).
package backend;

import com.alibaba.fastjson.JSONObject;

/** pkOrders: orders (orderId, shopId, orderType, status "1" while it waits on the shop). */
final class PkCommands {
    private PkCommands() {
    }

    /** param shopId, orderType -> {orderNum}: the shop's orders of that type waiting on it. */
    static Object queryShopOrderPKNums(Store store, JSONObject param) throws CommandException {
        String shopId = BusinessCommands.account(store, param.getString("shopId")).getString("shopId");
        int count = 0;
        for (JSONObject order : store.findAll("pkOrders", "shopId", shopId)) {
            if ("1".equals(order.getString("status")) && String.valueOf(order.get("orderType")).equals(param.getString("orderType"))) {
                count++;
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("orderNum", count);
        return result;
    }
}
