/*
 * Robolectric tests for the main drawer screen of shop 1001, logged in through Session. They open
 * MainDrawerLayout with a type extra, wait for the shop name, then tap the business-line rows and
 * check which screen or fragment each tap opens, depending on the rows inserted into
 * shopBusinesses. The printer test saves a shadow Bluetooth device through DeviceListActivity,
 * then answers the enable-Bluetooth request sent with request code 2. It reads the connected
 * service's socket output on a daemon thread and checks that printing a 外卖 order writes a
 * decodable receipt. tearDown drains the looper, clears the static MainDrawerLayout.mService and
 * logs out.
 */
package com.norsalia.shop.activitys.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.Loop;
import com.norsalia.shop.Rows;
import com.norsalia.shop.Session;
import com.norsalia.shop.activitys.printer.BluetoothService;
import com.norsalia.shop.activitys.printer.DeviceListActivity;
import com.norsalia.shop.fragments.GroupNotOpenFragment;
import com.norsalia.shop.fragments.MytMainFragment;
import com.norsalia.shop.fragments.PinTuanMainFragment;
import com.norsalia.shop.fragments.WaimaiMainFragment;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Collections;

import backend.BackendServer;
import printer.NetPrinter;

@RunWith(RobolectricTestRunner.class)
public class MainDrawerLayoutTest {
    private MainDrawerLayout main;

    @Before
    public void setUp() {
        Session.login("1001");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        MainDrawerLayout.mService = null;
        Session.logout();
    }

    private void open(int type) {
        main = Robolectric.buildActivity(MainDrawerLayout.class, new Intent().putExtra("type", type)).setup().get();
        // The shop name filling in is taken as the sign that the shop has loaded.
        Loop.until(() -> "测试小店".equals(((TextView) main.findViewById(R.id.shop_name_tv)).getText().toString()));
    }

    private Fragment shown() {
        // Returns the first visible fragment in the manager's order, or null when none is visible.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        Loop.until(() -> true);
    }

    /**
     * Inserts one business row for shop 1001: type picks the line and status its state, for
     * example type "2" with status "4" shows 未开通.
     */
    private static void joined(String type, String status) {
        JSONObject row = new JSONObject();
        row.put("shopId", "1001");
        row.put("type", type);
        row.put("status", status);
        BackendServer.store().insert("shopBusinesses", row);
    }

    @Test
    public void showsTheShopsLinesAndEachTapOpensWhatItsStatusCalls() {
        joined("2", "4"); // 团购 未开通
        joined("4", "1"); // 拼团 正常
        open(1);
        assertTrue(shown() instanceof WaimaiMainFragment);
        assertEquals("未开通", ((TextView) main.findViewById(R.id.tstatus_tv)).getText().toString());

        tap(R.id.tgyw_ll);
        // The 未开通 团购 line opens BussinessDetailAct instead of switching fragments.
        assertEquals(BussinessDetailAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(R.id.ptyw_ll);
        Loop.until(() -> shown() instanceof PinTuanMainFragment);
        tap(R.id.kjyw_ll); // 砍价 never joined
        Loop.until(() -> shown() instanceof GroupNotOpenFragment);
        tap(R.id.mytLl);
        Loop.until(() -> shown() instanceof MytMainFragment);
    }

    @Test
    public void aLineTappedBeforeTheShopIsLoadedWaitsForIt() {
        // Holding the store's lock while building and tapping makes the tap land before the shop
        // has loaded; once released, the screen must still settle on 外卖 and then handle the 团购
        // tap.
        synchronized (BackendServer.store()) {
            main = Robolectric.buildActivity(MainDrawerLayout.class, new Intent().putExtra("type", 1)).setup().get();
            main.findViewById(R.id.tgyw_ll).performClick();
        }
        Loop.until(() -> "测试小店".equals(((TextView) main.findViewById(R.id.shop_name_tv)).getText().toString()));
        assertTrue(shown() instanceof WaimaiMainFragment);
        tap(R.id.tgyw_ll); // 团购 never joined
        Loop.until(() -> shown() instanceof GroupNotOpenFragment);
    }

    @Test
    public void requestCode2ConnectsTheSavedPrinterAndOrdersPrintOnIt() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The device is picked once in DeviceListActivity so it is the saved printer; Bluetooth is
        // then turned off, so opening the main screen has to ask to enable it.
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        shadowOf(adapter).setEnabled(true);
        DeviceListActivity picker = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        ListView devices = picker.findViewById(R.id.device_lv);
        devices.performItemClick(devices.getChildAt(0), 0, 0);
        shadowOf(adapter).setEnabled(false);

        open(1);
        ShadowActivity.IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.intent.getAction());
        // The enable request carries request code 2, and its RESULT_OK answer is what leads to the
        // 打印机连接成功 toast.
        assertEquals(2, ask.requestCode);
        shadowOf(adapter).setEnabled(true);
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, null);
        Loop.until(() -> "打印机连接成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, MainDrawerLayout.mService.getState());

        // mSocket is private, so reflection reaches the shadow socket whose output sink carries
        // the bytes written to the printer.
        Field socketField = BluetoothService.class.getDeclaredField("mSocket");
        socketField.setAccessible(true);
        InputStream sink = shadowOf((BluetoothSocket) socketField.get(MainDrawerLayout.mService)).getOutputStreamSink();
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        // The sink read blocks until data arrives or the socket closes, so it runs on a daemon
        // thread; writes to received are synchronized with the checks below.
        Thread reader = new Thread(() -> {
            byte[] buffer = new byte[1024];
            try {
                // The loop ends on end of stream (-1) or a zero-length read.
                for (int n; (n = sink.read(buffer)) > 0; ) {
                    synchronized (received) {
                        received.write(buffer, 0, n);
                    }
                }
            } catch (Exception e) {
                // the socket closed
            }
        });
        reader.setDaemon(true);
        reader.start();

        Fragment waimai = shown();
        ((ViewGroup) waimai.getView().findViewById(R.id.tabbar)).getChildAt(1).performClick();
        Loop.until(() -> true);
        RecyclerView orders = waimai.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv);
        Loop.until(() -> orders.getAdapter().getItemCount() > 0);
        Rows.row(orders, 0).findViewById(R.id.print_tv).performClick();
        // printCount of 1 on order w1 shows the print was recorded, but the bytes may still be
        // arriving, so the next wait checks the decoded text for 38.00.
        Loop.until(() -> BackendServer.store().find("waimaiOrders", "orderId", "w1").getIntValue("printCount") == 1);
        Loop.until(() -> {
            synchronized (received) {
                return String.join("\n", NetPrinter.decode(received.toByteArray())).contains("38.00");
            }
        });
        // Decoded again under the lock, so the asserted text is one consistent snapshot.
        String receipt;
        synchronized (received) {
            receipt = String.join("\n", NetPrinter.decode(received.toByteArray()));
        }
        assertTrue(receipt, receipt.contains("红烧肉") && receipt.contains("测试小店"));
    }
}
