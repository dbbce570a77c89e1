/*
 * Wires a RetrievePasswordActivity to its layout. The constructor finds the phone label, two
 * buttons and two input fields in the given source view and stores them in the activity's fields.
 * It also attaches a debouncing click listener to the log_in and get_code buttons, and that
 * listener forwards each click to the activity's onViewClicked. unbind reverses this by clearing
 * those fields and detaching both listeners, and it can succeed only once because the first call
 * nulls the target.
 */
package com.elvetec.wardrobeassistant.ui.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetec.wardrobeassistant.R;

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  private RetrievePasswordActivity target;

  /**
   * Keeps the log_in button so unbind can still detach its click listener after the activity's own
   * fields are cleared.
   */
  private View view2131296475;

  private View view2131296420;

  @UiThread
  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    target.mCurrentPhone = Utils.findRequiredViewAsType(source, R.id.current_phone, "field 'mCurrentPhone'", TextView.class);
    View view;
    // Found as a plain View first so the same reference can be kept for listener removal, then
    // cast to Button for the field. findRequiredView fails with the quoted description if the id
    // is absent from the layout.
    view = Utils.findRequiredView(source, R.id.log_in, "field 'mLogIn' and method 'onViewClicked'");
    target.mLogIn = Utils.castView(view, R.id.log_in, "field 'mLogIn'", Button.class);
    view2131296475 = view;
    // The debouncing listener ignores a click that arrives before it has re-enabled itself after
    // the previous one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", Button.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneNumber'", EditText.class);
    target.mSecurityCode = Utils.findRequiredViewAsType(source, R.id.security_code, "field 'mSecurityCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    // A second call finds target null and throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrentPhone = null;
    target.mLogIn = null;
    target.mGetCode = null;
    target.mPhoneNumber = null;
    target.mSecurityCode = null;

    // Listeners are removed through the stored views because the activity's button fields were
    // just set to null.
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
  }
}
