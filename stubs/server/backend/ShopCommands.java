// Backend stand-in: "writeShop" commands on the shops table (one row per shopId with its settings).
package backend;

import com.alibaba.fastjson.JSONObject;

final class ShopCommands {
    /** The shop settings updateShopBusinessStatus writes when they are sent. */
    private static final String[] STATUS_FIELDS = {"makeTime", "isInvoicing", "businessStatus", "businessWeek",
            "businessHours", "shopNotice"};

    private ShopCommands() {
    }

    /**
     * param shopId and any of STATUS_FIELDS -> stores the sent ones on the shop; no result. Hours and
     * days that WaimaiCommands cannot read are refused.
     */
    static Object updateShopBusinessStatus(Store store, JSONObject param) throws CommandException {
        JSONObject shop = WaimaiCommands.shop(store, param);
        String hours = param.getString("businessHours");
        if (hours != null && !hours.isEmpty()) {
            WaimaiCommands.hours(hours);
        }
        String week = param.getString("businessWeek");
        if (week != null && !week.isEmpty() && !WaimaiCommands.WEEK.containsAll(java.util.Arrays.asList(week.split(",")))) {
            throw new CommandException("营业日不正确");
        }
        for (String field : STATUS_FIELDS) {
            if (param.containsKey(field)) {
                shop.put(field, param.getString(field));
            }
        }
        return null;
    }
}
