/*
 * Looks up each of DASActivity's bound views by id and assigns it to the matching field, then sets
 * those fields back to null in unbind. The one-argument constructor searches the activity window's
 * decor view, so the content view must already be set when it runs. findRequiredViewAsType throws
 * if a view is missing or of another type, naming the field in its message.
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

public class DASActivity_ViewBinding implements Unbinder {
  private DASActivity target;

  @UiThread
  public DASActivity_ViewBinding(DASActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DASActivity_ViewBinding(DASActivity target, View source) {
    // target is kept so that unbind can reach the same fields later.
    this.target = target;

    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bfv = Utils.findRequiredViewAsType(source, R.id.bfv, "field 'bfv'", BaseFailedView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DASActivity target = this.target;
    // unbind works once: target is cleared here, so a second call throws IllegalStateException
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusLayout = null;
    target.backBtn = null;
    target.refreshLayout = null;
    target.bfv = null;
    target.recyclerView = null;
    target.tv_title = null;
  }
}
