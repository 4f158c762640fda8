// Backend stand-in: which businesses a shop may join and has joined (tables custModulars, shopBusinesses).
package backend;

import com.alibaba.fastjson.JSONObject;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Business type codes: 1 外卖 W, 2 团购 T, 3 商城 S, 4 拼团 P, 5 砍价 K, 6 优选 Y, 7 名优特卖/配送 M.
 * custModulars: per platform operator (custId) the flags wType, tType, pType, kType, yType, mType ("1" open).
 * shopBusinesses: one row per business a shop has joined (shopId, type, businessTypeId, ...).
 */
public final class BusinessCommands {
    /** type code -> the custModulars flag that opens it (商城 has none: always open). */
    private static final Map<String, String> MODULE_FLAG = new LinkedHashMap<>();
    /** ShopStyleBean key -> type code. */
    private static final Map<String, String> OPEN_KEY = new LinkedHashMap<>();

    static {
        MODULE_FLAG.put("1", "wType");
        MODULE_FLAG.put("2", "tType");
        MODULE_FLAG.put("3", null);
        MODULE_FLAG.put("4", "pType");
        MODULE_FLAG.put("5", "kType");
        MODULE_FLAG.put("6", "yType");
        MODULE_FLAG.put("7", "mType");
        OPEN_KEY.put("isOpenW", "1");
        OPEN_KEY.put("isOpenT", "2");
        OPEN_KEY.put("isOpenS", "3");
        OPEN_KEY.put("isOpenK", "5");
        OPEN_KEY.put("isOpenY", "6");
        OPEN_KEY.put("isOpenM", "7");
    }

    private BusinessCommands() {
    }

    /** param {} (+ userKey) -> the modules the shop's operator has opened: {wType,tType,kType,pType,yType,mType}. */
    static Object queryCustModular(Store store, JSONObject param) throws CommandException {
        JSONObject modules = modules(store, account(store, LoginCommands.sessionShopId(store, param)));
        JSONObject result = new JSONObject(true);
        for (String flag : MODULE_FLAG.values()) {
            if (flag != null) {
                result.put(flag, "1".equals(modules.getString(flag)) ? "1" : "0");
            }
        }
        return result;
    }

    /** param shopId -> {isOpenW,isOpenT,isOpenS,isOpenK,isOpenY,isOpenM}: "1" for each business the shop has joined. */
    static Object queryShopTypeInfo(Store store, JSONObject param) throws CommandException {
        String shopId = account(store, param.getString("shopId")).getString("shopId");
        JSONObject result = new JSONObject(true);
        for (Map.Entry<String, String> e : OPEN_KEY.entrySet()) {
            result.put(e.getKey(), joined(store, shopId, e.getValue()) ? "1" : "0");
        }
        return result;
    }

    /** param type, shopId -> no result when the shop may join that business; "0002" with the reason when not. */
    static Object queryByCustId(Store store, JSONObject param) throws CommandException {
        checkJoinable(store, account(store, param.getString("shopId")), param.getString("type"));
        return null;
    }

    /** param shopId, type, businessTypeId (and any extra fields) -> joins the business (a shopBusinesses row). */
    static Object addShopByType(Store store, JSONObject param) throws CommandException {
        JSONObject account = account(store, param.getString("shopId"));
        String type = param.getString("type");
        checkJoinable(store, account, type);
        JSONObject row = new JSONObject(true);
        row.putAll(param);
        row.remove("userKey");
        row.put("shopId", account.getString("shopId"));
        row.put("type", type);
        store.insert("shopBusinesses", row);
        account.put("businessCount", store.findAll("shopBusinesses", "shopId", account.getString("shopId")).size());
        return null;
    }

    /** param shopId, lastLoginType -> stores the business the shop last worked in (login returns it). */
    static Object updateLoginType(Store store, JSONObject param) throws CommandException {
        JSONObject account = account(store, param.getString("shopId"));
        String type = param.getString("lastLoginType");
        if (type == null || type.trim().isEmpty()) {
            throw new CommandException("登录类型不能为空");
        }
        account.put("lastLoginType", type);
        return null;
    }

    /** The account row of the shop. */
    static JSONObject account(Store store, String shopId) throws CommandException {
        JSONObject account = store.find("accounts", "shopId", shopId);
        if (account == null) {
            throw new CommandException("店铺不存在");
        }
        return account;
    }

    /** Whether the shop has joined the business type. */
    static boolean joined(Store store, String shopId, String type) {
        return business(store, shopId, type) != null;
    }

    /** The shop's shopBusinesses row of the business type, or null when it has not joined it. */
    public static JSONObject business(Store store, String shopId, String type) {
        for (JSONObject row : store.findAll("shopBusinesses", "shopId", shopId)) {
            if (type.equals(row.getString("type"))) {
                return row;
            }
        }
        return null;
    }

    /** The platformStatus of a shopBusinesses row, "1" when it has none. */
    static String platformStatus(JSONObject business) {
        String status = business.getString("platformStatus");
        return status == null || status.isEmpty() ? "1" : status;
    }

    private static JSONObject modules(Store store, JSONObject account) {
        JSONObject modules = store.find("custModulars", "custId", account.getString("custId"));
        return modules == null ? new JSONObject() : modules;
    }

    private static void checkJoinable(Store store, JSONObject account, String type) throws CommandException {
        if (type == null || !MODULE_FLAG.containsKey(type)) {
            throw new CommandException("业务类型错误");
        }
        String flag = MODULE_FLAG.get(type);
        if (flag != null && !"1".equals(modules(store, account).getString(flag))) {
            throw new CommandException("0002", "当前城市暂未开通该业务");
        }
        if (joined(store, account.getString("shopId"), type)) {
            throw new CommandException("0002", "您已开通该业务，无需重复申请");
        }
    }
}
