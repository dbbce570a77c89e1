/*
 * Connects ModifyPhoneActivity to its layout through ButterKnife. The constructor looks up each
 * required view by id, stores it in the activity's fields and routes get_code and log_in clicks to
 * onViewClicked. unbind undoes this by nulling the fields and removing both listeners, and it may
 * run only once per binding.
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

/**
 * Description view注解(butterKnife)
 **/
public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View view2131296420;

  private View view2131296475;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mCurrentPhone = Utils.findRequiredViewAsType(source, R.id.current_phone, "field 'mCurrentPhone'", TextView.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneNumber'", EditText.class);
    target.mSecurityCode = Utils.findRequiredViewAsType(source, R.id.security_code, "field 'mSecurityCode'", EditText.class);
    // One lookup serves both the mGetCode field and the click listener. The view is also kept in a
    // field so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", Button.class);
    view2131296420 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables on the main
    // thread, so a fast double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_in, "method 'onViewClicked'");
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
    ModifyPhoneActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrentPhone = null;
    target.mPhoneNumber = null;
    target.mSecurityCode = null;
    target.mGetCode = null;

    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
  }
}
