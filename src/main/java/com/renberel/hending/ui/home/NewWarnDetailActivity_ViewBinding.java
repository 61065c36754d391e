/*
 * Attaches the views of a NewWarnDetailActivity's layout to its fields and detaches them again.
 * The two-argument constructor does all lookups under a given root. The one-argument form passes
 * the window's decor view. unbind nulls the same fields and forgets the activity. Besides the
 * header, the four numbered process groups and the law sections, it binds five label text views
 * and a group of input views: two text fields, a file path label and a submit button. Binding must
 * come after the content view is set, and unbind may run only once.
 */
package com.renberel.hending.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renberel.hending.R;

/**
 * The ButterKnife Unbinder instance produced for this activity; holding on to it is how the
 * bindings are cleared later.
 */
public class NewWarnDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null value here marks the binding as
   * already released.
   */
  private NewWarnDetailActivity target;

  /**
   * Uses the decor view as the search root, so ids anywhere in the window are found, provided
   * setContentView has already run.
   */
  @UiThread
  public NewWarnDetailActivity_ViewBinding(NewWarnDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All ids are resolved against source; a view outside that subtree counts as missing and stops
   * binding with an exception.
   */
  @UiThread
  public NewWarnDetailActivity_ViewBinding(NewWarnDetailActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the quoted field when the id is absent
    // or the view is not of the requested class, so layout and field types must match exactly or
    // by subclass.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Unlike NewTaskAuthActivity, whose tv_title comes from title_tv, here the field and the id
    // share the name tv_title.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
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
    // Group 3 has no process_line_img3, so the numbered connector lines stop at 2 while icons,
    // names and dates run from 0 to 3.
    target.process_img3 = Utils.findRequiredViewAsType(source, R.id.process_img3, "field 'process_img3'", ImageView.class);
    target.process_peple_layout3 = Utils.findRequiredViewAsType(source, R.id.process_peple_layout3, "field 'process_peple_layout3'", LinearLayout.class);
    target.process_name3 = Utils.findRequiredViewAsType(source, R.id.process_name3, "field 'process_name3'", TextView.class);
    target.process_date3 = Utils.findRequiredViewAsType(source, R.id.process_date3, "field 'process_date3'", TextView.class);
    target.process_tv0 = Utils.findRequiredViewAsType(source, R.id.process_tv0, "field 'process_tv0'", TextView.class);
    target.ybh_layout = Utils.findRequiredViewAsType(source, R.id.ybh_layout, "field 'ybh_layout'", LinearLayout.class);
    target.ybhRecyclerView = Utils.findRequiredViewAsType(source, R.id.ybhRecyclerView, "field 'ybhRecyclerView'", RecyclerView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    // Five separate warning label fields, numbered 0 to 4; each is its own field, so showing a
    // varying number of labels means setting each field individually.
    target.warn_lable_tv0 = Utils.findRequiredViewAsType(source, R.id.warn_lable_tv0, "field 'warn_lable_tv0'", TextView.class);
    target.warn_lable_tv1 = Utils.findRequiredViewAsType(source, R.id.warn_lable_tv1, "field 'warn_lable_tv1'", TextView.class);
    target.warn_lable_tv2 = Utils.findRequiredViewAsType(source, R.id.warn_lable_tv2, "field 'warn_lable_tv2'", TextView.class);
    target.warn_lable_tv3 = Utils.findRequiredViewAsType(source, R.id.warn_lable_tv3, "field 'warn_lable_tv3'", TextView.class);
    target.warn_lable_tv4 = Utils.findRequiredViewAsType(source, R.id.warn_lable_tv4, "field 'warn_lable_tv4'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.period_tv = Utils.findRequiredViewAsType(source, R.id.period_tv, "field 'period_tv'", TextView.class);
    target.law_require_help_img = Utils.findRequiredViewAsType(source, R.id.law_require_help_img, "field 'law_require_help_img'", ImageView.class);
    target.law_require_arraw_img = Utils.findRequiredViewAsType(source, R.id.law_require_arraw_img, "field 'law_require_arraw_img'", ImageView.class);
    target.law_require_des_tv = Utils.findRequiredViewAsType(source, R.id.law_require_des_tv, "field 'law_require_des_tv'", TextView.class);
    // Here each law section's outer layout is bound after its help icon, arrow and description;
    // the order does not matter for lookups, since each one searches the tree independently.
    target.law_require_layout = Utils.findRequiredViewAsType(source, R.id.law_require_layout, "field 'law_require_layout'", RelativeLayout.class);
    target.law_demand_help_img = Utils.findRequiredViewAsType(source, R.id.law_demand_help_img, "field 'law_demand_help_img'", ImageView.class);
    target.law_demand_arraw_img = Utils.findRequiredViewAsType(source, R.id.law_demand_arraw_img, "field 'law_demand_arraw_img'", ImageView.class);
    target.law_demand_des_tv = Utils.findRequiredViewAsType(source, R.id.law_demand_des_tv, "field 'law_demand_des_tv'", TextView.class);
    target.law_demand_layout = Utils.findRequiredViewAsType(source, R.id.law_demand_layout, "field 'law_demand_layout'", RelativeLayout.class);
    target.law_resp_help_img = Utils.findRequiredViewAsType(source, R.id.law_resp_help_img, "field 'law_resp_help_img'", ImageView.class);
    target.law_resp_arraw_img = Utils.findRequiredViewAsType(source, R.id.law_resp_arraw_img, "field 'law_resp_arraw_img'", ImageView.class);
    target.law_resp_layout = Utils.findRequiredViewAsType(source, R.id.law_resp_layout, "field 'law_resp_layout'", RelativeLayout.class);
    target.law_resp_des_tv = Utils.findRequiredViewAsType(source, R.id.law_resp_des_tv, "field 'law_resp_des_tv'", TextView.class);
    target.manager_surgest_layout = Utils.findRequiredViewAsType(source, R.id.manager_surgest_layout, "field 'manager_surgest_layout'", LinearLayout.class);
    target.file_handle_layout = Utils.findRequiredViewAsType(source, R.id.file_handle_layout, "field 'file_handle_layout'", LinearLayout.class);
    // The two EditText fields, the file path label and the submit button form the input part of
    // the screen; binding only finds them, and reading or changing their contents is left to the
    // activity.
    target.file_code_edit = Utils.findRequiredViewAsType(source, R.id.file_code_edit, "field 'file_code_edit'", EditText.class);
    target.file_dir_edit = Utils.findRequiredViewAsType(source, R.id.file_dir_edit, "field 'file_dir_edit'", EditText.class);
    target.file_upload_layout = Utils.findRequiredViewAsType(source, R.id.file_upload_layout, "field 'file_upload_layout'", LinearLayout.class);
    target.tv_filePath = Utils.findRequiredViewAsType(source, R.id.tv_filePath, "field 'tv_filePath'", TextView.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWarnDetailActivity target = this.target;
    // Guards against a second unbind: the first call nulls target, so any later call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the field resets so the binding itself no longer refers to the activity once
    // this method returns.
    this.target = null;

    // Nulls exactly the fields the constructor filled; a field added above without a reset here
    // would keep its view alive for as long as the activity object lives.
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
    target.process_img3 = null;
    target.process_peple_layout3 = null;
    target.process_name3 = null;
    target.process_date3 = null;
    target.process_tv0 = null;
    target.ybh_layout = null;
    target.ybhRecyclerView = null;
    target.iv_share = null;
    target.warn_lable_tv0 = null;
    target.warn_lable_tv1 = null;
    target.warn_lable_tv2 = null;
    target.warn_lable_tv3 = null;
    target.warn_lable_tv4 = null;
    target.name_tv = null;
    target.date_tv = null;
    target.period_tv = null;
    target.law_require_help_img = null;
    target.law_require_arraw_img = null;
    target.law_require_des_tv = null;
    target.law_require_layout = null;
    target.law_demand_help_img = null;
    target.law_demand_arraw_img = null;
    target.law_demand_des_tv = null;
    target.law_demand_layout = null;
    target.law_resp_help_img = null;
    target.law_resp_arraw_img = null;
    target.law_resp_layout = null;
    target.law_resp_des_tv = null;
    target.manager_surgest_layout = null;
    target.file_handle_layout = null;
    target.file_code_edit = null;
    target.file_dir_edit = null;
    target.file_upload_layout = null;
    target.tv_filePath = null;
    // Final reset; after it the activity's view fields are all null and must not be used until a
    // new binding is made.
    target.submit_btn = null;
  }
}
