/*
 * Binds a ParentHolder's picture, name and ic_in image from a row view supplied by the caller, and
 * clears the three fields in unbind. It registers no listeners, so this binding adds no click
 * handling to the row.
 */
package com.elvetec.wardrobeassistant.ui.classiicaition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetec.wardrobeassistant.R;

/**
 * Binds the views of a parent row (item_select) of the classification list.
 */
public class ParentHolder_ViewBinding implements Unbinder {
  private ParentHolder target;

  @UiThread
  public ParentHolder_ViewBinding(ParentHolder target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.image_res, "field 'mImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    // A second ImageView in the same row, bound apart from image_res. Both ids must exist in the
    // row layout or the constructor throws before the holder is usable.
    target.mIcIn = Utils.findRequiredViewAsType(source, R.id.ic_in, "field 'mIcIn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
    target.mIcIn = null;
  }
}
