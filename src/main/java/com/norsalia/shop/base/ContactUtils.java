/*
 * Holds fixed request-name strings, page-address builders, numeric result codes, storage paths and
 * a set of mutable values that every part of the process shares. All members are static, so
 * callers reach them without creating an instance. The relative page builders join the mutable
 * WAP_URL with a fixed path each time they run. WAP_URL therefore has to be assigned before they
 * are called, or they return only a bare path. The mutable fields (WAP_URL, SHOPID, USERKEY,
 * CUSTID, IsDrawMoney, baseLocation, baseShopInfo) are plain statics that any code may overwrite.
 * The storage paths are computed once, when the class is first initialized.
 */
package com.norsalia.shop.base;

import android.os.Environment;

import com.amap.api.location.AMapLocation;
import com.norsalia.shop.beans.MenuShopInfoResult;

/**
 * ContactUtils declares no constructor, so Java supplies a public default one. Every member is
 * static, so an instance carries no state of its own.
 */
public class ContactUtils {
    /**
     * Mutable string flag that starts at "0" and has no setter, so any code may assign it
     * directly. Because it is a String rather than a number, tests against it need equals, and a
     * null assignment would make IsDrawMoney.equals calls throw.
     */
    public static String IsDrawMoney = "0";

    public static final String CHECK_INFO = "shopAppGroupHomeVerificate";

    /**
     * Base address that the relative builders below read on every call; it is never cached. With
     * WAP_URL set to "H", getEditGoodUrl() returns "H/page/howto/addgoods.jsp?appType=1". Left at
     * its empty default, the same call returns only "/page/howto/addgoods.jsp?appType=1". Each
     * path already starts with a slash, so a trailing slash on WAP_URL would produce a double
     * slash.
     */
    public static String WAP_URL = "";
    //协议
    public static String getXieYiUrl() {
        // Built fresh from the current WAP_URL on every call. A later reassignment of WAP_URL
        // therefore changes the result without any other change here.
        return WAP_URL + "/protocol?appType=1";
    }

    //更改时间
    public static String getEditTimeUrl() {
        // Follows the same pattern as the other relative builders: WAP_URL, then a fixed page
        // path, then appType=1. Moving these pages to another host only needs WAP_URL changed.
        return WAP_URL + "/page/howto/changetime.jsp?appType=1";
    }

    //编辑商品
    public static String getEditGoodUrl() {
        return WAP_URL + "/page/howto/addgoods.jsp?appType=1";
    }

    //编辑规格
    public static String getEditSpecsUrl() {
        return WAP_URL + "/page/howto/editspecs.jsp?appType=1";
    }

    //编辑属性
    public static String getEditProUrl() {
        return WAP_URL + "/page/howto/editprops.jsp?appType=1";
    }

    //预览商城
    public static String getPreviewShopUrl(String shopId) {
        // Concatenates WAP_URL, the shop path and shopId without any checks. For shopId "12" and
        // WAP_URL "H" the result is "H/takeout/shop/12?shopApp=1". A null shopId becomes the text
        // "null" through string concatenation. An empty shopId leaves the slash directly in front
        // of the query.
        return WAP_URL + "/takeout/shop/"+ shopId + "?shopApp=1";
    }

    //预览商城
    public static String getPreviewShopUrl1(String shopId) {
        // Identical to getPreviewShopUrl except that no shopApp=1 query is appended, so shopId
        // "12" with WAP_URL "H" yields "H/takeout/shop/12".
        return WAP_URL + "/takeout/shop/"+ shopId;
    }

    //主页隐私政策协议链接（同设置中的链接）
    public static String getMainPagePrivateXieYiUrl() {
        // Returns a fixed absolute address that ignores WAP_URL, so it does not follow a change of
        // host. getPrivateXieYiUrl further down returns exactly the same string.
        return "https://m.shop.example/shopprivacy?appType=1";
    }




    /**
     * Each static final String here that is initialized from a literal is a compile-time constant,
     * which javac copies into the classes that use it. Reading one therefore does not initialize
     * ContactUtils. A changed value reaches those classes only once they are recompiled.
     */
    public static final String VERSION_MODULAR = "version";
    public static final String CHECK_VERSION_UPDATE = "checkVersionUpdate";

