/*
 * Wires the four view fields of ManageExecuteActivity (status bar spacer, back button, submit
 * button and photo grid) to views found by id under a root view, and nulls them on unbind. The
 * one-argument constructor searches the window decor view, so the content view must already be
 * set; each lookup is required and throws if the id is missing or of another type.
 */
package com.renberel.hending.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renberel.hending.R;

public class ManageExecuteActivity_ViewBinding implements Unbinder {
  private ManageExecuteActivity target;

  @UiThread
  public ManageExecuteActivity_ViewBinding(ManageExecuteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageExecuteActivity_ViewBinding(ManageExecuteActivity target, View source) {
    this.target = target;

    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageExecuteActivity target = this.target;
    // Because the target is cleared just below before the fields, a second unbind reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusLayout = null;
    target.backBtn = null;
    target.submit_btn = null;
    target.recyclerView = null;
  }
}
