/*
 * Connects StrollFragment's collapsing toolbar, app bar, banner and loading bar fields to views
 * looked up by id in the source view, after the base class has bound its own views. unbind clears
 * those four fields and then releases the base bindings.
 */
package com.elvetec.wardrobeassistant.ui.home.stroll;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.base.BaseRVFragment_ViewBinding;

public class StrollFragment_ViewBinding extends BaseRVFragment_ViewBinding {
  private StrollFragment target;

  @UiThread
  public StrollFragment_ViewBinding(StrollFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ImageView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    StrollFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollapsingToolbar = null;
    target.mAppbarLayout = null;
    target.mBanner = null;
    target.mLoading = null;

    // The base bindings are released after this class's fields, which reverses the order used in
    // the constructor.
    super.unbind();
  }
}
