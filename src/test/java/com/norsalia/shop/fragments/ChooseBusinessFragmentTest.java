/*
 * Robolectric tests of ChooseBusinessFragment, where a logged-in shop picks business lines to
 * join. Each test logs in shop 1001, adds the fragment to a FragmentHost and waits for the 外卖 tile
 * to become visible. host.hideAndShow shows the page again, and only then are lines the shop has
 * joined greyed out. host.codes and host.bundles record what the fragment reported to its host,
 * and Requests.last() gives the latest request the app sent.
 */
package com.norsalia.shop.fragments;

import static com.norsalia.shop.Requests.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.FragmentHost;
import com.norsalia.shop.Loop;
import com.norsalia.shop.Session;
import com.norsalia.shop.base.ContactUtils;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ChooseBusinessFragmentTest {
    private FragmentHost host;
    private ChooseBusinessFragment fragment;

    @Before
    public void setUp() {
        // Logged in as shop 1001 (operator 2001 opened W, T, P, Y, M; the shop has joined W and M).
        Session.login("1001");

        host = Robolectric.setupActivity(FragmentHost.class);
        fragment = host.add(new ChooseBusinessFragment());
        // Tests start only once the first load has made the 外卖 tile visible.
        Loop.until(() -> view(R.id.out_shop_layout).getVisibility() == View.VISIBLE);
    }

    @After
    public void tearDown() {
        Session.logout();
    }

    private View view(int id) {
        // Valid only after the host has added the fragment and its view exists.
        return fragment.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void showsOperatorsBusinessesAndGreysThoseTheShopJoinedWhenShownAgain() {
        assertEquals(View.VISIBLE, view(R.id.group_shop_layout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.pintuan_shop_layout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.youxuan_shop_layout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.myt_shop_layout).getVisibility());
        // The 砍价 tile is the only one hidden, matching the businesses the operator opened.
        assertEquals(View.GONE, view(R.id.kanjia_shop_layout).getVisibility());

        // Joined lines are greyed only when the page is shown again; before that their tiles stay
        // enabled, which the last test relies on.
        host.hideAndShow(fragment);
        Loop.until(() -> text(R.id.be_out_tv).equals("已成为外卖商家"));
        assertFalse(view(R.id.out_shop_layout).isEnabled());
        assertEquals("已成为圣骑配送商家", text(R.id.be_myt_tv));
        assertFalse(view(R.id.myt_shop_layout).isEnabled());
        assertEquals("成为团购商家>>", text(R.id.be_group_tv));
        assertTrue(view(R.id.group_shop_layout).isEnabled());
        // The reload asked for shop 1001's businesses.
        assertEquals("1001", last().param.getString("shopId"));
    }

    @Test
    public void tappingAJoinableBusinessChecksItAndTellsTheHost() {
        view(R.id.group_shop_layout).performClick();
        // Waits until the fragment has reported to the host, which happens after the check request
        // is answered.
        Loop.until(() -> !host.codes.isEmpty());

        assertEquals("writeShop/queryByCustId", last().command());
        // The 团购 tile checks with type "2".
        assertEquals("2", last().param.getString("type"));
        assertEquals(Integer.valueOf(2), host.codes.get(0));
        // For 团购 the host gets code 2 and no bundle.
        assertNull(host.bundles.get(0));
    }

    @Test
    public void tappingYouxuanJoinsItAndTheNextShowGreysIt() {
        view(R.id.youxuan_shop_layout).performClick();
        Loop.until(() -> !host.codes.isEmpty());

        assertEquals(Integer.valueOf(51), host.codes.get(0));
        assertEquals(6, host.bundles.get(0).getInt("type"));
        List<JSONObject> rows = BackendServer.store().findAll("shopBusinesses", "shopId", "1001");
        // The new row is the last one for the shop, with type 6 and businessTypeId 1.
        assertEquals("6", rows.get(rows.size() - 1).getString("type"));
        assertEquals("1", rows.get(rows.size() - 1).getString("businessTypeId"));

        host.hideAndShow(fragment);
        Loop.until(() -> text(R.id.be_youxuan_tv).equals("已成为优选商家"));
        assertFalse(view(R.id.youxuan_shop_layout).isEnabled());
    }

    @Test
    public void refusalsShowTheReasonAndTellTheHostNothing() {
        // Already joined (tile still enabled before a re-show): code 0002 -> notice dialog.
        view(R.id.out_shop_layout).performClick();
        // Waits for any dialog to appear, because the refusal arrives after the request.
        Loop.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您已开通该业务，无需重复申请",
                ((TextView) dialog.findViewById(R.id.dialog_contentg_tv)).getText().toString());
        dialog.dismiss();

        // Any other code -> toast of the server's text.
        ContactUtils.SHOPID = "9999";
        view(R.id.pintuan_shop_layout).performClick();
        Loop.until(() -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal reported anything to the host.
        assertTrue(host.codes.isEmpty());
    }
}
