// Backend stand-in: the 外卖 goods of a shop ("goodsTypes" and "goods" tables) for the goods list and the
// goods form, and the picture library ("picStore" table).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;

final class GoodsCommands {
    /** Fields of the goods form kept as sent (the upload's names). */
    private static final String[] FORM_FIELDS = {"propertys", "boxPrice", "description", "isFulltime",
            "saleWeek", "salehours", "flag", "startSaleTime", "isFacia", "isHotword", "labelList", "imgtxtlist"};

    private GoodsCommands() {
    }

    /** param shopId -> {"list":[{typeId, typeName}]}: the shop's goods categories. */
    static Object queryGoodsType(Store store, JSONObject param) throws CommandException {
        JSONArray types = new JSONArray();
        for (JSONObject type : store.findAll("goodsTypes", "shopId", PKCommands.shopId(param))) {
            types.add(category(type));
        }
        return Rows.list(types);
    }

    /**
     * param shopId, typeId -> {"list":[{typeId, typeName, goodsList:[{goodsId, goodsName, goodsPic, price,
     * stock, unit, startSaleNum, onSale}]}]}: the category with the shop's goods in it.
     */
    static Object queryGoodsList(Store store, JSONObject param) throws CommandException {
        String shopId = PKCommands.shopId(param);
        JSONObject entry = category(type(store, shopId, param.getString("typeId")));
        JSONArray goodsList = new JSONArray();
        for (JSONObject goods : store.findAll("goods", "typeId", entry.getString("typeId"))) {
            if (shopId.equals(goods.getString("shopId"))) {
                JSONObject item = new JSONObject(true);
                for (String field : ActivityGoodsCommands.GOODS_FIELDS) {
                    item.put(field, goods.get(field));
                }
                goodsList.add(item);
            }
        }
        entry.put("goodsList", goodsList);
        JSONArray types = new JSONArray();
        types.add(entry);
        return Rows.list(types);
    }

    /**
     * param shopId, goodsId -> the goods as the form shows it: {name, picture, typeId, typeName, price, qty,
     * startSaleNumber, unit, propertys, boxPrice, description, isFulltime, saleWeek, saleHours, isLock,
     * isMustBuy, discountOwner, isFacia, isHotword, labelList, imgTxtList, list:[{skuId, skuName, skuPrice, skuqty}]}.
     */
    static Object queryGoodsDetail(Store store, JSONObject param) throws CommandException {
        String shopId = PKCommands.shopId(param);
        JSONObject goods = ownGoods(store, shopId, param.getString("goodsId"));
        JSONObject info = new JSONObject(true);
        info.put("name", goods.get("goodsName"));
        info.put("picture", goods.get("goodsPic"));
        info.put("typeId", goods.get("typeId"));
        info.put("typeName", type(store, shopId, goods.getString("typeId")).get("typeName"));
        info.put("price", goods.get("price"));
        info.put("qty", goods.get("stock"));
        info.put("startSaleNumber", goods.get("startSaleNum"));
        info.put("unit", goods.get("unit"));
        info.put("propertys", goods.get("propertys"));
        info.put("boxPrice", goods.containsKey("boxPrice") ? goods.get("boxPrice") : "0");
        info.put("description", goods.get("description"));
        info.put("isFulltime", goods.containsKey("isFulltime") ? goods.get("isFulltime") : "1");
        info.put("saleWeek", goods.get("saleWeek"));
        info.put("saleHours", goods.get("salehours"));
        info.put("isLock", goods.get("isLock"));
        info.put("isMustBuy", goods.get("isMustBuy"));
        info.put("discountOwner", goods.getIntValue("discountOwner"));
        info.put("isFacia", goods.getIntValue("isFacia"));
        info.put("isHotword", goods.getIntValue("isHotword"));
        info.put("labelList", goods.get("labelList"));
        info.put("imgTxtList", goods.get("imgtxtlist"));
        JSONArray skus = new JSONArray();
        JSONArray list = goods.getJSONArray("list");
        for (int i = 0; list != null && i < list.size(); i++) {
            JSONObject sku = list.getJSONObject(i);
            JSONObject item = new JSONObject(true);
            item.put("skuId", sku.get("skuId"));
            item.put("skuName", sku.get("name"));
            item.put("skuPrice", sku.get("price"));
            item.put("skuqty", sku.get("qty"));
            skus.add(item);
        }
        info.put("list", skus);
        return info;
    }

