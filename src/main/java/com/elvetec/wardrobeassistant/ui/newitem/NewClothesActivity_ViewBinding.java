/*
 * Connects NewClothesActivity's form. Eight fields are looked up by id: the picture view, four
 * text views for classification, label, colour and season, the colour list, and the name and price
 * inputs. Five views forward debounced clicks to onViewClicked(View): the four attribute rows plus
 * choose_img. unbind clears the target, then the eight fields, then the five listeners, and throws
 * if called again.
 */
package com.elvetec.wardrobeassistant.ui.newitem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetec.wardrobeassistant.R;

/**
 * Binds the views of NewClothesActivity and routes its rows and the picture to onViewClicked(View).
 */
public class NewClothesActivity_ViewBinding implements Unbinder {
  private NewClothesActivity target;

  /**
   * Like the four row fields below, kept only so unbind can detach the listener.
   */
  private View viewItemClassification;

  private View viewLabel;

  private View viewColor;

  private View viewSeason;

  private View viewChooseImg;

  @UiThread
  public NewClothesActivity_ViewBinding(NewClothesActivity target) {
    // Searches the window decor view, so the form layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewClothesActivity_ViewBinding(final NewClothesActivity target, View source) {
    this.target = target;

    View view;
    // clothes_img and choose_img are different ids. The first fills this field; the second,
    // further down, only takes clicks.
    target.mClothesImg = Utils.findRequiredViewAsType(source, R.id.clothes_img, "field 'mClothesImg'", ImageView.class);
    target.mClassificationText = Utils.findRequiredViewAsType(source, R.id.classification_text, "field 'mClassificationText'", TextView.class);
    target.mLabelText = Utils.findRequiredViewAsType(source, R.id.label_text, "field 'mLabelText'", TextView.class);
    target.mColorText = Utils.findRequiredViewAsType(source, R.id.color_text, "field 'mColorText'", TextView.class);
    target.mColorRecycler = Utils.findRequiredViewAsType(source, R.id.color_recycler, "field 'mColorRecycler'", RecyclerView.class);
    target.mSeasonText = Utils.findRequiredViewAsType(source, R.id.season_text, "field 'mSeasonText'", TextView.class);
    // name and price must be EditText in the layout. A plain TextView at either id makes the typed
    // lookup throw.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_classification, "method 'onViewClicked'");
    viewItemClassification = view;
    // All five listeners call the same onViewClicked with the tapped view, so the handler branches
    // on its id.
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
    view = Utils.findRequiredView(source, R.id.season, "method 'onViewClicked'");
    viewSeason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The picture picker is bound last and, like the rows, has no field in the activity.
    view = Utils.findRequiredView(source, R.id.choose_img, "method 'onViewClicked'");
    viewChooseImg = view;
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
    NewClothesActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners; the order does not matter because the target
    // reference is already gone.
    target.mClothesImg = null;
    target.mClassificationText = null;
    target.mLabelText = null;
    target.mColorText = null;
    target.mColorRecycler = null;
    target.mSeasonText = null;
    target.mName = null;
    target.mPrice = null;

    // Each listener captures the activity, so removing them stops the views from keeping it
    // reachable.
    viewItemClassification.setOnClickListener(null);
    viewItemClassification = null;
    viewLabel.setOnClickListener(null);
    viewLabel = null;
    viewColor.setOnClickListener(null);
    viewColor = null;
    viewSeason.setOnClickListener(null);
    viewSeason = null;
    viewChooseImg.setOnClickListener(null);
    viewChooseImg = null;
  }
}
