/*
 * Exercises MineFragment inside a FragmentHost: the shop details and balance, the screen that each
 * row starts, the contact sheet and dial flow, and cancelling the account. Session.login before
 * each test and Session.logout after it bracket the shared session. show sets ContactUtils.SHOPID
 * and calls refreshShopInfo itself before it waits for the shop name. Screen launches are checked
 * through the host's shadow, which queues the started intents. The agreement pages are built as
 * real activities so that their title and loaded url can be read.
 */
package com.norsalia.shop.fragments;

import static com.norsalia.shop.Forms.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.norsalia.shop.FragmentHost;
import com.norsalia.shop.Loop;
import com.norsalia.shop.Session;
import com.norsalia.shop.activitys.activity.ShgkAct;
import com.norsalia.shop.activitys.group.WHappyAct;
import com.norsalia.shop.activitys.home.BussinessDetailAct;
import com.norsalia.shop.activitys.home.MyAccountAct;
import com.norsalia.shop.activitys.home.ShopDetailAct;
import com.norsalia.shop.activitys.home.XieyiAct;
import com.norsalia.shop.base.ContactUtils;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private FragmentHost host;
    private MineFragment fragment;

    @Before
    public void setUp() {
        Session.login("1001");
    }

    @After
    public void tearDown() {
        Session.logout();
    }

    /** Shows the 我的 tab of the shop, loaded as its hosts load it (refreshShopInfo on selecting the tab). */
    private void show(String shopId) {
        ContactUtils.SHOPID = shopId;
        host = Robolectric.setupActivity(FragmentHost.class);
        fragment = host.add(new MineFragment());
        // The call is made directly, as the hosts make it on tab selection, and the wait below
        // relies on the load it starts.
        fragment.refreshShopInfo();
        Loop.until(() -> text(R.id.shop_name_tv).length() > 0);
    }

    private View view(int id) {
        return fragment.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Clicks a row, takes the next started intent and fails if it targets another class. The
     * intent is returned so callers can check its extras or run its page.
     */
    private Intent opened(int row, Class<? extends Activity> screen) {
        click(view(row));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Runs the page the intent starts and returns its title and the url its web view loaded. */
    private static String[] page(Intent intent, Class<? extends XieyiAct> screen) {
        // Any XieyiAct subclass can be passed. setup takes it through its lifecycle, so the title
        // and web view are filled before they are read.
        XieyiAct page = Robolectric.buildActivity(screen, intent).setup().get();
        WebView web = page.findViewById(R.id.tencet_tbs_webview);
        return new String[]{((TextView) page.findViewById(R.id.title_tv)).getText().toString(),
                shadowOf(web).getLastLoadedUrl()};
    }

    @Test
    public void showsTheShopAndEachRowOpensItsScreen() {
        show("1001");
        assertEquals("测试小店", text(R.id.shop_name_tv));
        assertEquals("解放路88号", text(R.id.shop_addr_tv));
        assertEquals(View.GONE, view(R.id.shopinfo_status_tv).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.my_account_ll).getVisibility());
        assertEquals("1280.50", text(R.id.my_account_num));

        opened(R.id.shopinfo_ll, ShopDetailAct.class);
        opened(R.id.my_account_ll, MyAccountAct.class);
        opened(R.id.ywxx_ll, BussinessDetailAct.class);
        // The review screen must be opened with isEditable set to true; false is only the fallback
        // when the extra is absent.
        assertTrue(opened(R.id.dpsh_ll, ShgkAct.class).getBooleanExtra("isEditable", false));
        opened(R.id.xtsz_ll, ShopSettingAct.class);
        // Index 0 of the page result is the title.
        assertEquals("消费协议", page(opened(R.id.xfxy_ll, WHappyAct.class), WHappyAct.class)[0]);

        String[] user = page(opened(R.id.yhxy_ll, XieyiAct.class), XieyiAct.class);
        assertEquals("用户协议", user[0]);
        // The user agreement page must load exactly the url from ContactUtils.getXieYiUrl1().
        assertEquals(ContactUtils.getXieYiUrl1(), user[1]);
        assertEquals("隐私政策", page(opened(R.id.yszc_ll, XieyiAct.class), XieyiAct.class)[0]);

        click(view(R.id.logout_tv));
        // Logging out must report code 12 to the host as its first recorded code.
        assertEquals(Integer.valueOf(12), host.codes.get(0));
    }

    @Test
    public void contactListsTheManagersAndDialsTheChosenLine() {
        show("1001");
        click(view(R.id.contact_ywjl_ll));
        ViewGroup lines = ShadowDialog.getLatestDialog().findViewById(R.id.action_sheet_items_ll);
        // Each sheet line joins the label, name and number into one text, and that whole text ends
        // up after "tel:" in the dial intent below.
        assertEquals("外卖业务：王经理   13900000011", ((TextView) lines.getChildAt(0)).getText().toString());
        assertEquals("客服电话：   0571-88880001", ((TextView) lines.getChildAt(1)).getText().toString());
        click(lines.getChildAt(0));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.sure_tv));
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:外卖业务：王经理   13900000011", dial.getDataString());
    }

    @Test
    public void aShopWithoutContactsOrDrawMoneyShowsItsStateAndNotice() {
        // Shop 1002 shows a status label, no account row and no contacts, so the contact entry
        // opens a notice instead of the sheet.
        show("1002");
        assertEquals("未提交", text(R.id.shopinfo_status_tv));
        assertEquals(View.GONE, view(R.id.my_account_ll).getVisibility());
        click(view(R.id.contact_ywjl_ll));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("暂无联系电话！", ((TextView) notice.findViewById(R.id.dialog_contentg_tv)).getText().toString());
        click(notice.findViewById(R.id.sure_tv));
    }

    @Test
    public void cancellingTheAccountRemovesItAndLogsOut() {
        show("1001");
        click(view(R.id.remove_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv));
        Loop.until(() -> !host.codes.isEmpty());

        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(12), host.codes.get(0));
        // find returns null, so the account row for 1001 is gone from the store.
        assertNull(BackendServer.store().find("accounts", "shopId", "1001"));

        // A second cancel after logout is turned back with the login toast and adds no second
        // code, so host.codes keeps one entry.
        click(view(R.id.remove_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv));
        Loop.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, host.codes.size());
    }
}
