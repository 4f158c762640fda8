// Backend stand-in: 拼团/砍价 goods and their three-level categories (tables pkGoods, pkGoodsTypes).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.List;

/**
 * pkGoodsTypes: id, name, parentId ("" for the first level), queryType ("1" 拼团, "2" 砍价).
 * pkGoods: goodsId, shopId, orderType "4"/"5", goodsName, goodsPic, price, status (1 在售, 2 仓库, 3 审核中,
 * 4 未通过), firstType, secondType, thirdType.
 */
final class PKGoodsCommands {
    private PKGoodsCommands() {
    }

    /** param shopId, queryType, parentId? -> {list:[{id, name}]}: the categories under parentId (none: the first level). */
    static Object queryTypeListForAddGoods(Store store, JSONObject param) throws CommandException {
        PKCommands.shopId(param);
        String parentId = param.getString("parentId") == null ? "" : param.getString("parentId");
        JSONArray list = new JSONArray();
        for (JSONObject type : store.findAll("pkGoodsTypes", "parentId", parentId)) {
            if (!parentId.isEmpty() || type.getString("queryType").equals(param.getString("queryType"))) {
                JSONObject row = new JSONObject(true);
                row.put("id", type.getString("id"));
                row.put("name", type.getString("name"));
                list.add(row);
            }
        }
        return Rows.list(list);
    }

    /** param shopId, status, page -> {count, list:[{goodsId, goodsName, goodsPic, price, onSale: status}]}. */
    static Object goodsList(Store store, JSONObject param, String orderType) throws CommandException {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject goods : store.findAll("pkGoods", "shopId", PKCommands.shopId(param))) {
            if (orderType.equals(goods.getString("orderType")) && goods.getString("status").equals(param.getString("status"))) {
                JSONObject row = new JSONObject(true);
                for (String field : new String[]{"goodsId", "goodsName", "goodsPic", "price"}) {
                    row.put(field, goods.getString(field));
                }
                row.put("onSale", goods.getString("status"));
                rows.add(row);
            }
        }
        return Rows.counted(rows, param.getIntValue("page"), Rows.PAGE_SIZE);
    }

    /** param shopId, goodsId -> an on-sale goods goes to the store room. */
    static Object down(Store store, JSONObject param, String orderType) throws CommandException {
        goods(store, param, orderType, "1").put("status", "2");
        return null;
    }

    /** param shopId, goodsId -> a goods in the store room or refused is removed. */
    static Object delete(Store store, JSONObject param, String orderType) throws CommandException {
        JSONObject goods = goods(store, param, orderType, "2", "4");
        store.table("pkGoods").remove(goods);
        return null;
    }

    /** param shopId, goodsName, price, firstType, secondType, thirdType -> a new goods waiting for review. */
    static Object add(Store store, JSONObject param, String orderType) throws CommandException {
        String shopId = PKCommands.shopId(param);
        if (store.find("pkGoodsTypes", "id", param.getString("thirdType")) == null) {
            throw new CommandException("请选择商品类目");
        }
        JSONObject goods = new JSONObject(true);
        goods.put("goodsId", "PKG" + System.nanoTime());
        goods.put("shopId", shopId);
        goods.put("orderType", orderType);
        for (String field : new String[]{"goodsName", "price", "firstType", "secondType", "thirdType"}) {
            goods.put(field, param.getString(field));
        }
        goods.put("status", "3");
        store.insert("pkGoods", goods);
        return null;
    }

    private static JSONObject goods(Store store, JSONObject param, String orderType, String... statuses)
            throws CommandException {
        JSONObject goods = store.find("pkGoods", "goodsId", param.getString("goodsId"));
        if (goods == null || !goods.getString("shopId").equals(PKCommands.shopId(param))
                || !orderType.equals(goods.getString("orderType"))) {
            throw new CommandException("商品不存在");
        }
        for (String status : statuses) {
            if (status.equals(goods.getString("status"))) {
                return goods;
            }
        }
        throw new CommandException("商品状态已变化，请刷新");
    }
}
