/*
 * Sends debounced clicks on AccountActivity's modify_phone and modify_password rows to
 * onViewClicked(View), with the window decor view as the default search root. The two row views
 * are stored only so unbind can remove their listeners. The activity receives no fields.
 */
package com.elvetec.wardrobeassistant.ui.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetec.wardrobeassistant.R;

/**
 * Routes the two rows of AccountActivity to onViewClicked(View); the activity has no bound fields.
 */
public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  private View viewModifyPhone;

  private View viewModifyPassword;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // The decor view must already hold the account layout, or both lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, naming onViewClicked in the message, rather than leaving the row
    // without a handler.
    view = Utils.findRequiredView(source, R.id.modify_phone, "method 'onViewClicked'");
    viewModifyPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped row, so the handler can branch on its id between the phone and password
        // rows.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_password, "method 'onViewClicked'");
    viewModifyPassword = view;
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
    AccountActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detached because each listener captures the activity.
    viewModifyPhone.setOnClickListener(null);
    viewModifyPhone = null;
    viewModifyPassword.setOnClickListener(null);
    viewModifyPassword = null;
  }
}
