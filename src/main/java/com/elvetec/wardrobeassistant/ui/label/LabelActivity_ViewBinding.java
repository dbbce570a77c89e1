/*
 * Binds LabelActivity's three RecyclerView fields by id from a source view, which by default is
 * the window's decor view, and fails with the field name if a view is missing. unbind sets the
 * fields to null, and a second unbind throws.
 */
package com.elvetec.wardrobeassistant.ui.label;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetec.wardrobeassistant.R;

public class LabelActivity_ViewBinding implements Unbinder {
  private LabelActivity target;

  @UiThread
  public LabelActivity_ViewBinding(LabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabelActivity_ViewBinding(LabelActivity target, View source) {
    this.target = target;

    target.mSelectFlowlayout = Utils.findRequiredViewAsType(source, R.id.select_flowlayout, "field 'mSelectFlowlayout'", RecyclerView.class);
    target.mStyleFlowlayout = Utils.findRequiredViewAsType(source, R.id.style_flowlayout, "field 'mStyleFlowlayout'", RecyclerView.class);
    target.mMaterialFlowlayout = Utils.findRequiredViewAsType(source, R.id.material_flowlayout, "field 'mMaterialFlowlayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelActivity target = this.target;
    // target is set to null after the first unbind, so this check makes a repeated call fail at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectFlowlayout = null;
    target.mStyleFlowlayout = null;
    target.mMaterialFlowlayout = null;
  }
}
