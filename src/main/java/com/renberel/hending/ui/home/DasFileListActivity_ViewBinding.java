/*
 * Looks up each of DasFileListActivity's bound views by id, including img_explore, and assigns it
 * to the matching field, then sets them back to null in unbind. The one-argument constructor
 * searches the window's decor view, so the content view must already be set when it runs.
 * findRequiredViewAsType throws when a view is missing or has another type, naming the field in
 * its message.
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

public class DasFileListActivity_ViewBinding implements Unbinder {
  private DasFileListActivity target;

  @UiThread
  public DasFileListActivity_ViewBinding(DasFileListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DasFileListActivity_ViewBinding(DasFileListActivity target, View source) {
    // target is kept so that unbind can reach the same fields later.
    this.target = target;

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
    DasFileListActivity target = this.target;
    // unbind can run only once: the cleared target makes a second call throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusLayout = null;
    target.backBtn = null;
    target.refreshLayout = null;
    target.tv_title = null;
    target.img_explore = null;
    target.recyclerView = null;
    target.bfv = null;
  }
}
