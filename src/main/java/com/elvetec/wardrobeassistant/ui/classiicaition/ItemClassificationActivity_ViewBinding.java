/*
 * Looks up the activity's single RecyclerView and stores it in mRecyclerview; by default the
 * search runs under the window decor view. No listeners are bound, so unbind has only this field
 * to clear.
 */
package com.elvetec.wardrobeassistant.ui.classiicaition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetec.wardrobeassistant.R;

/**
 * Binds the plain RecyclerView of ItemClassificationActivity.
 */
public class ItemClassificationActivity_ViewBinding implements Unbinder {
  private ItemClassificationActivity target;

  @UiThread
  public ItemClassificationActivity_ViewBinding(ItemClassificationActivity target) {
    // The decor view holds the layout only after the activity sets its content, so this
    // constructor must run after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemClassificationActivity_ViewBinding(ItemClassificationActivity target, View source) {
    this.target = target;

    // A missing recyclerview id or a view of another class makes this throw rather than leave the
    // field null.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemClassificationActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
