/*
 * Shows a collocation item's page in a com.tencent.smtt WebView and turns link taps into product
 * opens through the Baichuan SDK. initDatas takes a RowsBean from the "url" extra, sets the title
 * and calls initData. initData shows the progress bar, enables JavaScript, loads the item's URL
 * and registers MyJavascriptInterface as window.imageListener. While the page loads,
 * onProgressChanged hides page blocks by script. onPageFinished rewrites every anchor so that a
 * tap sends its original href to openImage, then hides the progress bar. openImage derives a
 * product id from the link's spm value, and callALiGoodsDetail opens the product natively or in
 * AliSdkOrderActivity; this screen stays open afterwards.
 */
package com.elvetec.wardrobeassistant.ui.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.elvetec.common.util.MarketUtil;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.base.BaseActivity;
import com.elvetec.wardrobeassistant.bean.CollocationData;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity {


    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.progress)
    LinearLayout mProgress;
    private String mTitleText;
    private CollocationData.DataBean.RowsBean mCollocationData;
    /**
     * Values of the data-spm attribute whose elements are hidden on every progress update.
     */
    String[] removeSpm = {"account", "clarify", "account_vertical", "recommendcontent", "showcase", "interact_rich", "comment"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setNavigationIcon(R.drawable.arrow_back);
    }

    @Override
    public void initDatas() {
        // Here the "url" extra holds a serialized RowsBean rather than a string; its title fills
        // the toolbar and its getUrl() is the page that gets loaded.
        mCollocationData = (CollocationData.DataBean.RowsBean) getIntent().getExtras().getSerializable("url");
        mTitle.setText(mCollocationData.getTitle());
        initData();
    }

    @Override
    public void configViews() {

    }

    private void initData() {
        mProgress.setVisibility(View.VISIBLE);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        mWebView.loadUrl(mCollocationData.getUrl());
        mWebView.addJavascriptInterface(new MyJavascriptInterface(this), "imageListener");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Runs on every progress change, so blocks that appear later in loading are hidden
                // too; querySelector hides only the first element for each value.
                for (int i = 0; i < removeSpm.length; i++) {
                    view.loadUrl("javascript:function setTop(){document.querySelector('[data-spm=" + removeSpm[i] + "]').style.display=\"none\";}setTop();");
                }
                // Defines hideFlag, which hides the first element whose inline style contains that
                // orange gradient; the next line calls it.
                mWebView.loadUrl("javascript: function hideFlag(){document.querySelector(\"[style*='image: linear-gradient(to right, rgb(255, 128, 0), rgb(255, 80, 0))']\").style.display=\"none\"}");
                mWebView.loadUrl("javascript:hideFlag()");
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
                // Anchors are rewritten before the progress bar is hidden, so links are already
                // routed to openImage when the page becomes visible.
                addImageClickListener();
                super.onPageFinished(view, url);
                mProgress.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }
        });
    }

    public class MyJavascriptInterface {

        private Context context;

        public MyJavascriptInterface(Context context) {
            this.context = context;
        }

        //点击网页的链接就会把链接地址传过来
        @JavascriptInterface
        public void openImage(String img) {
            Logger.d(img);
            String pid = null;
            String[] splict = img.split("&");
            for (int j = 0; j < splict.length; j++) {
                if (splict[j].startsWith("spm=")) {
                    String[] split1 = splict[j].split("\\.");
                    pid = split1[split1.length - 1].replace("d", "");
                }
            }
            // When no spm part was found, or the result has three characters or fewer, null is
            // passed so the whole link is opened instead of a detail page.
            if (TextUtils.isEmpty(pid) || pid.length() <= 3) {
                callALiGoodsDetail(img, null);
            } else {
                callALiGoodsDetail(img, pid);
            }
        }

    }

    /**
     * 执行JS注入
     */
    private void addImageClickListener() {
        // 这段js函数的功能就是，遍历所有的a节点，并添加onclick函数，函数的功能是在链接点击的时候调用本地java接口并传递链接地址过去
        mWebView.loadUrl("javascript: function next(){var href=document.getElementsByTagName(\"a\");\n\t\t for(var i=0;i<href.length;i++){\n\t\t \t   var a=document.getElementsByTagName(\"a\")[i];\n\t\t \t   a.onclick=function(){\n\t\t \t   \t\t window.imageListener.openImage(this.value);\n\t\t \t   };\n\t\t \t   a.value=a.href;\t\t \t   a.href=\"javascript:void(0)\";\n\t\t }}");
        mWebView.loadUrl("javascript:next()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AlibcTradeSDK.destory();
        // The SDK is released first, then the X5 WebView is destroyed.
        mWebView.destroy();
    }

    public void callALiGoodsDetail(String taokeUrl, String pid) {
        // If the "com.taobao.taobao" package is reported, a null pid opens the whole link as an
        // AlibcPage and a non-null pid opens an AlibcDetailPage. If it is not reported, the link
        // goes to AliSdkOrderActivity.
        if (MarketUtil.checkPackage(this, "com.taobao.taobao")) {
            AlibcBasePage detailPage = null;
            if (pid == null) {
                detailPage = new AlibcPage(taokeUrl);
            } else {
                detailPage = new AlibcDetailPage(pid);
            }
            //显示详情富媒体指定的Taokeurl的界面参数设置
            AlibcShowParams showParams = new AlibcShowParams(OpenType.Native, true);
            Map<String, String> exParams = new HashMap<>();
            // Both callback methods are empty, so success and failure leave this screen unchanged.
            AlibcTrade.show(this, detailPage, showParams, null, exParams, new AlibcTradeCallback() {
                @Override
                public void onTradeSuccess(TradeResult traderesult) {
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                }
            });
        } else {
            Logger.d("没安装淘宝");

            Bundle bundle = new Bundle();
            // The "url" key matches what AliSdkOrderActivity reads in initDatas; the full link is
            // sent even when a pid was found.
            bundle.putString("url", taokeUrl);
            startAction(AliSdkOrderActivity.class, bundle);
        }
    }

}
