/*
 * Drives WebView2Activity through AppDriver under Robolectric. Each test launches the activity
 * with a url extra, feeds the address to its WebView through StrollTest.click, and then checks
 * which external intent or screen follows. After StrollTest.installTaobao(true), an address
 * carrying an id must become an item.taobao.com VIEW intent for the com.taobao.taobao package, and
 * the activity must be destroyed. An address with no id must leave the screen open with no intent.
 * After installTaobao(false), an address with an id must close the screen and load unchanged in
 * AliSdkOrderActivity's WebView.
 */
package com.elvetec.wardrobeassistant;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.elvetec.wardrobeassistant.ui.web.AliSdkOrderActivity;
import com.elvetec.wardrobeassistant.ui.web.WebView2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WebView2Activity opens the Taobao item of its page's id parameter. */
@RunWith(RobolectricTestRunner.class)
public class WebView2Test {

    private static final String ITEM = "https://s.click.taobao.com/t?e=m5&id=591234&spm=a21wu.241046";

    /** The page loads, its script reports the address, and the item opens in Taobao. */
    @Test
    public void pageIdOpensTheTaobaoItem() {
        StrollTest.installTaobao(true);
        AppDriver app = open(ITEM);
        WebView2Activity screen = app.activity(WebView2Activity.class);
        WebView page = screen.findViewById(R.id.webView);
        assertEquals(ITEM, shadowOf(page).getLastLoadedUrl());

        // Robolectric's WebView records loaded URLs without running pages, so the page-finished
        // callback is invoked directly, and the activity must answer by loading javascript:next().
        shadowOf(page).getWebViewClient().onPageFinished(page, ITEM);
        assertEquals("javascript:next()", shadowOf(page).getLastLoadedUrl());
        StrollTest.click(app, page, ITEM); // what next() does: window.imageListener.openImage(location.href)
        assertEquals("com.taobao.taobao", app.external.getPackage());
        assertEquals(Intent.ACTION_VIEW, app.external.getAction());
        assertEquals("https://item.taobao.com/item.htm?id=591234", app.external.getDataString());
        // The activity must reach isDestroyed, not merely isFinishing, once the Taobao intent has
        // gone out.
        assertTrue(screen.isDestroyed());
    }

    /** A page without an id stays open; without Taobao the order page shows the address. */
    @Test
    public void noIdStaysAndNoTaobaoOpensTheOrderPage() {
        String plain = "https://s.click.taobao.com/t?e=m6&spm=a21wu.241046";
        AppDriver app = open(plain);
        Activity screen = app.activity(WebView2Activity.class);
        StrollTest.click(app, screen.findViewById(R.id.webView), plain);
        // An address without an id fires no external intent and does not finish the screen.
        assertNull(app.external);
        assertFalse(screen.isFinishing());

        StrollTest.installTaobao(false);
        // With installTaobao(false), the same ITEM address is not rewritten to an item address. It
        // reaches AliSdkOrderActivity exactly as given, while WebView2Activity is destroyed.
        StrollTest.click(app, screen.findViewById(R.id.webView), ITEM);
        assertNull(app.external);
        assertTrue(screen.isDestroyed());
        WebView order = app.activity(AliSdkOrderActivity.class).findViewById(R.id.webView);
        assertEquals(ITEM, shadowOf(order).getLastLoadedUrl());
    }

    private static AppDriver open(String url) {
        // Each test starts here, so the address reaches the activity only through the url extra.
        return new AppDriver().launch(WebView2Activity.class, new Intent().putExtra("url", url));
    }
}
