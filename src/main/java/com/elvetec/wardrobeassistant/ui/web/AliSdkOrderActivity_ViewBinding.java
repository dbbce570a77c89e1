/*
 * Puts the webView view of AliSdkOrderActivity's layout into its mWebView field as an
 * android.webkit.WebView and clears that field again on unbind(). No listeners are attached, so
 * unbinding only drops the field and the target.
 */
package com.elvetec.wardrobeassistant.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetec.wardrobeassistant.R;

/**
 * Binds the android.webkit.WebView that AliSdkOrderActivity hands to the trade SDK.
 */
public class AliSdkOrderActivity_ViewBinding implements Unbinder {
  private AliSdkOrderActivity target;

  @UiThread
  public AliSdkOrderActivity_ViewBinding(AliSdkOrderActivity target) {
    // Finds the view inside the window's decor view, so call this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliSdkOrderActivity_ViewBinding(AliSdkOrderActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliSdkOrderActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
