/*
 * Opens an RFCOMM link to one printer on a background thread and writes raw bytes to it. connect
 * closes any earlier socket and posts STATE_CONNECTING, then the thread posts STATE_CONNECTED or
 * STATE_FAILED. write sends bytes only while connected, and it drops to STATE_FAILED after an I/O
 * error. The socket and the stream are guarded by the instance lock, while mState is volatile so
 * getState can read it without the lock.
 */
package com.norsalia.shop.activitys.printer;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 蓝牙打印机连接：在工作线程上建立 RFCOMM 连接，状态变化以 what=1、arg1=状态 发给 Handler
 * （0 无连接，1 连接失败，2 连接中，3 已连接）。
 */
public class BluetoothService {

    public static final int STATE_NONE = 0;
    public static final int STATE_FAILED = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;
    public static final int MESSAGE_STATE_CHANGE = 1;
    /** 串口服务（SPP） */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final Handler mHandler;
    private volatile int mState = STATE_NONE;
    private BluetoothDevice mDevice;
    private BluetoothSocket mSocket;
    private OutputStream mOutputStream;

    /**
     * Only the handler is kept; the context is not stored.
     */
    public BluetoothService(Context context, Handler handler) {
        mHandler = handler;
    }

    public int getState() {
        return mState;
    }

    /**
     * Every call posts a message, even when the state stays the same, so the receiver can see the
     * same state more than once.
     */
    private synchronized void setState(int state) {
        mState = state;
        mHandler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
    }

    /** 最近一次连接的打印机 */
    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public synchronized void connect(final BluetoothDevice device) {
        // Closing first drops the previous socket before the new connection starts.
        close();
        mDevice = device;
        setState(STATE_CONNECTING);
        // socket.connect blocks, so it runs on its own thread, and the instance lock is not held
        // while it waits.
        new Thread() {
            @Override
            public void run() {
                try {
                    BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    socket.connect();
                    // The socket and the stream are set together under the lock, before the state
                    // becomes connected, so write finds a stream once it sees STATE_CONNECTED.
                    synchronized (BluetoothService.this) {
                        mSocket = socket;
                        mOutputStream = socket.getOutputStream();
                    }
                    setState(STATE_CONNECTED);
                } catch (IOException e) {
                    e.printStackTrace();
                    setState(STATE_FAILED);
                }
            }
        }.start();
    }

    public synchronized void write(byte[] out) {
        // Bytes sent before the link is up, or after a failure, are dropped without any notice.
        if (mState != STATE_CONNECTED) {
            return;
        }
        try {
            mOutputStream.write(out);
        } catch (IOException e) {
            e.printStackTrace();
            close();
            setState(STATE_FAILED);
        }
    }

    /**
     * This does nothing when no socket is open, and it never changes mState, so callers set the
     * state themselves.
     */
    private synchronized void close() {
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mSocket = null;
            mOutputStream = null;
        }
    }
}
