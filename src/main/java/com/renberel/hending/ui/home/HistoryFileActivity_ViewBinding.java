/*
 * Assigns the activity's six view fields from views found by id under a root view, and sets them
 * back to null on unbind. The one-argument constructor uses the window's decor view as that root.
 * Each lookup requires a view of the stated type under that id and passes the field's name for the
 * error message.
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

public class HistoryFileActivity_ViewBinding implements Unbinder {
  private HistoryFileActivity target;

  @UiThread
  public HistoryFileActivity_ViewBinding(HistoryFileActivity target) {
    // The decor view exists only once the activity's content is set, so this runs after the layout
    // is added.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryFileActivity_ViewBinding(HistoryFileActivity target, View source) {
      this.target = target;

      target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
      target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
      target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
              SmartRefreshLayout.class);
      target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'",
              TextView.class);
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
              RecyclerView.class);
      target.bfv = Utils.findRequiredViewAsType(source, R.id.bfv, "field 'bfv'",
              BaseFailedView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFileActivity target = this.target;
      // target is nulled on the first call, so a second unbind throws instead of clearing the
      // fields twice.
      if (target == null) {
          throw new IllegalStateException("Bindings already cleared.");
      }
          this.target = null;

      target.statusLayout = null;
      target.backBtn = null;
      target.refreshLayout = null;
      target.tv_title=null;
      target.recyclerView=null;
      target.bfv=null;
  }
}