    public static final String REGISTER_MOUDLAR = "register";
    public static final String SEND_CODE = "sendSms";
    public static final String SHOP_REGISTER = "addShopAccount";

    public static final String LOGIN_MOUDLAR = "login";
    public static final String SHOP_LOGIN = "shopAppLogin";
    public static final String UPDATE_LOGIN_TYPE = "updateLoginType";

    public static final String HOME_MOUDLAR = "home";
    public static final String QUERY_KJ_GOODS = "queryKGoodsListForShop";
    public static final String QUERY_PT_GOODS = "queryPGoodsListForShop";
    public static final String QUERY_TYPE_GOODS = "sh_queryGoodsList";
    public static final String QUERY_PT_GOODS_DETAIL = "queryPTGoodsDetail";
    public static final String QUERY_KJ_GOODS_DETAIL = "queryKJGoodsDetail";
    /**
     * UPDATE_GOODS_SALE further down holds the same value "upGoodsSale". Code comparing with
     * equals cannot tell the two names apart, but each is a separate constant, so editing one
     * leaves the other unchanged.
     */
    public static final String UP_DOWN_GOODS = "upGoodsSale";
    public static final String DELETE_GOODS = "delReturnGoods";
    public static final String RETURN_GOODS = "returnGoods";

    public static final String UPDATE_ON_SALE = "updateForSale";
    public static final String UPDATE_ON_SALE_KJ = "downKGoods";
    public static final String UPDATE_ON_SALE_PT = "downPGoods";
    public static final String UPDATE_GOODS_RECOMM_KJ = "toggelRecommendKGoods";
    public static final String UPDATE_GOODS_RECOMM_PT = "toggelRecommendPGoods";
    public static final String DELETE_GOODS_KJ = "deleteKGoods";
    public static final String DELETE_GOODS_PT = "deletePGoods";
    public static final String UPDATE_NO_PASSED_K_GOODS = "updateNoPassKGoods";
    public static final String UPDATE_PASSED_K_GOODS = "updatePassedKGoods";
    public static final String UPDATE_NO_PASS_P_GOODS = "updateNoPassPGoods";
    public static final String UPDATE_PASSED_P_GOODS = "updatePassedPGoods";

    public static final String QUERY_SEARCH_LIST = "querySearchList";

    public static final String IS_PK_GOODS_MAX = "isPKGoodsMax";

    public static final String SHOP_ORDER_MODULAR = "shoporder";
    public static final String SHOP_ORDER_LIST = "shopOrderList";
    /**
     * 查询外卖订单列表
     */
    public static final String shopAppOrderList = "shopAppOrderList";
    public static final String PING_ORDER_LIST = "shopAppPingtOrderList";
    public static final String QUERY_ANALYSIS_DETAIL = "shopAppWmOrderList";

    public static final String ORDER_MODULAR = "order";
    public static final String COMFIRM_ORDER = "confirmOrder";
    public static final String ACCEPT_ORDER = "acceptOrder";
    public static final String SEND_ORDER = "sendOrder";
    public static final String PRINT_ORDER = "printOrder";
    public static final String cancelByShop = "cancelByShop";
    public static final String KAN_ORDER_LIST = "shopAppKtOrderList";

    public static final String  queryOrderPInfo = "queryOrderPInfo";
    public static final String READ_SETTLE_MOULAY = "readSettle";
    /**
     * GROUP_CASH_MOUDLAR and GROUP_ORDER_MOULAY both hold "grouporder". Changing only one of them
     * would make code that uses the two names start sending different values.
     */
    public static final String GROUP_CASH_MOUDLAR = "grouporder";
    public static final String GROUP_ORDER_MOULAY = "grouporder";
    public static final String ORDER_AFTER_MOULAY = "orderafter";
    /**
     * QUERY_FANKUI_LIST further down holds the same "queryOrderAfter" value as this constant.
     */
    public static final String QUERY_ORDER_AFTER = "queryOrderAfter";
    public static final String UPDATE_ORDER_AFTER = "updateOrderAfter";
    public static final String QUERY_ORDER_PRINT = "queryOrderPrint";
    public static final String UPDATE_PRINT_STATUS = "updatePrintStatus";

