/*
 * Exercises the 逛 feed: the layout chosen for each post, paging to the footer, pull-to-refresh
 * back to page one, opening a post in WebViewActivity, and routing a tapped link either to the
 * Taobao app or to AliSdkOrderActivity, depending on whether that package is installed. click
 * reproduces the page's script by calling the imageListener bridge on a thread named JavaBridge
 * and waiting for it to finish. installTaobao adds the package to, or removes it from, the shadow
 * package manager, and each test sets it before clicking.
 */
package com.elvetec.wardrobeassistant;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvetec.wardrobeassistant.ui.WelcomeActivity;
import com.elvetec.wardrobeassistant.ui.home.MainActivity;
import com.elvetec.wardrobeassistant.ui.web.AliSdkOrderActivity;
import com.elvetec.wardrobeassistant.ui.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The 逛 feed, its posts and their links to Taobao. */
@RunWith(RobolectricTestRunner.class)
public class StrollTest {

    /** The feed pages through to its end, each entity in its layout, refreshes; a post's link opens Taobao. */
    @Test
    public void feedPagesAndAPostLinkOpensTaobao() {
        AppDriver app = new AppDriver().launch(WelcomeActivity.class, null).tap("逛");
        RecyclerView list = list(app);
        // rows scrolls one row at a time so later pages load; the last entry is the footer, and
        // "empty" marks a row that is not a ViewGroup.
        assertEquals(Arrays.asList("春日通勤穿搭 side", "小个子显高秘诀 grid 3", "本周好物清单 grid 4", "法式慵懒风合集 wide",
                "一衣多穿挑战 side", "empty", "牛仔外套怎么搭 side", "约会穿搭九宫格 grid 6", "平价鞋履推荐 grid 3",
                "三分钟学会系丝巾 side", "职场衬衫合集 wide", "周末休闲风 grid 2", "配饰点睛指南 grid 6", "雨天也要美美的 side",
                "今日穿搭问答 side", "没有更多了"), rows(app, list));

        app.scroll("recyclerview", true).pull("recyclerview");
        assertEquals(11, list.getAdapter().getItemCount()); // page 1 again, and the footer
        // Row 0 after the refresh is the first post again, so its bound content and time are
        // compared.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("一件浅色风衣就能撑起整个春天的通勤造型。", text(first, R.id.content));
        // The time is formatted in the device's time zone, so the expected text is built with the
        // same pattern rather than written out.
        assertEquals("发布时间:" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1554076800000L)), text(first, R.id.time));

        app.tap("春日通勤穿搭");
        assertEquals("春日通勤穿搭", title(app.activity(WebViewActivity.class)));
        assertNotNull(app.find(app.root(), "加载中…"));
        WebView page = page(app);
        assertEquals("http://m.example/post/1", shadowOf(page).getLastLoadedUrl());
        // The shadow WebView loads nothing, so the page-finished callback is called by hand to
        // clear 加载中….
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://m.example/post/1");
        app.settle();
        assertNull(app.find(app.root(), "加载中…"));

        installTaobao(true);
        // This link ends in d560172, and the intent opens item.htm?id=560172 in the Taobao
        // package.
        click(app, page, "https://s.click.taobao.com/t?e=m1&spm=a21wu.241046.0.d560172");
        assertEquals("com.taobao.taobao", app.external.getPackage());
        assertEquals(Intent.ACTION_VIEW, app.external.getAction());
        assertEquals("https://item.taobao.com/item.htm?id=560172", app.external.getDataString());
        app.back();
        assertEquals("逛·发现", title(app.activity(MainActivity.class)));
    }

    /** A grid picture opens its post too; which Taobao page a link opens, and the order page without Taobao. */
    @Test
    public void gridPicturesAndLinkRules() {
        AppDriver app = new AppDriver().launch(WelcomeActivity.class, null).tap("逛");
        // Row 1 is the three-picture grid post, and its third picture is the one clicked.
        RecyclerView grid = AppDriver.list(list(app).findViewHolderForAdapterPosition(1).itemView);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        app.settle();
        assertEquals("小个子显高秘诀", title(app.activity(WebViewActivity.class)));
        WebView page = page(app);

        installTaobao(true);
        String plain = "https://s.click.taobao.com/t?e=m2";
        click(app, page, plain);
        assertEquals(plain, app.external.getDataString());
        String shortId = "https://s.click.taobao.com/t?e=m3&spm=a21wu.241046.0.d123";
        // A link with no spm part and one ending in d123 are both passed to Taobao unchanged.
        click(app, page, shortId);
        assertEquals(shortId, app.external.getDataString());
        assertEquals("com.taobao.taobao", app.external.getPackage());

        installTaobao(false);
        // Cleared so that a leftover intent from the earlier clicks cannot satisfy the null check.
        app.external = null;
        String item = "https://s.click.taobao.com/t?e=m4&spm=a21wu.241046.0.d560172";
        click(app, page, item);
        // Without Taobao, no outside intent is sent, and the same link loads in
        // AliSdkOrderActivity's WebView.
        assertNull(app.external);
        WebView order = app.activity(AliSdkOrderActivity.class).findViewById(R.id.webView);
        assertEquals(item, shadowOf(order).getLastLoadedUrl());
        app.back();
        app.activity(WebViewActivity.class);
    }

    /** Walks the list row by row, as a user scrolls, until it stops growing; one line per row. */
    private static List<String> rows(AppDriver app, RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling lays out row i, and reaching the end loads the next page, which raises
            // getItemCount in the loop condition.
            list.scrollToPosition(i);
            app.settle();
            rows.add(describe(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return rows;
    }

    private static String describe(View row) {
        if (!(row instanceof ViewGroup)) return "empty";
        // The order of checks matters: the footer has no title view, and only grid posts hold a
        // nested list.
        if (row.findViewById(R.id.title) == null) return ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString(); // footer
        String title = text(row, R.id.title);
        RecyclerView grid = row.findViewById(R.id.recyclerview);
        if (grid != null) {
            // Any item-decoration count other than one is appended, so a row carrying extra
            // decorations fails the comparison.
            return title + " grid " + grid.getAdapter().getItemCount()
                    + (grid.getItemDecorationCount() == 1 ? "" : " decorations " + grid.getItemDecorationCount());
        }
        // A post without a grid is "wide" when its LinearLayout is vertical and "side" when it is
        // horizontal.
        return title + (((LinearLayout) row).getOrientation() == LinearLayout.VERTICAL ? " wide" : " side");
    }

    private static RecyclerView list(AppDriver app) {
        return AppDriver.list(app.find(app.root(), "recyclerview"));
    }

    private static String title(Activity screen) {
        return text(screen.getWindow().getDecorView(), R.id.toolbar_title);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The system WebView inside the post screen's X5 WebView. */
    private static WebView page(AppDriver app) {
        // getView() of the X5 WebView yields the android.webkit.WebView whose shadow records the
        // loaded URLs and the registered bridge.
        return (WebView) ((com.tencent.smtt.sdk.WebView) app.activity().findViewById(R.id.webview)).getView();
    }

    /** A tap on a link: the page's script hands its address to the app on the JavaBridge thread. */
    static void click(AppDriver app, WebView page, String href) {
        // openImage is found by reflection because the bridge is only known here as an Object.
        Object bridge = shadowOf(page).getJavascriptInterface("imageListener");
        Throwable[] failure = new Throwable[1];
        // Runs the call off the main thread, as a script's call would, so any handoff the app
        // makes to the main thread is exercised.
        Thread thread = new Thread(() -> {
            try {
                bridge.getClass().getMethod("openImage", String.class).invoke(bridge, href);
            } catch (Throwable e) {
                failure[0] = e;
            }
        }, "JavaBridge");
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // Rethrown on the test thread; otherwise an exception on the bridge thread would be lost.
        if (failure[0] != null) throw new AssertionError(failure[0]);
        // Lets the main thread act on the call before the test inspects app.external.
        app.settle();
    }

    static void installTaobao(boolean installed) {
        if (!installed) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.taobao.taobao");
            return;
        }
        // A PackageInfo with a matching ApplicationInfo is what the shadow package manager needs
        // to report the app as installed.
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        taobao.applicationInfo = new ApplicationInfo();
        taobao.applicationInfo.packageName = taobao.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(taobao);
    }
}
