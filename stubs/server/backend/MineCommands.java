// Backend stand-in: the 我的 page, shop information, balance and settlement bills
// (tables shopDetails, balanceFlows, settleBills; shop names live in accounts).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * shopDetails: one row per shopId: shopAddress, status (资料审核 1 未提交 / 2 审核中 / 4 未通过 / 3 通过),
 * isDrawMoney, accountBalance, the business managers (wBdName, wBdAccount, t…, p…, k…), serviceTel
 * (comma list), logo, notice, legalPersonId, bankCard, openingBank, accountHolder, idPics1, idPics2,
 * environmentPics and bussPics (comma lists).
 * balanceFlows: shopId, type (1 账单入账, 2 提现支出), amount, remark, createTime "yyyy-MM-dd HH:mm:ss".
 * settleBills: a SettlementBean plus shopId, type (business code) and startTime (sort key).
 * businessRates: the platform's commission settings (WorkDetailResultBean fields); pkTypes: 拼团/砍价
 * categories {supTypeId, supTypeName, type "1" 拼团 / "2" 砍价}.
 */
final class MineCommands {
    /** MenuShopInfoBean status field -> business type code. */
    private static final String[][] STATUS_TYPES = {{"wStatus", "1"}, {"tStatus", "2"}, {"pStatus", "4"},
            {"kStatus", "5"}, {"yStatus", "6"}, {"mStatus", "7"}};
    private static final String[] DETAIL_FIELDS = {"shopAddress", "notice", "logo", "legalPersonId",
            "bankCard", "openingBank", "accountHolder", "serviceTel", "idPics1", "idPics2"};

    private MineCommands() {
    }

    /**
     * param shopId -> MenuShopInfoBean: name, logo, location, audit status, balance, contacts; x Status per
     * business: its shopBusinesses row's status ("1" when the row has none), "" when not joined; messageCount unread.
     */
    static Object queryShopInfoByShopId(Store store, JSONObject param) throws CommandException {
        JSONObject account = BusinessCommands.account(store, param.getString("shopId"));
        JSONObject detail = detail(store, account);
        JSONObject result = new JSONObject(true);
        result.put("shopId", account.getString("shopId"));
        result.put("account", account.getString("account"));
        result.put("shopName", account.getString("shopName"));
        result.put("shopLocation", detail.getString("shopAddress"));
        result.put("logo", logoUrl(store, account));
        for (String key : Arrays.asList("status", "isDrawMoney", "accountBalance", "serviceTel",
                "wBdName", "wBdAccount", "tBdName", "tBdAccount", "pBdName", "pBdAccount", "kBdName", "kBdAccount")) {
            result.put(key, detail.getString(key));
        }
        for (String[] st : STATUS_TYPES) {
            JSONObject row = BusinessCommands.business(store, account.getString("shopId"), st[1]);
            result.put(st[0], row == null ? "" : row.containsKey("status") ? row.getString("status") : "1");
        }
        int unread = 0;
        for (JSONObject message : store.findAll("messages", "shopId", account.getString("shopId"))) {
            unread += "1".equals(message.getString("isRead")) ? 0 : 1;
        }
        result.put("messageCount", String.valueOf(unread));
        return result;
    }

    /** param shopId, type -> ShopDetailBean.DetailInfoBean (type "1": the shop's own data). */
    static Object appQueryShopDetail(Store store, JSONObject param) throws CommandException {
        JSONObject account = BusinessCommands.account(store, param.getString("shopId"));
        JSONObject detail = detail(store, account);
        JSONObject result = new JSONObject(true);
        result.put("shopName", account.getString("shopName"));
        for (String key : DETAIL_FIELDS) {
            result.put(key, detail.getString(key));
        }
        result.put("environmentPics", list(detail.getString("environmentPics")));
        result.put("bussPics", list(detail.getString("bussPics")));
        return result;
    }