    public static final String MESSAGE_MOUDLAR = "message";
    public static final String SYSTEM_MESSAGE_LIST = "queryMessageList";
    public static final String MESSAGE_MODULAR = "readDMessage";
    public static final String PRINT_MORLAY = "print";
    public static final String DEAL_REFUND = "dealAfRefund";
    public static final String SELECTED_TYPE_MODULAR = "selectedtype";
    public static final String QUERY_TYPE_LIST = "queryTypeList";
    public static final String QUERY_TYPE_LIST_FOR_ADD_GOODS = "queryTypeListForAddGoods";
    public static final String UPDATE_SHOP_GOODS_TYPE = "updateShopGoodsType";
    public static final String QUERY_GOODS_TYPE = "queryGoodsType";
    public static final String ADD_GOOD_TYPE = "addGoodsType";
    public static final String DELETE_GOOD_TYPE = "delGoodsType";
    public static final String UPDATE_GOODS_SALE = "upGoodsSale";
    public static final String ADD_GROUP_REPLY = "addTShopReply";
    public static final String ADD_PARENT_PRO = "addParentPro";
    public static final String ADD_SON_PRO = "addSonPro";
    public static final String DEL_SON_PRO = "delSonPro";
    public static final String QUERY_PAR_PRO_LIST = "queryParProList";
    public static final String QUERY_P_GOODS_ADD_PARAM = "queryPGoodsAddParam";
    public static final String QUERY_K_GOODS_ADD_PARAM = "queryKGoodsAddParam";
    public static final String ADD_P_GOODS_INFO = "addPGoodsInfo";
    public static final String ADD_K_GOODS_INFO = "addKGoodsInfo";
    public static final String ADD_GOODS_INFO = "addGoodsInfo";
    public static final String QUERY_SON_PRO_LIST = "querySonProList";
    public static final String UPDATE_PARENT_PRO = "updateParentPro";
    public static final String DELETE_PARENT_PRO = "delParentPro";
    public static final String UPDATE_SON_PRO = "updateSonPro";
    public static final String QUERY_SHOP_CASH_LIST = "queryVoucherlist";
    public static final String ADD_SHOP_REPLY = "addShopReply";
    public static final String addShopComment = "addShopComment";
    public static final String ADD_ACTIVITY = "addActivity";
    public static final String UPDATE_ACTIVITY = "updateAppActivityGoods";
    public static final String CANCEL_ACTIVITY = "updateAppActivityStatus";
    public static final String HISTORY_ACTIVITY = "queryShopActList";
    public static final String AGREE_OR_REFUSE_BYSHOP = "agreeOrRefuseByShop";
    /**
     * GOODS_DEL, DELETE_GROUP_GOODS and DEL_GOODS all hold "delGoods". Any change to that value
     * has to be made in all three places to keep them equal.
     */
    public static final String GOODS_DEL = "delGoods";
    public static final String DELETE_GROUP_GOODS = "delGoods";
    public static final String UPDATE_GOODS_RECOMM = "updateGoodsRecomm";
    public static final String UPDATE_GOODS_INFO = "updateGoodsInfo";
    public static final String QUERY_GOODS_DETAIL = "queryGoodsDetail";
    public static final String QUERY_GOODS_DETAILS = "queryGoodsDetials";
    public static final String QUERY_TGOODS_DETAIL = "queryTGoodsDetail";
    public static final String QUERY_TGOODS_LIST = "queryTGoodsList";
    public static final String QUERY_APP_TGOODS_LIST = "queryAppTGoodsList";
    public static final String UPDATE_TGOODS = "updateTGoods";
    public static final String QUERY_PIC_LIST_SEARCH = "queryPicListSearch";
    public static final String QUERY_SELECT_PIC_LIST_FOR_APP = "querySelectPicListForApp";
    public static final String UPDATE_WGOODS_SORT = "updateWGoodsSort";
    public static final String QUERY_FEED_BACK_LIST = "queryPKOrderAfter";
    /**
     * WT_GOODS_MODULAR and CASH_WRITE_MOUDLAR share "wtgoods", just as CASH_MOUDLAR and
     * RT_GOODS_MODULAR share "rtgoods" below.
     */
    public static final String WT_GOODS_MODULAR = "wtgoods";
    public static final String CASH_WRITE_MOUDLAR = "wtgoods";
    public static final String UP_DOWN_CASH = "upVoucherSale";
    public static final String UPDATE_FEED_BACK_STATUS = "updateStatusByOrderType";
    public static final String DELETE_CASH = "delVoucher";
    public static final String CASH_DETAIL = "queryVoucherDetials";
    public static final String UPDATE_CASH = "updateTCashcoupon";
    public static final String UPDATE_MUSTBUT = "updateMustBuy";

