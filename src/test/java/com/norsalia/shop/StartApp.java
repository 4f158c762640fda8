/*
 * Builds the manifest's launcher activity against BackendServer and walks three screens in order:
 * the first screen with its consent dialog, the screen it starts once consent is given (account
 * and password are typed there), and the screen started after login. That last screen counts as up
 * once its shop name has text. Each step goes through show, which prints visible text and writes a
 * numbered PNG. next links one screen to the following one: it takes the intent the current
 * activity started and builds that class, so each screen is reached only if the previous one
 * really started it. The screen counter is the only state shared between steps.
 */
package com.norsalia.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.xfjy.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.BackendServer;

/**
 * Starts the app as its users do, with Robolectric as the host: the backend stand-in, then the
 * manifest's launcher activity, agreeing to the consent dialog and logging in with the account
 * given as -Daccount / -Dpassword. Each screen's visible text is printed and a screenshot saved
 * under target/screens. Not a test (the name matches no test pattern): run it with
 * {@code mvn -B test -Dtest=StartApp -Daccount=13800000001 -Dpassword=123456}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Count of screenshots written in this run; it is incremented before use, so files are
     * numbered from 1 in the order the screens appeared.
     */
    private int screen;

    @Test
    public void start() throws IOException {
        // Started before any activity is built, so requests sent while the first screen comes up
        // have a server to reach.
        BackendServer.start();
        // The launcher is resolved from the package manager, i.e. from the manifest, rather than
        // by naming a class; load then reads the class name from the intent's component.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(load(launcher), launcher).setup().get();
        // Runs work posted during setup, so a dialog shown from posted code exists before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog consent = ShadowDialog.getLatestDialog();
        show(activity, consent);
        // The confirm view is tapped without idling; the Loop.until inside next runs the looper
        // until the screen it starts is recorded.
        consent.findViewById(R.id.sure_tv).performClick();

        // getProperty falls back to an empty string, so an unset account or password leaves its
        // field empty.
        activity = next(activity);
        ((EditText) activity.findViewById(R.id.account_et)).setText(System.getProperty("account", ""));
        ((EditText) activity.findViewById(R.id.password_et)).setText(System.getProperty("password", ""));
        // A null dialog makes show capture the activity's own decor view and leave "-dialog" out
        // of the name.
        show(activity, null);
        activity.findViewById(R.id.login_btn).performClick();

        activity = next(activity);
        // An effectively final copy is needed because the lambda below cannot capture activity,
        // which is reassigned.
        Activity main = activity;
        // Loop fails the run after 15 seconds if the shop name never gets text, and it also waits
        // for running requests to end.
        Loop.until(() -> ((TextView) main.findViewById(R.id.shop_name_tv)).getText().length() > 0);
        show(activity, null);
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> load(Intent intent) {
        try {
            // The unchecked cast is needed because the intent carries only a class name;
            // ClassNotFoundException is rethrown unchecked so callers need not declare it.
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the screen the current one starts, and brings it up. */
    private Activity next(Activity current) {
        // peekNextStartedActivity checks without consuming, while getNextStartedActivity removes
        // the intent, so a later call to next sees the following screen.
        Loop.until(() -> shadowOf(current).peekNextStartedActivity() != null);
        Intent intent = shadowOf(current).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(load(intent), intent).setup().get();
        // This returns only when no request is running, so the new screen's first answers are on
        // screen before it is captured.
        Loop.until(() -> true);
        return activity;
    }

    private void show(Activity activity, Dialog dialog) throws IOException {
        View root = dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName() + (dialog != null ? "-dialog" : "");
        System.out.println("===== " + name);
        print(root);
        // createBitmap rejects a width or height of zero, which a view that was never laid out
        // reports, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The pre-increment makes the consent capture file 1, named like "1-<launcher
        // class>-dialog.png", and the login screen file 2.
        File file = new File(dir, (++screen) + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(screenshot " + file + ")");
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // EditText is a TextView, so typed field contents are printed too; empty texts are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
