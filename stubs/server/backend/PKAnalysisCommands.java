// Backend stand-in: 拼团/砍价 figures over a date range and the two workbenches (tables pkOrders, pkVisits, pkHomes).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Figures count the shop's completed orders (status 5) by the date of addTime; visitors come from
 * pkVisits (shopId, orderType, date "yyyy-MM-dd", visitorNum); ordering people are the distinct buyers of
 * the range's orders, paying people those of its orders that are not closed (status 6). "Today" is the
 * server's date. Money fields of an order: payAmount (营业额), income (净收入), platSubsidy, shopFanli, shareAmount;
 * for the workbench also goodsAmount, boxAmount, activityAmount, goodsComm, boxComm, dispatchAmount; pkVisits rows may
 * carry viewNum; pkHomes holds the platform notice and banners per orderType.
 */
final class PKAnalysisCommands {
    private static final DateTimeFormatter SLASH = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    private static final String[] MONEY = {"payAmount", "income", "platSubsidy", "shopFanli", "shareAmount"};

    private PKAnalysisCommands() {
    }

    /** param shopId -> today's figures of both businesses (TongjiResultBean.ResultBean). */
    static Object queryShopPTodayData(Store store, JSONObject param) throws CommandException {
        LocalDate today = LocalDate.now();
        return statistics(store, param, types(""), today, today);
    }

    /**
     * param shopId, dateType (1 yesterday, 2 the 7 days to yesterday, 3 a month to yesterday, 4 startTime..endTime
     * "yyyy/MM/dd"), type ("" both, "1" 拼团, "2" 砍价) -> the range's figures with each one's change against the
     * range of the same length just before it (ocRate, scRate, aRate, uRate, prRate, pdRate, flRate, sRate).
     */
    static Object queryShopPStatisticsData(Store store, JSONObject param) throws CommandException {
        LocalDate[] range = range(param);
        return statistics(store, param, types(param.getString("type")), range[0], range[1]);
    }

    /** param shopId, dateType, startTime/endTime, pSaleType (0 both, 4 拼团, 6 砍价) -> the range's visitor figures. */
    static Object queryShopPVisitData(Store store, JSONObject param) throws CommandException {
        LocalDate[] range = range(param);
        return visits(store, param, range[0], range[1]);
    }

    /** param shopId, flag (2: 拼团 business), pSaleType -> {list}: one visitor figure per day, yesterday first, for a month. */
    static Object queryShopPVisitDataLastMonth(Store store, JSONObject param) throws CommandException {
        JSONArray list = new JSONArray();
        LocalDate first = LocalDate.now().minusMonths(1);
        for (LocalDate day = LocalDate.now().minusDays(1); !day.isBefore(first); day = day.minusDays(1)) {
            JSONObject row = visits(store, param, day, day);
            row.put("date", day.format(SLASH));
            list.add(row);
        }
        return Rows.list(list);
    }

