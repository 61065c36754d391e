/*
 * Ties TaskAuthActivity's view fields to its inflated layout through ButterKnife. The two-argument
 * constructor finds each required id under a source view, checks that the view has the field's
 * declared type and assigns it to the activity, so once it returns normally none of these fields
 * is null. The one-argument form supplies the window's decor view as that source. unbind()
 * reverses this by nulling the same fields and dropping the activity reference, and calling it a
 * second time throws. Binding needs the layout already inflated, and both directions are marked
 * for the UI thread.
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

public class TaskAuthActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is held only between binding and unbind(), and a
   * null value marks the binding as already cleared.
   */
  private TaskAuthActivity target;

  @UiThread
  public TaskAuthActivity_ViewBinding(TaskAuthActivity target) {
    // Delegates with the decor view as the lookup root, which covers the whole window hierarchy.
    // Calling this before setContentView leaves the ids absent, and the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskAuthActivity_ViewBinding(TaskAuthActivity target, View source) {
    // The target is stored before any lookup. If a lookup throws partway, the fields already
    // assigned stay set on the activity and the exception propagates to the caller.
    this.target = target;

    // Each lookup throws an IllegalStateException when the id is missing or the view has another
    // class, and the quoted field name is used in that message. Because of this, any layout used
    // with this activity must contain every id below with a matching widget type.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This field is looked up under R.id.title_tv, not R.id.tv_title, so the layout for this
    // screen must define title_tv. Renaming the field alone does not change which id is searched.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tv_title'", TextView.class);
    // Four indexed groups follow, numbered 0 to 3, each with an image, a people layout, a name and
    // a date view. Only groups 0 to 2 also bind a line image, so group 3 has no process_line_img
    // field to set or clear.
    target.process_img0 = Utils.findRequiredViewAsType(source, R.id.process_img0, "field 'process_img0'", ImageView.class);
    target.process_line_img0 = Utils.findRequiredViewAsType(source, R.id.process_line_img0, "field 'process_line_img0'", ImageView.class);
    target.process_peple_layout0 = Utils.findRequiredViewAsType(source, R.id.process_peple_layout0, "field 'process_peple_layout0'", LinearLayout.class);
    target.process_name0 = Utils.findRequiredViewAsType(source, R.id.process_name0, "field 'process_name0'", TextView.class);
    target.process_date0 = Utils.findRequiredViewAsType(source, R.id.process_date0, "field 'process_date0'", TextView.class);
    target.process_img1 = Utils.findRequiredViewAsType(source, R.id.process_img1, "field 'process_img1'", ImageView.class);
    target.process_line_img1 = Utils.findRequiredViewAsType(source, R.id.process_line_img1, "field 'process_line_img1'", ImageView.class);
    target.process_peple_layout1 = Utils.findRequiredViewAsType(source, R.id.process_peple_layout1, "field 'process_peple_layout1'", LinearLayout.class);
    target.process_name1 = Utils.findRequiredViewAsType(source, R.id.process_name1, "field 'process_name1'", TextView.class);
    target.process_date1 = Utils.findRequiredViewAsType(source, R.id.process_date1, "field 'process_date1'", TextView.class);
    target.process_img2 = Utils.findRequiredViewAsType(source, R.id.process_img2, "field 'process_img2'", ImageView.class);
    target.process_line_img2 = Utils.findRequiredViewAsType(source, R.id.process_line_img2, "field 'process_line_img2'", ImageView.class);
    target.process_peple_layout2 = Utils.findRequiredViewAsType(source, R.id.process_peple_layout2, "field 'process_peple_layout2'", LinearLayout.class);
    target.process_name2 = Utils.findRequiredViewAsType(source, R.id.process_name2, "field 'process_name2'", TextView.class);
    target.process_date2 = Utils.findRequiredViewAsType(source, R.id.process_date2, "field 'process_date2'", TextView.class);
    target.process_img3 = Utils.findRequiredViewAsType(source, R.id.process_img3, "field 'process_img3'", ImageView.class);
    target.process_peple_layout3 = Utils.findRequiredViewAsType(source, R.id.process_peple_layout3, "field 'process_peple_layout3'", LinearLayout.class);
    target.process_name3 = Utils.findRequiredViewAsType(source, R.id.process_name3, "field 'process_name3'", TextView.class);
    target.process_date3 = Utils.findRequiredViewAsType(source, R.id.process_date3, "field 'process_date3'", TextView.class);
    // Only a single process_tv is bound, at index 0, even though the image and text groups above
    // run from 0 to 3.
    target.process_tv0 = Utils.findRequiredViewAsType(source, R.id.process_tv0, "field 'process_tv0'", TextView.class);
    target.ybh_layout = Utils.findRequiredViewAsType(source, R.id.ybh_layout, "field 'ybh_layout'", LinearLayout.class);
    // ybhRecyclerView and fileRecyclerView are bound as support-library RecyclerView, so the
    // layout must use that same class for the type check to pass.
    target.ybhRecyclerView = Utils.findRequiredViewAsType(source, R.id.ybhRecyclerView, "field 'ybhRecyclerView'", RecyclerView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.period_tv = Utils.findRequiredViewAsType(source, R.id.period_tv, "field 'period_tv'", TextView.class);
    // The law_require, law_demand and law_resp rows each bind a RelativeLayout container plus a
    // help image, an arraw image and a des text view, in that order, with law_demand's container
    // bound last.
    target.law_require_layout = Utils.findRequiredViewAsType(source, R.id.law_require_layout, "field 'law_require_layout'", RelativeLayout.class);
    target.law_require_help_img = Utils.findRequiredViewAsType(source, R.id.law_require_help_img, "field 'law_require_help_img'", ImageView.class);
    target.law_require_arraw_img = Utils.findRequiredViewAsType(source, R.id.law_require_arraw_img, "field 'law_require_arraw_img'", ImageView.class);
    target.law_require_des_tv = Utils.findRequiredViewAsType(source, R.id.law_require_des_tv, "field 'law_require_des_tv'", TextView.class);
    target.law_demand_help_img = Utils.findRequiredViewAsType(source, R.id.law_demand_help_img, "field 'law_demand_help_img'", ImageView.class);
    target.law_demand_arraw_img = Utils.findRequiredViewAsType(source, R.id.law_demand_arraw_img, "field 'law_demand_arraw_img'", ImageView.class);
    target.law_demand_des_tv = Utils.findRequiredViewAsType(source, R.id.law_demand_des_tv, "field 'law_demand_des_tv'", TextView.class);
    target.law_demand_layout = Utils.findRequiredViewAsType(source, R.id.law_demand_layout, "field 'law_demand_layout'", RelativeLayout.class);
    target.law_resp_layout = Utils.findRequiredViewAsType(source, R.id.law_resp_layout, "field 'law_resp_layout'", RelativeLayout.class);
    target.law_resp_help_img = Utils.findRequiredViewAsType(source, R.id.law_resp_help_img, "field 'law_resp_help_img'", ImageView.class);
    target.law_resp_arraw_img = Utils.findRequiredViewAsType(source, R.id.law_resp_arraw_img, "field 'law_resp_arraw_img'", ImageView.class);
    target.law_resp_des_tv = Utils.findRequiredViewAsType(source, R.id.law_resp_des_tv, "field 'law_resp_des_tv'", TextView.class);
    target.manager_surgest_layout = Utils.findRequiredViewAsType(source, R.id.manager_surgest_layout, "field 'manager_surgest_layout'", LinearLayout.class);
    target.dlg_ext_layout = Utils.findRequiredViewAsType(source, R.id.dlg_ext_layout, "field 'dlg_ext_layout'", LinearLayout.class);
    target.dlg_in_layout = Utils.findRequiredViewAsType(source, R.id.dlg_in_layout, "field 'dlg_in_layout'", LinearLayout.class);
    target.task_detail_layout = Utils.findRequiredViewAsType(source, R.id.task_detail_layout, "field 'task_detail_layout'", LinearLayout.class);
    target.task_more_layout = Utils.findRequiredViewAsType(source, R.id.task_more_layout, "field 'task_more_layout'", LinearLayout.class);
    target.handle_layout = Utils.findRequiredViewAsType(source, R.id.handle_layout, "field 'handle_layout'", LinearLayout.class);
    // Binding the list only stores the reference. Adapters and layout managers are set up
    // elsewhere, after this constructor has returned.
    target.fileRecyclerView = Utils.findRequiredViewAsType(source, R.id.fileRecyclerView, "field 'fileRecyclerView'", RecyclerView.class);
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
    target.tv_bh = Utils.findRequiredViewAsType(source, R.id.tv_bh, "field 'tv_bh'", TextView.class);
    target.tv_auth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tv_auth'", TextView.class);
    // iv_share is the last lookup, so a missing share icon is reported only after all earlier
    // views were found.
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local first so it can be cleared at once while the local still
    // reaches the activity's fields below.
    TaskAuthActivity target = this.target;
    // Guards against double unbinding. Without it, a second call would fail with a
    // NullPointerException on the first field assignment instead of giving a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here in the same order, so the activity
    // keeps no references into a view tree it no longer shows. A field added to the constructor
    // must also be cleared here.
    target.statusLayout = null;
    target.backBtn = null;
    target.refreshLayout = null;
    target.tv_title = null;
    target.process_img0 = null;
    target.process_line_img0 = null;
    target.process_peple_layout0 = null;
    target.process_name0 = null;
    target.process_date0 = null;
    target.process_img1 = null;
    target.process_line_img1 = null;
    target.process_peple_layout1 = null;
    target.process_name1 = null;
    target.process_date1 = null;
    target.process_img2 = null;
    target.process_line_img2 = null;
    target.process_peple_layout2 = null;
    target.process_name2 = null;
    target.process_date2 = null;
    // Group 3 again has no line image to clear, matching the constructor.
    target.process_img3 = null;
    target.process_peple_layout3 = null;
    target.process_name3 = null;
    target.process_date3 = null;
    target.process_tv0 = null;
    target.ybh_layout = null;
    target.ybhRecyclerView = null;
    target.name_tv = null;
    target.date_tv = null;
    target.period_tv = null;
    target.law_require_layout = null;
    target.law_require_help_img = null;
    target.law_require_arraw_img = null;
    target.law_require_des_tv = null;
    target.law_demand_help_img = null;
    target.law_demand_arraw_img = null;
    target.law_demand_des_tv = null;
    target.law_demand_layout = null;
    target.law_resp_layout = null;
    target.law_resp_help_img = null;
    target.law_resp_arraw_img = null;
    target.law_resp_des_tv = null;
    target.manager_surgest_layout = null;
    target.dlg_ext_layout = null;
    target.dlg_in_layout = null;
    target.task_detail_layout = null;
    target.task_more_layout = null;
    target.handle_layout = null;
    target.fileRecyclerView = null;
    target.bottom_layout = null;
    target.tv_bh = null;
    target.tv_auth = null;
    target.iv_share = null;
  }
}
