/*
 * Connects RegisterActivity to its layout: phone_number, security_code and password go into
 * matching EditText fields. get_code is both stored as the Button mGetCode and wired to
 * onViewClicked(View), and log_in is wired to the same handler. Because get_code is kept as a
 * field, the activity can change the button itself as well as react to its taps. unbind() nulls
 * the four fields and removes both listeners.
 */
package com.elvetec.wardrobeassistant.ui.userinfo.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetec.wardrobeassistant.R;

/**
 * Binds the input fields of RegisterActivity and routes get_code and log_in to onViewClicked(View).
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131296420;

  private View view2131296475;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneNumber'", EditText.class);
    target.mSecurityCode = Utils.findRequiredViewAsType(source, R.id.security_code, "field 'mSecurityCode'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    // get_code is found once and used twice. castView fails if the view under that id is not a
    // Button, so the field and the listener always refer to the same object.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", Button.class);
    // Holds get_code so unbind() can remove its listener.
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_in, "method 'onViewClicked'");
    // Holds log_in for the same reason.
    view2131296475 = view;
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
    RegisterActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneNumber = null;
    target.mSecurityCode = null;
    target.mPassword = null;
    // mGetCode and view2131296420 are the same view; both references are dropped, the field here
    // and the listener holder below.
    target.mGetCode = null;

    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
  }
}
