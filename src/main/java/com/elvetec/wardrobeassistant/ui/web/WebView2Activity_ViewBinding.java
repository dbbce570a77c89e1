/*
 * Puts the webView and image_view views of WebView2Activity's layout into mWebView and mImageView,
 * and nulls both fields on unbind(). Nothing else is wired, so the binding holds only the target
 * reference.
 */
package com.elvetec.wardrobeassistant.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetec.wardrobeassistant.R;

/**
 * Binds the android.webkit.WebView and the image of WebView2Activity.
 */
public class WebView2Activity_ViewBinding implements Unbinder {
  private WebView2Activity target;

  @UiThread
  public WebView2Activity_ViewBinding(WebView2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebView2Activity_ViewBinding(WebView2Activity target, View source) {
    this.target = target;

    // Both lookups are required: if either id is missing or has another type, construction fails
    // before the activity can use the field.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebView2Activity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mImageView = null;
  }
}
