/*
 * Fills a ChildrenHolder's image and name fields from the row view the caller passes in. There is
 * no target-only constructor, so a row view must always be supplied. unbind nulls both fields,
 * once.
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
 * Binds the views of a child row (item_detail) of the classification list.
 */
public class ChildrenHolder_ViewBinding implements Unbinder {
  private ChildrenHolder target;

  @UiThread
  public ChildrenHolder_ViewBinding(ChildrenHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks image_res or it is not an ImageView. The text argument names
    // the field in that message.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image_res, "field 'mImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildrenHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
  }
}
