// Backend stand-in: 名优特卖/配送 (myt) commands (tables mytShops, mytOrders).
package backend;

import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * mytShops: one row per shop (shopId, mytBalance, bindingStatus "1" bound / "0" not).
 * mytOrders: delivery orders (orderId, shopId, status = a MytOrderStatus name, createTime "yyyy-MM-dd HH:mm:ss",
 * totalAmount, freightAmount, tipsAmount). "Today" is the server's date.
 */
final class MytCommands {
    private static final Set<String> PROGRESSING = new HashSet<>(Arrays.asList(
            "PENDING", "GRABBED", "PICKUP", "DELIVERING", "TRANSFER"));
    private static final Set<String> ABNORMAL = new HashSet<>(Arrays.asList(
            "BACK", "RIDER_CANCEL", "CREATE_FAILED"));

    private MytCommands() {
    }

    /** param shopId -> the myt dashboard (MytMainBean.ResultBean). */
    static Object queryShopMHomeInfo(Store store, JSONObject param) throws CommandException {
        JSONObject account = BusinessCommands.account(store, param.getString("shopId"));
        String shopId = account.getString("shopId");
        JSONObject myt = store.find("mytShops", "shopId", shopId);
        String today = LocalDate.now().toString();

        int todayCount = 0;
        int todayDone = 0;
        int progressing = 0;
        int abnormal = 0;
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal freight = BigDecimal.ZERO;
        BigDecimal tips = BigDecimal.ZERO;
        List<JSONObject> orders = store.findAll("mytOrders", "shopId", shopId);
        for (JSONObject order : orders) {
            String status = order.getString("status");
            if (PROGRESSING.contains(status)) {
                progressing++;
            } else if (ABNORMAL.contains(status)) {
                abnormal++;
            }
            String created = order.getString("createTime");
            if (created != null && created.startsWith(today)) {
                todayCount++;
                if ("DONE".equals(status)) {
                    todayDone++;
                }
                total = total.add(amount(order, "totalAmount"));
                freight = freight.add(amount(order, "freightAmount"));
                tips = tips.add(amount(order, "tipsAmount"));
            }
        }

        JSONObject result = new JSONObject(true);
        result.put("isOpenM", BusinessCommands.joined(store, shopId, "7") ? "1" : "0");
        result.put("mytBlance", money(myt == null ? null : myt.getBigDecimal("mytBalance")));
        result.put("todayCompletedCount", String.valueOf(todayDone));
        result.put("progressingCount", String.valueOf(progressing));
        result.put("abnormalCount", String.valueOf(abnormal));
        result.put("account", account.getString("account"));
        result.put("todayTotalAmount", money(total));
        result.put("todayTotalCount", String.valueOf(todayCount));
        result.put("shopName", account.getString("shopName"));
        result.put("logo", account.getString("logo"));
        result.put("todayTipsAmount", money(tips));
        result.put("todayFreightAmount", money(freight));
        result.put("bindingStatus", myt != null && "1".equals(myt.getString("bindingStatus")) ? "1" : "0");
        return result;
    }

    private static BigDecimal amount(JSONObject order, String field) {
        BigDecimal value = order.getBigDecimal(field);
        return value == null ? BigDecimal.ZERO : value;
    }

    private static String money(BigDecimal value) {
        return (value == null ? BigDecimal.ZERO : value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
