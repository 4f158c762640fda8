// Backend stand-in: 拼团/砍价 after-sale feedback (table pkFeedbacks).
package backend;

import com.alibaba.fastjson.JSONObject;
import java.util.List;

/**
 * pkFeedbacks: feedbackId, shopId, orderType "4"/"5", orderCode, userName, content, addTime, status "0" unread / "1" read.
 */
final class PKHomeCommands {
    private PKHomeCommands() {
    }

    /** param shopId, orderType, page -> {list}: the business's feedback, newest first, ten a page. */
    static Object queryPKOrderAfter(Store store, JSONObject param) throws CommandException {
        List<JSONObject> rows = Rows.newestFirst(feedbacks(store, param), "addTime");
        return Rows.list(Rows.slice(rows, param.getIntValue("page"), Rows.PAGE_SIZE));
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
