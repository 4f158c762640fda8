/*
 * Checks WActivityManageAct, which lists the kinds of activity a shop can start and keeps records
 * of its activities in a shop section and an offline section. One test creates a 满赠 activity
 * through AddUpRewardAct and finds it in the records and in RewardDetailAct; another ends a 满减
 * activity from UpReduceDetailAct. The controller is kept so comeBack() can pause and resume the
 * host, which reloads the record fragments. The Forms helpers click, fill pickers and read notices
 * on the screens.
 */
package com.norsalia.shop.activitys.activity;

import static com.norsalia.shop.Forms.at;
import static com.norsalia.shop.Forms.click;
import static com.norsalia.shop.Forms.loaded;
import static com.norsalia.shop.Forms.pickTime;
import static com.norsalia.shop.Forms.takeNotice;
import static com.norsalia.shop.Forms.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norsalia.shop.Loop;
import com.norsalia.shop.base.ContactUtils;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WActivityManageActTest {
    private ActivityController<WActivityManageAct> controller;
    private WActivityManageAct host;

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        ContactUtils.SHOPID = "1001";
        controller = Robolectric.buildActivity(WActivityManageAct.class).setup();
        host = controller.get();
    }

    @After
    public void tearDown() {
        ContactUtils.SHOPID = "";
    }

    /** The records tab's rows of one section once it shows the number of rows. */
    private ViewGroup records(int section, int rows) {
        ViewGroup info = host.findViewById(section);
        // Waits for the exact row count, since the section is refilled asynchronously and may be
        // briefly empty or stale.
        Loop.until(() -> info.getChildCount() == rows);
        return info;
    }

    /** Taps a row of the records and builds the detail screen it starts. */
    private <A extends Activity> A openDetail(View row, Class<A> screen) {
        click(row);
        // Consumes the started intent so later calls see only newer starts.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        A detail = Robolectric.buildActivity(screen, started).setup().get();
        loaded(detail);
        return detail;
    }

    /** Back from another screen: the fragments reload. */
    private void comeBack() {
        // Pause then resume stands in for returning from another screen; the reload is what makes
        // new or ended activities appear.
        controller.pause().resume();
    }

    @Test
    public void newActivityOpensAddUpRewardActWhoseActivityShowsInTheRecordsAndInRewardDetailAct() {
        RecyclerView kinds = host.findViewById(R.id.activity_rv);
        // More than one child means the second kind row is laid out and can be clicked.
        Loop.until(() -> kinds.getChildCount() > 1);
        assertEquals(8, kinds.getAdapter().getItemCount());
        View rewardKind = kinds.getChildAt(1);
        assertEquals("满赠", text(rewardKind, R.id.type_name_tv));

        click(rewardKind.findViewById(R.id.add_tv));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(AddUpRewardAct.class.getName(), started.getComponent().getClassName());
        // The add intent carries the kind's activityId.
        assertEquals("a4", started.getStringExtra("activityId"));
        AddUpRewardAct add = Robolectric.buildActivity(AddUpRewardAct.class, started).setup().get();
        loaded(add);
        pickTime(add, R.id.start_date, at(1, 10));
        pickTime(add, R.id.end_date, at(10, 22));
        ViewGroup tiers = add.findViewById(R.id.special_desc_layout);
        // add1_tv adds a second tier, so the loop below fills two tiers.
        click(tiers.getChildAt(0).findViewById(R.id.add1_tv));
        String[][] values = {{"100", "饮料"}, {"200", "果盘"}};
        for (int i = 0; i < values.length; i++) {
            ((EditText) tiers.getChildAt(i).findViewById(R.id.up1_et)).setText(values[i][0]);
            ((EditText) tiers.getChildAt(i).findViewById(R.id.reduce1_et)).setText(values[i][1]);
        }
        click(add, R.id.join_btn);
        Loop.until(add::isFinishing);
        // Creation finishes the form and reports success in a toast.
        assertEquals("活动创建成功", ShadowToast.getTextOfLatestToast());
        comeBack();

        // The shop section now has the existing ongoing activity first and the new one, not yet
        // started, second.
        ViewGroup shop = records(R.id.Lin_online_activity_info, 2);
        assertEquals("进行中", text(shop.getChildAt(0), R.id.date_time_tv));
        assertEquals("满赠", text(shop.getChildAt(1), R.id.act_type_tv));
        assertEquals("待开始", text(shop.getChildAt(1), R.id.date_time_tv));
        assertEquals("新客立减", text(records(R.id.Lin_offline_activity_info, 1).getChildAt(0), R.id.act_type_tv));

        RewardDetailAct detail = openDetail(shop.getChildAt(1), RewardDetailAct.class);
        assertEquals("200", ((EditText) detail.findViewById(R.id.money_et2)).getText().toString());
        assertEquals("果盘", ((EditText) detail.findViewById(R.id.reward_et2)).getText().toString());
        // Two tiers were entered, so the second tier's row is shown and the third stays hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.reward_ll2).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.reward_ll3).getVisibility());
        // An activity that has not ended offers cancel.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cancel_btn).getVisibility());
    }

    @Test
    public void endingAnActivityInItsDetailShowsItEndedInTheRecords() {
        ViewGroup shop = records(R.id.Lin_online_activity_info, 1);
        assertEquals("满减", text(shop.getChildAt(0), R.id.act_type_tv));
        UpReduceDetailAct detail = openDetail(shop.getChildAt(0), UpReduceDetailAct.class);
        // Tiers are joined with a newline in the detail text.
        assertEquals("满30元减5\n满60元减12", text(detail.findViewById(android.R.id.content), R.id.detail_tv));

        click(detail, R.id.cancel_btn);
        // Cancel asks for confirmation first; takeNotice reads that notice.
        assertEquals("确定结束该活动吗？", takeNotice());
        Loop.until(detail::isFinishing);
        comeBack();
        // The row count stays one while its state switches to ended, so both are waited on.
        Loop.until(() -> shop.getChildCount() == 1 && "已结束".equals(text(shop.getChildAt(0), R.id.date_time_tv)));

        View again = records(R.id.Lin_online_activity_info, 1).getChildAt(0);
        UpReduceDetailAct ended = openDetail(again, UpReduceDetailAct.class);
        // An ended activity's detail no longer offers cancel.
        assertEquals(View.GONE, ended.findViewById(R.id.cancel_btn).getVisibility());
    }

    @Test
    public void leavingWhileBothListsReloadLeavesTheGoneViewsAlone() {
        // Holding the store's lock while reloading and destroying makes both list answers arrive
        // after the views are gone.
        synchronized (BackendServer.store()) {
            comeBack();
            controller.pause().stop().destroy();
        }
        // No assertion: the test passes if the late answers cause no exception.
        Loop.until(() -> true);
    }
}
