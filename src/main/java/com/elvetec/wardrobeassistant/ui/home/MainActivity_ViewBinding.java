/*
 * Finds MainActivity's AHBottomNavigation bar and the FrameLayout content container, and stores
 * them in mTab and mContent. unbind nulls both. Only fields are bound; no click handling is
 * attached here.
 */
package com.elvetec.wardrobeassistant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.elvetec.wardrobeassistant.R;

/**
 * Binds the bottom navigation and the fragment container of MainActivity.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as search root, so both ids must be in the activity's content when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The typed lookup throws if the tab view is not an AHBottomNavigation, instead of leaving
    // mTab null.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", AHBottomNavigation.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mContent = null;
  }
}
