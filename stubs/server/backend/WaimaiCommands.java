// Backend stand-in: 外卖 shop settings (shops, shopReturns tables) and reviews (comments table).
package backend;

import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/**
 * shops: one row per shopId with businessStatus ("1" open), businessWeek ("周一,周三"), businessHours
 * ("08:00-12:00,22:00-02:00": a range may run past midnight), makeTime, isInvoicing, shopNotice, shopBgPic.
 * shopReturns: one row per shopId with returnRate (percent).
 * comments: 外卖 reviews (commentId, shopId, orderCode, nickname, headPortrait, content, score 1-5,
 * tasteScore, packingScore, addTime, isRead "1"/"0").
 */
final class WaimaiCommands {
    static final List<String> WEEK = Arrays.asList("周一", "周二", "周三", "周四", "周五", "周六", "周日");

    private WaimaiCommands() {
    }

    /** param shopId -> BusinessStateResult.BusinessStateBean, isInBusiness and isOverTime computed from the hours. */
    static Object queryBusinessStatus(Store store, JSONObject param) throws CommandException {
        JSONObject shop = shop(store, param);
        JSONObject result = new JSONObject(true);
        for (String field : new String[] {"businessStatus", "businessWeek", "businessHours", "makeTime", "isInvoicing", "shopNotice"}) {
            result.put(field, shop.getString(field));
        }
        String hours = shop.getString("businessHours");
        boolean overTime = false;
        boolean inHours = false;
        LocalDateTime now = LocalDateTime.now();
        if (hours != null && !hours.isEmpty()) {
            for (LocalTime[] range : hours(hours)) {
                boolean overnight = range[1].isBefore(range[0]);
                overTime |= overnight;
                LocalTime t = now.toLocalTime();
                inHours |= overnight ? !t.isBefore(range[0]) || !t.isAfter(range[1])
                        : !t.isBefore(range[0]) && !t.isAfter(range[1]);
            }
        }
        String week = shop.getString("businessWeek");
        boolean today = week != null && Arrays.asList(week.split(",")).contains(WEEK.get(now.getDayOfWeek().getValue() - 1));
        result.put("isInBusiness", "1".equals(shop.getString("businessStatus")) && today && inHours ? "1" : "0");
        result.put("isOverTime", overTime ? "1" : "0");
        JSONObject rate = store.find("shopReturns", "shopId", shop.getString("shopId"));
        result.put("shopReturn", rate == null ? "未设置" : rate.getString("returnRate") + "%");
        return result;
    }

    /** "HH:mm-HH:mm[,HH:mm-HH:mm...]" -> the ranges; anything else is refused. */
    static List<LocalTime[]> hours(String text) throws CommandException {
        List<LocalTime[]> ranges = new ArrayList<>();
        for (String range : text.split(",", -1)) {
            String[] ends = range.split("-", -1);
            if (ends.length != 2 || !ends[0].matches("\\d\\d:\\d\\d") || !ends[1].matches("\\d\\d:\\d\\d")) {
                throw new CommandException("营业时间格式不正确");
            }
            try {
                ranges.add(new LocalTime[] {LocalTime.parse(ends[0]), LocalTime.parse(ends[1])});
            } catch (RuntimeException e) {
                throw new CommandException("营业时间格式不正确");
            }
        }
        return ranges;
    }

    /** param shopId -> {shopBgPic}. */
    static Object selectShopBgPic(Store store, JSONObject param) throws CommandException {
        JSONObject result = new JSONObject(true);
        result.put("shopBgPic", shop(store, param).getString("shopBgPic"));
        return result;
    }

    /** param shopId, shopBgPic (an uploaded path) -> stores it; no result. */
    static Object saveShopBgpic(Store store, JSONObject param) throws CommandException {
        JSONObject shop = shop(store, param);
        String pic = param.getString("shopBgPic");
        if (pic == null || pic.isEmpty()) {
            throw new CommandException("请上传背景图片");
        }
        shop.put("shopBgPic", pic);
        return null;
    }

    /** param shopId -> {shopName, logo} for the 外卖 poster. */
    static Object queryWShopPosterInfo(Store store, JSONObject param) throws CommandException {
        JSONObject account = BusinessCommands.account(store, param.getString("shopId"));
        JSONObject result = new JSONObject(true);
        result.put("shopName", account.getString("shopName"));
        result.put("logo", MineCommands.logoUrl(store, account));
        return result;
    }

