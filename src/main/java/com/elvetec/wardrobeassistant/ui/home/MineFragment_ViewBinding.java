/*
 * Binds MineFragment's version text and exit button. Debounced clicks on the exit button and on
 * the clear_cache and account entries all go to onViewClicked(View). A fragment has no getWindow,
 * so the only constructor takes the fragment's root view from the caller. unbind nulls the two
 * fields and detaches all three listeners.
 */
package com.elvetec.wardrobeassistant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetec.wardrobeassistant.R;

/**
 * Binds the views of MineFragment and routes its three entries to onViewClicked(View).
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View viewClearCache;

  private View viewAccount;

  private View viewExitAccount;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mVersionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'mVersionName'", TextView.class);
    // exit_account is both a field and a click target. It is found once as a plain View, castView
    // checks that it is a Button for mExitAccount, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.exit_account, "field 'mExitAccount' and method 'onViewClicked'");
    target.mExitAccount = Utils.castView(view, R.id.exit_account, "field 'mExitAccount'", Button.class);
    // The same object as mExitAccount, kept so unbind can still detach the listener after the
    // fragment field is nulled.
    viewExitAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // clear_cache and account only take clicks; the fragment has no field for either.
    view = Utils.findRequiredView(source, R.id.clear_cache, "method 'onViewClicked'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account, "method 'onViewClicked'");
    viewAccount = view;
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
    MineFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersionName = null;
    target.mExitAccount = null;

    // Each listener captured the fragment, so clearing them lets the fragment be released even
    // while the views live on.
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewAccount.setOnClickListener(null);
    viewAccount = null;
    viewExitAccount.setOnClickListener(null);
    viewExitAccount = null;
  }
}
