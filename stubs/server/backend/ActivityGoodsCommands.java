// Backend stand-in: the shop's goods grouped by category for the activity/poster goods pickers
// ("goodsTypes" and "goods" tables).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.HashSet;
import java.util.Set;

final class ActivityGoodsCommands {
    static final String[] GOODS_FIELDS = {"goodsId", "goodsName", "goodsPic", "price", "stock",
            "unit", "startSaleNum", "onSale"};

    private ActivityGoodsCommands() {
    }

    /**
     * param shopId, list [{goodsId}] (the goods already chosen) -> {"list":[{typeId, typeName,
     * goodsList:[{goodsId, goodsName, goodsPic, price, stock, unit, startSaleNum, onSale, isSelect}]}]}:
     * every category of the shop with its goods; isSelect is 1 for a goods in list, else 2.
     */
    static Object queryActivityGoodsList(Store store, JSONObject param) throws CommandException {
        String shopId = PKCommands.shopId(param);
        Set<String> chosen = new HashSet<>();
        JSONArray list = param.getJSONArray("list");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                chosen.add(list.getJSONObject(i).getString("goodsId"));
            }
        }
        JSONArray types = new JSONArray();
        for (JSONObject type : store.findAll("goodsTypes", "shopId", shopId)) {
            JSONArray goodsList = new JSONArray();
            for (JSONObject goods : store.findAll("goods", "typeId", type.getString("typeId"))) {
                if (!shopId.equals(goods.getString("shopId"))) {
                    continue;
                }
                JSONObject item = new JSONObject(true);
                for (String field : GOODS_FIELDS) {
                    item.put(field, goods.get(field));
                }
                item.put("isSelect", chosen.contains(goods.getString("goodsId")) ? 1 : 2);
                goodsList.add(item);
            }
            JSONObject entry = new JSONObject(true);
            entry.put("typeId", type.getString("typeId"));
            entry.put("typeName", type.getString("typeName"));
            entry.put("goodsList", goodsList);
            types.add(entry);
        }
        return Rows.list(types);
    }
}
