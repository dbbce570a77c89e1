// Stand-in for the Alibaba Baichuan trade SDK's AlibcTrade, written from this app's callers.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;

import java.util.Map;

/**
 * Shows a Taobao page, in the given WebView or in another app. A plain stand-in: no real trade,
 * so onTradeSuccess is never called.
 */
public final class AlibcTrade {

    private static final String TAOBAO_PACKAGE = "com.taobao.taobao";
    /**
     * onFailure code when no app can show the page.
     */
    private static final int ERROR_NO_APP = -1;

    private AlibcTrade() {
    }

    /**
     * Installs the clients on the WebView, enables JavaScript and loads the page URL.
     */
    public static void show(Activity activity, WebView webView, WebViewClient webViewClient,
                            WebChromeClient webChromeClient, AlibcBasePage page, AlibcShowParams showParams,
                            AlibcTaokeParams taokeParams, Map<String, String> exParams,
                            AlibcTradeCallback callback) {
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(page.getUrl());
    }

    /**
     * Hands the page URL to the Taobao app when it is installed, else to a browser, and reports
     * onFailure when neither can take it. Callers may be on a JavaBridge thread, so all of this
     * runs on the main thread.
     */
    public static void show(Activity activity, AlibcBasePage page, AlibcShowParams showParams,
                            AlibcTaokeParams taokeParams, Map<String, String> exParams,
                            AlibcTradeCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(page.getUrl())).setPackage(TAOBAO_PACKAGE);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                try {
                    activity.startActivity(intent.setPackage(null));
                } catch (ActivityNotFoundException e2) {
                    callback.onFailure(ERROR_NO_APP, "no app can open " + page.getUrl());
                }
            }
        });
    }
}
