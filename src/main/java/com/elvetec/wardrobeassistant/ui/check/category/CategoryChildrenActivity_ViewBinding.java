/*
 * Wires CategoryChildrenActivity's header with Butter Knife. The base binding attaches its views
 * first. This class then looks up the image, name and count views and sends debounced clicks on
 * the "all" view to onViewClicked(). unbind reverses the header work before handing over to the
 * base unbind.
 */
package com.elvetec.wardrobeassistant.ui.check.category;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.base.BaseRVActivity_ViewBinding;

/**
 * Binds the "all" header of CategoryChildrenActivity on top of the list bound by the base class.
 */
public class CategoryChildrenActivity_ViewBinding extends BaseRVActivity_ViewBinding {
  private CategoryChildrenActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity has no field for this view.
   */
  private View viewAll;

  @UiThread
  public CategoryChildrenActivity_ViewBinding(CategoryChildrenActivity target) {
    // Searches under the window's decor view, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryChildrenActivity_ViewBinding(final CategoryChildrenActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type. The quoted text names the field in
    // that error.
    target.mImageRes = Utils.findRequiredViewAsType(source, R.id.image_res, "field 'mImageRes'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all, "method 'onViewClicked'");
    viewAll = view;
    // The debouncing listener ignores taps that follow too closely on one another, so a quick
    // double tap reaches onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CategoryChildrenActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageRes = null;
    target.mName = null;
    target.mCount = null;

    viewAll.setOnClickListener(null);
    viewAll = null;

    // Runs last, so the list views bound by the base are released after this class's header fields
    // and listener.
    super.unbind();
  }
}