    /** param shopId -> {returnRate}; no result when none is set. */
    static Object queryShopReturnInfo(Store store, JSONObject param) throws CommandException {
        return store.find("shopReturns", "shopId", shop(store, param).getString("shopId"));
    }

    /** param shopId, returnRate (0-100] -> sets the shop's first rate; refused when one is set. */
    static Object addShopReturn(Store store, JSONObject param) throws CommandException {
        String shopId = shop(store, param).getString("shopId");
        if (store.find("shopReturns", "shopId", shopId) != null) {
            throw new CommandException("已设置返还比例");
        }
        JSONObject row = new JSONObject(true);
        row.put("shopId", shopId);
        row.put("returnRate", rate(param));
        store.insert("shopReturns", row);
        return null;
    }

    /** param shopId, returnRate (0-100] -> changes the shop's rate; refused when none is set. */
    static Object updateshopReturn(Store store, JSONObject param) throws CommandException {
        JSONObject row = store.find("shopReturns", "shopId", shop(store, param).getString("shopId"));
        if (row == null) {
            throw new CommandException("未设置返还比例");
        }
        row.put("returnRate", rate(param));
        return null;
    }

    private static String rate(JSONObject param) throws CommandException {
        try {
            BigDecimal rate = new BigDecimal(param.getString("returnRate"));
            if (rate.signum() > 0 && rate.compareTo(BigDecimal.valueOf(100)) <= 0) {
                return rate.stripTrailingZeros().toPlainString();
            }
        } catch (RuntimeException e) {
            // refused below
        }
        throw new CommandException("返还比例须大于0且不超过100");
    }

    /**
     * param shopId, page, type "0" all / "1" good (4-5) / "2" medium (3) / "3" bad (1-2) -> {count, goodCount,
     * comCount, badCount, score, tasteScore, packingScore (averages of all the shop's reviews), list: the page
     * of the type's reviews, newest first}.
     */
    static Object queryShopCommectList(Store store, JSONObject param) throws CommandException {
        List<JSONObject> all = store.findAll("comments", "shopId", shop(store, param).getString("shopId"));
        Rows.newestFirst(all, "addTime");
        List<Predicate<JSONObject>> types = Arrays.asList(c -> true, c -> c.getIntValue("score") >= 4,
                c -> c.getIntValue("score") == 3, c -> c.getIntValue("score") <= 2);
        int type = param.getIntValue("type");
        if (type < 0 || type > 3) {
            throw new CommandException("评价类型不正确");
        }
        JSONObject result = new JSONObject(true);
        String[] counts = {"count", "goodCount", "comCount", "badCount"};
        for (int i = 0; i < counts.length; i++) {
            result.put(counts[i], String.valueOf(all.stream().filter(types.get(i)).count()));
        }
        for (String score : new String[] {"score", "tasteScore", "packingScore"}) {
            BigDecimal sum = BigDecimal.ZERO;
            for (JSONObject c : all) {
                sum = sum.add(c.getBigDecimal(score));
            }
            result.put(score, all.isEmpty() ? "0.0" : sum.divide(BigDecimal.valueOf(all.size()), 1, RoundingMode.HALF_UP).toPlainString());
        }
        List<JSONObject> shown = new ArrayList<>();
        all.stream().filter(types.get(type)).forEach(shown::add);
        result.put("list", Rows.slice(shown, param.getIntValue("page"), Rows.PAGE_SIZE));
        return result;
    }

    /** param shopId, type "1" (外卖) -> marks the shop's reviews as read; no result. */
    static Object updateOrderCommentStatus(Store store, JSONObject param) throws CommandException {
        for (JSONObject c : store.findAll("comments", "shopId", shop(store, param).getString("shopId"))) {
            c.put("isRead", "1");
        }
        return null;
    }

    static JSONObject shop(Store store, JSONObject param) throws CommandException {
        JSONObject shop = store.find("shops", "shopId", param.getString("shopId"));
        if (shop == null) {
            throw new CommandException("店铺不存在");
        }
        return shop;
    }
}
