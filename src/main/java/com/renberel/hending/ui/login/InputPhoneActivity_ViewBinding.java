/*
 * Wires InputPhoneActivity's six annotated view fields to views found under a root view, and sets
 * them back to null on unbind. With only the activity given, the root is the window's decor view,
 * so the activity's content must already be set when binding happens.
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

public class InputPhoneActivity_ViewBinding implements Unbinder {
  private InputPhoneActivity target;

  @UiThread
  public InputPhoneActivity_ViewBinding(InputPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPhoneActivity_ViewBinding(InputPhoneActivity target, View source) {
    this.target = target;

    // Each field's declared type must match the layout's view class; a missing id or a different
    // class throws with the quoted field description.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.tv_main_title = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tv_main_title'", TextView.class);
    target.tv_sub_title_layout = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_layout, "field 'tv_sub_title_layout'", LinearLayout.class);
    target.et_login_phone_edit = Utils.findRequiredViewAsType(source, R.id.et_login_phone_edit, "field 'et_login_phone_edit'", EditText.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPhoneActivity target = this.target;
    // The target reference is cleared before the fields, so a repeat unbind fails here instead of
    // touching the released activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; code running after unbind
    // must not use them.
    target.statusLayout = null;
    target.backBtn = null;
    target.tv_main_title = null;
    target.tv_sub_title_layout = null;
    target.et_login_phone_edit = null;
    target.next_btn = null;
  }
}
