/*
 * Opens a link inside this screen's own WebView through the Baichuan trade SDK. initDatas reads
 * the "url" extra into mTaokeUrl, then configViews calls showOrder, which wraps that link in an
 * AlibcPage and hands it to AlibcTrade.show together with mWebView. showOrder therefore relies on
 * initDatas having run first. onDestroy releases the SDK.
 */
package com.elvetec.wardrobeassistant.ui.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.base.BaseActivity;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class AliSdkOrderActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView mWebView;
    private String mTaokeUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ali_sdk_order;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        Logger.d("我 被调用了");
        // Callers must put a "url" string in the extras bundle; WebView2Activity and
        // WebViewActivity send the link they did not open through the installed app.
        mTaokeUrl = getIntent().getExtras().getString("url");
    }

    @Override
    public void configViews() {
        showOrder();
    }

    public void showOrder() {
        //用户填写的页面地址
        AlibcBasePage detailPage = new AlibcPage(mTaokeUrl);
        //显示h5容器，传入webview
        AlibcShowParams showParams = new AlibcShowParams(OpenType.Auto, false);
        Map<String, String> exParams = new HashMap<>();
        // The page renders in this activity's WebView using default clients; both callback methods
        // are empty, so trade results are dropped.
        AlibcTrade.show(this, mWebView, new WebViewClient(), new WebChromeClient(), detailPage, showParams, null, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(TradeResult tradeResult) {
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both other web screens make the same SDK release call in their own onDestroy.
        AlibcTradeSDK.destory();
    }
}
