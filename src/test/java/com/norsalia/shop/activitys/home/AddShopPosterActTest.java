/*
 * Robolectric tests for the shop poster editor. Each test starts the in-process BackendServer with
 * reset data, sets ContactUtils.SHOPID to a shop, builds AddShopPosterAct and keeps the loading
 * dialog from the first query. Helpers turn the embedded date wheels, pick an image from a seeded
 * album through the action sheet, and save. The tests then read the stored shopPosters record to
 * see what the screen sent. Shop 1001 is opened to create a poster, and shop 1002 to edit its
 * saved one. The static shop id and ChooseGoodsAct1.posterChooseBean are reset after each test.
 */
package com.norsalia.shop.activitys.home;

import static com.norsalia.shop.Forms.click;
import static com.norsalia.shop.Forms.takeNotice;
import static com.norsalia.shop.Forms.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.Album;
import com.norsalia.shop.Loop;
import com.norsalia.shop.Requests;
import com.norsalia.shop.activitys.activity.ChooseGoodsAct1;
import com.norsalia.shop.base.ContactUtils;
import com.suke.widget.SwitchButton;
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

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AddShopPosterActTest {
    /**
     * Kept so a test can pause, stop and restart the screen around a child activity, as when
     * coming back from the goods chooser.
     */
    private ActivityController<AddShopPosterAct> controller;
    private AddShopPosterAct activity;
    /**
     * The dialog returned by Loop.untilLoaded when the screen opens; settle and save wait on it
     * being hidden.
     */
    private Dialog loading;

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
    }

    @After
    public void tearDown() {
        // Both fields are static, so without this reset the next test would open with this test's
        // shop or chosen goods.
        ContactUtils.SHOPID = "";
        ChooseGoodsAct1.posterChooseBean = null;
    }

    /** Opens the screen for the shop and waits until its poster query is answered. */
    private void open(String shopId) {
        // The screen is built without extras, so the shop it loads comes from this static, which
        // must be set before setup.
        ContactUtils.SHOPID = shopId;
        controller = Robolectric.buildActivity(AddShopPosterAct.class).setup();
        activity = controller.get();
        loading = Loop.untilLoaded();
    }

    /**
     * Used after the image pick, so the wait ends once the upload has hidden the loading dialog.
     */
    private void settle() {
        Loop.until(() -> !loading.isShowing());
    }

    private boolean checked(int id) {
        return ((CheckBox) activity.findViewById(id)).isChecked();
    }

    private static Calendar daysFromNow(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c;
    }

    private static String format(Calendar c) {
        // Matches the yyyy-MM-dd text the screen shows and stores, so expected dates can be
        // compared as strings.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(c.getTime());
    }

    /** Taps a date field, turns the picker's year/month/day wheels to the date and taps 完成. */
    private void pickDate(int field, Calendar date) {
        click(activity, field);
        ViewGroup wheels = activity.findViewById(R.id.timepicker);
        // The month wheel counts from 1 while Calendar.MONTH counts from 0, hence the +1; for
        // example, 5 March gives {year, 3, 5}.
        int[] values = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)};
        // Each wheel is a ViewGroup whose first child is the NumberPicker, in year, month, day
        // order.
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) ((ViewGroup) wheels.getChildAt(i)).getChildAt(0)).setValue(values[i]);
        }
        click(activity, R.id.tv_finish);
    }

    /** Puts a picture in the album the picker lists, picks it through 从相册选取 and waits for its upload. */
    private void pickPosterImage() throws IOException {
        // The picture goes into the album before the sheet opens, so the picker has an entry to
        // list.
        Album.addPicture(activity, "poster.png");
        click(activity, R.id.photo_layout);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup items = sheet.findViewById(R.id.action_sheet_items_ll);
        // The second sheet item is checked by its text before it is tapped, so a reordered sheet
        // fails here rather than tapping the wrong item.
        assertEquals("从相册选取", ((TextView) items.getChildAt(1)).getText().toString());
        items.getChildAt(1).performClick();
        Album.pickFirst(activity);
        settle();
    }

    private void save() {
        click(activity, R.id.save_btn);
        // A successful save finishes the activity while a refused one only hides the dialog, so
        // either one ends the wait and the caller asserts which happened.
        Loop.until(() -> activity.isFinishing() || !loading.isShowing());
    }

    @Test
    public void createsTimedPosterWithUploadedImageAndUrl() throws IOException {
        open("1001");
        assertEquals("创建店内海报", text(activity, R.id.title_tv));

        pickPosterImage();
        ((SwitchButton) activity.findViewById(R.id.new_switch_btn)).toggle();
        click(activity, R.id.define_rb);
        // Dates counted from today keep the start in the future and the end after it, whatever day
        // the test runs.
        pickDate(R.id.start_date, daysFromNow(1));
        pickDate(R.id.end_date, daysFromNow(20));
        click(activity, R.id.define_url_rb);
        ((EditText) activity.findViewById(R.id.set_url_et)).setText("https://m.shop.example/act/7");
        save();

        assertTrue(activity.isFinishing());
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        JSONObject poster = BackendServer.store().find("shopPosters", "shopId", "1001");
        assertEquals("1", poster.getString("isShowPoster"));
        // The upload is stored under a generated name, so only its upload/<word>.png shape is
        // checked.
        assertTrue(poster.getString("shopPoster").matches("upload/\\w+\\.png"));
        // posterDisplayType holds the link kind: "2" here for the typed URL, and "1" in the goods
        // test, where posterClickUrl holds the goods id instead.
        assertEquals("2", poster.getString("posterDisplayType"));
        assertEquals(format(daysFromNow(1)), poster.getString("posterDisplayStart"));
        assertEquals(format(daysFromNow(20)), poster.getString("posterDisplayEnd"));
        assertEquals("https://m.shop.example/act/7", poster.getString("posterClickUrl"));
    }

    @Test
    public void showsTheSavedPosterOfTheShop() {
        open("1002");

        // Nothing is changed here; these checks read the fields the screen filled from shop 1002's
        // saved poster.
        assertTrue(((SwitchButton) activity.findViewById(R.id.new_switch_btn)).isChecked());
        assertTrue(checked(R.id.define_rb));
        assertFalse(checked(R.id.no_limit_rb));
        assertEquals("2026-11-01", text(activity, R.id.start_date));
        assertEquals("2026-11-30", text(activity, R.id.end_date));
        assertEquals("https://m.shop.example/act/11", text(activity, R.id.set_url_et));
    }

    @Test
    public void linksThePosterToAGoodsPickedInTheShop() throws IOException {
        open("1001");
        pickPosterImage();
        click(activity, R.id.shop_good_rb);
        // Choosing the goods link shows the goods picker row and hides the URL input layout.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.add_good_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.add_layout).getVisibility());

        click(activity, R.id.add_good_layout);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseGoodsAct1.class.getName(), started.getComponent().getClassName());
        // The poster screen is paused and stopped by hand, as a real switch to the chooser would
        // do, so its restart path runs afterwards.
        controller.pause().stop();
        ChooseGoodsAct1 chooser = Robolectric.buildActivity(ChooseGoodsAct1.class, started).setup().get();
        Loop.until(() -> chooser.findViewById(R.id.goods_ll).getVisibility() == View.VISIBLE);
        RecyclerView goods = chooser.findViewById(R.id.child_type_rv);
        // Child 1 is the goods the checks below expect: 酸菜鱼, stock 8, ¥48.00 and stored id g102.
        goods.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chooser.findViewById(R.id.right_tv).performClick();
        assertTrue(chooser.isFinishing());
        // Nothing is passed back with receiveResult. The chosen goods must show after the restart,
        // and tearDown clears the static ChooseGoodsAct1.posterChooseBean the two screens share.
        controller.restart().start().resume();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.good_layout).getVisibility());
        assertEquals("酸菜鱼", text(activity, R.id.good_name_tv));
        assertEquals("8", text(activity, R.id.stock_tv));
        assertEquals("¥48.00", text(activity, R.id.good_price));
        save();

        JSONObject poster = BackendServer.store().find("shopPosters", "shopId", "1001");
        assertEquals("1", poster.getString("posterDisplayType"));
        assertEquals("g102", poster.getString("posterClickUrl"));
    }

    @Test
    public void datePickersRefuseAnEndWithoutStartAndAnEndBeforeTheStart() {
        open("1001");
        click(activity, R.id.define_rb);

        // An end picked before any start is refused, and the end field stays empty.
        pickDate(R.id.end_date, daysFromNow(5));
        assertEquals("请先设置开始时间！", takeNotice());
        assertEquals("", text(activity, R.id.end_date));

        pickDate(R.id.start_date, daysFromNow(10));
        // With the start at day 10, an end at day 5 is refused and the field stays empty.
        pickDate(R.id.end_date, daysFromNow(5));
        assertEquals("结束时间必须大于开始时间！", takeNotice());
        assertEquals("", text(activity, R.id.end_date));

        // An end equal to the start is accepted, so only an end earlier than the start is refused.
        pickDate(R.id.end_date, daysFromNow(10));
        assertEquals(format(daysFromNow(10)), text(activity, R.id.end_date));
        // A start later than the set end is refused, and the previous start stays in its field.
        pickDate(R.id.start_date, daysFromNow(11));
        assertEquals("开始时间必须小于结束时间！", takeNotice());
        assertEquals(format(daysFromNow(10)), text(activity, R.id.start_date));
    }

    @Test
    public void saveIsRefusedWithoutImageAndUntilAnExpiredEndIsRenewed() {
        open("1001");
        // A new poster with no image is refused on save.
        click(activity, R.id.save_btn);
        assertEquals("请上传海报图片！", ShadowToast.getTextOfLatestToast());

        open("1002");
        click(activity, R.id.save_btn);
        // Saving shop 1002's loaded poster unchanged is refused with the expired-end message, and
        // the next check confirms no save request went out.
        assertEquals("结束已失效，请重新选择！", ShadowToast.getTextOfLatestToast());
        assertFalse(Requests.sent("writeShop/saveShopPoster"));

        // Today (0 days from now) is accepted as the new end; the untouched start, image and URL
        // are saved as loaded.
        pickDate(R.id.end_date, daysFromNow(0));
        save();
        assertTrue(activity.isFinishing());
        JSONObject poster = BackendServer.store().find("shopPosters", "shopId", "1002");
        assertEquals("2026-11-01", poster.getString("posterDisplayStart"));
        assertEquals(format(daysFromNow(0)), poster.getString("posterDisplayEnd"));
        assertEquals("upload/poster1002.jpg", poster.getString("shopPoster"));
        assertEquals("https://m.shop.example/act/11", poster.getString("posterClickUrl"));
    }

    @Test
    public void aPosterLinkedToAGoodsKeepsTheLinkWhenSavedAgain() {
        // The record is edited in the store before opening, so the screen loads it as a
        // goods-linked poster with id g202.
        JSONObject poster = BackendServer.store().find("shopPosters", "shopId", "1002");
        poster.put("posterDisplayType", "1");
        poster.put("posterClickUrl", "g202");
        open("1002");
        assertTrue(checked(R.id.shop_good_rb));
        controller.pause().resume(); // as on coming back from the picture picker
        // The assertion below reads the object fetched before opening, so it relies on the store
        // updating that record in place.
        save();
        assertTrue(activity.isFinishing());
        assertEquals("g202", poster.getString("posterClickUrl"));
    }

    @Test
    public void backAsksAndLeaveCloses() {
        open("1001");
        // Back opens a confirm dialog instead of closing; its cancel_tv button reads 离开 and is the
        // one that finishes the screen.
        click(activity, R.id.back_iv);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否放弃此次编辑？", ((TextView) ask.findViewById(R.id.dialog_contentg_tv)).getText().toString());
        assertEquals("离开", ((TextView) ask.findViewById(R.id.cancel_tv)).getText().toString());
        click(ask.findViewById(R.id.cancel_tv));
        assertTrue(activity.isFinishing());
    }
}
