/*
 * Opens the web view screen with a title, the privacy-policy url from ContactUtils and sharing
 * turned off. It then checks the shown title and the url the web view reports, and that the back
 * button finishes the screen.
 */
package com.norsalia.shop.activitys.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.ui.X5WebView;
import com.xfjy.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebViewActTest {

    @Test
    public void showsTitleAndLoadsUrlThenBackCloses() {
        String url = ContactUtils.getPrivateXieYiUrl();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewAct.class)
                .putExtra("title", "隐私政策")
                .putExtra("url", url)
                .putExtra("isShowShare", false);
        ActivityController<WebViewAct> controller = Robolectric.buildActivity(WebViewAct.class, intent).setup();
        WebViewAct activity = controller.get();

        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        X5WebView webView = activity.findViewById(R.id.tencet_tbs_webview);
        // The web view reports the same url the intent carried, which shows it was loaded during
        // setup.
        assertEquals(url, webView.getUrl());

        activity.findViewById(R.id.back_iv).performClick();
        assertTrue(activity.isFinishing());
    }
}
