/*
 * Checks ScanActivity with flag 1: Album.inFrontOfCamera sets the image the camera will deliver,
 * and a decoded code opens YouWaitPickOrderAct through InputCodeAtTest.openOrder. A QR image made
 * by ZXingUtils.createQRImage stands for a scanned order; a blank frame must leave the scanner
 * open.
 */
package com.norsalia.shop.activitys.group;

import static com.norsalia.shop.Forms.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import com.norsalia.shop.Album;
import com.norsalia.shop.Session;
import com.norsalia.shop.activitys.home.YouWaitPickOrderAct;
import com.norsalia.shop.tools.ZXingUtils;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Before
    public void setUp() {
        Session.login("1001");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        Session.logout();
    }

    private ScanActivity scan() {
        Bundle extras = new Bundle();
        extras.putInt("flag", 1);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, new Intent().putExtras(extras)).setup().get();
        // Idling runs the frame decoding posted during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return scan;
    }

    @Test
    public void aScannedCodeShowsItsOrder() throws IOException {
        // A 240 by 240 QR image encoding a pick-up code of shop 1001.
        Album.inFrontOfCamera(ZXingUtils.createQRImage("683202", 240, 240));
        ScanActivity scan = scan();
        // A decoded code finishes the scanner once the order screen is started.
        assertTrue(scan.isFinishing());
        YouWaitPickOrderAct order = InputCodeAtTest.openOrder(shadowOf(scan).getNextStartedActivity());
        assertEquals("YX2405010002", text(order, R.id.ddbh_tv));
    }

    @Test
    public void aFrameWithoutACodeOpensNothing() throws IOException {
        // A blank frame holds no code, so the scanner stays open and starts nothing.
        Album.inFrontOfCamera(Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888));
        ScanActivity scan = scan();
        assertFalse(scan.isFinishing());
        assertNull(shadowOf(scan).getNextStartedActivity());
    }
}
