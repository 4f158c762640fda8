/*
 * Each test seeds preferences through SPreUtils, launches WelcomeAct and waits for the screen it
 * starts or the dialog it shows. With isfirst_login absent the consent dialog comes first; with it
 * false the launch goes straight to the version check and the stored login. tearDown resets
 * USERKEY and SHOPID, which a login fills.
 */
package com.norsalia.shop.activitys.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.norsalia.shop.Loop;
import com.norsalia.shop.Requests;
import com.norsalia.shop.activitys.home.MainDrawerLayout;
import com.norsalia.shop.activitys.login.LoginAct;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.tools.SPreUtils;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** The launcher: consent on a first launch, the version check, then login or the stored login. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActTest {
    private WelcomeAct welcome;

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
    }

    @After
    public void tearDown() {
        // Drains posted work before the statics are reset.
        shadowOf(Looper.getMainLooper()).idle();
        ContactUtils.USERKEY = "0";
        ContactUtils.SHOPID = "";
    }

    private void launch() {
        welcome = Robolectric.buildActivity(WelcomeAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        // peek in the wait leaves the intent in place; get then consumes it.
        Loop.until(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void firstLaunchAsksConsentThenGoesToLogin() {
        launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.sure_tv).performClick();
        // Accepting consent leads to login and stores isfirst_login false; the default of true
        // would be read if it were never written.
        assertEquals(LoginAct.class.getName(), next().getComponent().getClassName());
        assertEquals(false, SPreUtils.getParam(welcome, "isfirst_login", true));
    }

    @Test
    public void aStoredLoginOpensTheMainScreenOnTheLastLine() {
        // Consent is marked done and an account and password are stored, so launch logs in by
        // itself.
        SPreUtils.setParam(RuntimeEnvironment.getApplication(), "isfirst_login", false);
        SPreUtils.setParam(RuntimeEnvironment.getApplication(), "account", "13800000001");
        SPreUtils.setParam(RuntimeEnvironment.getApplication(), "password", "123456");
        launch();
        Intent main = next();
        assertEquals(MainDrawerLayout.class.getName(), main.getComponent().getClassName());
        assertEquals(7, main.getIntExtra("type", 0));
        // SHOPID is filled from the login answer.
        assertEquals("1001", ContactUtils.SHOPID);
        // The stored account and password hash travel over HTTPS only.
        assertTrue(Requests.all().stream().anyMatch(r -> r.command().equals("login/shopAppLogin") && r.secure));
    }

    @Test
    public void aForcedUpdateShowsTheUpdateNotice() {
        SPreUtils.setParam(RuntimeEnvironment.getApplication(), "isfirst_login", false);
        // Raising minCode to 999 puts the app below the minimum version, which forces the update
        // notice.
        BackendServer.store().object("version").put("minCode", "999");
        launch();
        // The dialog is waited for with its title view, as an earlier dialog may lack it.
        Loop.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title_tv) != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("重要版本更新", ((TextView) notice.findViewById(R.id.dialog_title_tv)).getText().toString());
        // A forced update stops the launch: no screen is started.
        assertEquals(null, shadowOf(welcome).peekNextStartedActivity());
    }
}