    public static final String CHANGE_VIEW_STATE = "updateOrderCommentStatus";
    public static final String CANCEL_ACTIVITY_MOUDLAR = "wactivity";
    public static final String BALANCE_FLOW = "queryBalanceFlow";

    public static final String shopAppGroupOrderDetail = "shopAppGroupOrderDetail";
    public static final String CASH_MOUDLAR = "rtgoods";
    public static final String RT_GOODS_MODULAR = "rtgoods";
    public static final String ACTIVITY_MOUDLAR = "ractivity";
    public static final String PICTURE_MODULAR = "picture";

    public static final String GOODS_MOUDLAR = "goods";
    public static final String QUERY_DISCOUNT_GOODS = "queryActivityGoodsList";
    public static final String QUERY_GOODS_TYPE_BY_UP = "queryGoodsTypeByUp";

    public static final String SHOW_WEB_GROUP_ORDER_LIST = "ShopWebGroupOrderList";

    /**
     * These come in two equal pairs: PT_GOODS_MOUDLAR and RP_GOODS hold "rpgoods", while
     * PT_ORDER_MODULAR and P_GOODS hold "pgoods".
     */
    public static final String PT_GOODS_MOUDLAR = "rpgoods";
    public static final String RP_GOODS = "rpgoods";
    public static final String PT_ORDER_MODULAR = "pgoods";
    public static final String P_GOODS = "pgoods";

    /**
     * SHOP_TYPE_MOUDLAR further down holds the same "readShop" value.
     */
    public static final String SHOP_MOUDLAR = "readShop";
    public static final String HISTORY_DETAILO = "historyStatistics";

    public static final String  QUERY_SHOP_IS_JOIN= "queryShopTypeInfo";
    public static final String  T_ORDER_DETAIL= "ShopWebGroupOrderDetail";

    /**
     * 店铺类型
     */
    public static final String TYPE_WAIMAI = "1";
    /**
     * Together with TYPE_SHANGCHENG's "3" further down, the shop type values are the strings "1",
     * "2" and "3". Tests on them need string equality, not integer comparison.
     */
    public static final String TYPE_TUANGOU = "2";

    /**
     * 上级ID
     */
    public static final String TYPE_ID_RECOMMEND = "0";
    /**
     * Also stored as strings; "0" and "-1" are the only two values this class defines for this
     * purpose.
     */
    public static final String TYPE_ID_DISCOUNT = "-1";
    /**
     * 店铺Id
     */
    public static String SHOPID = "";
    /**
     * USERKEY and CUSTID start as "0", while SHOPID above starts empty. As a result, an equals
     * test of SHOPID against DEFAULT_SHOP_ID ("0") does not match SHOPID's initial value. All
     * three are non-final and can be reassigned from anywhere.
     */
    public static String USERKEY = "0";
    public static String CUSTID = "0";
    /**
     * 城市定位
     */
    public static AMapLocation baseLocation = null;
    /**
     * Non-final, so the default city name can be overwritten at run time, just like the other
     * mutable fields.
     */
    public static String DEFAULT_CITYNAME = "无锡市";
    /**
     * 店铺信息
     */
    public static MenuShopInfoResult.MenuShopInfoBean baseShopInfo = null;
    /**
     * Holds the same "0" as USERKEY's and CUSTID's initial values, unlike SHOPID's empty default.
     */
    public static final String DEFAULT_SHOP_ID = "0";
    /**
     * 数据库表名
     */
    public static final String JOIN_INFO_DBNAME = "shop_join_info";

    /**
     * UPDATE_SHOP_MOUDLAR and WRITE_SHOP_MOUDLAR both hold "writeShop".
     */
    public static final String UPDATE_SHOP_MOUDLAR = "writeShop";
    public static final String WRITE_SHOP_MOUDLAR = "writeShop";
    public static final String QUERY_SHOPINFO = "queryWShopPosterInfo";
    public static final String QUERY_SHOPINFO_BY_SHOPID = "queryShopInfoByShopId";
    public static final String updateShopSaleHours = "updateShopSaleHours";

