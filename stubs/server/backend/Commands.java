// Backend stand-in: the table of commands, keyed "modular/requestname". Add one line per new command.
package backend;

import java.util.HashMap;
import java.util.Map;

public final class Commands {
    private static final Map<String, Command> TABLE = new HashMap<>();

    static {
        TABLE.put("version/checkVersionUpdate", VersionCommands::checkVersionUpdate);
        TABLE.put("orderpk/queryShopPKOrderList", PKCommands::queryShopPKOrderList);
        TABLE.put("orderpk/queryShopPKGroupList", PKCommands::queryShopPKGroupList);
        TABLE.put("orderpk/queryShopHistoryOrder", PKCommands::queryShopHistoryOrder);
        TABLE.put("orderpk/pSendOrder", PKCommands::pSendOrder);
        TABLE.put("orderpk/pAgreeOrRefuse", PKCommands::pAgreeOrRefuse);
        TABLE.put("home/queryShopPTodayData", PKAnalysisCommands::queryShopPTodayData);
        TABLE.put("home/queryShopPStatisticsData", PKAnalysisCommands::queryShopPStatisticsData);
        TABLE.put("home/queryShopPVisitData", PKAnalysisCommands::queryShopPVisitData);
        TABLE.put("home/queryShopPVisitDataLastMonth", PKAnalysisCommands::queryShopPVisitDataLastMonth);
        TABLE.put("home/queryPingtHomeInfo", (s, p) -> PKAnalysisCommands.homeInfo(s, p, "4"));
        TABLE.put("home/queryKtHomeInfo", (s, p) -> PKAnalysisCommands.homeInfo(s, p, "5"));
        TABLE.put("readShop/queryPKOrderAfter", PKHomeCommands::queryPKOrderAfter);
        TABLE.put("orderafter/updateStatusByOrderType", PKHomeCommands::updateStatusByOrderType);
        TABLE.put("rpgoods/queryTypeListForAddGoods", PKGoodsCommands::queryTypeListForAddGoods);
        TABLE.put("rpgoods/queryPGoodsListForShop", (s, p) -> PKGoodsCommands.goodsList(s, p, "4"));
        TABLE.put("pgoods/downPGoods", (s, p) -> PKGoodsCommands.down(s, p, "4"));
        TABLE.put("pgoods/deletePGoods", (s, p) -> PKGoodsCommands.delete(s, p, "4"));
        TABLE.put("pgoods/addPGoodsInfo", (s, p) -> PKGoodsCommands.add(s, p, "4"));
        TABLE.put("rpgoods/queryKGoodsListForShop", (s, p) -> PKGoodsCommands.goodsList(s, p, "5"));
        TABLE.put("pgoods/downKGoods", (s, p) -> PKGoodsCommands.down(s, p, "5"));
        TABLE.put("pgoods/deleteKGoods", (s, p) -> PKGoodsCommands.delete(s, p, "5"));
        TABLE.put("pgoods/addKGoodsInfo", (s, p) -> PKGoodsCommands.add(s, p, "5"));
        TABLE.put("login/shopAppLogin", LoginCommands::shopAppLogin);
        TABLE.put("writeShop/updateShopBusinessStatus", ShopCommands::updateShopBusinessStatus);
        TABLE.put("readShop/queryCustModular", BusinessCommands::queryCustModular);
        TABLE.put("readShop/queryShopTypeInfo", BusinessCommands::queryShopTypeInfo);
        TABLE.put("writeShop/queryByCustId", BusinessCommands::queryByCustId);
        TABLE.put("writeShop/addShopByType", BusinessCommands::addShopByType);
        TABLE.put("writeShop/updateLoginType", BusinessCommands::updateLoginType);
        TABLE.put("home/queryShopMHomeInfo", MytCommands::queryShopMHomeInfo);
        TABLE.put("readOrderMyt/queryShopOrderMytList", MytCommands::queryShopOrderMytList);
        TABLE.put("readOrderMyt/queryShopOrderMytCount", MytCommands::queryShopOrderMytCount);
        TABLE.put("readOrderMyt/queryShopOrderMytDetail", MytCommands::queryShopOrderMytDetail);
        TABLE.put("readOrderMyt/queryShopMytDispatchLogisticsFlow", MytCommands::queryShopMytDispatchLogisticsFlow);
        TABLE.put("readOrderMyt/queryShopOrderMytCoordinate", MytCommands::queryShopOrderMytCoordinate);
        TABLE.put("readShop/queryShopMWalletStatistics", MytCommands::queryShopMWalletStatistics);
        TABLE.put("readShop/queryShopMWalletDetails", MytCommands::queryShopMWalletDetails);
        TABLE.put("orderpk/queryShopOrderPKNums", PKCommands::queryShopOrderPKNums);
        TABLE.put("readShop/queryShopPosterConfig", PosterCommands::queryShopPosterConfig);
        TABLE.put("writeShop/saveShopPoster", PosterCommands::saveShopPoster);
        TABLE.put("ractivity/queryActivityGoodsList", ActivityGoodsCommands::queryActivityGoodsList);
        TABLE.put("home/queryYxtHomeInfo", YouxuanCommands::queryYxtHomeInfo);
        TABLE.put("yxorder/queryShopYXOrderList", YouxuanCommands::queryShopYXOrderList);
        TABLE.put("yxorder/queryShopYXOrderDetail", YouxuanCommands::queryShopYXOrderDetail);
        TABLE.put("yxOrder/writeOffYxOrder", YouxuanCommands::writeOffYxOrder);
        TABLE.put("sms/sendPickupSms", YouxuanCommands::sendPickupSms);
        TABLE.put("commect/queryYxShopComments", YouxuanCommands::queryYxShopComments);
        TABLE.put("readSettle/queryAppOrderBill", YouxuanCommands::queryAppOrderBill);
        TABLE.put("goods/queryGoodsType", GoodsCommands::queryGoodsType);
        TABLE.put("home/sh_queryGoodsList", GoodsCommands::queryGoodsList);
        TABLE.put("goods/queryGoodsDetail", GoodsCommands::queryGoodsDetail);
        TABLE.put("goods/addGoodsInfo", GoodsCommands::addGoodsInfo);
        TABLE.put("goods/updateGoodsInfo", GoodsCommands::updateGoodsInfo);
        TABLE.put("picture/queryPicListSearch", GoodsCommands::queryPicListSearch);
        TABLE.put("ractivity/queryAppActivityList", ActivityCommands::queryAppActivityList);
        TABLE.put("ractivity/queryAppActivityDetail", ActivityCommands::queryAppActivityDetail);
        TABLE.put("wactivity/addActivity", ActivityCommands::addActivity);
        TABLE.put("wactivity/updateAppActivityStatus", ActivityCommands::updateAppActivityStatus);
        TABLE.put("readShop/queryBusinessStatus", WaimaiCommands::queryBusinessStatus);
        TABLE.put("readShop/selectShopBgPic", WaimaiCommands::selectShopBgPic);
        TABLE.put("writeShop/saveShopBgpic", WaimaiCommands::saveShopBgpic);
        TABLE.put("readShop/queryWShopPosterInfo", WaimaiCommands::queryWShopPosterInfo);
        TABLE.put("ractivity/queryShopReturnInfo", WaimaiCommands::queryShopReturnInfo);
        TABLE.put("wactivity/addShopReturn", WaimaiCommands::addShopReturn);
        TABLE.put("wactivity/updateshopReturn", WaimaiCommands::updateshopReturn);
        TABLE.put("commect/queryShopCommectList", WaimaiCommands::queryShopCommectList);
        TABLE.put("commect/updateOrderCommentStatus", WaimaiCommands::updateOrderCommentStatus);
        TABLE.put("home/queryShopHomePage", WaimaiOrderCommands::queryShopHomePage);
        TABLE.put("home/shopAppGroupHome", WaimaiOrderCommands::shopAppGroupHome);
        TABLE.put("shoporder/shopAppOrderList", WaimaiOrderCommands::shopAppOrderList);
        TABLE.put("grouporder/ShopWebGroupOrderList", WaimaiOrderCommands::shopWebGroupOrderList);
        TABLE.put("order/acceptOrder", WaimaiOrderCommands::acceptOrder);
        TABLE.put("print/queryOrderPrint", PrintCommands::queryOrderPrint);
        TABLE.put("print/updatePrintStatus", PrintCommands::updatePrintStatus);
        TABLE.put("shoporder/queryReadyOrderCount", PrintCommands::queryReadyOrderCount);
        TABLE.put("order/sendOrder", WaimaiOrderCommands::sendOrder);
        TABLE.put("order/confirmOrder", WaimaiOrderCommands::confirmOrder);
        TABLE.put("order/cancelByShop", WaimaiOrderCommands::cancelByShop);
        TABLE.put("grouporder/shopAppGroupHomeVerificate", WaimaiOrderCommands::shopAppGroupHomeVerificate);
        TABLE.put("readShop/queryShopTypeList", JoinCommands::queryShopTypeList);
        TABLE.put("readShop/queryBanklist", JoinCommands::queryBanklist);
        TABLE.put("writeShop/addShopInfo", JoinCommands::addShopInfo);
        TABLE.put("readShop/queryAppShopAuditList", JoinCommands::queryAppShopAuditList);
        TABLE.put("readShop/queryShopInfoByShopId", MineCommands::queryShopInfoByShopId);
        TABLE.put("message/queryMessageList", MessageCommands::queryMessageList);
        TABLE.put("readShop/appQueryShopDetail", MineCommands::appQueryShopDetail);
        TABLE.put("writeShop/appUpdateShopInfo", MineCommands::appUpdateShopInfo);
        TABLE.put("readShop/queryBalanceFlow", MineCommands::queryBalanceFlow);
        TABLE.put("readSettle/queryAppWSettleList", MineCommands::queryAppWSettleList);
        TABLE.put("readSettle/queryAppTSettleList", MineCommands::queryAppTSettleList);
        TABLE.put("writeAccount/alipayDrawMoney", MineCommands::alipayDrawMoney);
        TABLE.put("writeAccount/cancleAccount", MineCommands::cancleAccount);
        TABLE.put("readShop/queryShopBusinessInfo", MineCommands::queryShopBusinessInfo);
        TABLE.put("readShop/queryPkTypeName", MineCommands::queryPkTypeName);
    }

    private Commands() {
    }

    /** The handler for "modular/requestname", or null when there is none. */
    public static Command find(String modular, String requestname) {
        return TABLE.get(modular + "/" + requestname);
    }
}
