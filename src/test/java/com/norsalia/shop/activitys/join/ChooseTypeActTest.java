/*
 * Tests the business-category chooser, which shows a top-category list (father_rv) beside a
 * sub-category list (child_rv). setUp opens it with type "1" and waits until both lists are bound.
 * The tests then tap rows, confirm with right_tv and read the result through Robolectric's shadow
 * of the activity. The activity field is rebuilt before every test, so no test inherits another's
 * choices.
 */
package com.norsalia.shop.activitys.join;

import static com.norsalia.shop.Forms.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norsalia.shop.Loop;
import com.norsalia.shop.beans.TypeResult;
import com.xfjy.business.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.TreeSet;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ChooseTypeActTest {
    private ChooseTypeAct activity;

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        // As BussinessDetailAct starts it for the 外卖 categories.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseTypeAct.class).putExtra("type", "1");
        activity = Robolectric.buildActivity(ChooseTypeAct.class, intent).setup().get();
        // Two top categories, plus three sub rows before any tap, means the first top category's
        // subs are shown at start.
        Loop.until(() -> rv(R.id.father_rv).getChildCount() == 2 && rv(R.id.child_rv).getChildCount() == 3);
    }

    private RecyclerView rv(int id) {
        return activity.findViewById(id);
    }

    /**
     * Rows are addressed by child position, so a row must already be laid out to be tapped.
     */
    private void tap(int list, int row) {
        click(rv(list).getChildAt(row));
    }

    private String name(int list, int row) {
        return ((TextView) rv(list).getChildAt(row)).getText().toString();
    }

    private void confirm() {
        click(activity, R.id.right_tv);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void returnsTheChosenSubCategoriesAndTheirTopCategory() {
        assertEquals("美食", name(R.id.father_rv, 0));
        tap(R.id.father_rv, 1);
        assertEquals("奶茶", name(R.id.child_rv, 0));
        // Two different sub rows are tapped here. Their ids, 10201 and 10202, become the keys of
        // the result map.
        tap(R.id.child_rv, 0);
        tap(R.id.child_rv, 1);
        confirm();

        assertTrue(activity.isFinishing());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The chosen subs come back as a Map keyed by sub-category id, read as a Serializable
        // extra. The cast is unchecked, hence the suppression.
        Map<String, TypeResult.ResultBean.TypeBean> checked =
                (Map<String, TypeResult.ResultBean.TypeBean>) data.getSerializableExtra("checkTypeBeen");
        // Both sides are compared as TreeSets, so key order in the returned map does not matter.
        assertEquals(new TreeSet<>(java.util.Arrays.asList("10201", "10202")), new TreeSet<>(checked.keySet()));
        assertEquals("蛋糕", checked.get("10202").getSupTypeName());
        assertEquals("甜品饮品", ((TypeResult.ResultBean.TypeBean) data.getSerializableExtra("fatherTypeBean")).getSupTypeName());
        // The first recorded request carries the type extra "1", showing that the extra reaches
        // the category query.
        assertEquals("1", BackendServer.requests().get(0).param.getString("type"));
    }

    @Test
    public void refusesToConfirmWithNothingChosenAndAnotherTopCategoryDropsTheChoice() {
        // A second tap on the same row deselects it, which leaves nothing chosen before confirm.
        tap(R.id.child_rv, 0);
        tap(R.id.child_rv, 0);
        confirm();
        assertEquals("请选择经营品类", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        tap(R.id.child_rv, 2);
        assertTrue(rv(R.id.child_rv).getChildAt(2).isSelected());
        // Switching to another top category and back clears row 2's selection, so this confirm
        // also leaves the screen open.
        tap(R.id.father_rv, 1);
        tap(R.id.father_rv, 0);
        assertFalse(rv(R.id.child_rv).getChildAt(2).isSelected());
        confirm();
        assertFalse(activity.isFinishing());
    }
}
