/*
 * Robolectric tests of printing 外卖 order receipts, both through the order list's print button and
 * by calling PrintTools.netPrint and bluetoothPrint directly. setUp hosts a WaimaiMainFragment,
 * switches to its second tab and waits until that page's order list has rows. The network tests
 * use a local NetPrinter, reached either through the printer_ip and printer_port settings or
 * through an address passed in directly. The Bluetooth test passes a BluetoothService that reports
 * itself connected and keeps the bytes it is given. PrintTools reports back through the results
 * handler, which collects each message code in printed.
 */
package com.norsalia.shop.activitys.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.norsalia.shop.FragmentHost;
import com.norsalia.shop.Loop;
import com.norsalia.shop.Requests;
import com.norsalia.shop.Rows;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.PrintDataResult;
import com.norsalia.shop.fragments.WaimaiMainFragment;
import com.norsalia.shop.tools.SPreUtils;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import printer.NetPrinter;

/** The 外卖 order list's 打印, through PrintTools to the printers. */
@RunWith(RobolectricTestRunner.class)
public class PrintToolsTest {
    private FragmentHost host;
    private RecyclerView orders;
    /**
     * Filled on the main looper by results; the tests wait on its size and then compare its
     * contents.
     */
    private final List<Integer> printed = new ArrayList<>();
    /** The caller's handler: what 4 printed, 5 failed. */
    private final Handler results = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only the message code is kept, so the assertions compare lists of codes.
            printed.add(msg.what);
        }
    };

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        ContactUtils.SHOPID = "1001";
        // The fragment is added to a FragmentHost activity so it gets a real view and a child
        // fragment manager.
        host = Robolectric.setupActivity(FragmentHost.class);
        WaimaiMainFragment main = host.add(new WaimaiMainFragment());
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) main.getView().findViewById(R.id.tabbar)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Child fragment index 1 is the page the second tab shows, and its rv is the order list.
        orders = main.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv);
        // Waits until the list has at least one row, because printFirstOrder taps the row at index
        // 0.
        Loop.until(() -> orders.getAdapter().getItemCount() > 0);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        ContactUtils.SHOPID = "";
    }

    private void printFirstOrder() {
        Rows.row(orders, 0).findViewById(R.id.print_tv).performClick();
        // Idles so the work the click posted starts before the test waits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void printsTheOrdersReceiptInChineseOnTheNetworkPrinterAndReportsIt() throws Exception {
        // The try-with-resources block closes the printer when the test ends; the port it listens
        // on is read back through port() for the settings.
        try (NetPrinter printer = new NetPrinter(0)) {
            SPreUtils.setParam(host, "printer_ip", "127.0.0.1");
            SPreUtils.setParam(host, "printer_port", String.valueOf(printer.port()));
            printFirstOrder(); // w1: 红烧肉 x1, 38.00
            // A successful print is reported to the server, which raises w1's printCount to 1.
            Loop.until(() -> BackendServer.store().find("waimaiOrders", "orderId", "w1").getIntValue("printCount") == 1);
            assertEquals("打印成功", ShadowToast.getTextOfLatestToast());
            assertEquals(1, printer.receipts());
            String receipt = String.join("\n", printer.lines());
            // The phone number is printed with all but its last four digits hidden.
            for (String expected : new String[]{"下单手机号：*******0001", "测试小店", "梁溪区中山路1号", "W20240503001", "红烧肉", "38.00"}) {
                assertTrue(expected + " in\n" + receipt, receipt.contains(expected));
            }
        }
    }

    @Test
    public void withNoPrinterSetTheReceiptFailsAndNothingIsReported() {
        // No printer_ip or printer_port has been set in this test, so printing fails.
        printFirstOrder();
        Loop.until(() -> "打印失败，请检查打印机".equals(ShadowToast.getTextOfLatestToast()));
        // The receipt data was fetched, but a failed print sends nothing after it.
        assertTrue(Requests.last().toString().contains("print/queryOrderPrint"));
    }

    /** Order w1's receipt as the stand-in answers it, with the consignee's gender null and no discount. */
    private static PrintDataResult.PrintDataBean receiptWithoutGenderOrDiscount() {
        JSONObject param = new JSONObject();
        param.put("orderId", "w1");
        // Calls the server's print/queryOrderPrint handler directly, without going through the
        // app.
        JSONObject answer = BackendServer.dispatch("print", "queryOrderPrint", param);
        answer.getJSONObject("result").put("cneeSex", null);
        answer.getJSONObject("result").remove("discountMoney");
        // WriteMapNullValue makes the JSON contain cneeSex as an explicit null rather than leaving
        // the key out.
        return JSON.parseObject(JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue), PrintDataResult.class).getResult();
    }

    @Test
    public void kitchenAndCustomerReceiptsWithoutGenderOrDiscountPrintOnTheNetworkPrinter() throws Exception {
        try (NetPrinter printer = new NetPrinter(0)) {
            // The last argument selects the receipt kind; both 1 and 2 are printed on the same
            // printer.
            for (int type = 1; type <= 2; type++) {
                new PrintTools().netPrint(host, receiptWithoutGenderOrDiscount(), "127.0.0.1", String.valueOf(printer.port()), 1, results, type);
                // A copy of the loop variable, because the lambda below needs an effectively final
                // value.
                int count = type;
                // The counts are cumulative: after type 2, both lists must hold two entries.
                Loop.until(() -> printed.size() == count && printer.receipts() == count);
            }
            // Code 4 means printed, so both receipts succeeded.
            assertEquals(Arrays.asList(4, 4), printed);
            assertTrue(String.join("\n", printer.lines()).contains("王先生"));
        }
    }

    @Test
    public void customerAndKitchenReceiptsWithoutGenderOrDiscountPrintOnTheBluetoothPrinter() throws Exception {
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // A connected Bluetooth printer that keeps what it is sent.
        BluetoothService printer = new BluetoothService(host, results) {
            @Override
            public int getState() {
                return STATE_CONNECTED;
            }

            @Override
            public synchronized void write(byte[] out) {
                sent.write(out, 0, out.length);
            }
        };
        // Prints kind 2 before kind 1, the reverse of the network test.
        new PrintTools().bluetoothPrint(host, receiptWithoutGenderOrDiscount(), printer, 1, results, 2);
        new PrintTools().bluetoothPrint(host, receiptWithoutGenderOrDiscount(), printer, 1, results, 1);
        // The results messages are posted to the main looper and arrive only when it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(4, 4), printed);
        // NetPrinter.decode turns the raw bytes into text lines, so the consignee's name can be
        // searched in them.
        assertTrue(String.join("\n", NetPrinter.decode(sent.toByteArray())).contains("王先生"));
    }
}
