/*
 * Binds select_recyclerview into ColorsSelectActivity after the base class binds its shared views,
 * and nulls it again in unbind. The one-argument constructor searches the window's decor view.
 * Because unbind clears target, a second unbind throws IllegalStateException.
 */
package com.elvetec.wardrobeassistant.ui.color;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.base.BaseRVActivity_ViewBinding;

public class ColorsSelectActivity_ViewBinding extends BaseRVActivity_ViewBinding {
  private ColorsSelectActivity target;

  @UiThread
  public ColorsSelectActivity_ViewBinding(ColorsSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColorsSelectActivity_ViewBinding(ColorsSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a RecyclerView.
    target.mSelectRecyclerview = Utils.findRequiredViewAsType(source, R.id.select_recyclerview, "field 'mSelectRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ColorsSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectRecyclerview = null;

    super.unbind();
  }
}
