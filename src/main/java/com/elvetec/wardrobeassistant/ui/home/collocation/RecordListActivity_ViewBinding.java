/*
 * Extends the base list binding with RecordListActivity's record_appbar AppBarLayout and loading
 * ProgressBar. The base constructor runs first and binds its own views. unbind clears the two
 * header fields, then defers to the base unbind. No clicks are bound here.
 */
package com.elvetec.wardrobeassistant.ui.home.collocation;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.base.BaseRVActivity_ViewBinding;

/**
 * Binds the header views of RecordListActivity on top of the list bound by the base class.
 */
public class RecordListActivity_ViewBinding extends BaseRVActivity_ViewBinding {
  /**
   * Typed as the subclass, which is needed to reach mAppbar and mLoading.
   */
  private RecordListActivity target;

  @UiThread
  public RecordListActivity_ViewBinding(RecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordListActivity_ViewBinding(RecordListActivity target, View source) {
    super(target, source);
    this.target = target;

    // The view id is record_appbar while the field is mAppbar. The id, not the field name, decides
    // which view is found.
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.record_appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RecordListActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppbar = null;
    target.mLoading = null;

    // Comes last, so the base clears its list bindings only after this class's header fields.
    super.unbind();
  }
}
