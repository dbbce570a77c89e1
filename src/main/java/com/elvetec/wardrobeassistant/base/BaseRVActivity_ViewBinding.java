/*
 * Looks up the list with id recyclerview and stores it in the activity's mRecyclerView, then
 * clears it on unbind, which may run once.
 */
package com.elvetec.wardrobeassistant.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetec.common.recyclerview.RefreshRecyclerView;
import com.elvetec.wardrobeassistant.R;

/**
 * Binds the refreshable list of BaseRVActivity; the bindings of its subclasses extend this one.
 */
public class BaseRVActivity_ViewBinding implements Unbinder {
  private BaseRVActivity target;

  @UiThread
  public BaseRVActivity_ViewBinding(BaseRVActivity target) {
    // The whole window's decor view is the source, so the list may sit anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseRVActivity_ViewBinding(BaseRVActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRVActivity target = this.target;
    // target doubles as the bound flag: a second unbind throws instead of clearing the field
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
