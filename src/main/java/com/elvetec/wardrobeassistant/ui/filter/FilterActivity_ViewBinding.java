/*
 * Connects FilterActivity's views. Eight display fields are looked up once: text and image views
 * for classification, label and colour, a season text view, and a colour list. Four rows
 * (classification, label, colour, season) get debounced listeners that all call
 * onViewClicked(View) with the tapped row. unbind clears the target, then the eight fields, then
 * detaches and drops the four rows, so any further unbind fails.
 */
package com.elvetec.wardrobeassistant.ui.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetec.wardrobeassistant.R;

/**
 * Binds the views of FilterActivity and routes its four rows to onViewClicked(View).
 */
public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  /**
   * The four row views are held only for unbind; the activity gets no field for them.
   */
  private View viewItemClassification;

  private View viewLabel;

  private View viewColor;

  private View viewSeason;

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target) {
    // Searches the window decor view, so the filter layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    target.mClassificationText = Utils.findRequiredViewAsType(source, R.id.classification_text, "field 'mClassificationText'", TextView.class);
    target.mClassificationIn = Utils.findRequiredViewAsType(source, R.id.classification_in, "field 'mClassificationIn'", ImageView.class);
    target.mLabelText = Utils.findRequiredViewAsType(source, R.id.label_text, "field 'mLabelText'", TextView.class);
    target.mLabelIn = Utils.findRequiredViewAsType(source, R.id.label_in, "field 'mLabelIn'", ImageView.class);
    target.mSeasonText = Utils.findRequiredViewAsType(source, R.id.season_text, "field 'mSeasonText'", TextView.class);
    // Looked up as a RecyclerView only; no adapter or layout manager is set here.
    target.mColorRecycler = Utils.findRequiredViewAsType(source, R.id.color_recycler, "field 'mColorRecycler'", RecyclerView.class);
    target.mColorText = Utils.findRequiredViewAsType(source, R.id.color_text, "field 'mColorText'", TextView.class);
    target.mColorIn = Utils.findRequiredViewAsType(source, R.id.color_in, "field 'mColorIn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_classification, "method 'onViewClicked'");
    viewItemClassification = view;
    // Each row gets its own debouncing listener, but all forward the tapped view to one method,
    // which must tell rows apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.label, "method 'onViewClicked'");
    viewLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color, "method 'onViewClicked'");
    viewColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other three rows, season has only a text field bound and no image field.
    view = Utils.findRequiredView(source, R.id.season, "method 'onViewClicked'");
    viewSeason = view;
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
    FilterActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClassificationText = null;
    target.mClassificationIn = null;
    target.mLabelText = null;
    target.mLabelIn = null;
    target.mSeasonText = null;
    target.mColorRecycler = null;
    target.mColorText = null;
    target.mColorIn = null;

    // Each listener captures the activity. Removing them before dropping the references keeps the
    // views from holding the activity after unbind.
    viewItemClassification.setOnClickListener(null);
    viewItemClassification = null;
    viewLabel.setOnClickListener(null);
    viewLabel = null;
    viewColor.setOnClickListener(null);
    viewColor = null;
    viewSeason.setOnClickListener(null);
    viewSeason = null;
  }
}
