/*
 * Robolectric tests for shop 1001's meal-time screen. Each test starts the in-process
 * BackendServer with reset data and opens MealTimeAct with an optional time extra. It taps the add
 * and reduce steppers and checks the shown value, the toasts at the limits and the makeTime stored
 * for the shop. Saving through right_tv is expected to finish the screen only when the backend
 * accepts it, and back_tv closes it without sending any request.
 */
package com.norsalia.shop.activitys.home;

import static com.norsalia.shop.Forms.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.norsalia.shop.Loop;
import com.norsalia.shop.Requests;
import com.norsalia.shop.base.ContactUtils;
import com.xfjy.business.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MealTimeActTest {

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        ContactUtils.SHOPID = "1001";
    }

    private static MealTimeAct start(String time) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MealTimeAct.class);
        // A null time leaves the extra out, and the screen then shows 15.
        if (time != null) {
            intent.putExtra("time", time);
        }
        MealTimeAct activity = Robolectric.buildActivity(MealTimeAct.class, intent).setup().get();
        // Setup's posted work runs before the first read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String shown(MealTimeAct activity) {
        return ((TextView) activity.findViewById(R.id.meal_time)).getText().toString();
    }

    private static String storedMakeTime(String shopId) {
        // Reads makeTime straight from the shops table, so the checks see what the save sent, not
        // what the screen shows.
        return BackendServer.store().find("shops", "shopId", shopId).getString("makeTime");
    }

    @Test
    public void changedTimeIsSavedForTheShopAndScreenCloses() {
        MealTimeAct activity = start("20");
        assertEquals("20", shown(activity));

        click(activity, R.id.add_ll);
        // Two adds and one reduce from 20 give 21.
        click(activity, R.id.add_ll);
        click(activity, R.id.reduce_ll);
        assertEquals("21", shown(activity));

        click(activity, R.id.right_tv);
        Loop.until(activity::isFinishing);

        assertEquals("21", storedMakeTime("1001"));
        // Shop 1002 keeps its seeded 15, so only the shop in ContactUtils.SHOPID was written.
        assertEquals("15", storedMakeTime("1002"));
    }

    @Test
    public void stepsStopAtZeroAndThirty() {
        MealTimeAct low = start("1");
        // From 1, the first reduce gives 0 and the second is refused with a toast, leaving 0; from
        // 29, the second add is likewise refused at 30.
        click(low, R.id.reduce_ll);
        click(low, R.id.reduce_ll);
        assertEquals("0", shown(low));
        assertEquals("不能再减小了!", ShadowToast.getTextOfLatestToast());

        MealTimeAct high = start("29");
        click(high, R.id.add_ll);
        click(high, R.id.add_ll);
        assertEquals("30", shown(high));
        assertEquals("不能再增大了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutTimeExtraStartsAtFifteen() {
        MealTimeAct activity = start(null);
        assertEquals("15", shown(activity));

        click(activity, R.id.add_ll);
        click(activity, R.id.right_tv);
        Loop.until(activity::isFinishing);

        assertEquals("16", storedMakeTime("1001"));
    }

    @Test
    public void refusedSaveShowsServerMessageAndStaysOpen() {
        // The backend has no shop 9999, so the save is refused with its 店铺不存在 message.
        ContactUtils.SHOPID = "9999";
        MealTimeAct activity = start("20");

        click(activity, R.id.add_ll);
        click(activity, R.id.right_tv);
        Loop.until(() -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(activity.isFinishing());
        // After the refusal the screen stays open and shop 1001's stored value is unchanged.
        assertEquals("20", storedMakeTime("1001"));
    }

    @Test
    public void cancelClosesWithoutSaving() {
        MealTimeAct activity = start("20");
        TextView cancel = activity.findViewById(R.id.back_tv);
        assertEquals("取消", cancel.getText().toString());

        click(activity, R.id.add_ll);
        click(activity, R.id.back_tv);

        assertTrue(activity.isFinishing());
        // No request of any kind was recorded, not just no save request.
        assertTrue(Requests.all().isEmpty());
        assertEquals("20", storedMakeTime("1001"));
    }
}
