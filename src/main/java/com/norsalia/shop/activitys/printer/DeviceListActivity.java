/*
 * Lists the Bluetooth devices that are already paired and saves the one the user picks. doBusiness
 * fills two parallel lists, one of devices and one of the names shown. A tap passes the device at
 * that position to saveDevice, which marshals it into a Parcel and writes the bytes. It then sets
 * RESULT_OK and finishes.
 */
package com.norsalia.shop.activitys.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norsalia.shop.base.BaseActivity;
import com.xfjy.business.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择蓝牙打印机：列出已配对的设备，选中的设备以 Parcel 保存到私有文件 "DeviceListActivity"，
 * 主页（MainDrawerLayout.loadParce）从这里读取并连接。
 */
public class DeviceListActivity extends BaseActivity {

    /**
     * This list is kept index-aligned with the displayed names, so a list position selects the
     * matching device.
     */
    private final List<BluetoothDevice> devices = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.act_device_list;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.choose_printer);
        findViewById(R.id.back_iv).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        List<String> names = new ArrayList<>();
        // With no adapter, or with Bluetooth switched off, both lists stay empty and the empty
        // view is shown.
        if (adapter == null) {
            toast("您的设备不支持蓝牙");
        } else if (adapter.isEnabled()) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                devices.add(device);
                // Each row shows the name and the address on two lines; a device with no name
                // shows "null" in the first line.
                names.add(device.getName() + "\n" + device.getAddress());
            }
        }
        ListView listView = findViewById(R.id.device_lv);
        listView.setEmptyView(findViewById(R.id.empty_tv));
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                saveDevice(devices.get(position));
            }
        });
    }

    private void saveDevice(BluetoothDevice device) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(device, 0);
        // MODE_PRIVATE replaces the file, so only the last chosen device is kept.
        try (FileOutputStream stream = openFileOutput("DeviceListActivity", MODE_PRIVATE)) {
            stream.write(parcel.marshall());
            // The result is set and the screen finishes only after the bytes are written; on an
            // I/O error the screen stays open and shows the message.
            setResult(RESULT_OK);
            finish();
        } catch (IOException e) {
            toast(e.getMessage());
        } finally {
            // The parcel is recycled whether the write succeeds or fails.
            parcel.recycle();
        }
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }
}