    /**
     * param shopId -> the 拼团 (orderType 4) or 砍价 (5) workbench: shop name and logo; platformStatus ("0" not
     * joined, else its shopBusinesses row's platformStatus, "1" when unset); saleNum (completed orders); the
     * platform notice and banners (pkHomes); unread feedback; today's paid orders (status 1-5: payNum, payMoney,
     * groups, goods/packaging/activity/commission/delivery sums), closed orders, visitors and views.
     */
    static Object homeInfo(Store store, JSONObject param, String orderType) throws CommandException {
        JSONObject account = BusinessCommands.account(store, PKCommands.shopId(param));
        JSONObject query = new JSONObject();
        query.put("shopId", account.getString("shopId"));
        query.put("orderType", orderType);
        query.put("pSaleType", "4".equals(orderType) ? "4" : "6");
        JSONObject result = new JSONObject(true);
        result.put("shopName", account.getString("shopName"));
        result.put("logo", MineCommands.logoUrl(store, account));
        JSONObject business = BusinessCommands.business(store, account.getString("shopId"), orderType);
        result.put("platformStatus", business == null ? "0" : BusinessCommands.platformStatus(business));
        int sold = 0;
        for (JSONObject order : PKCommands.orders(store, query)) {
            sold += "5".equals(order.getString("status")) ? 1 : 0;
        }
        result.put("saleNum", String.valueOf(sold));
        JSONObject home = store.find("pkHomes", "orderType", orderType);
        result.put("notice", home == null ? "" : home.getString("notice"));
        result.put("bannerList", home == null ? new JSONArray() : home.getJSONArray("bannerList"));
        int unread = 0;
        for (JSONObject feedback : store.findAll("pkFeedbacks", "shopId", account.getString("shopId"))) {
            unread += orderType.equals(feedback.getString("orderType")) && "0".equals(feedback.getString("status")) ? 1 : 0;
        }
        result.put("feedbackNum", String.valueOf(unread));
        LocalDate today = LocalDate.now();
        int paid = 0;
        int closed = 0;
        Set<String> groups = new HashSet<>();
        String[][] sums = {{"payMoney", "payAmount"}, {"goodPrice", "goodsAmount"}, {"canhePrice", "boxAmount"},
                {"activityPay", "activityAmount"}, {"goodComm", "goodsComm"}, {"canheComm", "boxComm"},
                {"dispatchPay", "dispatchAmount"}};
        BigDecimal[] totals = new BigDecimal[sums.length];
        Arrays.fill(totals, BigDecimal.ZERO);
        for (JSONObject order : orders(store, query, types(query.getString("pSaleType")), today, today)) {
            if ("6".equals(order.getString("status"))) {
                closed++;
                continue;
            }
            paid++;
            if (order.getString("groupId") != null && !order.getString("groupId").isEmpty()) {
                groups.add(order.getString("groupId"));
            }
            for (int i = 0; i < sums.length; i++) {
                BigDecimal value = order.getBigDecimal(sums[i][1]);
                totals[i] = totals[i].add(value == null ? BigDecimal.ZERO : value);
            }
        }
        result.put("payNum", String.valueOf(paid));
        result.put("closeOrderNum", String.valueOf(closed));
        result.put("groupNum", String.valueOf(groups.size()));
        for (int i = 0; i < sums.length; i++) {
            result.put(sums[i][0], money(totals[i]));
        }
        JSONObject visits = visits(store, query, today, today);
        int views = 0;
        for (JSONObject visit : store.findAll("pkVisits", "shopId", account.getString("shopId"))) {
            if (orderType.equals(visit.getString("orderType")) && today.toString().equals(visit.getString("date"))) {
                views += visit.getIntValue("viewNum");
            }
        }
        result.put("visitNum", visits.getString("visitorNum"));
        result.put("viewNum", String.valueOf(views));
        result.put("exchangeRate", visits.getString("payOrderConvert"));
        return result;
    }

    private static LocalDate[] range(JSONObject param) throws CommandException {
        LocalDate yesterday = LocalDate.now().minusDays(1);
        switch (String.valueOf(param.getString("dateType"))) {
            case "1":
                return new LocalDate[]{yesterday, yesterday};
            case "2":
                return new LocalDate[]{yesterday.minusDays(6), yesterday};
            case "3":
                return new LocalDate[]{LocalDate.now().minusMonths(1), yesterday};
            case "4":
                try {
                    return new LocalDate[]{LocalDate.parse(param.getString("startTime"), SLASH),
                            LocalDate.parse(param.getString("endTime"), SLASH)};
                } catch (RuntimeException e) {
                    throw new CommandException("请选择时间");
                }
            default:
                throw new CommandException("时间类型错误");
        }
    }

    private static Set<String> types(String code) {
        if ("1".equals(code) || "4".equals(code)) {
            return new HashSet<>(Arrays.asList("4"));
        }
        if ("2".equals(code) || "6".equals(code)) {
            return new HashSet<>(Arrays.asList("5"));
        }
        return new HashSet<>(Arrays.asList("4", "5"));
    }

