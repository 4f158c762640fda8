/*
 * Runs the merchant app's main screen: a side drawer lists the shop's business lines, a shared
 * content area shows the fragment for the chosen line, and the toolbar's right-hand controls
 * change with the page in view. doBusiness registers for EventBus, adds all fragments in one
 * transaction, then posts a shop-info request; the OkHttp callback hands the parsed result to
 * mHandler on the main thread, and setShopInfo fills the header and status badges before it taps
 * the drawer entry recorded in mType. Page fragments report through EventBus events and
 * sendOnClick, and the rightIv tag set by doEventReceive decides what widgetClick opens. A printer
 * saved to a private file is reconnected through a static BluetoothService whose state changes
 * come back as toasts.
 */
package com.norsalia.shop.activitys.home;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.xfjy.business.R;
import com.norsalia.shop.activitys.activity.SearchYxOrderAct;
import com.norsalia.shop.activitys.group.ScanForSearchActivity;
import com.norsalia.shop.activitys.kanjia.SearchKOrderAct;
import com.norsalia.shop.activitys.login.LoginAct;
import com.norsalia.shop.activitys.order.SearchOrderAct;
import com.norsalia.shop.activitys.order.YddAct;
import com.norsalia.shop.activitys.printer.BluetoothService;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.EventToMainTab;
import com.norsalia.shop.beans.MenuShopInfoResult;
import com.norsalia.shop.beans.ResultBean;
import com.norsalia.shop.beans.eventbeen.MytOrderClick;
import com.norsalia.shop.beans.eventbeen.PinTabChangeEvent;
import com.norsalia.shop.events.ChangeTitleEvent;
import com.norsalia.shop.events.ShowRightIvEvent;
import com.norsalia.shop.events.StopPlayEvent;
import com.norsalia.shop.fragments.GroupMainFragment;
import com.norsalia.shop.fragments.GroupNotOpenFragment;
import com.norsalia.shop.fragments.KanJiaMainFragment;
import com.norsalia.shop.fragments.MytMainFragment;
import com.norsalia.shop.fragments.PinTuanMainFragment;
import com.norsalia.shop.fragments.ShopAuditFragment;
import com.norsalia.shop.fragments.TBusinessFragment;
import com.norsalia.shop.fragments.WaimaiBusindessFragment;
import com.norsalia.shop.fragments.WaimaiBusinessFragment;
import com.norsalia.shop.fragments.WaimaiMainFragment;
import com.norsalia.shop.fragments.YouXuanMainFragment;
import com.norsalia.shop.interfaces.FragemtsClickListener;
import com.norsalia.shop.interfaces.PermissionListener;
import com.norsalia.shop.net.AbstractPriorityRunnable;
import com.norsalia.shop.net.MyThreadPoolExecutor;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.receivers.PushMessageReceiver;
import com.norsalia.shop.services.BluetoothManagerService;
import com.norsalia.shop.services.QueryReadyOrderCountService;
import com.norsalia.shop.tools.SPreUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.NoticeDialog;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts the drawer and content area and acts as the FragemtsClickListener, so sendOnClick is its
 * entry point for menu codes with an optional Bundle; view clicks registered with this activity as
 * listener arrive in widgetClick.
 */
public class MainDrawerLayout extends BaseActivity implements FragemtsClickListener {

    DrawerLayout drawerLayout;
    Toolbar toolbar;
    /**
     * The status TextViews are badges beside each drawer entry and are hidden when that business
     * is normal; dotTv carries the reservation count on the order page and dotTv1 the unread
     * message count on home pages.
     */
    TextView shopNameTv,shopAddrTv,rightTv,mytStatusTv,wstatusTv,tstatusTv,ptstatusTv,kjstatusTv,sstatusTv,yxstatusTv,dotTv,dotTv1,titleTv,backTv;
    FrameLayout rightIvLl,rightTvLl;
    ImageView backIv,rightIv,tgywIv,wmywIv,ptywIv,kjywIv,scanIv;
    LinearLayout shopinfoLl,wmywLl,tgywLl,ptywLl,kjywLl,mytLl;
    LinearLayout yxywLl,mainContentLl;
    RadioGroup rg;
    RadioButton radioPin,radioKan;
    ImageView scywIv;
    ImageView yxywIv,mytIv;
    LinearLayout scywLl;
    RoundedImageView shopLogoIv;
    /**
     * Holds every fragment added by initFragment, in the order added; showFragment passes the
     * whole list with the target to showOrHideFragment.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Time of the last unconfirmed back press, in milliseconds; starts at 0, so the first press
     * can never fall inside the two-second exit window.
     */
    private long lastTime;

