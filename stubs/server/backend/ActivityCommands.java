// Backend stand-in: the shops' marketing activities ("activityKinds": each kind with its rules, and
// whether a shop may create it from the new-activity list; "shopActivities": the activities of each
// shop, owner "2" made by the shop, "1" run by the platform).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class ActivityCommands {
    private static final String TIME = "yyyy-MM-dd HH:mm";

    private ActivityCommands() {
    }

    /**
     * param shopId, type "1" -> {slist: the kinds a shop may create, plist: []};
     * type "2" -> {slist: the shop's own activities, plist: the platform's activities of the shop},
     * rows {type, typeName, icon, activityId[, shopActId, activityStatus]}.
     */
    static Object queryAppActivityList(Store store, JSONObject param) throws CommandException {
        String shopId = PKCommands.shopId(param);
        JSONArray slist = new JSONArray();
        JSONArray plist = new JSONArray();
        if ("1".equals(param.getString("type"))) {
            for (JSONObject kind : store.findAll("activityKinds", "creatable", "1")) {
                slist.add(row(kind, null));
            }
        } else {
            for (JSONObject act : store.findAll("shopActivities", "shopId", shopId)) {
                JSONObject row = row(kind(store, act.getString("type")), act);
                ("2".equals(act.getString("owner")) ? slist : plist).add(row);
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("slist", slist);
        result.put("plist", plist);
        return result;
    }

    /**
     * param shopId, shopActId (that activity of the shop) or, when empty, type and owner (default "2":
     * the shop's latest activity of that kind, if any) -> {type, typeName, rules, description} of the
     * kind, with {shopActId, startTime, endTime, discountDetail, activityStatus, goodsList} of the activity.
     */
    static Object queryAppActivityDetail(Store store, JSONObject param) throws CommandException {
        String shopId = PKCommands.shopId(param);
        String shopActId = param.getString("shopActId");
        JSONObject act = null;
        if (shopActId != null && !shopActId.isEmpty()) {
            act = activity(store, shopId, shopActId);
        } else {
            String owner = param.getString("owner") == null ? "2" : param.getString("owner");
            for (JSONObject row : store.findAll("shopActivities", "shopId", shopId)) {
                if (row.getString("type").equals(param.getString("type")) && owner.equals(row.getString("owner"))) {
                    act = row;
                }
            }
        }
        JSONObject kind = kind(store, act != null ? act.getString("type") : param.getString("type"));
        JSONObject result = new JSONObject(true);
        for (String field : new String[]{"type", "typeName", "rules", "description"}) {
            result.put(field, kind.getString(field));
        }
        if (act != null) {
            for (String field : new String[]{"shopActId", "startTime", "endTime", "discountDetail"}) {
                result.put(field, act.getString(field));
            }
            result.put("activityStatus", status(act));
            JSONArray goodsList = new JSONArray();
            for (Object goodsId : act.getJSONArray("goodsIds")) {
                JSONObject goods = store.find("goods", "goodsId", goodsId);
                JSONObject item = new JSONObject(true);
                item.put("goodsId", goodsId);
                item.put("goodsName", goods.getString("goodsName"));
                item.put("price", goods.getString("price"));
                goodsList.add(item);
            }
            result.put("goodsList", goodsList);
        }
        return result;
    }

    /**
     * param shopId, type, startTime, endTime (yyyy-MM-dd HH:mm, start before end), discountDetail,
     * goodsIds? ("g1,g2", goods of the shop) -> a new activity of the shop (owner "2"); no result.
     */
    static Object addActivity(Store store, JSONObject param) throws CommandException {
        String shopId = PKCommands.shopId(param);
        kind(store, param.getString("type"));
        if (!time(param.getString("startTime")).before(time(param.getString("endTime")))) {
            throw new CommandException("活动开始时间必须小于结束时间");
        }
        JSONArray goodsIds = new JSONArray();
        String ids = param.getString("goodsIds");
        for (String goodsId : ids == null || ids.isEmpty() ? new String[0] : ids.split(",")) {
            JSONObject goods = store.find("goods", "goodsId", goodsId);
            if (goods == null || !shopId.equals(goods.getString("shopId"))) {
                throw new CommandException("商品不存在：" + goodsId);
            }
            goodsIds.add(goodsId);
        }
        JSONObject act = new JSONObject(true);
        act.put("shopActId", "sa" + (store.table("shopActivities").size() + 1));
        act.put("shopId", shopId);
        act.put("type", param.getString("type"));
        act.put("owner", "2");
        act.put("startTime", param.getString("startTime"));
        act.put("endTime", param.getString("endTime"));
        act.put("discountDetail", param.getString("discountDetail"));
        act.put("goodsIds", goodsIds);
        act.put("status", "");
        store.insert("shopActivities", act);
        return null;
    }

    /** param shopId, shopActId, status "3" -> ends that activity of the shop; no result. */
    static Object updateAppActivityStatus(Store store, JSONObject param) throws CommandException {
        JSONObject act = activity(store, PKCommands.shopId(param), param.getString("shopActId"));
        if (!"3".equals(param.getString("status"))) {
            throw new CommandException("活动状态不正确");
        }
        act.put("status", "3");
        return null;
    }

    /** "3" once ended or past its end, "2" before its start, else "1" (running). */
    private static String status(JSONObject act) throws CommandException {
        Date now = new Date();
        if ("3".equals(act.getString("status")) || !now.before(time(act.getString("endTime")))) {
            return "3";
        }
        return now.before(time(act.getString("startTime"))) ? "2" : "1";
    }

    private static JSONObject row(JSONObject kind, JSONObject act) throws CommandException {
        JSONObject row = new JSONObject(true);
        for (String field : new String[]{"type", "typeName", "icon", "activityId"}) {
            row.put(field, kind.getString(field));
        }
        if (act != null) {
            row.put("shopActId", act.getString("shopActId"));
            row.put("activityStatus", status(act));
        }
        return row;
    }

    private static JSONObject kind(Store store, String type) throws CommandException {
        JSONObject kind = store.find("activityKinds", "type", type);
        if (kind == null) {
            throw new CommandException("活动类型不存在");
        }
        return kind;
    }

    private static JSONObject activity(Store store, String shopId, String shopActId) throws CommandException {
        JSONObject act = store.find("shopActivities", "shopActId", shopActId);
        if (act == null || !shopId.equals(act.getString("shopId"))) {
            throw new CommandException("活动不存在");
        }
        return act;
    }

    private static Date time(String text) throws CommandException {
        try {
            return new SimpleDateFormat(TIME).parse(text);
        } catch (ParseException | NullPointerException e) {
            throw new CommandException("活动时间不正确");
        }
    }
}