    private static JSONObject statistics(Store store, JSONObject param, Set<String> types, LocalDate from, LocalDate to)
            throws CommandException {
        long days = ChronoUnit.DAYS.between(from, to) + 1;
        JSONObject now = sums(store, param, types, from, to);
        JSONObject before = sums(store, param, types, from.minusDays(days), from.minusDays(1));
        JSONObject result = new JSONObject(true);
        result.put("orderCount", now.getString("orderCount"));
        result.put("saleNum", now.getString("saleNum"));
        result.put("turnoverToday", money(now.getBigDecimal("payAmount")));
        result.put("unitAmountToday", money(unit(now)));
        result.put("turnover", money(now.getBigDecimal("income")));
        result.put("platSubsidy", money(now.getBigDecimal("platSubsidy")));
        result.put("shopFanli", money(now.getBigDecimal("shopFanli")));
        result.put("shareAmount", money(now.getBigDecimal("shareAmount")));
        result.put("ocRate", rate(now.getBigDecimal("orderCount"), before.getBigDecimal("orderCount")));
        result.put("scRate", rate(now.getBigDecimal("saleNum"), before.getBigDecimal("saleNum")));
        result.put("aRate", rate(now.getBigDecimal("payAmount"), before.getBigDecimal("payAmount")));
        result.put("uRate", rate(unit(now), unit(before)));
        result.put("prRate", rate(now.getBigDecimal("income"), before.getBigDecimal("income")));
        result.put("pdRate", rate(now.getBigDecimal("platSubsidy"), before.getBigDecimal("platSubsidy")));
        result.put("flRate", rate(now.getBigDecimal("shopFanli"), before.getBigDecimal("shopFanli")));
        result.put("sRate", rate(now.getBigDecimal("shareAmount"), before.getBigDecimal("shareAmount")));
        return result;
    }

    /** Sums of the completed orders in [from, to]: orderCount, saleNum and the MONEY fields. */
    private static JSONObject sums(Store store, JSONObject param, Set<String> types, LocalDate from, LocalDate to)
            throws CommandException {
        JSONObject sums = new JSONObject();
        int count = 0;
        int sale = 0;
        for (String field : MONEY) {
            sums.put(field, BigDecimal.ZERO);
        }
        for (JSONObject order : orders(store, param, types, from, to)) {
            if (!"5".equals(order.getString("status"))) {
                continue;
            }
            count++;
            sale += order.getIntValue("goodsNum");
            for (String field : MONEY) {
                BigDecimal value = order.getBigDecimal(field);
                sums.put(field, sums.getBigDecimal(field).add(value == null ? BigDecimal.ZERO : value));
            }
        }
        sums.put("orderCount", count);
        sums.put("saleNum", sale);
        return sums;
    }

    private static JSONObject visits(Store store, JSONObject param, LocalDate from, LocalDate to) throws CommandException {
        Set<String> types = types(param.getString("pSaleType"));
        int visitors = 0;
        for (JSONObject visit : store.findAll("pkVisits", "shopId", PKCommands.shopId(param))) {
            LocalDate day = LocalDate.parse(visit.getString("date"));
            if (types.contains(visit.getString("orderType")) && !day.isBefore(from) && !day.isAfter(to)) {
                visitors += visit.getIntValue("visitorNum");
            }
        }
        Set<String> ordering = new HashSet<>();
        Set<String> paying = new HashSet<>();
        for (JSONObject order : orders(store, param, types, from, to)) {
            ordering.add(order.getString("userName"));
            if (!"6".equals(order.getString("status"))) {
                paying.add(order.getString("userName"));
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("visitorNum", String.valueOf(visitors));
        result.put("preOrderNum", String.valueOf(ordering.size()));
        result.put("payOrderNum", String.valueOf(paying.size()));
        result.put("preOrderConvert", percent(ordering.size(), visitors));
        result.put("payOrderConvert", percent(paying.size(), visitors));
        return result;
    }

    private static List<JSONObject> orders(Store store, JSONObject param, Set<String> types, LocalDate from, LocalDate to)
            throws CommandException {
        List<JSONObject> rows = store.findAll("pkOrders", "shopId", PKCommands.shopId(param));
        rows.removeIf(order -> {
            LocalDate day = LocalDate.parse(order.getString("addTime").substring(0, 10));
            return !types.contains(order.getString("orderType")) || day.isBefore(from) || day.isAfter(to);
        });
        return rows;
    }

    private static BigDecimal unit(JSONObject sums) {
        int count = sums.getIntValue("orderCount");
        return count == 0 ? BigDecimal.ZERO
                : sums.getBigDecimal("payAmount").divide(BigDecimal.valueOf(count), 2, RoundingMode.HALF_UP);
    }

    private static String rate(BigDecimal now, BigDecimal before) {
        if (before.signum() == 0) {
            return now.signum() == 0 ? "0.00%" : "100.00%";
        }
        return now.subtract(before).multiply(BigDecimal.valueOf(100)).divide(before, 2, RoundingMode.HALF_UP) + "%";
    }

    private static String percent(int part, int whole) {
        return whole == 0 ? "0.00" : BigDecimal.valueOf(part * 100L).divide(BigDecimal.valueOf(whole), 2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