    public static final String UPDATE_SHOP_STATE = "updateShopBusinessStatus";

    public static final String QUERY_BUSINESS_STATUS = "queryBusinessStatus";

    public static final String UPDATE_T_SET_MEAL = "updateTSetmeal";

    public static final String MY_ACCOUNT = "shopAccount";
    public static final String ADD_SHOP_BY_TYPE = "addShopByType";

    public static final String WRITE_ACCOUNT_MOUDLAR = "writeAccount";
    public static final String CHECK_CODE = "queryCodeByAccount";
    public static final String UPDATE_PASS = "updateShopPassword";
    public static final String cancleAccount = "cancleAccount";

    public static final String SHOP_SET_INFO = "querySetShopList";

    public static final String QUERY_SHOP_DETAIL = "queryShopHomePage";
    public static final String QUERY_BUSSINESS_DETAIL = "queryShopBusinessInfo";

    public static final String SHOP_DETAIL_INFO = "appQueryShopDetail";
    public static final String UPDATE_SHOP_DETAIL_INFO = "appUpdateShopInfo";

    public static final String SHOP_SERVICE_LIST = "queryServiceShopApp";
    public static final String UPDATE_SHOP_SERVICE_LIST = "updateSerShop";

    public static final String KAN_MAIN = "queryKtHomeInfo";
    public static final String PIN_MAIN = "queryPingtHomeInfo";
    /**
     * Same value as the queryPkTypeName constant declared further down.
     */
    public static final String PIN_KAN_TYPE = "queryPkTypeName";

    public static final String ALI_PAY = "pay";

    public static final String GROUP_CASH_STATISTIC  = "saleTicketStatisticsApp";
    public static final String GROUP_CODE_CHECK = "cancelGroup";

    public static final String COMMENT_MOUDLAR = "commect";
    public static final String COMMENT_LIST = "queryShopCommectList";
    public static final String PIN_APPRISE_LIST = "queryShopPCommectList";
    public static final String GROUP_APPRISE_LIST = "queryTShopComment";

    public static final String GROUP_UP_DOWN_GOODS = "queryGoodslist";

    public static final String BASIC_MOUDLAR = "basicSet";
    public static final String BASIC_SETTLE_DESC = "queryCommAndSettleInfo";

    public static final String SETTLE_LIST = "queryAppWSettleList";


    public static final String DEL_GOODS = "delGoods";

    public static final String QUERY_BANK_LIST = "queryBanklist";

    public static final String QUERY_SHOP_BUY_STYLE = "queryByCustId";


    public static final String PIN_APPRISE_REPLY = "addPShopReply";
    public static final String PIN_APPRISE_REPLY1 = "addShopReply1";

    public static final String GROUP_SETTLE_LIST = "appQueryOrderTBill";
    public static final String QUERY_APP_T_SETTLE_LIST = "queryAppTSettleList";


    public static final String SHOP_AUDIT_STATE = "queryAppShopAuditDetail";
    public static final String QUERY_APP_AUDIT_BY_TYPE = "queryAppAuditByType";

    public static final String QUERY_SHOP_TYPE  = "queryShopTypeList";

    public static final String QUERY_SHOP_PRINT= "queryShopPrint";

    public static final String UP_SHOP_PRINT= "upShopPrint";


    public static final String ADD_SHOP_INFO = "addShopInfo";
    public static final String QUERY_APP_SEARCH_LIST = "queryAppSearchList";
    public static final String SEARCH_PALTFROM = "queryCustomer";

    public static final String SET_SHOP_INFO = "updateSetShopList";

    public static final String QPP_QUERY_ORDER_WBILL = "queryPcSettleDetail";
    public static final String QPP_QUERY_ORDER_WBILL_NEW = "queryAppOrderBill";

    /**
     * pc端历史订单详情
     */
    public static final String PC_SHOP_ORDER_DETAIL = "pcShopOrderDetail";





    public static final String SHOP_RULE_INFO = "queryValueByKey";

    public static final String SHOP_TYPE_MOUDLAR = "readShop";



    public static final String ALIPAY_DRAW_MONEY = "alipayDrawMoney";

    public static final String MESSAGE_CENTER = "merMessageCenter";
    public static final String MESSAGE_DETAIL = "appQueryMessageById";

