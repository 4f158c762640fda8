/*
 * Robolectric test of CommonApplication start-up around the consent flag isfirst_login. The first
 * launch leaves init alone. Once the flag is false, calling onCreate again sets up location,
 * media, push and the tab image folder. The test then checks that clearUserData keeps the flag
 * while dropping the account, and that removeALLActivity drops the location client.
 */
package com.norsalia.shop.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.norsalia.shop.tools.SPreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CommonApplicationTest {

    private static boolean pushStarted(Context context) {
        // Reads "started" from the "jpush" preferences file, which defaults to false when it was
        // never written.
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE).getBoolean("started", false);
    }

    @Test
    public void firstLaunchWaitsForConsentThenInitRuns() {
        // The Robolectric application is this app, and getInstance returns that same object.
        CommonApplication app = (CommonApplication) RuntimeEnvironment.getApplication();
        assertSame(app, CommonApplication.getInstance());
        assertEquals("商家版", CommonApplication.APP_NAME);
        // first launch: the consent flag is unset, so init() was left alone
        assertNull(CommonApplication.mLocationClient);
        assertFalse(pushStarted(app));

        // consent given, next launch
        SPreUtils.setParam(app, "isfirst_login", false);
        // Calling onCreate again plays a later launch in the same process, now with the flag
        // cleared.
        app.onCreate();
        assertNotNull(CommonApplication.mLocationClient);
        assertNotNull(CommonApplication.mediaPlayer);
        assertTrue(pushStarted(app));
        assertTrue(new File(ContactUtils.TAB_IMG_DIR).isDirectory());

        // logging out keeps the consent flag but drops the account
        SPreUtils.setParam(app, "account", "13800000001");
        SPreUtils.clearUserData(app);
        assertEquals("", SPreUtils.getParam(app, "account", ""));
        // The default passed here is true, so reading false shows the flag survived clearUserData.
        assertFalse((Boolean) SPreUtils.getParam(app, "isfirst_login", true));

        // closing every screen destroys the location client
        app.removeALLActivity();
        assertNull(CommonApplication.mLocationClient);
    }
}
