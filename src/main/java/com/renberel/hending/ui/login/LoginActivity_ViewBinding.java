/*
 * Connects LoginActivity's view fields to the views in its layout: the constructor looks each one
 * up by resource id and stores it on the activity, and unbind clears every one of those fields
 * again. The activity must already have its content view set when the binding is built, because
 * every lookup is required and fails if the id is missing or the view has a different type. A
 * binding can be unbound only once.
 */
package com.renberel.hending.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renberel.hending.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup casts to the declared widget class; the quoted field name is used only in the
    // error raised when the id is absent or the view has the wrong type.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.mVerificationCodeText = Utils.findRequiredViewAsType(source, R.id.tv_login_verification_code, "field 'mVerificationCodeText'", TextView.class);
    target.pwdBtn = Utils.findRequiredViewAsType(source, R.id.pwdBtn, "field 'pwdBtn'", ImageView.class);
    target.mAccountEditText = Utils.findRequiredViewAsType(source, R.id.et_login_account_edit, "field 'mAccountEditText'", EditText.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_login_phone_edit, "field 'mPhoneEditText'", EditText.class);
    target.mVerifyCodeEditText = Utils.findRequiredViewAsType(source, R.id.et_login_code_edit, "field 'mVerifyCodeEditText'", EditText.class);
    target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'mLoginButton'", Button.class);
    target.loginLogoIv = Utils.findRequiredViewAsType(source, R.id.login_logo_iv, "field 'loginLogoIv'", ImageView.class);
    target.loginGroundLayout = Utils.findRequiredViewAsType(source, R.id.login_ground_layout, "field 'loginGroundLayout'", LinearLayout.class);
    target.tv_password_login = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'tv_password_login'", TextView.class);
    target.code_login_layout = Utils.findRequiredViewAsType(source, R.id.code_login_layout, "field 'code_login_layout'", LinearLayout.class);
    target.tv_code_login = Utils.findRequiredViewAsType(source, R.id.tv_code_login, "field 'tv_code_login'", TextView.class);
    target.tv_forget_pwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
    target.tv_wechat_login = Utils.findRequiredViewAsType(source, R.id.tv_wechat_login, "field 'tv_wechat_login'", TextView.class);
    target.img_wechat_login = Utils.findRequiredViewAsType(source, R.id.img_wechat_login, "field 'img_wechat_login'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above and throws instead
    // of clearing twice.
    this.target = null;

    // Drops every view reference the constructor set, so the activity holds none of them after
    // unbinding.
    target.statusLayout = null;
    target.backBtn = null;
    target.mVerificationCodeText = null;
    target.pwdBtn = null;
    target.mAccountEditText = null;
    target.mPhoneEditText = null;
    target.mVerifyCodeEditText = null;
    target.mLoginButton = null;
    target.loginLogoIv = null;
    target.loginGroundLayout = null;
    target.tv_password_login = null;
    target.code_login_layout = null;
    target.tv_code_login = null;
    target.tv_forget_pwd = null;
    target.tv_wechat_login = null;
    target.img_wechat_login = null;
  }
}
