/*
 * Exercises the shop settings screen and the screens its rows open, against a BackendServer
 * restarted and reset for each test, with SHOPID set to 1001. openSettings builds the screen and
 * keeps its controller, so a test can pause and resume the screen to make it show what a
 * sub-screen saved. follow taps a row and builds whichever plain activity the tap started, using
 * that intent. Sub-screens save through right_tv and count as done once they finish; the server's
 * stored shop record is then read to check what was saved.
 */
package com.norsalia.shop.activitys.home;

import static com.norsalia.shop.Forms.click;
import static com.norsalia.shop.Forms.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.Album;
import com.norsalia.shop.Loop;
import com.norsalia.shop.base.ContactUtils;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WShopSettingActTest {
    /**
     * Kept so a test can pause and resume the same settings instance after a sub-screen saves.
     */
    private ActivityController<WShopSettingAct> controller;
    private WShopSettingAct settings;

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        ContactUtils.SHOPID = "1001";
    }

    @After
    public void tearDown() {
        // Idling the main looper before SHOPID is cleared lets any posted work run while the shop
        // id is still set.
        shadowOf(Looper.getMainLooper()).idle();
        ContactUtils.SHOPID = "";
    }

    private void openSettings() {
        controller = Robolectric.buildActivity(WShopSettingAct.class).setup();
        settings = controller.get();
        // A filled eat_time marks the settings as loaded, and the other fields are read only after
        // that.
        Loop.until(() -> !text(settings, R.id.eat_time).isEmpty());
    }

    /** Taps the row and starts the screen it asked for, as the system would. */
    private <A extends Activity> A follow(int row, Class<A> screen) {
        click(settings, row);
        // Uses getNextStartedActivity, not a result request, because these rows start ordinary
        // activities.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void saveAndWait(Activity activity) {
        click(activity, R.id.right_tv);
        // A refused save never finishes the screen, so the refusal tests click right_tv directly
        // instead of calling this.
        Loop.until(activity::isFinishing);
    }

    private JSONObject shop() {
        return BackendServer.store().find("shops", "shopId", "1001");
    }

    @Test
    public void showsTheSettingsAndTheChangesMadeInNoticeAndBusinessScreens() {
        openSettings();
        assertEquals("店铺设置", text(settings, R.id.title_tv));
        // Week days are joined by two spaces with a trailing pair. The two hour ranges give two
        // rows in time_layout, and over_time starts hidden.
        assertEquals("周一  周二  周三  周四  周五  ", text(settings, R.id.week_tv));
        assertEquals("09:00-14:00;17:00-21:00", text(settings, R.id.time_tv));
        assertEquals(2, ((LinearLayout) settings.findViewById(R.id.time_layout)).getChildCount());
        assertEquals("20分钟", text(settings, R.id.eat_time));
        assertEquals("已设置", text(settings, R.id.notice_set_tv));
        assertEquals("5%", text(settings, R.id.return_rate_tv));
        assertEquals(View.GONE, settings.findViewById(R.id.over_time).getVisibility());

        ShopGonggaoAct notice = follow(R.id.notice_ll, ShopGonggaoAct.class);
        EditText noticeEt = notice.findViewById(R.id.notice_et);
        assertEquals("本店周末休息", noticeEt.getText().toString());
        // Saving an empty notice changes notice_set_tv to 未设置 once the screen refreshes below.
        noticeEt.setText("");
        saveAndWait(notice);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        BusinessStateAct business = follow(R.id.business_ll, BusinessStateAct.class);
        CheckBox open = business.findViewById(R.id.open_cb);
        Loop.until(open::isChecked);
        ViewGroup week = business.findViewById(R.id.week_ll);
        // Week children are indexed directly: 4 is checked and 5 is not. Checking 5 and 6 as well
        // fills all seven days, which later reads 每天.
        assertTrue(((CheckBox) week.getChildAt(4)).isChecked());
        assertFalse(((CheckBox) week.getChildAt(5)).isChecked());
        open.setChecked(false);
        ((CheckBox) week.getChildAt(5)).setChecked(true);
        ((CheckBox) week.getChildAt(6)).setChecked(true);
        ((EditText) business.findViewById(R.id.hours_et)).setText("10:00-14:00,22:00-02:00");
        saveAndWait(business);

        // Pausing and resuming shows the saved state. Ranges saved with a comma display joined by
        // a semicolon, and unchecking open stores businessStatus 0.
        controller.pause().resume();
        Loop.until(() -> text(settings, R.id.week_tv).equals("每天"));
        assertEquals("未设置", text(settings, R.id.notice_set_tv));
        assertEquals("停止营业", text(settings, R.id.business_state));
        assertEquals("10:00-14:00;22:00-02:00", text(settings, R.id.time_tv));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.over_time).getVisibility());
        assertEquals("0", shop().getString("businessStatus"));
    }

    @Test
    public void invoicingBoxesSaveTheChoice() {
        openSettings();
        click(settings, R.id.yes_rb);
        // The box saves without any save tap, so the test waits on the stored flag and on the
        // toast rather than on a finishing screen.
        Loop.until(() -> "1".equals(shop().getString("isInvoicing")));
        Loop.until(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));

        click(settings, R.id.no_rb);
        Loop.until(() -> "0".equals(shop().getString("isInvoicing")));
        assertFalse(((CheckBox) settings.findViewById(R.id.yes_rb)).isChecked());
    }

    @Test
    public void unreadableHoursAreRefusedAndTheScreenStays() {
        openSettings();
        BusinessStateAct business = follow(R.id.business_ll, BusinessStateAct.class);
        Loop.until(((CheckBox) business.findViewById(R.id.open_cb))::isChecked);
        ((EditText) business.findViewById(R.id.hours_et)).setText("9点-14点");
        click(business, R.id.right_tv);
        Loop.until(() -> "营业时间格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(business.isFinishing());
        assertEquals("09:00-14:00,17:00-21:00", shop().getString("businessHours"));
    }

    @Test
    public void returnRateIsChangedWhenSetAndAddedWhenNot() {
        openSettings();
        ShopReturnRateAct rate = follow(R.id.shop_return_ll, ShopReturnRateAct.class);
        EditText rateEt = rate.findViewById(R.id.rate_et);
        // Shop 1001's existing rate 5 loads into the field before it is changed to 8.
        Loop.until(() -> rateEt.getText().toString().equals("5"));
        rateEt.setText("8");
        saveAndWait(rate);
        controller.pause().resume();
        Loop.until(() -> text(settings, R.id.return_rate_tv).equals("8%"));

        // Shop 1002 has none: flag "0" adds one; a rate over 100 is refused first.
        ContactUtils.SHOPID = "1002";
        Intent add = new Intent(settings, ShopReturnRateAct.class).putExtra("flag", "0");
        ShopReturnRateAct adding = Robolectric.buildActivity(ShopReturnRateAct.class, add).setup().get();
        EditText addEt = adding.findViewById(R.id.rate_et);
        assertEquals("", addEt.getText().toString());
        addEt.setText("120");
        click(adding, R.id.right_tv);
        // 120 is over 100, so it is refused and the screen stays open. 10 is then saved as a new
        // shopReturns record for 1002.
        Loop.until(() -> "返还比例须大于0且不超过100".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(adding.isFinishing());
        addEt.setText("10");
        saveAndWait(adding);
        assertEquals("10", BackendServer.store().find("shopReturns", "shopId", "1002").getString("returnRate"));
    }

    @Test
    public void backgroundPictureIsUploadedAndSaved() throws IOException {
        openSettings();
        ShopBgSetAct bg = follow(R.id.shop_bg_set_ll, ShopBgSetAct.class);
        // The picture must be in the album before the change tap. Action-sheet item 1 leads to the
        // album pick, and the upload is stored without any save tap.
        Album.addPicture(bg, "bg.png");
        click(bg, R.id.change_tv);
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.action_sheet_items_ll);
        items.getChildAt(1).performClick();
        Album.pickFirst(bg);
        Loop.until(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shop().getString("shopBgPic").matches("upload/\\w+\\.png"));
    }

    @Test
    public void takeoutPosterShowsTheShopAndSavesAsPicture() {
        openSettings();
        ShopPosterAct poster = follow(R.id.wai_poster_ll, ShopPosterAct.class);
        Loop.until(() -> text(poster, R.id.shop_name_tv).equals("测试小店"));
        assertNotNull(((ImageView) poster.findViewById(R.id.qr_iv)).getDrawable());
        click(poster, R.id.save_tv);
        assertEquals("海报已保存到相册", ShadowToast.getTextOfLatestToast());
        // The poster file is named after the shop id, poster_1001.png, and is written under the
        // app's external pictures directory.
        assertTrue(new File(poster.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "poster_1001.png").isFile());
    }

    @Test
    public void inShopPosterRowOpensThePosterEditor() {
        openSettings();
        AddShopPosterAct editor = follow(R.id.shop_in_poster_ll, AddShopPosterAct.class);
        assertEquals("创建店内海报", text(editor, R.id.title_tv));
    }
}
