/*
 * Turns camera frames into pick-up codes. doBusiness starts the preview with this activity as the
 * frame callback. onFrame copies each bitmap into a pixel array, runs zxing over it and passes any
 * decoded text to onCode. When onCode accepts the text, the preview stops and the screen finishes;
 * onDestroy also stops the preview. Subclasses change what a code does by overriding onCode.
 */
package com.norsalia.shop.activitys.group;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.xfjy.business.R;
import com.norsalia.shop.base.BaseActivity;

import device.camera.CameraPreview;

/**
 * Scan a pick-up code: each camera frame is decoded with zxing; the first code found goes on as a
 * typed one does (InputCodeAt.showOrder) and the screen closes.
 */
public class ScanActivity extends BaseActivity implements CameraPreview.FrameCallback {
    ImageView backIv;
    TextView titleTv;
    CameraPreview preview;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getLayout() {
        return R.layout.act_scan;
    }

    @Override
    public void initView(View view) {
        backIv.setOnClickListener(this);
        titleTv.setText("扫一扫");
    }

    @Override
    public void doBusiness(Context mContext) {
        preview.startPreview(this);
    }

    @Override
    public void onFrame(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        // One int per pixel, so a 640x480 frame needs 307200 entries; the stride equals width
        // because rows are copied without padding.
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        String code;
        try {
            code = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (NotFoundException e) {
            // A frame without a readable code is dropped, and the next frame is tried.
            return;
        }
        // A false return, which showOrder gives for blank text, keeps the preview running and the
        // screen open.
        if (onCode(code)) {
            preview.stopPreview();
            finish();
        }
    }

    /** What a decoded code does; true when it was taken. */
    protected boolean onCode(String code) {
        return InputCodeAt.showOrder(this, code);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        preview.stopPreview();
        super.onDestroy();
    }
}
