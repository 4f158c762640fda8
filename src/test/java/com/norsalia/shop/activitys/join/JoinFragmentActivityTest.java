/*
 * Tests the shop join form end to end: first a new 外卖 application filled field by field, then a
 * saved application reopened in ShopQualityAct. pick links the form to each chooser screen. It
 * clicks a field, builds the started screen from the captured intent, lets a lambda work that
 * screen, then hands the screen's result back with receiveResult. This lets both screens run in
 * one test without a real activity stack. Afterwards the tests check the backend store for the
 * submitted audit and FileDbUtils for the saved copy of the application.
 */
package com.norsalia.shop.activitys.join;

import static com.norsalia.shop.Forms.click;
import static com.norsalia.shop.Forms.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.Loop;
import com.norsalia.shop.Requests;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.ShopJoinBean;
import com.norsalia.shop.beans.ShopRegistBean;
import com.norsalia.shop.beans.TypeResult;
import com.norsalia.shop.db.FileDbUtils;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.function.Consumer;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class JoinFragmentActivityTest {
    private Activity form;

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        // SHOPID is a static field, so it is set for every test and cleared in tearDown. The
        // submitted audit's shopId of 1001 comes from it.
        ContactUtils.SHOPID = "1001";
    }

    @After
    public void tearDown() {
        ContactUtils.SHOPID = "";
    }

    /** Taps the list's row showing the text once it shows. */
    private static void tapRow(Activity activity, int list, String text) {
        RecyclerView rv = activity.findViewById(list);
        // The same list id is reused for successive steps, such as province, then district, then
        // bank in bank_rv. Waiting for both visibility and the row's text keeps the test from
        // tapping a stale or hidden list.
        Loop.until(() -> rv.isShown() && row(rv, text) != null);
        row(rv, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only laid-out children are searched, returning the first whose text matches exactly. It
     * returns null while no such row is bound, which Loop.until polls on.
     */
    private static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (((TextView) rv.getChildAt(i)).getText().toString().equals(text)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the form's field, works the screen it starts and hands its result back to the form. */
    private <A extends Activity> void pick(int field, Class<A> screen, Consumer<A> work) {
        click(form, field);
        // Taking the started intent consumes it. The same intent is passed to receiveResult so the
        // shadow can match it to the request.
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        A child = Robolectric.buildActivity(screen, started.intent).setup().get();
        work.accept(child);
        // A finished child is what shows the chooser produced a result to hand back.
        assertTrue(child.isFinishing());
        shadowOf(form).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Lets the form's onActivityResult work and any posts it made run before the caller reads
        // the form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks 江苏省, 无锡市, 梁溪区 and the head bank in the bank screen. */
    private void pickBank(String headBank) {
        // The order is province, city in CityFragment's list, district, then head bank. Each tap
        // loads the next list.
        pick(R.id.bank_tv, ChooseBankAct.class, b -> {
            tapRow(b, R.id.bank_rv, "江苏省");
            tapRow(b, R.id.rv, "无锡市");  // in CityFragment
            tapRow(b, R.id.bank_rv, "梁溪区");
            tapRow(b, R.id.bank_rv, headBank);
        });
    }

    @Test
    public void submitsANewApplicationWithTheBankAndSubBankPickedInTheirScreens() {
        // As NotCommitFragment's 新建申请 starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinFragmentActivity.class).putExtra("jumptype", 1);
        form = Robolectric.buildActivity(JoinFragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((TextView) form.findViewById(R.id.shop_name_et)).setText("测试小店");
        pick(R.id.type_tv, ChooseTypeAct.class, c -> {
            tapRow(c, R.id.child_rv, "快餐简餐");
            click(c, R.id.right_tv);
        });
        // The type field shows the top category and the chosen sub joined by '>'.
        assertEquals("美食>快餐简餐", text(form, R.id.type_tv));
        pick(R.id.address_tv, ShopAddressAct.class, a -> {
            ((TextView) a.findViewById(R.id.address_et)).setText("梁溪区中山路1号");
            click(a, R.id.right_tv);
        });
        pickBank("中国工商银行");
        assertEquals("中国工商银行", text(form, R.id.bank_tv));
        pick(R.id.child_bank_tv, ChooseSubBankAct.class, s -> tapRow(s, R.id.bank_rv, "中国工商银行无锡滨湖支行"));
        assertEquals("中国工商银行无锡滨湖支行", text(form, R.id.child_bank_tv));
        ((TextView) form.findViewById(R.id.open_name_et)).setText("张三");
        ((TextView) form.findViewById(R.id.card_num_et)).setText("6222000011112222");
        click(form, R.id.commit_btn);
        // Submitting is asynchronous, and the form finishes only after it succeeds.
        Loop.until(() -> form.isFinishing());

        // The record this submit created is found under auditId A4.
        JSONObject audit = BackendServer.store().find("shopAudits", "auditId", "A4");
        assertEquals("1001", audit.getString("shopId"));
        assertEquals("1", audit.getString("type"));
        assertEquals("1", audit.getString("status"));
        assertEquals("测试小店", audit.getString("shopName"));
        assertEquals("10101", audit.getString("businessTypeId"));
        assertEquals("梁溪区中山路1号", audit.getString("address"));
        // The opening bank is stored as the four picks joined by '-': province, city, district and
        // head bank.
        assertEquals("江苏省-无锡市-梁溪区-中国工商银行", audit.getString("openingBank"));
        assertEquals("中国工商银行无锡滨湖支行", audit.getString("branch"));
        assertEquals("6222000011112222", audit.getString("bankCard"));
        assertEquals("张三", audit.getString("accountHolder"));
        assertEquals("1", audit.getString("settlementType"));
        // The form also keeps a JSON copy of the application under shop_join_info, which is parsed
        // back here.
        ShopJoinBean saved = JSON.parseObject(FileDbUtils.getInstance().load(form, "shop_join_info"), ShopJoinBean.class);
        assertTrue(saved.isApplyWaiMai());
        assertFalse(saved.isApplyTuangou());
        assertEquals("1001", saved.getShopId());
        assertEquals("中国工商银行无锡滨湖支行", saved.getShopRegistBean().getBranch());
    }

    /** A saved 外卖 application of shop 1001 with its bank account but no address, reopened as NotCommitFragment's 编辑 does. */
    private void openSaved(Consumer<ShopRegistBean> address) {
        // The Consumer runs after the bean is built, so each test can add or leave out the address
        // before the screen opens.
        TypeResult.ResultBean.TypeBean father = new TypeResult.ResultBean.TypeBean();
        father.setSupTypeName("美食");
        TypeResult.ResultBean.TypeBean child = new TypeResult.ResultBean.TypeBean();
        child.setSupTypeId("10101");
        child.setSupTypeName("快餐简餐");
        ShopRegistBean regist = new ShopRegistBean();
        regist.setOpeningBank("江苏省-无锡市-梁溪区-中国工商银行");
        regist.setBranch("中国工商银行无锡分行营业部");
        regist.setBankCard("6222000011112222");
        regist.setAccountHolder("张三");
        regist.setSettlementType("1");
        ShopJoinBean bean = new ShopJoinBean();
        bean.setShopId("1001");
        bean.setShopName("测试小店");
        bean.setFatherTypeBean(father);
        bean.setCheckedChildTypeBean(Collections.singletonList(child));
        bean.setShopRegistBean(regist);
        address.accept(regist);
        // As NotCommitFragment's 编辑 starts it.
        JoinFragmentActivity.CURRENT_OPREATE_TYPE = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopQualityAct.class).putExtra("shopJoinBean", bean);
        form = Robolectric.buildActivity(ShopQualityAct.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusesAnApplicationWithoutAnAddress() {
        openSaved(regist -> { });
        // Of the stored openingBank, the bank field shows only the part after the last '-'.
        assertEquals("中国工商银行", text(form, R.id.bank_tv));
        assertEquals("保存", text(form, R.id.commit_btn));

        click(form, R.id.commit_btn);
        assertEquals("请选择店铺地址", ShadowToast.getTextOfLatestToast());
        // The empty request log and the empty saved copy show that the refusal happens before
        // anything is sent or stored.
        assertTrue(Requests.all().isEmpty());
        assertFalse(form.isFinishing());
        assertEquals("", FileDbUtils.getInstance().load(form, "shop_join_info"));
    }

    @Test
    public void theOtherHeadBankNeedsATypedBranchThatAnotherHeadBankDrops() {
        // Adds a 其它 head bank with an empty sub bank for 江苏省 无锡市, so pickBank can find it in the
        // list.
        JSONObject other = new JSONObject();
        other.put("headBankName", "其它");
        other.put("subBankName", "");
        other.put("province", "江苏省");
        other.put("city", "无锡市");
        BackendServer.store().insert("banks", other);
        openSaved(regist -> {
            regist.setAddress("梁溪区中山路1号");
            regist.setLatitude("31.5");
            regist.setLongitude("120.3");
        });

        pickBank("其它");
        click(form, R.id.commit_btn);
        // With 其它 chosen, an empty other_bank_et blocks the commit and no addShopInfo request goes
        // out.
        assertEquals("请输入支行名称", ShadowToast.getTextOfLatestToast());
        assertFalse(Requests.sent("writeShop/addShopInfo"));

        // A branch typed for 其它, then another head bank and its sub bank.
        ((TextView) form.findViewById(R.id.other_bank_et)).setText("无锡某支行");
        pickBank("中国工商银行");
        pick(R.id.child_bank_tv, ChooseSubBankAct.class, s -> tapRow(s, R.id.bank_rv, "中国工商银行无锡滨湖支行"));
        click(form, R.id.commit_btn);
        Loop.until(() -> form.isFinishing());
        assertEquals("中国工商银行无锡滨湖支行", BackendServer.store().find("shopAudits", "auditId", "A4").getString("branch"));
    }
}
