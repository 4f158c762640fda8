// Backend stand-in: the table of commands, keyed "modular/requestname". Add one line per new command.
package backend;

import java.util.HashMap;
import java.util.Map;

public final class Commands {
    private static final Map<String, Command> TABLE = new HashMap<>();

    static {
        TABLE.put("version/checkVersionUpdate", VersionCommands::checkVersionUpdate);
        TABLE.put("login/shopAppLogin", LoginCommands::shopAppLogin);
        TABLE.put("writeShop/updateShopBusinessStatus", ShopCommands::updateShopBusinessStatus);
        TABLE.put("readShop/queryCustModular", BusinessCommands::queryCustModular);
        TABLE.put("readShop/queryShopTypeInfo", BusinessCommands::queryShopTypeInfo);
        TABLE.put("writeShop/queryByCustId", BusinessCommands::queryByCustId);
        TABLE.put("writeShop/addShopByType", BusinessCommands::addShopByType);
        TABLE.put("writeShop/updateLoginType", BusinessCommands::updateLoginType);
        TABLE.put("home/queryShopMHomeInfo", MytCommands::queryShopMHomeInfo);
        TABLE.put("readShop/queryShopPosterConfig", PosterCommands::queryShopPosterConfig);
        TABLE.put("writeShop/saveShopPoster", PosterCommands::saveShopPoster);
        TABLE.put("ractivity/queryActivityGoodsList", ActivityGoodsCommands::queryActivityGoodsList);
        TABLE.put("home/queryYxtHomeInfo", YouxuanCommands::queryYxtHomeInfo);
        TABLE.put("yxorder/queryShopYXOrderList", YouxuanCommands::queryShopYXOrderList);
        TABLE.put("yxorder/queryShopYXOrderDetail", YouxuanCommands::queryShopYXOrderDetail);
        TABLE.put("yxOrder/writeOffYxOrder", YouxuanCommands::writeOffYxOrder);
        TABLE.put("sms/sendPickupSms", YouxuanCommands::sendPickupSms);
        TABLE.put("commect/queryYxShopComments", YouxuanCommands::queryYxShopComments);
    }

    private Commands() {
    }

    /** The handler for "modular/requestname", or null when there is none. */
    public static Command find(String modular, String requestname) {
        return TABLE.get(modular + "/" + requestname);
    }
}
