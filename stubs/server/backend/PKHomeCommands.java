// Backend stand-in: 拼团/砍价 after-sale feedback (table pkFeedbacks).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * pkFeedbacks: feedbackId, shopId, orderType "4"/"5", orderCode, userName, content, addTime, status "0" unread / "1" read.
 */
final class PKHomeCommands {
    private static final int PAGE_SIZE = 10;

    private PKHomeCommands() {
    }

    /** param shopId, orderType, page -> {list}: the business's feedback, newest first, ten a page. */
    static Object queryPKOrderAfter(Store store, JSONObject param) throws CommandException {
        List<JSONObject> rows = feedbacks(store, param);
        rows.sort(Comparator.comparing((JSONObject o) -> o.getString("addTime")).reversed());
        int from = Math.min(rows.size(), (Math.max(1, param.getIntValue("page")) - 1) * PAGE_SIZE);
        JSONObject result = new JSONObject(true);
        result.put("list", new JSONArray(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)))));
        return result;
    }

    /** param shopId, orderType -> marks all of the business's feedback read. */
    static Object updateStatusByOrderType(Store store, JSONObject param) throws CommandException {
        for (JSONObject row : feedbacks(store, param)) {
            row.put("status", "1");
        }
        return null;
    }

    private static List<JSONObject> feedbacks(Store store, JSONObject param) throws CommandException {
        List<JSONObject> rows = store.findAll("pkFeedbacks", "shopId", PKCommands.shopId(param));
        rows.removeIf(row -> !row.getString("orderType").equals(param.getString("orderType")));
        return rows;
    }
}
