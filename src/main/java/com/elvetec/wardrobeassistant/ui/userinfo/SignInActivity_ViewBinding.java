/*
 * Connects SignInActivity to its layout: phone_number and password go into mPhoneNumber and
 * mPassword, and sign_in, forget_password and register each get a debounced listener that passes
 * the tapped view to one shared onViewClicked(View). The handler therefore has to tell the three
 * buttons apart from the view it receives. unbind() clears both fields and all three listeners,
 * and the binding cannot be reused afterwards.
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
 * Binds the input fields of SignInActivity and routes its three buttons to onViewClicked(View).
 */
public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View viewSignIn;

  private View viewForgetPassword;

  private View viewRegister;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Looks views up from the window's decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    // One local is reused for each button, and each button is also kept in its own field so
    // unbind() can reach it later.
    View view;
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneNumber'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sign_in, "method 'onViewClicked'");
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'onViewClicked'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onViewClicked'");
    viewRegister = view;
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
    SignInActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneNumber = null;
    target.mPassword = null;

    // Each listener captures target, so removing all three lets the views drop their hold on the
    // activity.
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
