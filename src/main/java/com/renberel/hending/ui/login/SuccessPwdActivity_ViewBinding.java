/*
 * Connects SuccessPwdActivity's two labels and return button to its layout by id, and unbind
 * clears those three fields. Each lookup is required, so a missing id or a wrong widget type fails
 * when the binding is built.
 */
package com.renberel.hending.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renberel.hending.R;

public class SuccessPwdActivity_ViewBinding implements Unbinder {
  private SuccessPwdActivity target;

  @UiThread
  public SuccessPwdActivity_ViewBinding(SuccessPwdActivity target) {
    // Uses the decor view so any view in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessPwdActivity_ViewBinding(SuccessPwdActivity target, View source) {
    this.target = target;

    target.lable_tv0 = Utils.findRequiredViewAsType(source, R.id.lable_tv0, "field 'lable_tv0'", TextView.class);
    target.lable_tv1 = Utils.findRequiredViewAsType(source, R.id.lable_tv1, "field 'lable_tv1'", TextView.class);
    target.return_login_btn = Utils.findRequiredViewAsType(source, R.id.return_login_btn, "field 'return_login_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessPwdActivity target = this.target;
    // target is nulled right after this check, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lable_tv0 = null;
    target.lable_tv1 = null;
    target.return_login_btn = null;
  }
}