    /**
     * param shopId, shopName ("" unchanged), shopAddress ("" unchanged), notice?, logo?, environmentPic
     * (comma list, may end with a comma), serviceTel? -> stores what was sent; no result.
     */
    static Object appUpdateShopInfo(Store store, JSONObject param) throws CommandException {
        JSONObject account = BusinessCommands.account(store, param.getString("shopId"));
        JSONObject detail = detail(store, account);
        if (!isEmpty(param.getString("shopName"))) {
            account.put("shopName", param.getString("shopName"));
        }
        if (!isEmpty(param.getString("shopAddress"))) {
            detail.put("shopAddress", param.getString("shopAddress"));
        }
        for (String key : Arrays.asList("notice", "logo", "serviceTel")) {
            if (param.containsKey(key)) {
                detail.put(key, param.getString(key));
            }
        }
        if (param.containsKey("environmentPic")) {
            detail.put("environmentPics", String.join(",", list(param.getString("environmentPic"))));
        }
        return null;
    }

    /** param shopId, type ("0" all, "1" 账单入账, "2" 提现支出), page (from 1) -> {list}, newest first. */
    static Object queryBalanceFlow(Store store, JSONObject param) throws CommandException {
        String shopId = BusinessCommands.account(store, param.getString("shopId")).getString("shopId");
        String type = param.getString("type");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : store.findAll("balanceFlows", "shopId", shopId)) {
            if (isEmpty(type) || "0".equals(type) || type.equals(row.getString("type"))) {
                rows.add(row);
            }
        }
        Rows.newestFirst(rows, "createTime");
        return Rows.list(Rows.slice(rows, param.getIntValue("page"), Rows.PAGE_SIZE));
    }

    /** param shopId, type (1 外卖, 4 拼团, 5 砍价, 6 优选) -> {list: [{year, billList}]}, newest first. */
    static Object queryAppWSettleList(Store store, JSONObject param) throws CommandException {
        return bills(store, param.getString("shopId"), param.getString("type"));
    }

    /** param shopId -> the 团购 bills, as queryAppWSettleList. */
    static Object queryAppTSettleList(Store store, JSONObject param) throws CommandException {
        return bills(store, param.getString("shopId"), "2");
    }

    /** param shopId, amount -> takes the amount from the balance and records a 提现支出 flow; no result. */
    static Object alipayDrawMoney(Store store, JSONObject param) throws CommandException {
        JSONObject account = BusinessCommands.account(store, param.getString("shopId"));
        JSONObject detail = detail(store, account);
        BigDecimal amount;
        try {
            amount = new BigDecimal(param.getString("amount"));
        } catch (RuntimeException e) {
            throw new CommandException("请输入正确的提现金额");
        }
        BigDecimal balance = detail.getBigDecimal("accountBalance");
        if (amount.signum() <= 0) {
            throw new CommandException("请输入正确的提现金额");
        }
        if (balance == null || amount.compareTo(balance) > 0) {
            throw new CommandException("提现金额不能大于账户余额");
        }
        detail.put("accountBalance", balance.subtract(amount).setScale(2).toPlainString());
        JSONObject flow = new JSONObject(true);
        flow.put("shopId", account.getString("shopId"));
        flow.put("type", "2");
        flow.put("amount", amount.setScale(2).toPlainString());
        flow.put("remark", "提现到支付宝");
        flow.put("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        store.insert("balanceFlows", flow);
        return null;
    }

    /** param {} + userKey -> removes the logged-in shop's account and its sessions; no result. */
    static Object cancleAccount(Store store, JSONObject param) throws CommandException {
        String shopId = LoginCommands.sessionShopId(store, param);
        store.table("accounts").removeAll(store.findAll("accounts", "shopId", shopId));
        store.table("sessions").removeAll(store.findAll("sessions", "shopId", shopId));
        return null;
    }

    /**
     * param shopId -> WorkDetailResultBean.ResultBean: the platform's rates (businessRates) and, per
     * business, whether the shop joined it, its platformStatus (default "1"), categories and W settings.
     */
    static Object queryShopBusinessInfo(Store store, JSONObject param) throws CommandException {
        String shopId = BusinessCommands.account(store, param.getString("shopId")).getString("shopId");
        JSONObject result = new JSONObject(true);
        result.putAll(store.object("businessRates"));
        JSONObject w = BusinessCommands.business(store, shopId, "1");
        result.put("isOpenW", w == null ? "0" : "1");
        if (w != null) {
            result.put("wPlatformStatus", BusinessCommands.platformStatus(w));
            result.put("deliveryType", w.getString("deliveryType"));
            result.put("isPickup", w.getString("isPickup"));
            putTypeNames(store, result, "wshopType", w);
        }
        JSONObject t = BusinessCommands.business(store, shopId, "2");
        result.put("isOpenT", t == null ? "0" : "1");
        if (t != null) {
            result.put("tPlatformStatus", BusinessCommands.platformStatus(t));
            putTypeNames(store, result, "tshopType", t);
        }
        for (String[] pk : new String[][]{{"4", "p"}, {"5", "k"}}) {
            JSONObject row = BusinessCommands.business(store, shopId, pk[0]);
            result.put(pk[1] + "Status", row == null ? "" : BusinessCommands.platformStatus(row));
            JSONObject type = row == null ? null : store.find("pkTypes", "supTypeId", row.getString("businessTypeId"));
            result.put(pk[1] + "TypeName", type == null ? null : type.getString("supTypeName"));
        }
        JSONObject y = BusinessCommands.business(store, shopId, "6");
        result.put("isOpenY", y == null ? "0" : "1");
        result.put("yPlatformStatus", y == null ? null : BusinessCommands.platformStatus(y));
        result.put("isOpenM", BusinessCommands.joined(store, shopId, "7") ? "1" : "0");
        return result;
    }

    /** param type ("1" 拼团, "2" 砍价) -> {list: [{supTypeId, supTypeName}]}. */
    static Object queryPkTypeName(Store store, JSONObject param) throws CommandException {
        JSONArray list = new JSONArray();
        for (JSONObject row : store.findAll("pkTypes", "type", param.getString("type"))) {
            JSONObject bean = new JSONObject(true);
            bean.put("supTypeId", row.getString("supTypeId"));
            bean.put("supTypeName", row.getString("supTypeName"));
            list.add(bean);
        }
        return Rows.list(list);
    }

    /** key1/key2: "parent>child" of the first two categories in businessTypeId (shopTypes ids). */
    private static void putTypeNames(Store store, JSONObject result, String key, JSONObject business) {
        int n = 0;
        for (String id : list(business.getString("businessTypeId"))) {
            JSONObject type = store.find("shopTypes", "supTypeId", id);
            if (type != null && n < 2) {
                JSONObject parent = store.find("shopTypes", "supTypeId", type.getString("parentId"));
                result.put(key + (++n), (parent == null ? "" : parent.getString("supTypeName") + ">") + type.getString("supTypeName"));
            }
        }
    }

    private static JSONObject bills(Store store, String shopId, String type) throws CommandException {
        shopId = BusinessCommands.account(store, shopId).getString("shopId");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : store.findAll("settleBills", "shopId", shopId)) {
            if (row.getString("type").equals(type)) {
                rows.add(row);
            }
        }
        Rows.newestFirst(rows, "startTime");
        Map<String, JSONArray> years = new LinkedHashMap<>();
        for (JSONObject row : rows) {
            years.computeIfAbsent(row.getString("startYear"), y -> new JSONArray()).add(row);
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, JSONArray> e : years.entrySet()) {
            JSONObject year = new JSONObject(true);
            year.put("year", e.getKey());
            year.put("billList", e.getValue());
            list.add(year);
        }
        return Rows.list(list);
    }

    /** The shop's shopDetails row (created empty on first use). */
    static JSONObject detail(Store store, JSONObject account) {
        JSONObject detail = store.find("shopDetails", "shopId", account.getString("shopId"));
        if (detail == null) {
            detail = new JSONObject(true);
            detail.put("shopId", account.getString("shopId"));
            store.insert("shopDetails", detail);
        }
        return detail;
    }

    /** The shop's logo as the address the app loads it from (the app's image host), as stored when blank or full. */
    static String logoUrl(Store store, JSONObject account) {
        String logo = detail(store, account).getString("logo");
        return logo == null || logo.isEmpty() || logo.startsWith("http") ? logo : "http://comm.shop.example/" + logo;
    }

    /** A comma list as a list, without empty entries. */
    static List<String> list(String commaList) {
        List<String> items = new ArrayList<>();
        for (String item : (commaList == null ? "" : commaList).split(",")) {
            if (!item.trim().isEmpty()) {
                items.add(item.trim());
            }
        }
        return items;
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