    /** The goods form's fields (see write) -> a new goods of the shop, on sale unless flag is "2"; no result. */
    static Object addGoodsInfo(Store store, JSONObject param) throws CommandException {
        JSONObject goods = new JSONObject(true);
        int n = store.table("goods").size();
        String goodsId;
        do {
            goodsId = "g" + (++n);
        } while (store.find("goods", "goodsId", goodsId) != null);
        goods.put("goodsId", goodsId);
        goods.put("shopId", PKCommands.shopId(param));
        write(store, goods, param);
        store.insert("goods", goods);
        return null;
    }

    /** goodsId and the goods form's fields (see write) -> replaces the shop's goods; no result. */
    static Object updateGoodsInfo(Store store, JSONObject param) throws CommandException {
        write(store, ownGoods(store, PKCommands.shopId(param), param.getString("goodsId")), param);
        return null;
    }

    /** param keyword -> [{picMd, goodsName}]: the library pictures whose goods name contains the keyword. */
    static Object queryPicListSearch(Store store, JSONObject param) {
        String keyword = param.getString("keyword");
        JSONArray pics = new JSONArray();
        for (Object o : store.table("picStore")) {
            JSONObject pic = (JSONObject) o;
            if (keyword == null || pic.getString("goodsName").contains(keyword)) {
                pics.add(pic);
            }
        }
        return pics;
    }

    /**
     * shopId, typeId (a category of the shop), name, picture, price and qty or list [{name, skuId?, price,
     * qty}] (specs: the lowest price and the summed stock, -1 when one is unlimited, go to the goods),
     * unit?, startSaleNumber? and FORM_FIELDS.
     */
    private static void write(Store store, JSONObject goods, JSONObject param) throws CommandException {
        String shopId = goods.getString("shopId");
        String typeId = type(store, shopId, param.getString("typeId")).getString("typeId");
        if (isEmpty(param.getString("name")) || isEmpty(param.getString("picture"))) {
            throw new CommandException("商品名称和图片不能为空");
        }
        String price = param.getString("price");
        long stock = param.getLongValue("qty");
        JSONArray list = param.getJSONArray("list");
        if (list != null && !list.isEmpty()) {
            price = null;
            stock = 0;
            for (int i = 0; i < list.size(); i++) {
                JSONObject sku = list.getJSONObject(i);
                if (isEmpty(sku.getString("skuId"))) {
                    sku.put("skuId", goods.getString("goodsId") + "-" + (i + 1) + "-" + System.nanoTime());
                }
                if (price == null || sku.getBigDecimal("price").compareTo(new BigDecimal(price)) < 0) {
                    price = sku.getString("price");
                }
                long qty = sku.getLongValue("qty");
                stock = stock < 0 || qty < 0 ? -1 : stock + qty;
            }
        } else if (isEmpty(price)) {
            throw new CommandException("商品价格不能为空");
        }
        goods.put("typeId", typeId);
        goods.put("goodsName", param.getString("name"));
        goods.put("goodsPic", param.getString("picture"));
        goods.put("price", price);
        goods.put("stock", stock);
        goods.put("unit", param.getString("unit"));
        goods.put("startSaleNum", param.containsKey("startSaleNumber") ? param.getString("startSaleNumber") : "1");
        goods.put("onSale", "2".equals(param.getString("flag")) ? "0" : "1");
        goods.put("list", list);
        for (String field : FORM_FIELDS) {
            goods.put(field, param.get(field));
        }
    }

    private static JSONObject category(JSONObject type) {
        JSONObject entry = new JSONObject(true);
        entry.put("typeId", type.getString("typeId"));
        entry.put("typeName", type.getString("typeName"));
        return entry;
    }

    private static JSONObject type(Store store, String shopId, String typeId) throws CommandException {
        JSONObject type = store.find("goodsTypes", "typeId", typeId);
        if (type == null || !shopId.equals(type.getString("shopId"))) {
            throw new CommandException("商品分类不存在");
        }
        return type;
    }

    private static JSONObject ownGoods(Store store, String shopId, String goodsId) throws CommandException {
        JSONObject goods = store.find("goods", "goodsId", goodsId);
        if (goods == null || !shopId.equals(goods.getString("shopId"))) {
            throw new CommandException("商品不存在");
        }
        return goods;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
