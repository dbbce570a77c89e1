/*
 * Loads a page in a WebView and, once it finishes, asks the page for its own address and uses it
 * to open a product. initData reads the "url" extra, enables JavaScript, loads the page and
 * registers MyJavascriptInterface as window.imageListener. onPageFinished then runs
 * addImageClickListener, whose injected script calls openImage with window.location.href.
 * openImage pulls the "id" query value out of that address and passes it to callALiGoodsDetail.
 * That method either opens the SDK detail page for the id or forwards the address to
 * AliSdkOrderActivity, finishing this screen in both cases.
 */
package com.elvetec.wardrobeassistant.ui.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.elvetec.common.util.MarketUtil;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.base.BaseActivity;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class WebView2Activity extends BaseActivity {
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.image_view)
    ImageView mImageView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view2;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        initData();
    }

    @Override
    public void configViews() {

    }

    private void initData() {
        String url = getIntent().getExtras().getString("url");
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        mWebView.loadUrl(url);
        // The name "imageListener" must match the window.imageListener object used by the script
        // in addImageClickListener, or the page cannot reach openImage.
        mWebView.addJavascriptInterface(new MyJavascriptInterface(this), "imageListener");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs on each finished load, so a page that redirects reports the address of
                // every page it finishes on.
                addImageClickListener();

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    public class MyJavascriptInterface {

        private Context context;

        public MyJavascriptInterface(Context context) {
            this.context = context;
        }

        //页面加载完成后JS把当前页面地址传过来
        @JavascriptInterface
        public void openImage(String img) {
            Logger.d(img);
            String pid = "";
            String[] split = img.split("\\?");
            if (split.length > 1) {
                String[] split1 = split[1].split("&");
                for (int i = 0; i < split1.length; i++) {
                    String[] split2 = split1[i].split("=", -1);
                    if (split2[0].equals("id")) {
                        pid = split2[1];
                    }
                }
            }
            // The full address is passed along as the fallback link for the embedded order screen.
            callALiGoodsDetail(img,pid);

        }

    }

    /**
     * 执行JS注入
     */
    private void addImageClickListener() {
        // 这段js函数的功能就是，调用本地java接口并把当前页面的地址传递过去
        mWebView.loadUrl("javascript: function next(){var href =  window.location.href;window.imageListener.openImage(href)}");
        mWebView.loadUrl("javascript:next()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AlibcTradeSDK.destory();
        // The SDK is released before the WebView is destroyed.
        mWebView.destroy();
    }
    //跳转到淘宝
    public void callALiGoodsDetail(String taokeUrl, String pid) {
        Logger.d(pid);
        // An empty pid does nothing, so this screen stays open on the loaded page.
        if(!TextUtils.isEmpty(pid)) {
            // When MarketUtil.checkPackage reports the "com.taobao.taobao" package, the native
            // detail page for pid is opened; otherwise the address goes to AliSdkOrderActivity.
            if (MarketUtil.checkPackage(WebView2Activity.this, "com.taobao.taobao")) {
                AlibcBasePage detailPage = new AlibcDetailPage(pid);
                //显示详情富媒体指定的Taokeurl的界面参数设置
                AlibcShowParams showParams = new AlibcShowParams(OpenType.Native, true);
                Map<String, String> exParams = new HashMap<>();
                AlibcTrade.show(WebView2Activity.this, detailPage, showParams, null, exParams, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(TradeResult traderesult) {
                        Logger.d("1111111111111");
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        Logger.d("2222222222222");
                    }
                });
                // finish runs right after show without waiting for the callback, and
                // overridePendingTransition(0, 0) removes the closing animation.
                finish();
                overridePendingTransition(0, 0);
            } else {

                Bundle bundle = new Bundle();
                // The "url" key is the one AliSdkOrderActivity.initDatas reads back as mTaokeUrl.
                bundle.putString("url", taokeUrl);
                startAction(AliSdkOrderActivity.class, bundle);
                finish();
                overridePendingTransition(0, 0);
            }
        }
    }
}
