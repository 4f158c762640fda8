/*
 * Builds a TypeListDialog over three named categories, selects the third row and presses sure. It
 * then checks that the listener receives that row's position and that the dialog closes.
 */
package com.norsalia.shop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.norsalia.shop.beans.TypeBean;
import com.xfjy.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TypeListDialogTest {

    @Test
    public void callsBackThePositionOfTheCategoryChosen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<TypeBean> list = new ArrayList<>();
        for (String name : new String[]{"水果", "零食", "日用"}) {
            TypeBean bean = new TypeBean();
            bean.setSupTypeName(name);
            list.add(bean);
        }
        // A one-element array lets the anonymous listener write the result; -1 means no callback
        // has arrived yet.
        final int[] chosen = {-1};
        TypeListDialog dialog = new TypeListDialog(activity, list);
        dialog.setListener(new TypeListDialog.OnSelectedListener() {
            @Override
            public void onSelected(int position) {
                chosen[0] = position;
            }
        });
        dialog.show();
        // Idling the main looper runs the work posted by show() before the list's rows are read.
        shadowOf(Looper.getMainLooper()).idle();

        ListView rows = dialog.findViewById(R.id.list_lv);
        // Clicks the third row, position 2 with id 2; the chosen position is checked only after
        // sure is pressed.
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        dialog.findViewById(R.id.sure_tv).performClick();
        // Idling again runs anything the sure click posted before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, chosen[0]);
        assertFalse(dialog.isShowing());
    }
}
