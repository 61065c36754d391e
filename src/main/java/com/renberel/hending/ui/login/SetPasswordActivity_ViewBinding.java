/*
 * Connects SetPasswordActivity's seven view fields to its layout: the constructor finds each view
 * by id and casts it to the declared widget class, and unbind sets every field back to null. Every
 * lookup is required, so a missing id or a wrong view type fails construction, and the content
 * view must be set beforehand.
 */
package com.renberel.hending.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renberel.hending.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
    this.target = target;

    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", Button.class);
    target.et_pwd_again_edit = Utils.findRequiredViewAsType(source, R.id.et_pwd_again_edit, "field 'et_pwd_again_edit'", EditText.class);
    target.et_pwd_edit = Utils.findRequiredViewAsType(source, R.id.et_pwd_edit, "field 'et_pwd_edit'", EditText.class);
    target.pwdBtn = Utils.findRequiredViewAsType(source, R.id.pwdBtn, "field 'pwdBtn'", ImageView.class);
    target.pwdAgainBtn = Utils.findRequiredViewAsType(source, R.id.pwdAgainBtn, "field 'pwdAgainBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // target is cleared right after this check, so only the first unbind succeeds and any later
    // one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the same seven views the constructor assigned.
    target.statusLayout = null;
    target.backBtn = null;
    target.next_btn = null;
    target.et_pwd_again_edit = null;
    target.et_pwd_edit = null;
    target.pwdBtn = null;
    target.pwdAgainBtn = null;
  }
}
