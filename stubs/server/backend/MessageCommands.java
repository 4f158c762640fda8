// Backend stand-in: the shop's messages.
package backend;

import com.alibaba.fastjson.JSONObject;
import java.util.List;

/** messages: messageId, shopId, title, content, addTime "yyyy-MM-dd HH:mm:ss", isRead ("1" read). */
final class MessageCommands {
    private MessageCommands() {
    }

    /** param shopId, page -> {count, list: the page, newest first}; the page's messages become read. */
    static Object queryMessageList(Store store, JSONObject param) throws CommandException {
        List<JSONObject> messages = store.findAll("messages", "shopId", BusinessCommands.account(store, param.getString("shopId")).getString("shopId"));
        Rows.newestFirst(messages, "addTime");
        JSONObject result = new JSONObject(true);
        result.put("count", messages.size());
        List<JSONObject> page = Rows.slice(messages, param.getIntValue("page"), Rows.PAGE_SIZE);
        result.put("list", page);
        for (JSONObject message : page) {
            message.put("isRead", "1");
        }
        return result;
    }
}
