/*
 * Binds ten views from an ExploreActivity layout to that activity's fields and releases them on
 * unbind. Construction with only the activity searches its window decor view, so the layout must
 * already be inflated into the window. Each lookup needs both the id and the declared type to
 * match, and a missing or mistyped view stops binding with an exception. unbind works once: it
 * clears target first and then nulls every field.
 */
package com.renberel.hending.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renberel.hending.R;
import com.renberel.hending.base.BaseFailedView;
import com.renberel.hending.widget.MyScrollView;

public class ExploreActivity_ViewBinding implements Unbinder {
  private ExploreActivity target;

  @UiThread
  public ExploreActivity_ViewBinding(ExploreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExploreActivity_ViewBinding(ExploreActivity target, View source) {
    this.target = target;

    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.tv_explore = Utils.findRequiredViewAsType(source, R.id.tv_explore, "field 'tv_explore'", TextView.class);
    target.img_cancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'img_cancel'", ImageView.class);
    target.et_explore = Utils.findRequiredViewAsType(source, R.id.et_explore, "field 'et_explore'", EditText.class);
    // myscrollview is cast to the project's MyScrollView, so the layout must use that class rather
    // than a plain ScrollView.
    target.myscrollview = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'myscrollview'", MyScrollView.class);
    target.base_layout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'base_layout'", LinearLayout.class);
    target.explore_list_layout = Utils.findRequiredViewAsType(source, R.id.explore_list_layout, "field 'explore_list_layout'", RelativeLayout.class);
    target.bfv = Utils.findRequiredViewAsType(source, R.id.bfv, "field 'bfv'", BaseFailedView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field removes the activity's references to these views.
    target.statusLayout = null;
    target.backBtn = null;
    target.tv_explore = null;
    target.img_cancel = null;
    target.et_explore = null;
    target.myscrollview = null;
    target.base_layout = null;
    target.explore_list_layout = null;
    target.bfv = null;
    target.recyclerView = null;
  }
}