    View titleFg;
    /**
     * Kept after commit so that a non-null value marks initFragment as done and stops the
     * fragments being added a second time.
     */
    FragmentTransaction ft;
    private WaimaiBusinessFragment waimaiBusinessFragment;
    private TBusinessFragment tBusinessFragment;
    private GroupMainFragment groupMainFragment;//团购
    private GroupNotOpenFragment groupNotOpenFragment;//未开通或审核中
    private WaimaiMainFragment waimaiMainFragment;//外卖
    private WaimaiBusindessFragment waimaiBusindessFragment;
    private PinTuanMainFragment pinTuanMainFragment;//拼团
    private KanJiaMainFragment kanJiaMainFragment;//砍价
    private ShopAuditFragment shopAuditFragment;//审核中
    private YouXuanMainFragment youXuanMainFragment;//优选
    private MytMainFragment mytMainFragment;//名优特卖
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Static, so one printer connection is shared by every instance of this activity; connectBd
     * creates it lazily with this instance's mHandler as the callback target.
     */
    public static BluetoothService mService = null;
    /**
     * Menu codes matched by sendOnClick; REFRESH_MENU re-fetches shop info and SHOP_EXIT asks
     * before logging out.
     */
    public static final int MAIN_MENU = 15;
    public static final int MINE_MENU = 13;
    public static final int ORDER_MENU = 14;
    public static final int SHOP_EXIT = 12;
    public static final int REFRESH_MENU = 9;
    private MenuShopInfoResult.MenuShopInfoBean mBaseMenuShopInfoBean;//商户信息
    /**
     * Page tags stored on rightIv by doEventReceive and read back in widgetClick, so one icon can
     * open the message screen or a different order search depending on the page shown.
     */
    private static final String WMAIN_TAG = "wmain";
    private static final String PMAIN_TAG = "pmain";
    private static final String KMAIN_TAG = "kmain";
    private static final String WORDER_TAG = "worder";
    private static final String PORDER_TAG = "porder";
    private static final String KORDER_TAG = "korder";
    private static final String YXORDER_TAG = "yxorder";
    private static final String MYT_ORDER_TAG = "mytorder";//名优特卖订单
    /**
     * Display labels for each business status; setShopInfo turns the server's codes into these and
     * then compares the label to pick the icon and badge background.
     */
    public static final String STATUC_ZC = "正常";
    public static final String STATUC_SHZ = "审核中";
    public static final String STATUC_WKT ="未开通";
    public static final String STATUC_DJ ="冻结中";
    public static final String STATUC_GD ="关店";
    public static final String STATUC_WKT_FLAG= "4";
    /**
     * Compared against the raw status code in the drawer and tab handlers; a match shows
     * groupNotOpenFragment instead of the business page.
     */
    public static final String NOT_OPEN_FLAG= "";
    /**
     * Business the drawer selects once shop info arrives: 1 delivery, 2 group buying, 4 group
     * deal, 5 bargain, 6 preferred selection, 7 featured sale, and any other value, including 0
     * and 3, falls to the scan-order entry. It is set from launch params, by drawer taps and by
     * sendOnClick codes 8 and 18.
     */
    private int mType=0;//1外卖、2团购、4拼团、5砍价、6优选、7名优特卖
    /**
     * what codes for mHandler; they differ from BluetoothService.MESSAGE_STATE_CHANGE, which
     * reaches the same handler because connectBd passes it to the service.
     */
    private static final int ADD_SHOP_FAIL = 11;
    private static final int ADD_SHOP_SUCCESS = 10;
    private static final int GET_SHOPINFO_FAIL = 8;
    private static final int GET_SHOPINFO_SUCCESS = 7;
    /**
     * Created while the activity is built on the main thread, so it runs on the main looper;
     * OkHttp and printer callbacks post here so that toasts and view updates happen on the UI
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ADD_SHOP_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                case ADD_SHOP_SUCCESS:
                    hideLoading();
                    ResultBean resultBean = (ResultBean) msg.obj;
                    // A result code of "0" means the enrollment was accepted; shop info is fetched
                    // again so the badges and drawer selection show the new business.
                    if ("0".equals(resultBean.getResultcode())) {
                        getShopMenuInfo();
                    } else {
                        toast(resultBean.getResultdesc());
                    }
                    break;
                case GET_SHOPINFO_FAIL:
                    // Unlike the enrollment failure this does not call hideLoading, since
                    // getShopMenuInfo shows no loading view.
                    toast(R.string.bad_network);
                    break;
                case GET_SHOPINFO_SUCCESS:
                    MenuShopInfoResult baseResult = (MenuShopInfoResult) msg.obj;
                    if ("0".equals(baseResult.getResultcode())) {
                        // A success reply with a null result is ignored, so the header and badges
                        // keep their last values.
                        if(baseResult.getResult() != null) {
                            mBaseMenuShopInfoBean = baseResult.getResult();
                            setShopInfo(mBaseMenuShopInfoBean);
                        }
                    } else {
                        toast(baseResult.getResultdesc());
                    }
                    break;
                case BluetoothService.MESSAGE_STATE_CHANGE:
                    //打印机状态变化
                    switch (msg.arg1) {
                        case BluetoothService.STATE_CONNECTED:
                            //连接成功
                            toast("打印机连接成功");
                            break;
                        case BluetoothService.STATE_CONNECTING:
                            toast("打印机连接中");
                            break;
                        case BluetoothService.STATE_FAILED:
                        case BluetoothService.STATE_NONE:
                            toast("打印机连接失败");
                            break;
                    }
                    break;
            }
        }
    };
    /**
     * Publishes the bean to the ContactUtils globals, fills the drawer header, then maps each
     * business's raw code to a label and badge. The code tables differ: delivery and group buying
     * use 1 normal, 2 frozen, 3 closed, 4 not open, 5 under review, while group deal, bargain,
     * preferred and featured sale use 3 not open, 4 closed, 0 under review, so "3" means closed
     * for delivery but not open for group deal. Scan ordering knows only 1, 2 and 4. Last, it
     * clicks the entry for mType.
     */
    private void setShopInfo(MenuShopInfoResult.MenuShopInfoBean baseShopInfo) {
        ContactUtils.baseShopInfo = baseShopInfo;
        //商户城市
        ContactUtils.DEFAULT_CITYNAME =  !TextUtils.isEmpty(baseShopInfo.getCityName()) ?
                baseShopInfo.getCityName() : "无锡市";
        Tools.loadImg(this, Tools.getPngUrl(baseShopInfo.getLogo()),shopLogoIv);//店铺logo
        shopNameTv.setText(baseShopInfo.getShopName());//店铺名称
        shopAddrTv.setText(baseShopInfo.getShopLocation()); //店铺地址
        //外卖状态
        String wStatus = STATUC_WKT;
        if(!TextUtils.isEmpty(baseShopInfo.getWStatus())){
            // Example: getWStatus() "2" gives STATUC_DJ, so the badge shows with the red
            // background and the colored delivery icon.
            if("1".equals(baseShopInfo.getWStatus())){
                wStatus = STATUC_ZC;
            }else if("2".equals(baseShopInfo.getWStatus())){
                wStatus = STATUC_DJ;
            }else if("3".equals(baseShopInfo.getWStatus())){
                wStatus = STATUC_GD;
            }else if("4".equals(baseShopInfo.getWStatus())){
                wStatus = STATUC_WKT;
            }else if("5".equals(baseShopInfo.getWStatus())){
                wStatus= STATUC_SHZ;
            }else {//未开通0，新注册（默认是未开通状态）
                wStatus = STATUC_WKT;
            }
        }
        wstatusTv.setText(wStatus);
        // Badges are compared by label, not by raw code, so a code the table does not know ends up
        // here as not open.
        if(wStatus.equals(STATUC_ZC)){//正常
            wstatusTv.setVisibility(View.GONE);
        }else {//不是正常状态都要显示
            wstatusTv.setVisibility(View.VISIBLE);
            wstatusTv.setText(wStatus);
            // Only not open switches to the gray icon; frozen, closed and under review keep the
            // colored icon and differ only in badge background.
            if(wStatus.equals(STATUC_WKT)){//未开通
                wmywIv.setImageResource(R.drawable.wmyw1);
                wstatusTv.setBackgroundResource(R.drawable.shape_round_gray_bg);
            }else if(wStatus.equals(STATUC_DJ)){//冻结中
                wmywIv.setImageResource(R.drawable.wmyw);
                wstatusTv.setBackgroundResource(R.drawable.shape_round6_ff2422_bg);
            }else if(wStatus.equals(STATUC_GD)){//关店
                wmywIv.setImageResource(R.drawable.wmyw);
                wstatusTv.setBackgroundResource(R.drawable.shape_ffda44_bg);
            }else {//审核中及其他状态
                wmywIv.setImageResource(R.drawable.wmyw);
                wstatusTv.setBackgroundResource(R.drawable.shape_ffda44_bg);
            }
        }
        // Copied to a global for code elsewhere that reads it; nothing in this activity checks it.
        ContactUtils.IsDrawMoney = baseShopInfo.getIsDrawMoney();
        //团购状态
        String tStatus = STATUC_WKT;
        if(!TextUtils.isEmpty(baseShopInfo.getTStatus())){
            if("1".equals(baseShopInfo.getTStatus())){
                tStatus = STATUC_ZC;
            }else if("2".equals(baseShopInfo.getTStatus())){
                tStatus = STATUC_DJ;
            }else if("3".equals(baseShopInfo.getTStatus())){
                tStatus = STATUC_GD;
            }else if("4".equals(baseShopInfo.getTStatus())){//未开通状态
                tStatus = STATUC_WKT;
            }else if("5".equals(baseShopInfo.getTStatus())){//审核中状态
                tStatus = STATUC_SHZ;
            }else {//未开通0，新注册
                tStatus = STATUC_WKT;
            }
        }
        if(tStatus.equals(STATUC_ZC)){//正常状态不显示
            tstatusTv.setVisibility(View.GONE);
        }else {//不是正常状态都要显示
            tstatusTv.setVisibility(View.VISIBLE);
            tstatusTv.setText(tStatus);
            if(tStatus.equals(STATUC_WKT)){
                tgywIv.setImageResource(R.drawable.tgouyw1);
                tstatusTv.setBackgroundResource(R.drawable.shape_round_gray_bg);
            }else if(tStatus.equals(STATUC_DJ)){
                tgywIv.setImageResource(R.drawable.tgouyw);
                tstatusTv.setBackgroundResource(R.drawable.shape_round6_ff2422_bg);
            }else if(tStatus.equals(STATUC_GD)){
                tgywIv.setImageResource(R.drawable.tgouyw);
                tstatusTv.setBackgroundResource(R.drawable.shape_ffda44_bg);
            }else {//审核中及其他状态
                tgywIv.setImageResource(R.drawable.tgouyw);
                tstatusTv.setBackgroundResource(R.drawable.shape_ffda44_bg);
            }

        }
        //拼团状态
        String pStatus = STATUC_WKT;
        // Group-deal codes follow the second table; "3" here matches the not-open check in the
        // ptywLl handler.
        if(!TextUtils.isEmpty(baseShopInfo.getpStatus())){
            if("1".equals(baseShopInfo.getpStatus())){
                pStatus = STATUC_ZC;
            }else if("2".equals(baseShopInfo.getpStatus())){
                pStatus = STATUC_DJ;
            }else if("3".equals(baseShopInfo.getpStatus())){
                pStatus = STATUC_WKT;
            }else if("4".equals(baseShopInfo.getpStatus())){
                pStatus = STATUC_GD;
            }else if("0".equals(baseShopInfo.getpStatus())){
                pStatus = STATUC_SHZ;
            }else {//其他状态为未开通
                pStatus = STATUC_WKT;
            }
        }
        if(pStatus.equals(STATUC_ZC)){//正常状态不显示
            ptstatusTv.setVisibility(View.GONE);
        }else {//不是正常状态都要显示
            ptstatusTv.setVisibility(View.VISIBLE);
            ptstatusTv.setText(pStatus);
            if(pStatus.equals(STATUC_WKT)){
                ptywIv.setImageResource(R.drawable.pt_gray);
                ptstatusTv.setBackgroundResource(R.drawable.shape_round_gray_bg);
            }else if(pStatus.equals(STATUC_DJ)){
                ptywIv.setImageResource(R.drawable.pt);
                ptstatusTv.setBackgroundResource(R.drawable.shape_round6_ff2422_bg);
            }else if(pStatus.equals(STATUC_GD)){
                ptywIv.setImageResource(R.drawable.pt);
                ptstatusTv.setBackgroundResource(R.drawable.shape_ffda44_bg);
            }else {//审核中及其他状态
                ptywIv.setImageResource(R.drawable.pt);
                ptstatusTv.setBackgroundResource(R.drawable.shape_ffda44_bg);
            }
        }
        //砍价状态
        String kStatus = STATUC_WKT;
        // Bargain uses the same table as group deal, and its drawer handler also treats "3" as not
        // open.
        if(!TextUtils.isEmpty(baseShopInfo.getkStatus())){
            if("1".equals(baseShopInfo.getkStatus())){
                kStatus = STATUC_ZC;
            }else if("2".equals(baseShopInfo.getkStatus())){
                kStatus = STATUC_DJ;
            }else if("3".equals(baseShopInfo.getkStatus())){
                kStatus = STATUC_WKT;
            }else if("4".equals(baseShopInfo.getkStatus())){
                kStatus = STATUC_GD;
            }else if("0".equals(baseShopInfo.getkStatus())){
                kStatus = STATUC_SHZ;
            }else {//其他状态为未开通
                kStatus = STATUC_WKT;
            }
        }
        if(kStatus.equals(STATUC_ZC)){//正常状态不显示
            kjstatusTv.setVisibility(View.GONE);
        }else {//不是正常状态都要显示
            kjstatusTv.setVisibility(View.VISIBLE);
            kjstatusTv.setText(kStatus);
            if(kStatus.equals(STATUC_WKT)){
                kjywIv.setImageResource(R.drawable.kj_gray);
                kjstatusTv.setBackgroundResource(R.drawable.shape_round_gray_bg);
            }else if(kStatus.equals(STATUC_DJ)){
                kjywIv.setImageResource(R.drawable.kj);
                kjstatusTv.setBackgroundResource(R.drawable.shape_round6_ff2422_bg);
            }else if(kStatus.equals(STATUC_GD)){
                kjywIv.setImageResource(R.drawable.kj);
                kjstatusTv.setBackgroundResource(R.drawable.shape_ffda44_bg);
            }else {//审核中及其他状态
                kjywIv.setImageResource(R.drawable.kj);
                kjstatusTv.setBackgroundResource(R.drawable.shape_ffda44_bg);
            }
        }
        //优选状态
        String yStatus = STATUC_WKT;
        // Preferred selection also uses the second table; null and empty codes keep the not-open
        // default.
        if(!TextUtils.isEmpty(baseShopInfo.getyStatus())){
            if("1".equals(baseShopInfo.getyStatus())){
                yStatus = STATUC_ZC;
            }else if("2".equals(baseShopInfo.getyStatus())){
                yStatus = STATUC_DJ;
            }else if("3".equals(baseShopInfo.getyStatus())){
                yStatus = STATUC_WKT;
            }else if("4".equals(baseShopInfo.getyStatus())){
                yStatus = STATUC_GD;
            }else if("0".equals(baseShopInfo.getyStatus())){
                yStatus = STATUC_SHZ;
            }else {//其他状态为未开通
                yStatus = STATUC_WKT;
            }
        }
        if(STATUC_ZC.equals(yStatus)){//正常状态不显示
            yxstatusTv.setVisibility(View.GONE);
        }else {//不是正常状态都要显示
            yxstatusTv.setVisibility(View.VISIBLE);
            yxstatusTv.setText(yStatus);
            if(yStatus.equals(STATUC_WKT)){
                yxywIv.setImageResource(R.drawable.youxuan_notopen_icon);
                yxstatusTv.setBackgroundResource(R.drawable.shape_round_gray_bg);
            }else if(yStatus.equals(STATUC_DJ)){
                yxywIv.setImageResource(R.drawable.youxuan_icon);
                yxstatusTv.setBackgroundResource(R.drawable.shape_round6_ff2422_bg);
            }else if(yStatus.equals(STATUC_GD)){
                yxywIv.setImageResource(R.drawable.youxuan_icon);
                yxstatusTv.setBackgroundResource(R.drawable.shape_ffda44_bg);
            }else {//审核中及其他状态
                yxywIv.setImageResource(R.drawable.youxuan_icon);
                yxstatusTv.setBackgroundResource(R.drawable.shape_ffda44_bg);
            }
        }
        //扫码点状态
        String sStatus = STATUC_WKT;
        // Only codes 1 and 2 give other labels; any other non-empty code, such as "3" or "5", is
        // shown as not open.
        if(!TextUtils.isEmpty(baseShopInfo.getSStatus())){
            if("2".equals(baseShopInfo.getSStatus())){
                sStatus = STATUC_DJ;
            }else if("1".equals(baseShopInfo.getSStatus())){
                sStatus = STATUC_ZC;
            }else if("4".equals(baseShopInfo.getSStatus())){
                sStatus= STATUC_WKT;
            }else {//未开通0，新注册（默认是未开通状态）
                sStatus = STATUC_WKT;
            }
        }
        if(sStatus.equals(STATUC_ZC)){//正常状态不显示
            sstatusTv.setVisibility(View.GONE);
        }else {//不是正常状态都要显示
            sstatusTv.setVisibility(View.VISIBLE);
            sstatusTv.setText(sStatus);
            if(sStatus.equals(STATUC_WKT)){
                scywIv.setImageResource(R.drawable.shangcyw1);
                sstatusTv.setBackgroundResource(R.drawable.shape_round_gray_bg);
            }else{//冻结中
                scywIv.setImageResource(R.drawable.shangcyw);
                sstatusTv.setBackgroundResource(R.drawable.shape_ffda44_bg);
            }
        }
        //名优特卖状态
        String mStatus = STATUC_WKT;
        // Featured sale uses the second table and reuses the preferred-selection icons for both
        // its gray and colored states.
        if (!TextUtils.isEmpty(baseShopInfo.getmStatus())) {
            if ("1".equals(baseShopInfo.getmStatus())) {
                mStatus = STATUC_ZC;
            } else if ("2".equals(baseShopInfo.getmStatus())) {
                mStatus = STATUC_DJ;
            } else if ("3".equals(baseShopInfo.getmStatus())) {
                mStatus = STATUC_WKT;
            } else if ("4".equals(baseShopInfo.getmStatus())) {
                mStatus = STATUC_GD;
            } else if ("0".equals(baseShopInfo.getmStatus())) {
                mStatus = STATUC_SHZ;
            } else {//其他状态为未开通
                mStatus = STATUC_WKT;
            }
        }
        if(STATUC_ZC.equals(mStatus)){//正常状态不显示
            mytStatusTv.setVisibility(View.GONE);
        }else {//不是正常状态都要显示
            mytStatusTv.setVisibility(View.VISIBLE);
            mytStatusTv.setText(mStatus);
            if(mStatus.equals(STATUC_WKT)){
                mytIv.setImageResource(R.drawable.youxuan_notopen_icon);
                mytStatusTv.setBackgroundResource(R.drawable.shape_round_gray_bg);
            }else if(mStatus.equals(STATUC_DJ)){
                mytIv.setImageResource(R.drawable.youxuan_icon);
                mytStatusTv.setBackgroundResource(R.drawable.shape_round6_ff2422_bg);
            }else if(mStatus.equals(STATUC_GD)){
                mytIv.setImageResource(R.drawable.youxuan_icon);
                mytStatusTv.setBackgroundResource(R.drawable.shape_ffda44_bg);
            }else {//审核中及其他状态
                mytIv.setImageResource(R.drawable.youxuan_icon);
                mytStatusTv.setBackgroundResource(R.drawable.shape_ffda44_bg);
            }
        }
        //根据mType选中对应业务
        if(mType ==1) {//外卖
            wmywLl.performClick();
        }else if(mType ==2) {//团购
            tgywLl.performClick();
        }else if(mType ==4) {//拼团
            ptywLl.performClick();
        }else if(mType ==5) {//砍价
            kjywLl.performClick();
        }else if(mType ==6) {//优选
            yxywLl.performClick();
        }else if(mType ==7) {//名优特卖
            mytLl.performClick();
        }else {
            scywLl.performClick();
        }
    }

