// Backend stand-in: the in-shop poster ("shopPosters" table, one row per shopId).
package backend;

import com.alibaba.fastjson.JSONObject;

final class PosterCommands {
    private static final String[] FIELDS = {"isShowPoster", "shopPoster", "posterDisplayType",
            "posterDisplayStart", "posterDisplayEnd", "posterClickUrl"};

    private PosterCommands() {
    }

    /**
     * param shopId -> the shop's poster {isGoods, isShowPoster, shopPoster, posterDisplayType,
     * posterDisplayStart, posterDisplayEnd, posterClickUrl}; no result when none was saved.
     * isGoods is "1" when posterClickUrl is the goodsId of one of the shop's goods.
     */
    static Object queryShopPosterConfig(Store store, JSONObject param) throws CommandException {
        String shopId = PKCommands.shopId(param);
        JSONObject poster = store.find("shopPosters", "shopId", shopId);
        if (poster == null) {
            return null;
        }
        JSONObject result = new JSONObject(true);
        result.put("isGoods", isGoodsOfShop(store, shopId, poster.getString("posterClickUrl")) ? "1" : "0");
        result.put("isShowPoster", poster.getIntValue("isShowPoster"));
        result.put("shopPoster", poster.getString("shopPoster"));
        result.put("posterDisplayType", poster.getIntValue("posterDisplayType"));
        result.put("posterDisplayStart", poster.getString("posterDisplayStart"));
        result.put("posterDisplayEnd", poster.getString("posterDisplayEnd"));
        result.put("posterClickUrl", poster.getString("posterClickUrl"));
        return result;
    }

    /**
     * param shopId, isShowPoster "1"/"0", shopPoster, posterDisplayType "1"/"2",
     * posterDisplayStart?, posterDisplayEnd?, posterClickUrl? -> replaces the shop's poster; no result.
     */
    static Object saveShopPoster(Store store, JSONObject param) throws CommandException {
        String shopId = PKCommands.shopId(param);
        JSONObject poster = store.find("shopPosters", "shopId", shopId);
        if (poster == null) {
            poster = new JSONObject(true);
            poster.put("shopId", shopId);
            store.insert("shopPosters", poster);
        }
        for (String field : FIELDS) {
            poster.put(field, param.getString(field));
        }
        return null;
    }

    private static boolean isGoodsOfShop(Store store, String shopId, String goodsId) {
        JSONObject goods = store.find("goods", "goodsId", goodsId);
        return goods != null && shopId.equals(goods.getString("shopId"));
    }
}
