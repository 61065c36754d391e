/*
 * Connects the views of a WorkRemindActivity's layout to its fields and releases them on unbind.
 * It binds the status spacer, a scroll view, a refresh layout and a back button. It also binds
 * three sections, each with a LinearLayout and a RecyclerView, and three date menus of four views
 * each. Finally it binds a submit text, a select-all checkbox and that checkbox's text. All
 * twenty-five lookups are required, so the layout must contain every ID with the declared type
 * before the constructor runs.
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

public class WorkRemindActivity_ViewBinding implements Unbinder {
  private WorkRemindActivity target;

  @UiThread
  public WorkRemindActivity_ViewBinding(WorkRemindActivity target) {
    // One-argument form for activities, using the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkRemindActivity_ViewBinding(WorkRemindActivity target, View source) {
    this.target = target;

    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.myscrollview = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'myscrollview'", MyScrollView.class);
    // Today, week and month each get a container here and a RecyclerView below, at matching
    // positions. Adding a period means adding a layout and a list in both places, plus their nulls
    // in unbind().
    target.today_layout = Utils.findRequiredViewAsType(source, R.id.today_layout, "field 'today_layout'", LinearLayout.class);
    target.week_layout = Utils.findRequiredViewAsType(source, R.id.week_layout, "field 'week_layout'", LinearLayout.class);
    target.month_layout = Utils.findRequiredViewAsType(source, R.id.month_layout, "field 'month_layout'", LinearLayout.class);
    target.todayRecyclerView = Utils.findRequiredViewAsType(source, R.id.todayRecyclerView, "field 'todayRecyclerView'", RecyclerView.class);
    target.weekRecyclerView = Utils.findRequiredViewAsType(source, R.id.weekRecyclerView, "field 'weekRecyclerView'", RecyclerView.class);
    target.monthRecyclerView = Utils.findRequiredViewAsType(source, R.id.monthRecyclerView, "field 'monthRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Date menus 0 to 2 repeat one pattern: container, label, count text and image. The index
    // suffix must stay aligned across the four IDs of each menu.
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
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    // Bound as CheckBox, so the view at allselect_checkbox must be a CheckBox or a subclass of it.
    target.allselect_checkbox = Utils.findRequiredViewAsType(source, R.id.allselect_checkbox, "field 'allselect_checkbox'", CheckBox.class);
    target.allselect_tv = Utils.findRequiredViewAsType(source, R.id.allselect_tv, "field 'allselect_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and cleared before the fields are nulled, so a later unbind()
    // call hits the null check and throws IllegalStateException.
    WorkRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here in the same order. A field added to the
    // constructor but not here would keep its view reference after unbind.
    target.statusLayout = null;
    target.myscrollview = null;
    target.today_layout = null;
    target.week_layout = null;
    target.month_layout = null;
    target.todayRecyclerView = null;
    target.weekRecyclerView = null;
    target.monthRecyclerView = null;
    target.refreshLayout = null;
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
