/*
 * Drives the goods list and the goods form through Robolectric against a BackendServer that setUp
 * starts and resets before each test, then checks both the screens and the records the server
 * stores. The helpers chain the form's sub-screens. next reads the intent the current screen
 * started for a result, saves it in the shared request field and builds that screen from it. done
 * taps the sub-screen's confirm view, asserts it is finishing, passes its result back to the form
 * and idles the main looper. Each done therefore has to follow the next that opened the same
 * picker, because the two share request.
 */
package com.norsalia.shop.activitys.home;

import static com.norsalia.shop.Forms.click;
import static com.norsalia.shop.Forms.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.Album;
import com.norsalia.shop.Forms;
import com.norsalia.shop.Loop;
import com.norsalia.shop.Requests;
import com.norsalia.shop.activitys.activity.PicAndTextEditAct;
import com.norsalia.shop.activitys.activity.SellTimeAct;
import com.norsalia.shop.base.ContactUtils;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Calendar;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WGoodsManageActTest {
    /**
     * Holds the request from the most recent next call, and each next overwrites it; done and the
     * tests read its intent to route results back to the screen that asked.
     */
    private ShadowActivity.IntentForResult request;

    @Before
    public void setUp() {
        // Starting and then resetting the server gives every test the same starting data, so a
        // test's edits do not carry into the next one.
        BackendServer.start();
        BackendServer.reset();
    }

    @After
    public void tearDown() {
        // SHOPID is static, so it is cleared here to keep one test's shop from leaking into the
        // next.
        ContactUtils.SHOPID = "";
    }

    /**
     * The found view is cast to EditText, so id must name an EditText under root; a missing id
     * gives null, and setText on it throws a NullPointerException.
     */
    private static void input(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static void input(Activity activity, int id, String text) {
        // Resolves the id against the activity's decor view, so the lookup is the same one the
        // View overload does.
        input(activity.getWindow().getDecorView(), id, text);
    }

    private static RecyclerView loaded(Activity activity, int id, int rows) {
        RecyclerView list = activity.findViewById(id);
        // Waits until exactly rows children are attached, then returns the list so callers can
        // index its rows.
        Loop.until(() -> list.getChildCount() == rows);
        return list;
    }

    /** The screen that `from` started for a result, opened with its intent. */
    private <A extends Activity> A next(Activity from, Class<A> cls) {
        // Each call consumes one queued result request from the shadow, and the class-name check
        // fails at once if the screen started something else.
        request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(cls.getName(), request.intent.getComponent().getClassName());
        // The screen is built and set up with the very intent that was requested, so extras such
        // as shopType reach it as they would in a real start.
        return Robolectric.buildActivity(cls, request.intent).setup().get();
    }

    /** Taps `view` on the picker, which closes it, and hands its result back to `to`. */
    private void done(Activity picker, View view, Activity to) {
        click(view);
        // Asserting finishing first confirms that the tap closed the picker before its result code
        // and intent are read.
        assertTrue(picker.isFinishing());
        // Uses request.intent from the matching next call, together with the picker's result code
        // and intent, and delivers them to the to screen's result handling as the system would.
        shadowOf(to).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Idling the main looper runs any work the result handler posted, before the caller
        // asserts on the form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WGoodsManageAct openList(String shopId, int goodsRows) {
        // SHOPID is set before the activity is built, so the list loads that shop's goods.
        ContactUtils.SHOPID = shopId;
        WGoodsManageAct list = Robolectric.buildActivity(WGoodsManageAct.class).setup().get();
        // goodsRows is the number of goods rows to wait for; both tests that open a list pass 2.
        loaded(list, R.id.child_type_rv, goodsRows);
        return list;
    }

    private UploadGoodsAct openForm() {
        ContactUtils.SHOPID = "1001";
        // Built with no intent extras, which is the add path; it is used for shop 1001.
        return Robolectric.buildActivity(UploadGoodsAct.class).setup().get();
    }

    /** 从图片库选择: searches the library for 回锅 and takes its one picture. */
    private void pickLibraryPicture(UploadGoodsAct form) {
        click(form, R.id.add_good_pic);
        // The add-picture tap opens an action sheet. Item index 1 is the library entry, and its
        // label is checked before it is tapped.
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.action_sheet_items_ll);
        assertEquals("从图片库选择", ((TextView) items.getChildAt(1)).getText().toString());
        click(items.getChildAt(1));
        PhotoGalleryAct gallery = next(form, PhotoGalleryAct.class);
        // The gallery first shows 3 pictures. Searching the keyword narrows it to 1, and that
        // picture's name is checked before its image is tapped.
        loaded(gallery, R.id.pic_rv, 3);
        input(gallery, R.id.keyword_et, "回锅");
        click(gallery, R.id.search_tv);
        RecyclerView pics = loaded(gallery, R.id.pic_rv, 1);
        assertEquals("回锅肉", text(pics.getChildAt(0), R.id.nameTv));
        // The chosen picture comes back to the form; the first test later finds it stored as
        // upload/lib_huiguorou.jpg.
        done(gallery, pics.getChildAt(0).findViewById(R.id.imageView), form);
    }

    /** Picks the category in row `row` of the shop's categories. */
    private void pickType(UploadGoodsAct form, int row) {
        click(form, R.id.choose_type_layout);
        ChooseTypeAct types = next(form, ChooseTypeAct.class);
        // The form requests the picker with shopType "1", and the picker lists 2 categories. For
        // example, row 1 gives 饮品 on the form and typeId t102 in the store.
        assertEquals("1", request.intent.getStringExtra("shopType"));
        done(types, loaded(types, R.id.type_rv, 2).getChildAt(row), form);
    }

    /** Opens the spec/property picker from `view`, enters the parent name (properties) and values, saves. */
    private void pickPros(UploadGoodsAct form, View view, String parent, String... values) {
        click(view);
        GoodsPropertyTypeListActivity picker = next(form, GoodsPropertyTypeListActivity.class);
        // A null parent skips the name field; this is how specs are entered, as values only.
        if (parent != null) {
            input(picker, R.id.parent_name_et, parent);
        }
        // Values are typed and added one at a time, so their order is kept: 中杯 then 大杯 become sku
        // rows 0 and 1.
        for (String value : values) {
            input(picker, R.id.pro_name_et, value);
            click(picker, R.id.add_pro_tv);
        }
        done(picker, picker.findViewById(R.id.right_tv), form);
    }

    /** 可售时间: custom days (0 = 周日 … 6 = 周六) and hours. */
    private void pickSellTime(UploadGoodsAct form, String hours, int... days) {
        click(form, R.id.lin_sell_time);
        SellTimeAct sellTime = next(form, SellTimeAct.class);
        // Chooses the custom option first, then checks week_ll children by index before entering
        // the hours.
        click(sellTime, R.id.custom_rb);
        ViewGroup week = sellTime.findViewById(R.id.week_ll);
        // day is a direct child index, so 1 and 2 read 周一,周二 on the form and are stored as
        // saleWeek 2,3, one higher than the index.
        for (int day : days) {
            ((CheckBox) week.getChildAt(day)).setChecked(true);
        }
        input(sellTime, R.id.hours_et, hours);
        done(sellTime, sellTime.findViewById(R.id.right_tv), form);
    }

    private static View skuRow(UploadGoodsAct form, int i) {
        // Row i of the sku list follows the order in which the spec values were added.
        return ((ViewGroup) form.findViewById(R.id.sku_list_layout)).getChildAt(i);
    }

    private static void save(UploadGoodsAct form) {
        // A refused save never finishes the form, so the refusal test clicks save_btn directly
        // instead of calling this.
        click(form, R.id.save_btn);
        Loop.until(form::isFinishing);
    }

    private static JSONObject storedGoods(String name) {
        // Finds the stored goods by name, so after a rename the record must be looked up under the
        // new name.
        return BackendServer.store().find("goods", "goodsName", name);
    }

    private static String goodsNames(RecyclerView goods) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < goods.getChildCount(); i++) {
            // Appends every attached row's name followed by a semicolon; two rows give, for
            // example, 柠檬茶;奶茶;.
            names.append(text(goods.getChildAt(i), R.id.good_name_tv)).append(';');
        }
        return names.toString();
    }

    @Test
    public void addsGoodsWithCategorySpecsPropertyAndSaleTimeAndFindsItInTheList() {
        WGoodsManageAct list = openList("1001", 2);
        click(list, R.id.right_tv);
        UploadGoodsAct form = next(list, UploadGoodsAct.class);
        Intent started = request.intent;
        // Adding passes no extras, whereas editing from the list passes goodsId.
        assertNull(started.getExtras());
        assertEquals("添加商品", text(form, R.id.title_tv));

        pickLibraryPicture(form);
        pickType(form, 1);
        assertEquals("饮品", text(form, R.id.type_name_tv));
        input(form, R.id.good_name_et, "奶茶");
        // With a null parent these values are specs, and the two values make two sku rows.
        pickPros(form, form.findViewById(R.id.set_more_type), null, "中杯", "大杯");
        input(skuRow(form, 0), R.id.goods_price_et, "12");
        input(skuRow(form, 0), R.id.goods_stock_et, "30");
        input(skuRow(form, 1), R.id.goods_price_et, "15");
        // Row 1's stock is -1. The stored goods below has price 12, taken from row 0, and stock
        // -1.
        input(skuRow(form, 1), R.id.goods_stock_et, "-1");
        pickPros(form, form.findViewById(R.id.property1_tv), "甜度", "半糖", "全糖");
        assertEquals("半糖,全糖", text(form.findViewById(R.id.property1_layout), R.id.son_pro_tv));
        pickSellTime(form, "10:00-14:00", 1, 2);
        assertEquals("周一,周二", text(form, R.id.tv_sell_time));
        // Adds a custom property row, fills it with 加料/珍珠 and then deletes it, so the stored
        // propertys holds only the 甜度 entry.
        click(form, R.id.add_property_tv);
        View custom = ((ViewGroup) form.findViewById(R.id.add_layout)).getChildAt(0);
        pickPros(form, custom.findViewById(R.id.add_property), "加料", "珍珠");
        click(custom.findViewById(R.id.delete_tv));
        click(form, R.id.upload_style_ll);
        Dialog style = ShadowDialog.getLatestDialog();
        ((ListView) style.findViewById(R.id.list_lv)).setItemChecked(1, true);
        click(style.findViewById(R.id.sure_tv));
        // The listing time must read back on the form exactly as Forms.format renders it, and the
        // same text is expected as startSaleTime in the store.
        Calendar listing = Forms.at(1, 10);
        Forms.pickTime(form, R.id.upload_time_ll, listing);
        assertEquals(Forms.format(listing), text(form, R.id.upload_time_tv));
        save(form);

        assertEquals("添加商品成功", ShadowToast.getTextOfLatestToast());
        JSONObject goods = storedGoods("奶茶");
        assertEquals("t102", goods.getString("typeId"));
        assertEquals("upload/lib_huiguorou.jpg", goods.getString("goodsPic"));
        assertEquals("12", goods.getString("price"));
        assertEquals(-1, goods.getIntValue("stock"));
        JSONArray skus = goods.getJSONArray("list");
        assertEquals("大杯", skus.getJSONObject(1).getString("name"));
        assertEquals("15", skus.getJSONObject(1).getString("price"));
        // Properties are stored as name:values with a trailing semicolon after each entry;
        // isFulltime is 0 after the custom sale-time pick.
        assertEquals("甜度:半糖,全糖;", goods.getString("propertys"));
        assertEquals("0", goods.getString("isFulltime"));
        assertEquals("2,3", goods.getString("saleWeek"));
        assertEquals("10:00-14:00", goods.getString("salehours"));
        assertEquals(Forms.format(listing), goods.getString("startSaleTime"));

        // started is the list's original request, reused here because the pickers have since
        // overwritten request.
        shadowOf(list).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        RecyclerView shown = list.findViewById(R.id.child_type_rv);
        // After the result the list reloads with the new goods after 柠檬茶, and row 1 shows price 12
        // as ¥ 12.
        Loop.until(() -> goodsNames(shown).equals("柠檬茶;奶茶;"));
        assertEquals("¥ 12", text(shown.getChildAt(1), R.id.price_tv));
    }

    @Test
    public void editsGoodsFromTheListWithItsValuesLoaded() {
        // Flags set directly on the stored record are asserted again after the edit, which shows
        // that the save keeps them.
        storedGoods("炸酱面").put("isFacia", 1);
        storedGoods("炸酱面").put("isHotword", 1);
        WGoodsManageAct list = openList("1002", 2);
        click(((RecyclerView) list.findViewById(R.id.child_type_rv)).getChildAt(1));
        UploadGoodsAct form = next(list, UploadGoodsAct.class);
        // Tapping row 1 opens 炸酱面, passing its goodsId g202.
        assertEquals("g202", request.intent.getStringExtra("goodsId"));
        // Waits until the name field is filled, so the loaded values are in place before any field
        // is read.
        Loop.until(() -> text(form, R.id.good_name_et).length() > 0);

        assertEquals("编辑商品", text(form, R.id.title_tv));
        assertEquals("炸酱面", text(form, R.id.good_name_et));
        assertEquals("面食", text(form, R.id.type_name_tv));
        assertEquals("大碗", text(skuRow(form, 1), R.id.pro_name));
        // The loaded price shows two decimals, and the stored stock of -1 reads back as -1.
        assertEquals("20.00", text(skuRow(form, 1), R.id.goods_price_et));
        assertEquals("-1", text(skuRow(form, 1), R.id.goods_stock_et));
        assertEquals("不辣,微辣", text(form.findViewById(R.id.property1_layout), R.id.son_pro_tv));
        View custom = ((ViewGroup) form.findViewById(R.id.add_layout)).getChildAt(0);
        assertEquals("属性2", text(custom, R.id.property_name));
        assertEquals("加料", text(custom, R.id.parent_pro_tv));
        // Stored saleWeek 2,3,4,5,6 displays as 周一 through 周五.
        assertEquals("周一,周二,周三,周四,周五", text(form, R.id.tv_sell_time));
        assertEquals("新品", text(((ViewGroup) form.findViewById(R.id.lin_bq)).getChildAt(0), R.id.tv));
        assertEquals("手工面", text(form, R.id.good_desc_et));

        input(form, R.id.good_name_et, "老北京炸酱面");
        input(skuRow(form, 0), R.id.goods_price_et, "18");
        save(form);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JSONObject goods = storedGoods("老北京炸酱面");
        assertEquals("g202", goods.getString("goodsId"));
        // The edit keeps goodsId g202 and sku ids such as g202-1 instead of creating a new record.
        assertEquals("g202-1", goods.getJSONArray("list").getJSONObject(0).getString("skuId"));
        assertEquals("18", goods.getString("price"));
        assertEquals("辣度:不辣,微辣;加料:鸡蛋;", goods.getString("propertys"));
        assertEquals("2,3,4,5,6", goods.getString("saleWeek"));
        assertEquals(1, goods.getIntValue("isFacia"));
        assertEquals(1, goods.getIntValue("isHotword"));
        // request still holds the list's intent here, because this form opened no picker.
        shadowOf(list).receiveResult(request.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        Loop.until(() -> goodsNames(list.findViewById(R.id.child_type_rv)).equals("牛肉面;老北京炸酱面;"));
    }

    @Test
    public void editsGoodsWithoutSaleDaysAndWithTwoCustomPropertiesOneDeleted() {
        // An empty saleWeek and three stored properties are put in place before the form loads.
        // The last property has no trailing semicolon.
        JSONObject stored = storedGoods("炸酱面");
        stored.put("saleWeek", "");
        stored.put("propertys", "辣度:不辣,微辣;加料:鸡蛋;份量:小份");
        ContactUtils.SHOPID = "1002";
        UploadGoodsAct form = Robolectric.buildActivity(UploadGoodsAct.class,
                new Intent().putExtra("goodsId", "g202")).setup().get();
        Loop.until(() -> text(form, R.id.good_name_et).length() > 0);
        // With an empty saleWeek, no days are shown.
        assertEquals("", text(form, R.id.tv_sell_time));

        ViewGroup custom = form.findViewById(R.id.add_layout);
        // Deleting custom row 0 removes 加料, so the 份量 row moves to index 0 and is picked again as
        // 大份. The stored result drops 加料 and ends every entry with a semicolon.
        click(custom.getChildAt(0).findViewById(R.id.delete_tv));
        pickPros(form, custom.getChildAt(0).findViewById(R.id.add_property), "份量", "大份");
        save(form);
        assertEquals("辣度:不辣,微辣;份量:大份;", storedGoods("炸酱面").getString("propertys"));
    }

    @Test
    public void refusesAGoodsWithoutNameOrPrice() {
        UploadGoodsAct form = openForm();
        pickLibraryPicture(form);
        pickType(form, 0);

        // With no name the name check fires first. With a name but no price the price check fires,
        // and neither click sends goods/addGoodsInfo or closes the form.
        click(form, R.id.save_btn);
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        input(form, R.id.good_name_et, "凉面");
        click(form, R.id.save_btn);
        assertEquals("请输入商品价格", ShadowToast.getTextOfLatestToast());
        assertFalse(Requests.sent("goods/addGoodsInfo"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void saleTimeAndCustomPropertyComeBackToTheirOwnRows() {
        UploadGoodsAct form = openForm();
        pickSellTime(form, "17:00-21:00", 6);
        click(form, R.id.add_property_tv);
        View custom = ((ViewGroup) form.findViewById(R.id.add_layout)).getChildAt(0);
        pickPros(form, custom.findViewById(R.id.add_property), "加料", "鸡蛋");

        assertEquals("加料", text(custom, R.id.parent_pro_tv));
        assertEquals("鸡蛋", text(custom, R.id.son_pro_tv));
        assertEquals("周六", text(form, R.id.tv_sell_time));
        // This second pick checks only index 0, yet the form lists both 周日,周六. The custom row
        // keeps 鸡蛋, so each result lands in its own row.
        pickSellTime(form, "17:00-21:00", 0);
        assertEquals("周日,周六", text(form, R.id.tv_sell_time));
        assertEquals("鸡蛋", text(custom, R.id.son_pro_tv));
    }

    @Test
    public void picTextDetailIsEditedAndSavedWithTheGoods() throws IOException {
        ContactUtils.SHOPID = "1002";
        UploadGoodsAct form = Robolectric.buildActivity(UploadGoodsAct.class,
                new Intent().putExtra("goodsId", "g202")).setup().get();
        Loop.until(() -> text(form, R.id.good_name_et).length() > 0);
        click(form, R.id.pic_txt_ll);
        PicAndTextEditAct editor = next(form, PicAndTextEditAct.class);
        // The editor is opened with businessType 1 and starts with the stored text block 手擀面条.
        assertEquals(1, request.intent.getIntExtra("businessType", 0));
        ViewGroup content = editor.findViewById(R.id.content_ll);
        assertEquals("手擀面条", text(content.getChildAt(0), R.id.content_et));

        // A picture is put in the album, then picked through add_pic_tv, which adds a second
        // content block.
        Album.addPicture(editor, "noodle.png");
        click(editor, R.id.add_pic_tv);
        Album.pickFirst(editor);
        Loop.until(() -> content.getChildCount() == 2);
        done(editor, editor.findViewById(R.id.right_tv), form);

        save(form);
        JSONArray detail = storedGoods("炸酱面").getJSONArray("imgtxtlist");
        // The stored detail keeps block order: type 2 for the text, then type 1 for the uploaded
        // picture, whose path is under upload/ with a .png name.
        assertEquals(2, detail.getJSONObject(0).getIntValue("type"));
        assertEquals("手擀面条", detail.getJSONObject(0).getString("content"));
        assertEquals(1, detail.getJSONObject(1).getIntValue("type"));
        assertTrue(detail.getJSONObject(1).getString("content").matches("upload/\\w+\\.png"));
    }
}
