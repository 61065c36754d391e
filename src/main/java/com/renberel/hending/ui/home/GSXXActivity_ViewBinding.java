/*
 * Connects the views of GSXXActivity's layout to its fields and later detaches them, following
 * ButterKnife's Unbinder contract. The constructor looks up twelve views by id under a root view
 * and assigns each to the matching activity field. unbind clears the back-reference first and then
 * nulls each of those fields, so an instance can be unbound only once.
 */
package com.renberel.hending.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renberel.hending.R;

public class GSXXActivity_ViewBinding implements Unbinder {
  private GSXXActivity target;

  @UiThread
  public GSXXActivity_ViewBinding(GSXXActivity target) {
    // With no explicit root, the lookup searches the activity's whole window through its decor
    // view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GSXXActivity_ViewBinding(GSXXActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class. The
    // quoted field name only feeds that error message, so one absent view aborts the whole
    // binding.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.menu_container = Utils.findRequiredViewAsType(source, R.id.menu_container, "field 'menu_container'", LinearLayout.class);
    target.gsxx_layout = Utils.findRequiredViewAsType(source, R.id.gsxx_layout, "field 'gsxx_layout'", LinearLayout.class);
    target.gsxx_table_layout = Utils.findRequiredViewAsType(source, R.id.gsxx_table_layout, "field 'gsxx_table_layout'", LinearLayout.class);
    target.scaq_layout = Utils.findRequiredViewAsType(source, R.id.scaq_layout, "field 'scaq_layout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.base_layout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'base_layout'", LinearLayout.class);
    target.scaq_menu_layout = Utils.findRequiredViewAsType(source, R.id.scaq_menu_layout, "field 'scaq_menu_layout'", LinearLayout.class);
    target.img_explore = Utils.findRequiredViewAsType(source, R.id.img_explore, "field 'img_explore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GSXXActivity target = this.target;
    // A second unbind call ends here because the first one nulled target, so double unbinding
    // fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views so they no longer stay reachable through it.
    target.statusLayout = null;
    target.backBtn = null;
    target.tv_title = null;
    target.refreshLayout = null;
    target.menu_container = null;
    target.gsxx_layout = null;
    target.gsxx_table_layout = null;
    target.scaq_layout = null;
    target.recyclerView = null;
    target.base_layout = null;
    target.scaq_menu_layout = null;
    target.img_explore = null;
  }
}
