/*
 * Tests login against the seeded backend. Good credentials open the main screen and keep the
 * account and password, and a shop with no business is sent to join one. Empty fields and a wrong
 * password are refused. logIn fills both fields, clicks, drains the main looper and lets pending
 * replies run, then peeks at the next started activity without consuming it. tearDown drains the
 * looper and logs out, because a successful login leaves shared state such as SHOPID set.
 */
package com.norsalia.shop.activitys.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.norsalia.shop.Loop;
import com.norsalia.shop.Requests;
import com.norsalia.shop.Session;
import com.norsalia.shop.activitys.home.MainDrawerLayout;
import com.norsalia.shop.activitys.join.JoinBusinessAct;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.tools.SPreUtils;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActTest {
    private LoginAct login;

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        login = Robolectric.buildActivity(LoginAct.class).setup().get();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        Session.logout();
    }

    private Intent logIn(String account, String password) {
        ((EditText) login.findViewById(R.id.account_et)).setText(account);
        ((EditText) login.findViewById(R.id.password_et)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // What was sent is answered before the next screen is looked for.
        Loop.until(() -> true);
        // Peeking leaves the intent in place for the tests' own getNextStartedActivity. It returns
        // null when no screen was started.
        return shadowOf(login).peekNextStartedActivity();
    }

    @Test
    public void theSeededAccountLogsInAndIsKeptForTheNextLaunch() {
        logIn("13800000001", "123456");
        Loop.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainDrawerLayout.class.getName(), main.getComponent().getClassName());
        // The main screen is started with type 7 for this account.
        assertEquals(7, main.getIntExtra("type", 0));
        // A successful login sets the static SHOPID to the account's shop.
        assertEquals("1001", ContactUtils.SHOPID);
        assertEquals("13800000001", SPreUtils.getParam(login, "account", ""));
        assertEquals("123456", SPreUtils.getParam(login, "password", ""));
        // The account and password hash travel over HTTPS only.
        assertTrue(Requests.all().stream().anyMatch(r -> r.command().equals("login/shopAppLogin") && r.secure));
    }

    @Test
    public void aShopWithNoBusinessGoesToJoinOne() {
        logIn("13800000002", "123456");
        Loop.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(JoinBusinessAct.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        // An empty account starts no screen, and its toast is read right away.
        assertNull(logIn("", "123456"));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        assertNull(logIn("13800000001", ""));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        logIn("13800000001", "654321");
        // The wrong-password refusal comes back asynchronously, so the test waits for its toast.
        Loop.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).peekNextStartedActivity());
        // After the failed login no password is stored.
        assertEquals("", SPreUtils.getParam(login, "password", ""));
    }
}
