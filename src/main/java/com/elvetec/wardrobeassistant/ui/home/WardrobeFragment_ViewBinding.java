/*
 * Gives six entry views of WardrobeFragment debounced click listeners: statistics, all clothes,
 * classification, colour, label and add item. Each listener passes the tapped view to the one
 * onViewClicked(View). The caller supplies the fragment's root view as source. Each entry view is
 * kept in a field only so unbind can detach its listener and drop the reference; a second unbind
 * throws.
 */
package com.elvetec.wardrobeassistant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetec.wardrobeassistant.R;

/**
 * Routes the six entries of WardrobeFragment to onViewClicked(View); the fragment has no bound
 * fields.
 */
public class WardrobeFragment_ViewBinding implements Unbinder {
  private WardrobeFragment target;

  /**
   * Together with the five fields below, the only state besides target. Set in the constructor and
   * nulled in unbind.
   */
  private View viewWardrobeStatistics;

  private View viewAllClothes;

  private View viewCheckClassification;

  private View viewCheckColor;

  private View viewCheckLabel;

  private View viewAddItem;

  @UiThread
  public WardrobeFragment_ViewBinding(final WardrobeFragment target, View source) {
    this.target = target;

    View view;
    // Found as a plain View, since only the click matters. If several ids are missing, the first
    // one in this order is the one reported.
    view = Utils.findRequiredView(source, R.id.wardrobe_statistics, "method 'onViewClicked'");
    viewWardrobeStatistics = view;
    // One listener per entry. All forward to the same method, which tells entries apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_clothes, "method 'onViewClicked'");
    viewAllClothes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_classification, "method 'onViewClicked'");
    viewCheckClassification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_color, "method 'onViewClicked'");
    viewCheckColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_label, "method 'onViewClicked'");
    viewCheckLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_item, "method 'onViewClicked'");
    viewAddItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WardrobeFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The anonymous listeners capture the fragment through the final parameter, and the views can
    // outlive it, so each is detached here.
    viewWardrobeStatistics.setOnClickListener(null);
    viewWardrobeStatistics = null;
    viewAllClothes.setOnClickListener(null);
    viewAllClothes = null;
    viewCheckClassification.setOnClickListener(null);
    viewCheckClassification = null;
    viewCheckColor.setOnClickListener(null);
    viewCheckColor = null;
    viewCheckLabel.setOnClickListener(null);
    viewCheckLabel = null;
    viewAddItem.setOnClickListener(null);
    viewAddItem = null;
  }
}
