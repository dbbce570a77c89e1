/*
 * Binds the fragment's calendar, labels and image list from the layout root, and routes clicks on
 * the tip view and the add button to onViewClicked. Both clicked views are kept in fields so
 * unbind can detach their listeners after clearing the fragment's view fields.
 */
package com.elvetec.wardrobeassistant.ui.home.collocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetec.calendar.month.MonthCalendarView;
import com.elvetec.wardrobeassistant.R;

public class CollocationFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; null after unbind, which marks the binding as cleared.
   */
  private CollocationFragment target;

  /**
   * Tip view, kept to remove its click listener in unbind.
   */
  private View view2131296634;

  /**
   * Add button, kept for the same reason.
   */
  private View view2131296288;

  @UiThread
  public CollocationFragment_ViewBinding(final CollocationFragment target, View source) {
    this.target = target;

    View view;
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'mCalendarView'", MonthCalendarView.class);
    target.mDateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'mDateView'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContent'", TextView.class);
    // The tip view is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tips_view, "field 'mTips' and method 'onViewClicked'");
    target.mTips = Utils.castView(view, R.id.tips_view, "field 'mTips'", TextView.class);
    view2131296634 = view;
    // The debouncing listener drops taps that follow too closely, which keeps the add screen from
    // opening twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.img_recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_collocation, "method 'onViewClicked'");
    view2131296288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollocationFragment target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.mDateView = null;
    target.mContent = null;
    target.mTips = null;
    target.mRecycler = null;

    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296288.setOnClickListener(null);
    view2131296288 = null;
  }
}
