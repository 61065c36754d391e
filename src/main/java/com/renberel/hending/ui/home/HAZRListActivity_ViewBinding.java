/*
 * Assigns the seven views HAZRListActivity reads from its layout and releases them again,
 * following ButterKnife's Unbinder contract. The constructor does the lookups once against the
 * given root or the window's decor view, and a missing or mistyped view makes it throw. unbind
 * nulls the same fields and rejects a second call.
 */
package com.renberel.hending.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renberel.hending.R;

public class HAZRListActivity_ViewBinding implements Unbinder {
  private HAZRListActivity target;

  @UiThread
  public HAZRListActivity_ViewBinding(HAZRListActivity target) {
    // The decor view covers the whole window, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HAZRListActivity_ViewBinding(HAZRListActivity target, View source) {
    this.target = target;

    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.menu_container = Utils.findRequiredViewAsType(source, R.id.menu_container, "field 'menu_container'", LinearLayout.class);
    target.img_explore = Utils.findRequiredViewAsType(source, R.id.img_explore, "field 'img_explore'", ImageView.class);
    target.base_layout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'base_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HAZRListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.statusLayout = null;
    target.backBtn = null;
    target.refreshLayout = null;
    target.tv_title = null;
    target.menu_container = null;
    target.img_explore = null;
    target.base_layout = null;
  }
}
