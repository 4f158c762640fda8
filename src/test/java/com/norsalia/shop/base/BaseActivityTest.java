/*
 * Robolectric tests of dialogs shown on a WebViewAct: the action sheet, the loading dialog from
 * another thread, and notice dialogs that can or cannot be dismissed with back. The activity is
 * built through setup() in a field initializer, and ShadowDialog.getLatestDialog returns the
 * dialog the last call showed.
 */
package com.norsalia.shop.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.norsalia.shop.activitys.home.WebViewAct;
import com.norsalia.shop.beans.SheetItemBean;
import com.norsalia.shop.ui.NoticeDialog;
import com.xfjy.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets its own freshly set-up
     * activity.
     */
    private final WebViewAct activity = Robolectric.buildActivity(WebViewAct.class).setup().get();

    @Test
    public void actionSheetNumbersItemsFromOne() {
        List<Integer> picked = new ArrayList<>();
        // The title is blank; picked::add receives the number of the item chosen.
        activity.showActionSheet("", picked::add, new SheetItemBean("拍照"), new SheetItemBean("从相册选择"));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((ViewGroup) sheet.findViewById(R.id.action_sheet_items_ll)).getChildAt(1).performClick();
        // The second item is reported as 2, so numbering starts at one.
        assertEquals("[2]", picked.toString());
        // Choosing an item also closes the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void loadingShowsAndHidesFromAWorkerThread() throws InterruptedException {
        Thread worker = new Thread(activity::showLoading);
        worker.start();
        // join() ensures showLoading has returned on the worker, and the idle then runs what it
        // posted to the main thread.
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        worker = new Thread(activity::hideLoading);
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
    }

    @Test
    public void noticeWithoutCancelCannotBeDismissedByBack() {
        activity.showNoticeDialog("重要版本更新", "内容", false, true, 3, null);
        Dialog forced = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        forced.onBackPressed();
        assertTrue(forced.isShowing());

        activity.showNoticeDialog("版本更新", "内容", true, true, 3, null);
        Dialog optional = ShadowDialog.getLatestDialog();
        // The dismissable notice is a NoticeDialog.
        assertTrue(optional instanceof NoticeDialog);
        shadowOf(Looper.getMainLooper()).idle();
        optional.onBackPressed();
        assertFalse(optional.isShowing());
    }
}
