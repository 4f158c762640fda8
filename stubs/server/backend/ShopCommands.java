// Backend stand-in: "writeShop" commands on the shops table (one row per shopId with its settings).
package backend;

import com.alibaba.fastjson.JSONObject;

final class ShopCommands {
    /** The shop settings updateShopBusinessStatus writes when they are sent. */
    private static final String[] STATUS_FIELDS = {"makeTime", "isInvoicing"};

    private ShopCommands() {
    }

    /** param shopId and any of makeTime, isInvoicing -> stores the sent ones on the shop; no result. */
    static Object updateShopBusinessStatus(Store store, JSONObject param) throws CommandException {
        JSONObject shop = store.find("shops", "shopId", param.getString("shopId"));
        if (shop == null) {
            throw new CommandException("店铺不存在");
        }
        for (String field : STATUS_FIELDS) {
            if (param.containsKey(field)) {
                shop.put(field, param.getString(field));
            }
        }
        return null;
    }
}
