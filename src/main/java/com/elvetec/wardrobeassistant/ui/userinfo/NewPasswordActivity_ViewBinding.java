/*
 * Connects NewPasswordActivity to its layout: the new_password EditText is written into the
 * activity's mNewPassword field, and a tap on log_in calls the activity's no-argument
 * onViewClicked(). unbind() undoes each assignment so that neither the field nor the button's
 * listener still refers to the activity.
 */
package com.elvetec.wardrobeassistant.ui.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetec.wardrobeassistant.R;

/**
 * Binds the new password field of NewPasswordActivity and its log_in button.
 */
public class NewPasswordActivity_ViewBinding implements Unbinder {
  private NewPasswordActivity target;

  private View view2131296475;

  @UiThread
  public NewPasswordActivity_ViewBinding(NewPasswordActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPasswordActivity_ViewBinding(final NewPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'mNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.log_in, "method 'onViewClicked'");
    view2131296475 = view;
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
    NewPasswordActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewPassword = null;

    // The anonymous listener captures target, so removing it stops the button from holding the
    // activity after unbinding.
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
  }
}
