/*
 * Connects the fields of a NewTaskAuthActivity to the views of its inflated layout and later
 * disconnects them. The two-argument constructor looks up each required view id under a root view,
 * casts the view to the field's declared class and stores it on the activity. The one-argument
 * constructor supplies the window's decor view as that root. unbind reverses the work once: it
 * drops the stored activity and sets every bound field back to null. The activity must have its
 * content view set before binding, and the same binding object must not be unbound twice.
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

import cn.jzvd.JzvdStd;

import com.github.barteksc.pdfviewer.PDFView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renberel.hending.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * Implements the ButterKnife Unbinder contract, so whoever keeps the instance returned by binding
 * can release the view references later by calling unbind.
 */
public class NewTaskAuthActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is non-null from construction until the first unbind,
   * and unbind uses the null value to detect a second call.
   */
  private NewTaskAuthActivity target;

  /**
   * Binds against the whole window, so every id is searched in the decor view's tree; this only
   * works after the activity's content view is set, otherwise the first required lookup fails.
   */
  @UiThread
  public NewTaskAuthActivity_ViewBinding(NewTaskAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs the real binding; source is the root of the tree searched for each id, so a caller
   * passing a narrower view must make sure all the ids below lie inside it.
   */
  @UiThread
  public NewTaskAuthActivity_ViewBinding(NewTaskAuthActivity target, View source) {
    this.target = target;

    // Each call finds the view with the given id under source and casts it to the given class; a
    // missing view or a view of another class raises an exception whose message names the quoted
    // field, so the layout must contain every id below with a compatible view type.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The field and the id differ here: tv_title is filled from title_tv, so renaming either side
    // in the layout or the activity must keep this pair in step.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tv_title'", TextView.class);
    // The process views come in numbered groups 0 to 3 of icon, connector line, people layout,
    // name and date; the index in each name ties the views of one group together.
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
    // Group 3 binds an icon, people layout, name and date but no connector line, so only groups 0,
    // 1 and 2 have a process_line_img field.
    target.process_img3 = Utils.findRequiredViewAsType(source, R.id.process_img3, "field 'process_img3'", ImageView.class);
    target.process_peple_layout3 = Utils.findRequiredViewAsType(source, R.id.process_peple_layout3, "field 'process_peple_layout3'", LinearLayout.class);
    target.process_name3 = Utils.findRequiredViewAsType(source, R.id.process_name3, "field 'process_name3'", TextView.class);
    target.process_date3 = Utils.findRequiredViewAsType(source, R.id.process_date3, "field 'process_date3'", TextView.class);
    target.process_tv0 = Utils.findRequiredViewAsType(source, R.id.process_tv0, "field 'process_tv0'", TextView.class);
    target.ybh_layout = Utils.findRequiredViewAsType(source, R.id.ybh_layout, "field 'ybh_layout'", LinearLayout.class);
    target.ybhRecyclerView = Utils.findRequiredViewAsType(source, R.id.ybhRecyclerView, "field 'ybhRecyclerView'", RecyclerView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.period_tv = Utils.findRequiredViewAsType(source, R.id.period_tv, "field 'period_tv'", TextView.class);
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
    target.handle_layout = Utils.findRequiredViewAsType(source, R.id.handle_layout, "field 'handle_layout'", LinearLayout.class);
    // The document viewer, zoomable image view and video player are bound as their library
    // classes, so the layout must declare these exact classes or subclasses for the casts to
    // succeed.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.scaleView = Utils.findRequiredViewAsType(source, R.id.scaleView, "field 'scaleView'", ImageViewTouch.class);
    target.jzPlayer = Utils.findRequiredViewAsType(source, R.id.jzPlayer, "field 'jzPlayer'", JzvdStd.class);
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_bh = Utils.findRequiredViewAsType(source, R.id.tv_bh, "field 'tv_bh'", TextView.class);
    target.tv_auth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tv_auth'", TextView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTaskAuthActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that after this call the binding keeps no reference to the activity and any
    // later unbind hits the check above.
    this.target = null;

    // Each field bound in the constructor is set back to null here, so after unbinding the
    // activity must not touch these views; adding a binding above needs a matching line in this
    // list.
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
    target.handle_layout = null;
    target.pdfView = null;
    target.scaleView = null;
    target.jzPlayer = null;
    target.bottom_layout = null;
    target.tv_back = null;
    target.tv_bh = null;
    target.tv_auth = null;
    // Last of the resets; the list follows the same order the constructor used, which makes a
    // missing pair easy to spot.
    target.iv_share = null;
  }
}