    @Override
    public void initParms(Bundle parms) {
        // A missing "type" key gives 0, which setShopInfo treats as the scan-order fallback.
        mType = parms.getInt("type");
    }

    @Override
    public int getLayout() {
        // Below API 21 the window has no title and runs full screen; requestWindowFeature has to
        // run before content is added to the window, which is why it sits here rather than in
        // initView.
        if (Build.VERSION.SDK_INT < 21 ) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        return R.layout.act_main_drawer;
    }

    @Override
    public void initView(View view) {
        // On API 21 and up the status bar gets a fixed gray color on top of the base sheet style.
        setSheetStatusBar();
        if (Build.VERSION.SDK_INT >= 21) {
            setSheetStatusBarWithColor(R.color.color_606060);
        }
        // backIv shows the menu icon because in this layout it opens the drawer (see widgetClick)
        // rather than going back.
        setSupportActionBar(toolbar);
        backIv.setImageResource(R.drawable.ic_drawer_menu);
        titleTv.setText(R.string.business_waimai);
        rightIv.setVisibility(View.VISIBLE);
        rightIvLl.setVisibility(View.VISIBLE);
        // These views use this activity as the listener, and their ids are dispatched in
        // widgetClick.
        rightIv.setOnClickListener(this);
        scanIv.setVisibility(View.VISIBLE);
        scanIv.setOnClickListener(this);
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        shopinfoLl.setOnClickListener(this);
        // The manager service is started on each initView, whether or not a printer was saved.
        startService(new Intent(this, BluetoothManagerService.class));
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Reconnects only when a printer was saved and the device has Bluetooth; if the adapter is
        // off, the user is asked to turn it on and the reply comes back in onActivityResult with
        // request code 2.
        if (loadParce() != null && bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                connectBd();
            } else {
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 2);
            }
        }
        // Replaces the listener set above, so taps on the shop header open the detail screen
        // directly.
        shopinfoLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ShopDetailAct.class);
            }
        });
        // Each drawer entry follows three steps: an intro page for not open, the shared not-open
        // fragment when the code matches NOT_OPEN_FLAG, otherwise the business page with its entry
        // highlighted and mType recorded. The drawer closes in all three cases.
        wmywLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first successful shop-info reply do nothing and leave the drawer
                // open.
                if (mBaseMenuShopInfoBean == null) return;
                //弹出的外卖图标点击状态设置
                String wStatus = mBaseMenuShopInfoBean.getWStatus();
                // Opening the intro page leaves mType and the highlight unchanged, so a later
                // refresh still reselects the previous business.
                if("4".equals(wStatus)) {//未开通，跳转图文界面
                    startActivity(BussinessDetailAct.class);
                }else if(NOT_OPEN_FLAG.equals(wStatus)) {//状态为空，显示未开通界面
                    // groupNotOpenFragment is shared by all businesses, so its arguments are
                    // replaced on each use; "type" tells it which business it is showing ("1" for
                    // delivery).
                    Bundle bundle = new Bundle();
                    bundle.putString("status", wStatus);
                    bundle.putString("type", "1");
                    groupNotOpenFragment.setArguments(bundle);
                    showFragment(groupNotOpenFragment, R.string.business_waimai);
                }else{//正常，其他状态
                    // The highlighted background marks this entry; the other five are reset so
                    // only one entry looks selected.
                    Bundle bundle = new Bundle();
                    bundle.putString("wStatus", mBaseMenuShopInfoBean.getWStatus());
                    showFragment(waimaiMainFragment, R.string.business_waimai);
                    wmywLl.setBackgroundResource(R.color.color_fff4c9);
                    tgywLl.setBackgroundResource(R.color.color_ffffff);
                    ptywLl.setBackgroundResource(R.color.color_ffffff);
                    kjywLl.setBackgroundResource(R.color.color_ffffff);
                    yxywLl.setBackgroundResource(R.color.color_ffffff);
                    mytLl.setBackgroundResource(R.color.color_ffffff);
                    scanIv.setVisibility(View.VISIBLE);
                    // Recorded so that setShopInfo reopens delivery after a refresh.
                    mType = 1;
                }
                drawerLayout.closeDrawers();
            }
        });
        tgywLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBaseMenuShopInfoBean == null) return;
                String tStatus = mBaseMenuShopInfoBean.getTStatus();
                // Group buying uses "4" for not open, as in the delivery table.
                if("4".equals(tStatus)) {//未开通  跳转图文界面
                    startActivity(BussinessDetailAct.class);
                }else if(NOT_OPEN_FLAG.equals(tStatus)) {//状态为空，显示未开通界面
                    Bundle bundle = new Bundle();
                    bundle.putString("status", tStatus);
                    bundle.putString("type", "2");
                    groupNotOpenFragment.setArguments(bundle);
                    showFragment(groupNotOpenFragment, R.string.business_tuangou);
                }else{//正常状态
                    showFragment(groupMainFragment, R.string.business_tuangou);
                    tgywLl.setBackgroundResource(R.color.color_fff4c9);
                    wmywLl.setBackgroundResource(R.color.color_ffffff);
                    ptywLl.setBackgroundResource(R.color.color_ffffff);
                    kjywLl.setBackgroundResource(R.color.color_ffffff);
                    yxywLl.setBackgroundResource(R.color.color_ffffff);
                    mytLl.setBackgroundResource(R.color.color_ffffff);
                    scanIv.setVisibility(View.VISIBLE);
                    mType =2;
                }
                drawerLayout.closeDrawers();
            }
        });
        ptywLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBaseMenuShopInfoBean == null) return;
                String pStatus = mBaseMenuShopInfoBean.getpStatus();
                // Group deal uses "3" for not open, matching its table in setShopInfo.
                if("3".equals(pStatus)) {//未开通，跳转图文界面
                    startActivity(BussinessDetailAct.class);
                }else if(NOT_OPEN_FLAG.equals(pStatus)) {//状态为空，显示未开通界面
                    Bundle bundle = new Bundle();
                    bundle.putString("status", pStatus);
                    bundle.putString("type", "4");
                    groupNotOpenFragment.setArguments(bundle);
                    showFragment(groupNotOpenFragment, R.string.business_tuangou);
                }else{//正常状态以及其他状态
                    showFragment(pinTuanMainFragment, R.string.pin_business);

                    ptywLl.setBackgroundResource(R.color.color_fff4c9);
                    wmywLl.setBackgroundResource(R.color.color_ffffff);
                    tgywLl.setBackgroundResource(R.color.color_ffffff);
                    kjywLl.setBackgroundResource(R.color.color_ffffff);
                    yxywLl.setBackgroundResource(R.color.color_ffffff);
                    mytLl.setBackgroundResource(R.color.color_ffffff);
                    scanIv.setVisibility(View.VISIBLE);
                    mType = 4;
                }
                drawerLayout.closeDrawers();
            }
        });
        kjywLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBaseMenuShopInfoBean == null) return;
                String kStatus = mBaseMenuShopInfoBean.getkStatus();
                // Bargain also uses "3" for not open, and passes "5" as the type for the not-open
                // page.
                if("3".equals(kStatus)) {//未开通，跳转图文界面
                    startActivity(BussinessDetailAct.class);
                }else if(NOT_OPEN_FLAG.equals(kStatus)) {//状态为空，显示未开通界面
                    Bundle bundle = new Bundle();
                    bundle.putString("status", kStatus);
                    bundle.putString("type", "5");
                    groupNotOpenFragment.setArguments(bundle);
                    showFragment(groupNotOpenFragment, R.string.business_tuangou);
                }else{//正常状态以及其他状态
                    showFragment(kanJiaMainFragment, R.string.kj_business);

                    kjywLl.setBackgroundResource(R.color.color_fff4c9);
                    wmywLl.setBackgroundResource(R.color.color_ffffff);
                    tgywLl.setBackgroundResource(R.color.color_ffffff);
                    ptywLl.setBackgroundResource(R.color.color_ffffff);
                    yxywLl.setBackgroundResource(R.color.color_ffffff);
                    mytLl.setBackgroundResource(R.color.color_ffffff);
                    scanIv.setVisibility(View.VISIBLE);
                    mType = 5;
                }
                drawerLayout.closeDrawers();
            }
        });
        yxywLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBaseMenuShopInfoBean == null) return;
                String yStatus = mBaseMenuShopInfoBean.getyStatus();
                // Preferred selection treats "3" as not open, consistent with its status table.
                if("3".equals(yStatus)) {//优选-未开通，跳转图文界面
                    startActivity(BussinessDetailAct.class);
                }else if(NOT_OPEN_FLAG.equals(yStatus)) {//优选-状态为空，显示未开通界面
                    Bundle bundle = new Bundle();
                    bundle.putString("status", yStatus);
                    bundle.putString("type", "5");
                    groupNotOpenFragment.setArguments(bundle);
                    showFragment(groupNotOpenFragment, R.string.yx_business);
                }else{//正常状态以及其他状态
                    showFragment(youXuanMainFragment, R.string.yx_business);
                    kjywLl.setBackgroundResource(R.color.color_ffffff);
                    wmywLl.setBackgroundResource(R.color.color_ffffff);
                    tgywLl.setBackgroundResource(R.color.color_ffffff);
                    ptywLl.setBackgroundResource(R.color.color_ffffff);
                    yxywLl.setBackgroundResource(R.color.color_fff4c9);
                    mytLl.setBackgroundResource(R.color.color_ffffff);
                    scanIv.setVisibility(View.VISIBLE);
                    mType = 6;
                }
                drawerLayout.closeDrawers();
            }
        });
        mytLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBaseMenuShopInfoBean == null) return;
                String mStatus = mBaseMenuShopInfoBean.getmStatus();
                // Featured sale treats "3" as not open; on its main page the scan icon is hidden,
                // unlike the other businesses.
                if ("3".equals(mStatus)) {//名优特卖-未开通，跳转图文界面
                    startActivity(BussinessDetailAct.class);
                } else if (NOT_OPEN_FLAG.equals(mStatus)) {//名优特卖-状态为空，显示未开通界面
                    Bundle bundle = new Bundle();
                    bundle.putString("status", mStatus);
                    bundle.putString("type", "7");
                    groupNotOpenFragment.setArguments(bundle);
                    showFragment(groupNotOpenFragment, R.string.pt_business);
                } else {//正常状态以及其他状态
                    showFragment(mytMainFragment, R.string.pt_business);
                    kjywLl.setBackgroundResource(R.color.color_ffffff);
                    wmywLl.setBackgroundResource(R.color.color_ffffff);
                    tgywLl.setBackgroundResource(R.color.color_ffffff);
                    ptywLl.setBackgroundResource(R.color.color_ffffff);
                    yxywLl.setBackgroundResource(R.color.color_ffffff);
                    mytLl.setBackgroundResource(R.color.color_fff4c9);
                    scanIv.setVisibility(View.GONE);
                    mType = 7;
                }
                drawerLayout.closeDrawers();
            }
        });

        // Checked before the listener is attached, so this initial check does not reach
        // pinTuanMainFragment; later checks pass flag 1 for the group-deal tab and 2 for the
        // bargain tab.
        radioPin.setChecked(true);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_pin:
                        pinTuanMainFragment.setFragmentFlag(1);
                        break;
                    case R.id.radio_kan:
                        pinTuanMainFragment.setFragmentFlag(2);
                        break;
                }
            }
        });
    }

    /**
     * Creates the shared service on first use only, so later calls reuse the handler from the
     * first instance; it reads the saved device again and, if one exists, starts a connection
     * whose states arrive in mHandler.
     */
    private void connectBd() {
        if (mService == null) {
            mService = new BluetoothService(this, mHandler);
        }
        BluetoothDevice device = loadParce();
        if (null != device) {
            mService.connect(device);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            // When the request to enable Bluetooth returns
            // Get a Bluetooth adapter
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // If the adapter is null, then Bluetooth is not supported
            if (mBluetoothAdapter == null) {
                toast("您的设备不支持蓝牙");
                return;
            }else {
                if (mBluetoothAdapter.isEnabled()) {
                    connectBd();
                }
            }
        }
    }

    //初始化Fragment
    private void initFragment() {
        // All fragments are added to the same container in one transaction and stay attached;
        // which one is visible is decided later by showOrHideFragment using the fragments list.
        if (ft == null) {
            ft = getSupportFragmentManager().beginTransaction();
            if (waimaiMainFragment == null) {
                waimaiMainFragment = new WaimaiMainFragment();
                ft.add(R.id.main_content_ll, waimaiMainFragment);
                fragments.add(waimaiMainFragment);
            }
            if (waimaiBusindessFragment == null) {
                waimaiBusindessFragment = new WaimaiBusindessFragment();
                ft.add(R.id.main_content_ll, waimaiBusindessFragment);
                fragments.add(waimaiBusindessFragment);
            }
            if (shopAuditFragment == null) {
                shopAuditFragment = new ShopAuditFragment();
                ft.add(R.id.main_content_ll, shopAuditFragment);
                fragments.add(shopAuditFragment);
            }
            if (groupMainFragment == null) {
                groupMainFragment = new GroupMainFragment();
                ft.add(R.id.main_content_ll, groupMainFragment);
                fragments.add(groupMainFragment);
            }
            if (waimaiBusinessFragment == null) {
                waimaiBusinessFragment = new WaimaiBusinessFragment();
                ft.add(R.id.main_content_ll, waimaiBusinessFragment);
                fragments.add(waimaiBusinessFragment);
            }
            if (tBusinessFragment == null) {
                tBusinessFragment = new TBusinessFragment();
                ft.add(R.id.main_content_ll, tBusinessFragment);
                fragments.add(tBusinessFragment);
            }
            if (groupNotOpenFragment == null) {
                groupNotOpenFragment = new GroupNotOpenFragment();
                ft.add(R.id.main_content_ll, groupNotOpenFragment);
                fragments.add(groupNotOpenFragment);
            }
            if (pinTuanMainFragment == null) {
                pinTuanMainFragment = new PinTuanMainFragment();
                ft.add(R.id.main_content_ll, pinTuanMainFragment);
                fragments.add(pinTuanMainFragment);
            }
            if (kanJiaMainFragment == null) {
                kanJiaMainFragment = new KanJiaMainFragment();
                ft.add(R.id.main_content_ll, kanJiaMainFragment);
                fragments.add(kanJiaMainFragment);
            }
            if (youXuanMainFragment == null) {
                youXuanMainFragment = new YouXuanMainFragment();
                ft.add(R.id.main_content_ll, youXuanMainFragment);
                fragments.add(youXuanMainFragment);
            }
            if (mytMainFragment == null) {
                mytMainFragment = new MytMainFragment();
                ft.add(R.id.main_content_ll, mytMainFragment);
                fragments.add(mytMainFragment);
            }
            // commit schedules the transaction rather than running it at once, but the fields are
            // set immediately, so click handlers can refer to them right after this method
            // returns.
            ft.commit();
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initFragment();
        getShopMenuInfo();
    }
    @Override
    public void widgetClick(View view) {
         switch (view.getId()) {
             case R.id.back_iv:
                 drawerLayout.openDrawer(Gravity.LEFT);
                 break;
             case R.id.right_iv:
                 // The tag comes from the last page event handled in doEventReceive; the home-page
                 // tags all open the message screen, and the order tags open the matching order
                 // search.
                 String tag =(String) rightIv.getTag();
                 if(tag.equals(WMAIN_TAG)){//首页一排
                     startActivity(ShopMessageAct.class);
                 }else if(tag.equals(PMAIN_TAG)){//首页拼团
                     startActivity(ShopMessageAct.class);
                 }else if(tag.equals(KMAIN_TAG)) {//首页砍价
                     startActivity(ShopMessageAct.class);
                 }else if(tag.equals(WORDER_TAG)){//订单中心一排
                     startActivity(SearchOrderAct.class);
                 }else if(tag.equals(KORDER_TAG)) {//砍价订单
                     Bundle bundle = new Bundle();
                     bundle.putInt("type",1);
                     startActivity(SearchKOrderAct.class,bundle);
                 }else if(tag.equals(YXORDER_TAG)) {//优选订单
                     startActivity(SearchYxOrderAct.class);
                 }else if(tag.equals(PORDER_TAG)) {//拼团订单
                     Bundle bundle = new Bundle();
                     // Passes whether the group-deal radio is checked as the boolean "type", so
                     // the search screen knows which tab was in view.
                     bundle.putBoolean("type",radioPin.isChecked());
                     startActivity(SearchPOrderAct.class,bundle);
                 }
                 break;
             case R.id.right_tv:
                 // Reads rightIv's tag even for rightTv, because only rightIv carries a page tag.
                 String pageTag =(String) rightIv.getTag();
                 if(pageTag.equals(WORDER_TAG)){//订单中心，显示预定订单界面
                     Bundle bundle = new Bundle();
                     // Passes the reservation badge text as shown, so a hidden badge still hands
                     // over its last text.
                     bundle.putString("yddCount",dotTv.getText().toString());
                     startActivity(YddAct.class,bundle);
                 }else if(pageTag.equals(MYT_ORDER_TAG)) {//名优特卖订单，选择日期
                     EventBus.getDefault().post(new MytOrderClick());
                 }
                 break;
             case R.id.scan_iv:
                 // Camera permission is requested first; the scanner opens only when it is
                 // granted, and a denial does nothing.
                 Tools.requestPermission(this, new PermissionListener() {
                     @Override
                     public void onGranted() {
                         startActivity(ScanForSearchActivity.class);
                     }

                     @Override
                     public void onDenied() {
                     }
                 },Manifest.permission.CAMERA);
                 break;
             case R.id.shop_head_iv:
                 startActivity(ShopDetailAct.class);
                 break;
         }
    }

    /**
     * EventBus接收,mainTab切换事件
     */
    @Subscribe
    public void doEventReceive(Object o){
        if (o instanceof ChangeTitleEvent) {
            ChangeTitleEvent event = (ChangeTitleEvent) o;
            titleTv.setText(event.getTitleStr());
        }
        // Sets up the group-deal order page: search icon tagged PORDER_TAG, radio group visible,
        // other badges hidden. Changing the checked radio here also fires the rg listener, so
        // pinTuanMainFragment gets the flag for the matching tab.
        if (o instanceof PinTabChangeEvent) {
            PinTabChangeEvent messagePinChangeEvent = (PinTabChangeEvent) o;
            int mCurrentPageIndex = messagePinChangeEvent.getCurrentPageIndex();
            rightTv.setVisibility(View.GONE);
            rightTvLl.setVisibility(View.VISIBLE);
            rightIv.setVisibility(View.VISIBLE);
            rightIvLl.setVisibility(View.VISIBLE);
            rightIv.setImageResource(R.drawable.ic_search);
            rightIv.setTag(PORDER_TAG);
            dotTv.setVisibility(View.GONE);
            scanIv.setVisibility(View.GONE);
            dotTv1.setVisibility(View.GONE);
            rg.setVisibility(View.VISIBLE);
            if (mCurrentPageIndex==0) {
                radioPin.setChecked(true);
                radioKan.setChecked(false);
            } else {
                radioPin.setChecked(false);
                radioKan.setChecked(true);
            }
        }
        if (o instanceof ShowRightIvEvent) {

            // Normalizes the unread count: empty stays empty, "0" stays "0", anything else is used
            // as sent. Example: "5" shows a badge reading 5, and an empty value is not "0", so the
            // badge is shown with no text.
            String messageCount;
            if (TextUtils.isEmpty(mBaseMenuShopInfoBean.getMessageCount())) {
                messageCount = "";
            } else if ("0".equals(mBaseMenuShopInfoBean.getMessageCount()))  {
                messageCount = "0";
            } else {
                messageCount = mBaseMenuShopInfoBean.getMessageCount();
            }
            ShowRightIvEvent showIv = (ShowRightIvEvent) o;
            // Each page index sets the full state of the right-hand controls: icon, text, scan
            // icon, both badges, radio group and the tag read by widgetClick. An index not listed
            // leaves the toolbar as it was.
            switch (showIv.getCurrentPageIndex()) {
                // Home page: message icon tagged WMAIN_TAG, scan icon visible, message badge shown
                // unless the count is "0".
                case 0:
                    rightIv.setVisibility(View.VISIBLE);
                    rightIvLl.setVisibility(View.VISIBLE);

                    rightTv.setVisibility(View.GONE);
                    rightTvLl.setVisibility(View.GONE);
                    dotTv.setVisibility(View.GONE);
                    rg.setVisibility(View.GONE);
                    rightIv.setTag(WMAIN_TAG);
                    scanIv.setVisibility(View.VISIBLE);
                    rightIv.setImageResource(R.drawable.xinx);
                    if (TextUtils.isEmpty(mBaseMenuShopInfoBean.getMessageCount())) {
                        messageCount = "";
                    } else if ("0".equals(mBaseMenuShopInfoBean.getMessageCount()))  {
                        messageCount = "0";
                    } else {
                        messageCount = mBaseMenuShopInfoBean.getMessageCount();
                    }
                    if (!messageCount.equals("0")) {
                        dotTv1.setVisibility(View.VISIBLE);
                        dotTv1.setText(messageCount);
                    } else {
                        dotTv1.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    // Pages 4, 5, 8 and 16 hide every right-hand control.
                    rightIv.setVisibility(View.GONE);
                    rightIvLl.setVisibility(View.GONE);

                    rightTv.setVisibility(View.GONE);
                    rightTvLl.setVisibility(View.GONE);
                    dotTv.setVisibility(View.GONE);
                    scanIv.setVisibility(View.GONE);
                    scanIv.setVisibility(View.GONE);
                    dotTv1.setVisibility(View.GONE);
                    rg.setVisibility(View.GONE);
                    break;
                case 5:
                    rightIv.setVisibility(View.GONE);
                    rightIvLl.setVisibility(View.GONE);

                    rightTv.setVisibility(View.GONE);
                    rightTvLl.setVisibility(View.GONE);
                    dotTv.setVisibility(View.GONE);
                    scanIv.setVisibility(View.GONE);
                    dotTv1.setVisibility(View.GONE);
                    rg.setVisibility(View.GONE);
                    break;
                case 8:
                    rightIv.setVisibility(View.GONE);
                    rightIvLl.setVisibility(View.GONE);

                    scanIv.setVisibility(View.GONE);
                    rightTv.setVisibility(View.GONE);
                    rightTvLl.setVisibility(View.GONE);
                    dotTv.setVisibility(View.GONE);
                    dotTv1.setVisibility(View.GONE);
                    rg.setVisibility(View.GONE);
                    break;
                case 16:
                    rightIv.setVisibility(View.GONE);
                    rightIvLl.setVisibility(View.GONE);

                    scanIv.setVisibility(View.GONE);
                    rightTv.setVisibility(View.GONE);
                    rightTvLl.setVisibility(View.GONE);
                    dotTv.setVisibility(View.GONE);
                    dotTv1.setVisibility(View.GONE);
                    rg.setVisibility(View.GONE);
                    break;
                case 3:
                    // Like page 0, but rightIvLl is hidden while rightIv is set visible, so the
                    // icon's container stays hidden.
                    rightIv.setVisibility(View.VISIBLE);
                    rightIvLl.setVisibility(View.GONE);

                    rightTv.setVisibility(View.GONE);
                    rightTvLl.setVisibility(View.GONE);
                    dotTv.setVisibility(View.GONE);
                    rg.setVisibility(View.GONE);
                    rightIv.setTag(WMAIN_TAG);
                    scanIv.setVisibility(View.VISIBLE);
                    rightIv.setImageResource(R.drawable.xinx);
                    if (TextUtils.isEmpty(mBaseMenuShopInfoBean.getMessageCount())) {
                        messageCount = "";
                    } else if ("0".equals(mBaseMenuShopInfoBean.getMessageCount()))  {
                        messageCount = "0";
                    } else {
                        messageCount = mBaseMenuShopInfoBean.getMessageCount();
                    }
                    if (!messageCount.equals("0")) {
                        dotTv1.setVisibility(View.VISIBLE);
                        dotTv1.setText(messageCount);
                    } else {
                        dotTv1.setVisibility(View.GONE);
                    }
                    break;
                case 7:
                    // Same layout as the PinTabChangeEvent branch: search icon tagged PORDER_TAG
                    // with the radio group shown.
                    rightTv.setVisibility(View.GONE);
                    rightTvLl.setVisibility(View.GONE);

                    rightIv.setVisibility(View.VISIBLE);
                    rightIvLl.setVisibility(View.VISIBLE);
                    rightIv.setImageResource(R.drawable.ic_search);
                    rightIv.setTag(PORDER_TAG);
                    dotTv.setVisibility(View.GONE);
                    scanIv.setVisibility(View.GONE);
                    dotTv1.setVisibility(View.GONE);
                    rg.setVisibility(View.VISIBLE);
                    break;
                case 6:
                case 9:
                    // Home variants 6 and 9 reuse the count normalized at the top of this branch
                    // instead of computing it again.
                    rightIv.setVisibility(View.VISIBLE);
                    rightIvLl.setVisibility(View.VISIBLE);

                    rightTv.setVisibility(View.GONE);
                    rightTvLl.setVisibility(View.GONE);
                    dotTv.setVisibility(View.GONE);
                    rg.setVisibility(View.GONE);
                    rightIv.setTag(WMAIN_TAG);
                    scanIv.setVisibility(View.VISIBLE);
                    rightIv.setImageResource(R.drawable.xinx);
                    if (!messageCount.equals("0")) {
                        dotTv1.setVisibility(View.VISIBLE);
                        dotTv1.setText(messageCount);
                    } else {
                        dotTv1.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    // Order-center page: a reservation text button plus a search icon tagged
                    // WORDER_TAG; the event's count fills dotTv. Example: count 3 shows "3", and a
                    // count of 0 or less hides the badge.
                    rightTv.setVisibility(View.VISIBLE);
                    rightTvLl.setVisibility(View.VISIBLE);
                    rightTv.setText("预定单");
                    rightIv.setVisibility(View.VISIBLE);
                    rightIvLl.setVisibility(View.VISIBLE);
                    scanIv.setVisibility(View.GONE);
                    rightIv.setImageResource(R.drawable.ic_search);
                    rightIv.setTag(WORDER_TAG);
                    dotTv1.setVisibility(View.GONE);
                    rg.setVisibility(View.GONE);
                    int yddNum = showIv.getCount();
                    if (yddNum > 0) {
                        dotTv.setVisibility(View.VISIBLE);
                        dotTv.setText(String.valueOf(yddNum));
                    } else {
                        dotTv.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                case 14:
                case 11:
                case 12:
                    // Pages 2, 11, 12 and 14 hide every right-hand control.
                    rightIv.setVisibility(View.GONE);
                    rightIvLl.setVisibility(View.GONE);
                    scanIv.setVisibility(View.GONE);
                    rightTv.setVisibility(View.GONE);
                    rightTvLl.setVisibility(View.GONE);
                    dotTv.setVisibility(View.GONE);
                    dotTv1.setVisibility(View.GONE);
                    rg.setVisibility(View.GONE);
                    break;
                case 10:
                    // Bargain order page: search icon tagged KORDER_TAG, which widgetClick opens
                    // with type 1.
                    rightTv.setVisibility(View.GONE);
                    rightTvLl.setVisibility(View.GONE);

                    rightIvLl.setVisibility(View.VISIBLE);
                    rightIv.setVisibility(View.VISIBLE);
                    rightIv.setImageResource(R.drawable.ic_search);
                    rightIv.setTag(KORDER_TAG);
                    scanIv.setVisibility(View.GONE);
                    dotTv1.setVisibility(View.GONE);
                    rg.setVisibility(View.GONE);
                    break;
                case 13:
                    // Preferred-selection order page: search icon tagged YXORDER_TAG.
                    rightIv.setVisibility(View.VISIBLE);
                    rightIvLl.setVisibility(View.VISIBLE);
                    rightIv.setImageResource(R.drawable.ic_search);
                    rightIv.setTag(YXORDER_TAG);
                    scanIv.setVisibility(View.GONE);
                    rightTv.setVisibility(View.GONE);
                    rightTvLl.setVisibility(View.GONE);
                    dotTv.setVisibility(View.GONE);
                    dotTv1.setVisibility(View.GONE);
                    rg.setVisibility(View.GONE);
                    break;
                case 15:
                    // Featured-sale order page: a date-filter text with a calendar icon on its
                    // left and 5dp padding; the tag goes on the hidden rightIv because widgetClick
                    // reads rightIv's tag for rightTv clicks and then posts MytOrderClick.
                    rightTv.setVisibility(View.VISIBLE);
                    rightTvLl.setVisibility(View.VISIBLE);
                    rightTv.setText("日期筛选");
                    rightTv.setCompoundDrawablePadding(Tools.dip2px(mContext,5));//设置图片和text之间的间距
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_cal);
                    rightTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    rightIv.setVisibility(View.GONE);
                    rightIvLl.setVisibility(View.GONE);
                    scanIv.setVisibility(View.GONE);
                    rightIv.setTag(MYT_ORDER_TAG);
                    break;
            }
        }
        // Lets other screens switch business: type "1" delivery, "2" group buying, "3" group deal
        // and "4" bargain, each with the same three outcomes as the drawer handler. Here "3" and
        // "4" map to mType 4 and 5.
        if (o instanceof EventToMainTab) {
            EventToMainTab eventToMainTab = (EventToMainTab) o;
            String type = eventToMainTab.getType();
            //点击tab切换图标显示
            if(TextUtils.equals("1",type)) {//跳转外卖
                // Reads the shop bean with no null guard, unlike the drawer handlers.
                String wStatus = mBaseMenuShopInfoBean.getWStatus();
                if("4".equals(wStatus)) {//未开通，跳转图文界面
                    startActivity(BussinessDetailAct.class);
                }else if(NOT_OPEN_FLAG.equals(wStatus)) {//状态为空，显示未开通界面
                    Bundle bundle = new Bundle();
                    bundle.putString("status", wStatus);
                    bundle.putString("type", "1");
                    groupNotOpenFragment.setArguments(bundle);
                    showFragment(groupNotOpenFragment, R.string.business_waimai);
                }else{//正常，其他状态
                    Bundle bundle = new Bundle();
                    bundle.putString("wStatus", mBaseMenuShopInfoBean.getWStatus());
                    showFragment(waimaiMainFragment, R.string.business_waimai);
                    // Only the four entries that this event can select have their backgrounds
                    // reset here.
                    wmywLl.setBackgroundResource(R.color.color_fff4c9);
                    tgywLl.setBackgroundResource(R.color.color_ffffff);
                    ptywLl.setBackgroundResource(R.color.color_ffffff);
                    kjywLl.setBackgroundResource(R.color.color_ffffff);
                    mType = 1;
                }
                drawerLayout.closeDrawers();
            }
            if(TextUtils.equals("2",type)) {//跳转团购
                String tStatus = mBaseMenuShopInfoBean.getTStatus();
                if("4".equals(tStatus)) {//未开通  跳转图文界面
                    startActivity(BussinessDetailAct.class);
                }else if(NOT_OPEN_FLAG.equals(tStatus)) {//状态为空，显示未开通界面
                    Bundle bundle = new Bundle();
                    bundle.putString("status", tStatus);
                    bundle.putString("type", "2");
                    groupNotOpenFragment.setArguments(bundle);
                    showFragment(groupNotOpenFragment, R.string.business_tuangou);
                }else{//正常状态
                    showFragment(groupMainFragment, R.string.business_tuangou);
                    tgywLl.setBackgroundResource(R.color.color_fff4c9);
                    wmywLl.setBackgroundResource(R.color.color_ffffff);
                    ptywLl.setBackgroundResource(R.color.color_ffffff);
                    kjywLl.setBackgroundResource(R.color.color_ffffff);
                    mType = 2;
                }
                drawerLayout.closeDrawers();
            }
            if(TextUtils.equals("3",type)) {//跳转拼团
                String pStatus = mBaseMenuShopInfoBean.getpStatus();
                if("3".equals(pStatus)) {//未开通，跳转图文界面
                    startActivity(BussinessDetailAct.class);
                }else if(NOT_OPEN_FLAG.equals(pStatus)) {//状态为空，显示未开通界面
                    Bundle bundle = new Bundle();
                    bundle.putString("status", pStatus);
                    bundle.putString("type", "4");
                    groupNotOpenFragment.setArguments(bundle);
                    showFragment(groupNotOpenFragment, R.string.business_tuangou);
                }else{//正常状态以及其他状态
                    showFragment(pinTuanMainFragment, R.string.pin_business);
                    wmywLl.setBackgroundResource(R.color.color_ffffff);
                    tgywLl.setBackgroundResource(R.color.color_ffffff);
                    ptywLl.setBackgroundResource(R.color.color_fff4c9);
                    kjywLl.setBackgroundResource(R.color.color_ffffff);
                    mType = 4;
                }
                drawerLayout.closeDrawers();
            }
            if(TextUtils.equals("4",type)) {//跳转砍价
                String kStatus = mBaseMenuShopInfoBean.getkStatus();
                if("3".equals(kStatus)) {//未开通，跳转图文界面
                    startActivity(BussinessDetailAct.class);
                }else if(NOT_OPEN_FLAG.equals(kStatus)) {//状态为空，显示未开通界面
                    Bundle bundle = new Bundle();
                    bundle.putString("status", kStatus);
                    bundle.putString("type", "5");
                    groupNotOpenFragment.setArguments(bundle);
                    showFragment(groupNotOpenFragment, R.string.business_tuangou);
                }else{//正常状态以及其他状态
                    showFragment(kanJiaMainFragment, R.string.kj_business);
                    tgywLl.setBackgroundResource(R.color.color_ffffff);
                    wmywLl.setBackgroundResource(R.color.color_ffffff);
                    ptywLl.setBackgroundResource(R.color.color_ffffff);
                    kjywLl.setBackgroundResource(R.color.color_fff4c9);
                    mType = 5;
                }
                drawerLayout.closeDrawers();
            }
        }


    }

    //在线程池中切换到主线程显示Fragment
    private void showFragment(final BaseFragment mFragment, final int titleTvId) {
        // Each call builds a one-thread executor, whose task only posts back to the UI thread, so
        // showOrHideFragment runs on the main thread with the target and the full fragment list.
        MyThreadPoolExecutor fixedThreadPool = new MyThreadPoolExecutor(1, 1, 0L,  TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()) ;
        fixedThreadPool.execute(new AbstractPriorityRunnable(android.R.attr.priority) {
            @Override
            public void doSth() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showOrHideFragment(mFragment, fragments);
                    }
                });
            }
        });

    }

    //创建左侧菜单的Item
    private PrimaryDrawerItem createMenuItem(int id, int menuIcon, int menuText) {
        // Builds a MaterialDrawer item with the given id, icon and name, using the same text color
        // whether selected or not and the drawer's highlight color as the selected background.
        PrimaryDrawerItem drawerItem = new PrimaryDrawerItem();
        drawerItem.withIdentifier(id)
                .withTextColorRes(R.color.color_333333)
                .withSelectedTextColorRes(R.color.color_333333)
                .withIcon(menuIcon)
                .withSelectedColorRes(R.color.color_fff4c9)
                .withName(menuText);
        return drawerItem;
    }

    //获取商户首页信息
    private void getShopMenuInfo() {
        // Posts the current ContactUtils.SHOPID to the shop-info command. Network failures,
        // non-success responses, empty bodies and exceptions all post GET_SHOPINFO_FAIL; a parsed
        // result goes to mHandler as GET_SHOPINFO_SUCCESS. It is called from doBusiness,
        // onRestart, REFRESH_MENU and after a successful enrollment.
        Map<String,String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);
        OkHttpUtils.getInstance().doPost("http://read.backend.example/read_interface/cmd/", "readShop",
                "queryShopInfoByShopId", map, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(GET_SHOPINFO_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            if (response.isSuccessful()) {
                                // The body can be read once only, so it is kept in a local before
                                // the empty check and parsing.
                                String result = response.body().string();
                                if (!TextUtils.isEmpty(result)) {
                                    MenuShopInfoResult baseResult = JSON.parseObject(result, MenuShopInfoResult.class);
                                    Message msg = mHandler.obtainMessage();
                                    msg.what = GET_SHOPINFO_SUCCESS;
                                    msg.obj = baseResult;
                                    msg.sendToTarget();
                                } else {
                                    mHandler.sendEmptyMessage(GET_SHOPINFO_FAIL);
                                }
                            } else {
                                mHandler.sendEmptyMessage(GET_SHOPINFO_FAIL);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mHandler.sendEmptyMessage(GET_SHOPINFO_FAIL);
                        }
                    }
                });
    }

    /**
     * Exits only on a second back press within two seconds. Example: a press at 10000 ms toasts
     * and stores 10000; a press at 11500 ms finishes, while one at 12500 ms toasts again and
     * stores 12500.
     */
    @Override
    public void onBackPressedSupport() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTime < 2000) {
            finish();
        } else {
            toast(getString(R.string.exit_app_str));
            lastTime = currentTime;
        }
    }

    /**
     * Starts the pending-order counting service on each resume; from Android O,
     * startForegroundService is used for this, and the started service must then call
     * startForeground shortly afterwards.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //通过开启服务查询未处理好的订单状态
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(MainDrawerLayout.this, QueryReadyOrderCountService.class));
        } else {
            startService(new Intent(MainDrawerLayout.this, QueryReadyOrderCountService.class));
        }
    }

    /**
     * Re-fetches shop info when the user returns from another screen, so badges and the selected
     * business catch up with changes made there.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getShopMenuInfo();
    }

    @Override
    public void sendOnClick(int type, final Bundle bundle) {
        // MINE_MENU hides the icon and its container, ORDER_MENU hides the icon but keeps the
        // container, and MAIN_MENU shows both.
        switch (type){
            case MINE_MENU:
                rightIv.setVisibility(View.GONE);
                rightIvLl.setVisibility(View.GONE);
                break;
            case ORDER_MENU:
                rightIv.setVisibility(View.GONE);
                rightIvLl.setVisibility(View.VISIBLE);
                break;
            case MAIN_MENU:
                rightIv.setVisibility(View.VISIBLE);
                rightIvLl.setVisibility(View.VISIBLE);
                break;
            case SHOP_EXIT:
                exitNoticeDialog("确定要退出登录吗？", new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        // Clears stored user data and the shop id, stops any alert sound, opens
                        // login, closes the other activities and removes the push alias, in that
                        // order.
                        SPreUtils.clearUserData(mContext);
                        ContactUtils.SHOPID = "";
                        //停止播放声音
                        EventBus.getDefault().post(new StopPlayEvent());
                        startActivity(LoginAct.class);
                        removeALLActivity();//关闭其他Activity
                        JPushInterface.deleteAlias(mContext, PushMessageReceiver.JPUSH_SEQUENCE);//退出登录，将极光推送别名清除
                    }

                    @Override
                    public void cancelBtn() {

                    }
                });
                break;
            case REFRESH_MENU://刷新商户信息
                getShopMenuInfo();
                break;

            // Codes 18 and 8 enroll the shop in a business and set mType at once, so the refresh
            // after a successful reply selects group buying (18) or delivery (8). Code 18 always
            // sends "0" for pickup, and both read the bundle, so it must be non-null here.
            case 18:
                doEnter(bundle.getInt("type"), bundle.getString("ids"),bundle.getString("dispatchtype"),"0");
                mType = 2;
                break;
            case 8:
                 doEnter(bundle.getInt("type"), bundle.getString("ids"), bundle.getString("dispatchtype"),bundle.getString("isPickUp"));
                 mType = 1;
                break;
        }
    }

    /**
     * 进驻
     *
     * @param type 进驻的类型
     * @param ids  所选的分类
     */
    private void doEnter(int type, String ids,String deliveryType,String isPickup) {
        // Builds the enrollment request; a null deliveryType is sent as "0", and isPickup is sent
        // as given.
        Map<String, String> parms = new HashMap<>();
        parms.put("businessTypeId", ids);//	商家类型id
        parms.put("shopId", ContactUtils.SHOPID);//商家Id
        parms.put("type", String.valueOf(type));
        parms.put("deliveryType",null==deliveryType? "0":deliveryType);//配送方式
        parms.put("isPickup", isPickup);//是否支持自提
        OkHttpUtils.getInstance().doPost("http://write.backend.example/write_interface/cmd/", "writeShop",
                "addShopByType", parms, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(ADD_SHOP_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A successful HTTP reply is parsed and passed on as ADD_SHOP_SUCCESS;
                        // mHandler then checks the result code, and any other reply or network
                        // failure becomes ADD_SHOP_FAIL.
                        if (response.isSuccessful()) {
                            String responseMsg = response.body().string();
                            ResultBean baseResult = JSON.parseObject(responseMsg, ResultBean.class);
                            Message msg = mHandler.obtainMessage();
                            msg.what = ADD_SHOP_SUCCESS;
                            msg.obj = baseResult;
                            msg.sendToTarget();
                        } else {
                            mHandler.sendEmptyMessage(ADD_SHOP_FAIL);
                        }
                    }
                });
    }

    /**
     * Reads the printer saved in the app-private file "DeviceListActivity" as a marshalled Parcel,
     * rewinds it and reads a BluetoothDevice. Any exception, such as a missing file, returns null,
     * which callers take as no saved printer. The buffer size comes from available(), so it
     * assumes the whole file can be read in one call.
     */
    protected BluetoothDevice loadParce() {
        BluetoothDevice mdevice = null;
        try {
            FileInputStream stream = getApplicationContext().openFileInput("DeviceListActivity");
            int len = stream.available();
            byte[] buffer = new byte[len];
            stream.read(buffer);
            Parcel mParcel = Parcel.obtain();
            mParcel.unmarshall(buffer, 0, buffer.length);
            mParcel.setDataPosition(0);
            mdevice = mParcel.readParcelable(BluetoothDevice.class.getClassLoader());
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mdevice;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, mirroring the guarded register in doBusiness.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds ButterKnife after the base class's onCreate has run.
        ButterKnife.bind(this);
    }
}
