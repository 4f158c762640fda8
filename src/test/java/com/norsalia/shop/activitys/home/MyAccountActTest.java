/*
 * Drives the account screen under Robolectric for shop 1001, covering the balance, the settlement
 * bill blocks, withdrawals and the tip dialogs. Tests first add shop-business rows to the backend
 * store to decide which blocks load. They then open the screen and wait for the balance and the W
 * bills, then read year rows and bill cards out of the nested view groups. Withdrawals are checked
 * both on screen and in the stored flows and balance.
 */
package com.norsalia.shop.activitys.home;

import static com.norsalia.shop.Forms.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.Loop;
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

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyAccountActTest {
    private MyAccountAct activity;

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        // Every test here works on shop 1001, whose stored balance starts at 1280.50 as the
        // assertions below show.
        ContactUtils.SHOPID = "1001";
    }

    @After
    public void tearDown() {
        ContactUtils.SHOPID = "";
    }

    /**
     * Stores a link between shop 1001 and a business type. The screen loads the P, K or Y bill
     * blocks only for joined types.
     */
    private static void join(String type) {
        JSONObject row = new JSONObject();
        row.put("shopId", "1001");
        row.put("type", type);
        BackendServer.store().insert("shopBusinesses", row);
    }

    /** Opens the account (no extras, as MineFragment starts it) and waits until the balance and the W bills are in. */
    private void open() {
        activity = Robolectric.buildActivity(MyAccountAct.class).setup().get();
        // Both conditions are needed: the balance arrives separately from the W bills, and the
        // tests read both.
        Loop.until(() -> text(activity.findViewById(R.id.my_account_num)).length() > 0
                && bills(R.id.w_bill_ll).getChildCount() > 0);
    }

    private ViewGroup bills(int id) {
        return activity.findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The bill cards of year row i of a block. */
    private ViewGroup cards(int block, int i) {
        // Each child of a block is one year row, and its settle_ll holds that year's bill cards.
        return ((ViewGroup) bills(block).getChildAt(i)).findViewById(R.id.settle_ll);
    }

    @Test
    public void showsBalanceAndTheBillsOfEachJoinedBusiness() {
        join("4");
        join("5");
        open();
        // The P bills and the empty K block arrive after the W bills, so open()'s wait is not
        // enough here.
        Loop.until(() -> bills(R.id.p_bill_ll).getChildCount() > 0
                && activity.findViewById(R.id.k_empty_ll).getVisibility() == View.VISIBLE);

        assertEquals("1280.50", text(activity.findViewById(R.id.my_account_num)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wai_bill_ll).getVisibility());
        // The hidden sections are those whose business was not joined in this test.
        assertEquals(View.GONE, activity.findViewById(R.id.tun_bill_ll).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.you_bill_ll).getVisibility());

        // 外卖: the latest year first, "全部" adds the older years.
        assertEquals(1, bills(R.id.w_bill_ll).getChildCount());
        assertEquals("2025年", text(bills(R.id.w_bill_ll).getChildAt(0).findViewById(R.id.year_tv)));
        ViewGroup w2025 = cards(R.id.w_bill_ll, 0);
        // The 2025 row holds two cards, and the second one carries a refund amount and a visible
        // reason link.
        assertEquals(2, w2025.getChildCount());
        assertEquals("03.01-03.07账单", text(w2025.getChildAt(0).findViewById(R.id.date_total_tv)));
        assertEquals("已汇入余额", text(w2025.getChildAt(0).findViewById(R.id.pay_type)));
        assertEquals("¥270.50", text(w2025.getChildAt(1).findViewById(R.id.tkje_tv)));
        assertEquals(View.VISIBLE, w2025.getChildAt(1).findViewById(R.id.open_reason).getVisibility());
        // After 全部 adds the 2024 row, the button itself is hidden.
        click(activity.findViewById(R.id.w_all));
        assertEquals(2, bills(R.id.w_bill_ll).getChildCount());
        assertEquals("2024年", text(bills(R.id.w_bill_ll).getChildAt(1).findViewById(R.id.year_tv)));
        assertEquals(View.GONE, activity.findViewById(R.id.w_all).getVisibility());

        // 拼团 cards come from the P adapter (platform delivery row shown for type 4); 砍价 has none.
        View p = cards(R.id.p_bill_ll, 0).getChildAt(0);
        assertEquals("¥136.00", text(p.findViewById(R.id.true_pay_tv)));
        assertEquals(View.VISIBLE, p.findViewById(R.id.plat_dispatch_ll).getVisibility());
        assertEquals(0, bills(R.id.k_bill_ll).getChildCount());
    }

    private void withdraw(String amount) {
        // Opens the cash dialog, types the amount into its field and confirms.
        click(activity.findViewById(R.id.for_cash_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_content_et)).setText(amount);
        click(dialog.findViewById(R.id.sure_tv));
    }

    @Test
    public void withdrawalTakesTheAmountFromTheBalanceAndIsRefusedAboveIt() {
        open();
        withdraw("80");
        // 1280.50 minus 80 leaves 1200.50. The wait ends only once the refreshed balance is on
        // screen.
        Loop.until(() -> text(activity.findViewById(R.id.my_account_num)).equals("1200.50"));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        List<JSONObject> flows = BackendServer.store().findAll("balanceFlows", "shopId", "1001");
        // The newest stored flow is the withdrawal, with type 2 and an amount formatted as 80.00.
        assertEquals("2", flows.get(flows.size() - 1).getString("type"));
        assertEquals("80.00", flows.get(flows.size() - 1).getString("amount"));

        withdraw("5000");
        // 5000 exceeds the 1200.50 left, so the refusal toast appears and the stored balance stays
        // at 1200.50.
        Loop.until(() -> "提现金额不能大于账户余额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1200.50", BackendServer.store().find("shopDetails", "shopId", "1001").getString("accountBalance"));
    }

    @Test
    public void statementOpensTheBalanceFlowAndTipsShowTheirTexts() {
        open();
        click(activity.findViewById(R.id.bank_statement_ll));
        assertEquals(MoneyDetailAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(activity.findViewById(R.id.w_tip_iv));
        Dialog tip = ShadowDialog.getLatestDialog();
        // The tip text is read as the second child of the layout that holds the know button.
        assertEquals(activity.getString(R.string.tip_w_settle), text(((ViewGroup) tip.findViewById(R.id.know_tv).getParent()).getChildAt(1)));
        click(tip.findViewById(R.id.know_tv));

        click(activity.findViewById(R.id.right_iv));
        tip = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.tip_tixian), text(((ViewGroup) tip.findViewById(R.id.know_tv).getParent()).getChildAt(1)));
        click(tip.findViewById(R.id.know_tv));

        // Closing the tip bar hides it for the rest of the screen's life.
        click(activity.findViewById(R.id.close_iv));
        assertEquals(View.GONE, activity.findViewById(R.id.tip_ll).getVisibility());
    }

    @Test
    public void billsSentWithoutASettleAmountStillShow() {
        join("4");
        join("6");
        // Bills of types 1, 4 and 6 are stored for 2026, each with only an actual amount and no
        // settle amount. They land in the W, P and Y blocks that the loop below reads.
        for (String type : new String[]{"1", "4", "6"}) {
            JSONObject bill = new JSONObject();
            bill.put("billId", "B" + type + "09");
            bill.put("shopId", "1001");
            bill.put("type", type);
            bill.put("startTime", "2026-12-01");
            bill.put("startYear", "2026");
            bill.put("orderQuantity", "3");
            bill.put("actualAmount", "0.00");
            BackendServer.store().insert("settleBills", bill);
        }
        open();
        Loop.until(() -> bills(R.id.p_bill_ll).getChildCount() > 0 && bills(R.id.y_bill_ll).getChildCount() > 0);
        for (int block : new int[]{R.id.w_bill_ll, R.id.p_bill_ll, R.id.y_bill_ll}) {
            // 2026 is the newest year, so it is the first row in every block, and its card shows
            // the order quantity of 3.
            assertEquals("2026年", text(bills(block).getChildAt(0).findViewById(R.id.year_tv)));
            assertEquals("共3单", text(cards(block, 0).getChildAt(0).findViewById(R.id.order_num)));
        }
    }
}
