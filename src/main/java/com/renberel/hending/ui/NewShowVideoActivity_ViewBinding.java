/*
 * Binds NewShowVideoActivity's status spacer, back button, title and JzvdStd player to its fields,
 * and nulls them on unbind. Views are looked up under the given root, the decor view by default,
 * and a missing or mistyped view throws at construction.
 */
package com.renberel.hending.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.renberel.hending.R;

public class NewShowVideoActivity_ViewBinding implements Unbinder {
  private NewShowVideoActivity target;

  @UiThread
  public NewShowVideoActivity_ViewBinding(NewShowVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewShowVideoActivity_ViewBinding(NewShowVideoActivity target, View source) {
    this.target = target;

    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.jzPlayer = Utils.findRequiredViewAsType(source, R.id.jzPlayer, "field 'jzPlayer'", JzvdStd.class);
  }

  /**
   * Subclasses that override unbind must call this version so the activity's fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewShowVideoActivity target = this.target;
    // Reading target and clearing it before nulling the fields makes a second unbind throw instead
    // of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusLayout = null;
    target.backBtn = null;
    target.title_tv = null;
    target.jzPlayer = null;
  }
}
