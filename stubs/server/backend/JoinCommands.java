// Backend stand-in: joining a business — categories (shopTypes), regions and banks (regions, banks), the join applications and their audits (shopAudits).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * shopTypes: a top category {supTypeId, supTypeName, type (business 1/2/3/6)} or a sub-category
 * {supTypeId, supTypeName, parentId}. regions: one row per {province, city, area}. banks: one row per
 * sub-bank {headBankName, subBankName, province, city}. shopAudits: one row per application
 * {auditId, shopId, type, status "1" 审核中 / "2" 通过 / "3" 未通过, createTime, the form's fields}.
 */
final class JoinCommands {
    private static final String[] REQUIRED = {"shopName", "businessTypeId", "address", "latitude", "longitude"};
    private static final String[] BANK = {"openingBank", "bankCard", "accountHolder"};
    private static final String[] ALIPAY = {"alipayAccount", "alipayName"};

    private JoinCommands() {
    }

    /** param type -> {list: the business's top categories, each with its sub-categories as typeList}. */
    static Object queryShopTypeList(Store store, JSONObject param) throws CommandException {
        String type = param.getString("type");
        if (type == null || type.isEmpty()) {
            throw new CommandException("业务类型不能为空");
        }
        JSONArray list = new JSONArray();
        for (JSONObject father : store.findAll("shopTypes", "type", type)) {
            JSONObject bean = copy(father);
            JSONArray children = new JSONArray();
            for (JSONObject child : store.findAll("shopTypes", "parentId", father.getString("supTypeId"))) {
                children.add(copy(child));
            }
            bean.put("typeList", children);
            list.add(bean);
        }
        return Rows.list(list);
    }

    /**
     * param flag: "1" provinces; "2" cities of province; "3" areas of province+city; "4" head banks;
     * "5" sub-banks of headBankName in province+city. -> {list: [{province, city, area, bankName}]}, distinct.
     */
    static Object queryBanklist(Store store, JSONObject param) throws CommandException {
        String flag = param.getString("flag");
        String province = param.getString("province");
        String city = param.getString("city");
        if (flag == null || !flag.matches("[1-5]")) {
            throw new CommandException("查询类型错误");
        }
        boolean banks = flag.compareTo("4") >= 0;
        Set<String> seen = new LinkedHashSet<>();
        JSONArray list = new JSONArray();
        for (Object o : store.table(banks ? "banks" : "regions")) {
            JSONObject row = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            if ("1".equals(flag)) {
                item.put("province", row.getString("province"));
            } else if ("2".equals(flag) && row.getString("province").equals(province)) {
                item.put("province", province);
                item.put("city", row.getString("city"));
            } else if ("3".equals(flag) && row.getString("province").equals(province) && row.getString("city").equals(city)) {
                item.put("province", province);
                item.put("city", city);
                item.put("area", row.getString("area"));
            } else if ("4".equals(flag)) {
                item.put("bankName", row.getString("headBankName"));
            } else if ("5".equals(flag) && row.getString("headBankName").equals(param.getString("headBankName"))
                    && row.getString("province").equals(province) && row.getString("city").equals(city)) {
                item.put("bankName", row.getString("subBankName"));
            } else {
                continue;
            }
            if (seen.add(item.toJSONString())) {
                list.add(item);
            }
        }
        return Rows.list(list);
    }

    /**
     * param shopId, type 1/2/3, shopName, businessTypeId (ids joined by ","), address, latitude, longitude,
     * settlementType "1" bank (openingBank, branch, bankCard, accountHolder) / "2" Alipay (alipayAccount,
     * alipayName) -> the shop's application for that business, pending audit; a pending one is replaced.
     */
    static Object addShopInfo(Store store, JSONObject param) throws CommandException {
        JSONObject account = BusinessCommands.account(store, param.getString("shopId"));
        String type = param.getString("type");
        if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) {
            throw new CommandException("业务类型错误");
        }
        require(param, REQUIRED);
        require(param, "2".equals(param.getString("settlementType")) ? ALIPAY : BANK);
        String shopId = account.getString("shopId");
        JSONObject audit = null;
        for (JSONObject row : store.findAll("shopAudits", "shopId", shopId)) {
            if (type.equals(row.getString("type")) && "1".equals(row.getString("status"))) {
                audit = row;
            }
        }
        if (audit == null) {
            audit = store.insert("shopAudits", new JSONObject(true));
            audit.put("auditId", "A" + store.table("shopAudits").size());
        }
        audit.putAll(param);
        audit.remove("userKey");
        audit.put("shopId", shopId);
        audit.put("status", "1");
        audit.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return null;
    }

    /** param status (+ userKey) -> {list: the logged-in shop's applications in that status, with typeNames}. */
    static Object queryAppShopAuditList(Store store, JSONObject param) throws CommandException {
        JSONArray list = new JSONArray();
        for (JSONObject row : store.findAll("shopAudits", "shopId", LoginCommands.sessionShopId(store, param))) {
            if (row.getString("status").equals(param.getString("status"))) {
                JSONObject bean = copy(row);
                List<String> names = new ArrayList<>();
                for (String id : row.getString("businessTypeId").split(",")) {
                    JSONObject t = store.find("shopTypes", "supTypeId", id);
                    if (t != null) {
                        names.add(t.getString("supTypeName"));
                    }
                }
                bean.put("typeNames", String.join(",", names));
                list.add(bean);
            }
        }
        return Rows.list(list);
    }

    private static void require(JSONObject param, String[] fields) throws CommandException {
        for (String field : fields) {
            String value = param.getString(field);
            if (value == null || value.trim().isEmpty()) {
                throw new CommandException(field + "不能为空");
            }
        }
    }

    private static JSONObject copy(JSONObject row) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(row);
        return copy;
    }
}
