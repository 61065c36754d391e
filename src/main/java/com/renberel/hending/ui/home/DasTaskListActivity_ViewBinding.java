/*
 * Looks up each view the list activity uses and assigns it to the matching activity field, then
 * clears those fields again on unbind. The one-argument constructor searches the window's decor
 * view, so it must run after the content view is set. unbind may be called once; a second call
 * throws.
 */
package com.renberel.hending.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseFailedView;

public class DasTaskListActivity_ViewBinding implements Unbinder {
  private DasTaskListActivity target;

  @UiThread
  public DasTaskListActivity_ViewBinding(DasTaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DasTaskListActivity_ViewBinding(DasTaskListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type; the quoted
    // field name is used in that error message.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_explore = Utils.findRequiredViewAsType(source, R.id.img_explore, "field 'img_explore'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bfv = Utils.findRequiredViewAsType(source, R.id.bfv, "field 'bfv'", BaseFailedView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DasTaskListActivity target = this.target;
    // target is cleared before the fields, so this check makes a repeated unbind fail instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the activity's references to these views.
    target.statusLayout = null;
    target.backBtn = null;
    target.refreshLayout = null;
    target.tv_title = null;
    target.img_explore = null;
    target.recyclerView = null;
    target.bfv = null;
  }
}