    /**
     * Small distinct integer codes: 1 through 7 are in use, then 9 for CHOOSE_MAP_ADDRESS_RESULT.
     * A new code must avoid all of these, so 8 is the only free value below 10.
     */
    public static final  int CHOOSE_BANK_RESULT = 0x01;
    public static final  int CHOOSE_MAP_ADDRESS_RESULT = 0x09;
    public static final  int DELETE_CASH_RESULT = 0x02;
    public static final  int UP_DOWN_CASH_RESULT = 0x03;
    public static final  int PRINT_SUCCESS = 0x04;
    public static final  int PRINT_FAIL = 0x05;
    public static final  int LOGIN_RESULT = 0x06;
    public static final  int DOWN_CASH_RESULT = 0x07;

    /**
     * 10000 and 10001 sit far above the 0x01–0x09 codes, so the two sets cannot collide if they
     * are handled in the same switch.
     */
    public static final int ON_SUCCESS = 10000;
    public static final int ON_FAIL = 10001;


    public static final String TYPE_SHANGCHENG = "3";


    public static final String QUERY_FANKUI_LIST = "queryOrderAfter";


    /**
     * Success is the string "0", the same text as the USERKEY, CUSTID and IsDrawMoney defaults.
     * Calling SUCCESS_CODE.equals(value) never throws, even for a null value, for which it returns
     * false.
     */
    public static final String SUCCESS_CODE = "0";

    public static final String YOUXUAN_MAIN_INFO = "queryYxtHomeInfo";

    public static final String QUERY_ACTIVITY_LIST = "queryAppActivityList";
    public static final String QUERY_ACTIVITY_DETAIL = "queryAppActivityDetail";

    public static final String QUERY_OFFLINE_ACTIVITY_LIST = "queryOffLineActivityList";
    public static final String QUERY_OFFLINE_ACTIVITY_DETAIL = "queryOffLineActivityDetail";
    public static final String ADD_SHOP_ACTIVITY = "addShopActivity";

    public static final String SEND_CODE_MOUDLAR= "sms";

    public static final String ORDER_HELP_LIST = "qOrderAssistant";
    public static final String QUERY_READY_ORDER_COUNT = "queryReadyOrderCount";
    public static final String QUERY_FOUR_ORDER_COUNT = "queryFourOrderCount";

    public static final String queryShopPTodayData = "queryShopPTodayData";
    public static final String queryShopWTodayData = "queryShopWTodayData";

    public static final String queryShopPVisitDataLastMonth = "queryShopPVisitDataLastMonth";
    public static final String queryShopWVisitDataLastMonth = "queryShopWVisitDataLastMonth";

    public static final String queryShopPVisitData = "queryShopPVisitData";
    public static final String queryShopWVisitData = "queryShopWVisitData";

    public static final String queryShopPStatisticsData = "queryShopPStatisticsData";
    public static final String queryShopWStatisticsDataThirtyDays = "queryShopWStatisticsDataThirtyDays";
    public static final String queryShopWStatisticsData = "queryShopWStatisticsData";

    public static final String queryShopPKOrderList = "queryShopPKOrderList";

    public static final String queryShopOrderPKNums = "queryShopOrderPKNums";

    public static final String queryShopPKGroupList = "queryShopPKGroupList";

    public static final String K_BUSINESS_DATA = "shopKtData";
    public static final String P_BUSINESS_DATA = "shopPingTData";
    public static final String W_BUSINESS_ANALYSIS = "shopAppWmData";
    public static final String T_BUSINESS_ANALYSIS = "shopAppTgData";

    public static final String QUERY_WAIMAI_BUSINESS_INFO = "queryWaiMaiBusinessInfo";


    public static final String QUERY_SHOP_AUDIT_LIST = "queryAppShopAuditList";



    /**
     * 优选
     */
    public static final String yxorder = "yxorder";
    /**
     * yxorder and yxOrder differ only in letter case. String equals is case-sensitive, so they are
     * two distinct values.
     */
    public static final String yxOrder = "yxOrder";
    public static final String wshop = "wshop";
    public static final String GROUP_MAIN_INFO = "shopAppGroupHome";

    public static final String queryYxShopComments = "queryYxShopComments";

    public static final String REFUND_MOLDER = "refund";

    public static final String queryShopPosterConfig = "queryShopPosterConfig";


