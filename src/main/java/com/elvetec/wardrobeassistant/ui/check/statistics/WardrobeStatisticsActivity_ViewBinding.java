/*
 * Attaches the count and total-price text views of WardrobeStatisticsActivity. Debounced clicks on
 * the count row and the price row both go to the same onViewClicked(View), which gets the tapped
 * row and can tell them apart by id. unbind clears the target, the two text fields and both
 * listeners, after which the binding cannot be reused.
 */
package com.elvetec.wardrobeassistant.ui.check.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetec.wardrobeassistant.R;

/**
 * Binds the totals of WardrobeStatisticsActivity and routes its two rows to onViewClicked(View).
 */
public class WardrobeStatisticsActivity_ViewBinding implements Unbinder {
  private WardrobeStatisticsActivity target;

  /**
   * Row views are kept only for unbind; the activity holds no reference to them.
   */
  private View viewCountLayout;

  private View viewPriceLayout;

  @UiThread
  public WardrobeStatisticsActivity_ViewBinding(WardrobeStatisticsActivity target) {
    // Uses the window decor view as search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WardrobeStatisticsActivity_ViewBinding(final WardrobeStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    target.mAllPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'mAllPrice'", TextView.class);
    // Looked up as a plain View, since only its click is bound.
    view = Utils.findRequiredView(source, R.id.count_layout, "method 'onViewClicked'");
    viewCountLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the tapped view, lets one handler serve both rows.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_layout, "method 'onViewClicked'");
    viewPriceLayout = view;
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
    WardrobeStatisticsActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCount = null;
    target.mAllPrice = null;

    // Each anonymous listener captures the activity, so removing them stops the views from keeping
    // it reachable.
    viewCountLayout.setOnClickListener(null);
    viewCountLayout = null;
    viewPriceLayout.setOnClickListener(null);
    viewPriceLayout = null;
  }
}
