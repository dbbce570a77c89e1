/*
 * Puts WebViewActivity's webview and progress views into mWebView and mProgress, and nulls both on
 * unbind(). Unlike the other web screens, the web view type here is the com.tencent.smtt.sdk
 * WebView.
 */
package com.elvetec.wardrobeassistant.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetec.wardrobeassistant.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binds the X5 WebView (id webview, lower case) and the progress bar of WebViewActivity.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // The id R.id.webview is a different resource from the R.id.webView the other web screens use,
    // and the type check expects the com.tencent.smtt.sdk class, so a layout with a platform
    // WebView under this id fails.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    // The progress indicator is bound as a LinearLayout container.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgress = null;
  }
}
