/*
 * Reconnects the home screen's printer while this service is alive. A receiver registered in
 * onCreate and removed in onDestroy listens for ACL disconnects and adapter state changes. It asks
 * MainDrawerLayout.mService to reconnect only when the affected device is the one that service
 * holds.
 */
package com.norsalia.shop.services;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.norsalia.shop.activitys.home.MainDrawerLayout;

/**
 * 保持蓝牙打印机连接：主页运行期间，打印机断开或蓝牙重新打开时，让主页的 BluetoothService 重新连接已保存的打印机。
 */
public class BluetoothManagerService extends Service {

    /**
     * The device is chosen in one of two ways: a disconnect uses the device carried in the intent,
     * and the adapter turning on uses the service's own device. A reconnect happens only if
     * mService exists and the device matches its device, so other devices dropping, and adapter
     * states other than on, are ignored.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice printer = null;
            if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(intent.getAction())) {
                printer = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            } else if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0) == BluetoothAdapter.STATE_ON) {
                printer = MainDrawerLayout.mService == null ? null : MainDrawerLayout.mService.getDevice();
            }
            if (MainDrawerLayout.mService != null && printer != null && printer.equals(MainDrawerLayout.mService.getDevice())) {
                MainDrawerLayout.mService.connect(printer);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(receiver, filter);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
