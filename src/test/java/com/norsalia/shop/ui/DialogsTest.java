/*
 * Drives NoticeDialog and GroupMainDialog on a Robolectric activity by clicking their views,
 * records each listener callback in the shared calls list, and checks text, visibility and whether
 * the dialog closed. noticeDialog() builds a titled dialog with both buttons, shows it and idles
 * the main looper so that work posted by show() runs before a test reads the dialog's views.
 */
package com.norsalia.shop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.xfjy.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * JUnit makes a new test instance for each test method, so every test starts with a fresh
     * activity and an empty calls list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    private NoticeDialog noticeDialog() {
        NoticeDialog dialog = new NoticeDialog(activity, R.style.CommonDialogStyle);
        dialog.setTitleStr("版本更新", 0);
        dialog.setContentStr("内容");
        dialog.setBtnVisiable(true, true);
        dialog.setDialogBtnClick(new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void cancelBtn() {
                calls.add("cancel");
            }

            @Override
            public void sureBtn() {
                calls.add("sure");
            }
        });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void noticeDialogCallsBackEachButtonAndCloses() {
        NoticeDialog dialog = noticeDialog();
        assertEquals("版本更新", ((TextView) dialog.findViewById(R.id.dialog_title_tv)).getText().toString());
        // Sure both records "sure" and dismisses the dialog, so the next step needs a new dialog.
        dialog.findViewById(R.id.sure_tv).performClick();
        assertFalse(dialog.isShowing());

        dialog = noticeDialog();
        dialog.findViewById(R.id.cancel_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // re-enables ButterKnife's shared click debouncer for later tests
        assertFalse(dialog.isShowing());
        // The list order shows that each button fired exactly once, sure before cancel, across the
        // two dialogs.
        assertEquals("[sure, cancel]", calls.toString());
    }

    @Test
    public void noticeDialogWithOneButtonHidesTheDivider() {
        NoticeDialog dialog = noticeDialog();
        // The visibility change applies at once, with no looper idle, and with only one button
        // left the divider view is hidden as well.
        dialog.setBtnVisiable(false, true);
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel_tv).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_btn_fg).getVisibility());
    }

    @Test
    public void groupMainDialogCloseIconCallsListenerButKnowOnlyDismisses() {
        GroupMainDialog dialog = new GroupMainDialog(activity, R.style.myDialogTheme, 10);
        dialog.setNewUserCancelListener(() -> calls.add("close"));
        dialog.show();
        // The know button only dismisses the dialog: calls stays empty, so the close listener is
        // not invoked.
        dialog.findViewById(R.id.know_tv).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(calls.isEmpty());

        // The same instance is shown again, and the close icon both dismisses it and fires the
        // listener once.
        dialog.show();
        dialog.findViewById(R.id.close_iv).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[close]", calls.toString());
    }
}
