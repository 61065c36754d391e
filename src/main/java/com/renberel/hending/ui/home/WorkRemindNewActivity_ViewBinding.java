/*
 * Binds the views of WorkRemindNewActivity's layout to the activity's fields, and later clears
 * them. The constructor finds each view by its resource id under a root view, checks its class,
 * and stores it in the activity field of the same name. unbind then sets those same fields back to
 * null, so the activity no longer holds the views. The binding keeps the activity in target
 * between the two calls, and unbind works only once per binding.
 */
package com.renberel.hending.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renberel.hending.R;
import com.renberel.hending.widget.MyScrollView;

/**
 * Implementing Butterknife's Unbinder lets the owner release the bindings through that interface
 * without knowing this class.
 */
public class WorkRemindNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null once unbind has run, which is how a second
   * unbind is detected.
   */
  private WorkRemindNewActivity target;

  @UiThread
  public WorkRemindNewActivity_ViewBinding(WorkRemindNewActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set. Otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * This constructor can search for views under any root. Every lookup is required, so a missing
   * id or a view of another class throws here, and fields assigned before that point stay set.
   */
  @UiThread
  public WorkRemindNewActivity_ViewBinding(WorkRemindNewActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the exception message when this view is absent or has
    // the wrong type.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.myscrollview = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'myscrollview'", MyScrollView.class);
    target.sub_menu_layout = Utils.findRequiredViewAsType(source, R.id.sub_menu_layout, "field 'sub_menu_layout'", LinearLayout.class);
    target.today_layout = Utils.findRequiredViewAsType(source, R.id.today_layout, "field 'today_layout'", LinearLayout.class);
    target.week_layout = Utils.findRequiredViewAsType(source, R.id.week_layout, "field 'week_layout'", LinearLayout.class);
    target.month_layout = Utils.findRequiredViewAsType(source, R.id.month_layout, "field 'month_layout'", LinearLayout.class);
    target.manage_layout = Utils.findRequiredViewAsType(source, R.id.manage_layout, "field 'manage_layout'", RelativeLayout.class);
    target.monthRecyclerView = Utils.findRequiredViewAsType(source, R.id.monthRecyclerView, "field 'monthRecyclerView'", RecyclerView.class);
    target.todayRecyclerView = Utils.findRequiredViewAsType(source, R.id.todayRecyclerView, "field 'todayRecyclerView'", RecyclerView.class);
    target.weekRecyclerView = Utils.findRequiredViewAsType(source, R.id.weekRecyclerView, "field 'weekRecyclerView'", RecyclerView.class);
    target.manageRecyclerView = Utils.findRequiredViewAsType(source, R.id.manageRecyclerView, "field 'manageRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_old_workremind = Utils.findRequiredViewAsType(source, R.id.tv_old_workremind, "field 'tv_old_workremind'", TextView.class);
    target.tv_new_workremind = Utils.findRequiredViewAsType(source, R.id.tv_new_workremind, "field 'tv_new_workremind'", TextView.class);
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", RelativeLayout.class);
    // Three date menus, indexed 0 to 2, follow one pattern: a RelativeLayout, two TextViews and an
    // ImageView. Adding a fourth menu needs four more lookups here and four more nulls in unbind.
    target.date_menu0 = Utils.findRequiredViewAsType(source, R.id.date_menu0, "field 'date_menu0'", RelativeLayout.class);
    target.date_menu_tv0 = Utils.findRequiredViewAsType(source, R.id.date_menu_tv0, "field 'date_menu_tv0'", TextView.class);
    target.date_menu_num_tv0 = Utils.findRequiredViewAsType(source, R.id.date_menu_num_tv0, "field 'date_menu_num_tv0'", TextView.class);
    target.date_menu_img0 = Utils.findRequiredViewAsType(source, R.id.date_menu_img0, "field 'date_menu_img0'", ImageView.class);
    target.date_menu1 = Utils.findRequiredViewAsType(source, R.id.date_menu1, "field 'date_menu1'", RelativeLayout.class);
    target.date_menu_tv1 = Utils.findRequiredViewAsType(source, R.id.date_menu_tv1, "field 'date_menu_tv1'", TextView.class);
    target.date_menu_num_tv1 = Utils.findRequiredViewAsType(source, R.id.date_menu_num_tv1, "field 'date_menu_num_tv1'", TextView.class);
    target.date_menu_img1 = Utils.findRequiredViewAsType(source, R.id.date_menu_img1, "field 'date_menu_img1'", ImageView.class);
    target.date_menu2 = Utils.findRequiredViewAsType(source, R.id.date_menu2, "field 'date_menu2'", RelativeLayout.class);
    target.date_menu_tv2 = Utils.findRequiredViewAsType(source, R.id.date_menu_tv2, "field 'date_menu_tv2'", TextView.class);
    target.date_menu_num_tv2 = Utils.findRequiredViewAsType(source, R.id.date_menu_num_tv2, "field 'date_menu_num_tv2'", TextView.class);
    target.date_menu_img2 = Utils.findRequiredViewAsType(source, R.id.date_menu_img2, "field 'date_menu_img2'", ImageView.class);
    // The back button, submit text and select-all checkbox are only bound here. No click listeners
    // are attached in this class.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    target.allselect_checkbox = Utils.findRequiredViewAsType(source, R.id.allselect_checkbox, "field 'allselect_checkbox'", CheckBox.class);
    target.allselect_tv = Utils.findRequiredViewAsType(source, R.id.allselect_tv, "field 'allselect_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkRemindNewActivity target = this.target;
    // A second call fails loudly rather than silently, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer keeps the activity reachable.
    this.target = null;

    // This block clears the same fields the constructor set, in the same order. A field added to
    // the constructor needs a matching line here, or the activity keeps holding that view after
    // unbind.
    target.statusLayout = null;
    target.myscrollview = null;
    target.sub_menu_layout = null;
    target.today_layout = null;
    target.week_layout = null;
    target.month_layout = null;
    target.manage_layout = null;
    target.monthRecyclerView = null;
    target.todayRecyclerView = null;
    target.weekRecyclerView = null;
    target.manageRecyclerView = null;
    target.refreshLayout = null;
    target.tv_old_workremind = null;
    target.tv_new_workremind = null;
    target.bottom_layout = null;
    target.date_menu0 = null;
    target.date_menu_tv0 = null;
    target.date_menu_num_tv0 = null;
    target.date_menu_img0 = null;
    target.date_menu1 = null;
    target.date_menu_tv1 = null;
    target.date_menu_num_tv1 = null;
    target.date_menu_img1 = null;
    target.date_menu2 = null;
    target.date_menu_tv2 = null;
    target.date_menu_num_tv2 = null;
    target.date_menu_img2 = null;
    target.backBtn = null;
    target.submit_tv = null;
    target.allselect_checkbox = null;
    target.allselect_tv = null;
  }
}