    /**
     * Computed once during class initialization by calling
     * Environment.getExternalStorageDirectory(). Because this is not a compile-time constant, the
     * first read of ROOT_DIR triggers that initialization. The path then stays fixed for the rest
     * of the process, even if storage changes later.
     */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory()
            .getPath() + "/XTWL_CITY_SHOP/com.xfjy.business/";
    /**
     * Must stay below ROOT_DIR because static fields initialize in textual order. Each level
     * appends a name that ends in a slash, so TAB_IMG_DIR equals ROOT_DIR + "FILES/TABIMG/" and a
     * file name can be appended directly.
     */
    public static final String FILES_DIR = ROOT_DIR + "FILES/";
    public static final String TAB_IMG_DIR = FILES_DIR + "TABIMG/";

    public static final String saveShopPoster="saveShopPoster";
    public static final String saveShopBgpic="saveShopBgpic";


    public static final String queryWGoodsMiniAppLogo="queryWGoodsMiniAppLogo";

    public static final String selectShopBgPic="selectShopBgPic";



    public static final String queryCodeAging="queryCodeAging";
    public static final String queryCustModular="queryCustModular";

    public static final String sendPickupSms="sendPickupSms";

    public static final String writeOffYxOrder= "writeOffYxOrder";
    public static final String queryShopYXOrderList = "queryShopYXOrderList";
    public static final String queryShopYXOrderDetail = "queryShopYXOrderDetail";
    public static final String orderpk = "orderpk";

    public static final String queryYxPickUpCode = "queryYxPickUpCode";

    public static final String querygoodsPaihang = "querygoodsPaihang";

    public static final String queryPkTypeName = "queryPkTypeName";
    public static final String queryOrderKInfo = "queryOrderKInfo";



    public static final String setSaleTime = "setSaleTime";
    public static final String pComplOrder = "pComplOrder";
    public static final String pAgreeOrRefuse = "pAgreeOrRefuse";
    public static final String pSendOrder = "pSendOrder";
    public static final String pkOrder = "pkOrder";
    /**
     * Named shopSaleHours but holds "queryShopSaleHours". Searches for callers should therefore
     * use the constant's name, not its value text.
     */
    public static final String shopSaleHours = "queryShopSaleHours";

    public static final String updateSortBygoodsId = "updateSortBygoodsId";
    public static final String updateSortBygoodsId1 = "updateSortBygoodsId1";
    public static final String queryShopHistoryOrder = "queryShopHistoryOrder";
    public static final String cancelKCode = "cancelKCode";



    public static final String updateshopReturn = "updateshopReturn";

    public static final String queryShopReturnInfo = "queryShopReturnInfo";

    public static final String addShopReturn = "addShopReturn";

    public static String getPrivateUrl(){
        // Fixed absolute address that does not use WAP_URL. getXieYiUrl1 below differs from it
        // only in the text of its name query value.
        return "https://m.shop.example/protocolcontent?name=隐私政策&appType=1";
    }

    public static String getXieYiUrl1(){
        return "https://m.shop.example/protocolcontent?name=用户协议&appType=1";
    }

    public static String getPrivateXieYiUrl(){
        // Returns the same fixed string as getMainPagePrivateXieYiUrl, so both methods have to be
        // edited together for the two to stay equal.
        return "https://m.shop.example/shopprivacy?appType=1";
    }

    public static final String addShopDeliveryAddress = "addShopDeliveryAddress";

    public static final String queryShopDeliveryAddressList= "queryShopDeliveryAddressList";

    public static final String queryShopMHomeInfo = "queryShopMHomeInfo";
    public static final String readOrderMyt = "readOrderMyt";
    public static final String queryLogisticsCompany = "queryLogisticsCompany";
    public static final String queryShopOrderMytCoordinate = "queryShopOrderMytCoordinate";

    public static final String queryShopOrderMytDetail = "queryShopOrderMytDetail";


    public static final String queryShopOrderMytCount = "queryShopOrderMytCount";

    public static final String queryShopOrderMytList = "queryShopOrderMytList";
    public static final String queryShopMWalletDetails = "queryShopMWalletDetails";

    public static final String queryShopMWalletStatistics = "queryShopMWalletStatistics";
    public static final String queryShopMytDispatchLogisticsFlow = "queryShopMytDispatchLogisticsFlow";

}
