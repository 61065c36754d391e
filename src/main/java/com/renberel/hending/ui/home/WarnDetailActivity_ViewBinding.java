/*
 * Ties WarnDetailActivity's view fields to its inflated layout through ButterKnife, in the same
 * way as the other screens here. The two-argument constructor looks up every required id under a
 * source view, verifies the widget class and assigns the result to the activity. The one-argument
 * form uses the window's decor view as that source. unbind() nulls each of those fields and
 * releases the activity, throwing if it is called again. The layout must already be inflated
 * before binding, and both directions are marked for the UI thread.
 */
package com.renberel.hending.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renberel.hending.R;

public class WarnDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views. It stays non-null from construction until unbind(), and null
   * afterwards signals that the bindings are cleared.
   */
  private WarnDetailActivity target;

  @UiThread
  public WarnDetailActivity_ViewBinding(WarnDetailActivity target) {
    // Delegates with the decor view, so every lookup searches the full window hierarchy. Binding
    // before the content view is set makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarnDetailActivity_ViewBinding(WarnDetailActivity target, View source) {
    // The target is recorded before the lookups. A failed lookup aborts the constructor with the
    // fields bound up to that point left set on the activity.
    this.target = target;

    // Each call throws an IllegalStateException when its id is absent or the found view is not of
    // the given class, naming the quoted field in the message. Every id below must therefore exist
    // in this screen's layout.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Unlike TaskAuthActivity, this screen looks up its title under R.id.tv_title, so the two
    // layouts differ in that id.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // As in the task screen, four indexed groups 0 to 3 each bind an image, a people layout, a
    // name and a date. Line images exist only for 0 to 2.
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
    target.process_tv0 = Utils.findRequiredViewAsType(source, R.id.process_tv0, "field 'process_tv0'", TextView.class);
    target.ybh_layout = Utils.findRequiredViewAsType(source, R.id.ybh_layout, "field 'ybh_layout'", LinearLayout.class);
    target.ybhRecyclerView = Utils.findRequiredViewAsType(source, R.id.ybhRecyclerView, "field 'ybhRecyclerView'", RecyclerView.class);
    // iv_share is bound early here, right after the ybh views, rather than at the end as on the
    // task screen. Lookup order only affects which missing id is reported first.
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    // Five indexed label text views, 0 to 4, are specific to this screen and have no counterpart
    // in TaskAuthActivity.
    target.warn_lable_tv0 = Utils.findRequiredViewAsType(source, R.id.warn_lable_tv0, "field 'warn_lable_tv0'", TextView.class);
    target.warn_lable_tv1 = Utils.findRequiredViewAsType(source, R.id.warn_lable_tv1, "field 'warn_lable_tv1'", TextView.class);
    target.warn_lable_tv2 = Utils.findRequiredViewAsType(source, R.id.warn_lable_tv2, "field 'warn_lable_tv2'", TextView.class);
    target.warn_lable_tv3 = Utils.findRequiredViewAsType(source, R.id.warn_lable_tv3, "field 'warn_lable_tv3'", TextView.class);
    target.warn_lable_tv4 = Utils.findRequiredViewAsType(source, R.id.warn_lable_tv4, "field 'warn_lable_tv4'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.period_tv = Utils.findRequiredViewAsType(source, R.id.period_tv, "field 'period_tv'", TextView.class);
    // Within the law_require, law_demand and law_resp rows the container and the help, arraw and
    // des views are bound in a different order than on the task screen. Each field still gets the
    // same id and type.
    target.law_require_help_img = Utils.findRequiredViewAsType(source, R.id.law_require_help_img, "field 'law_require_help_img'", ImageView.class);
    target.law_require_arraw_img = Utils.findRequiredViewAsType(source, R.id.law_require_arraw_img, "field 'law_require_arraw_img'", ImageView.class);
    target.law_require_des_tv = Utils.findRequiredViewAsType(source, R.id.law_require_des_tv, "field 'law_require_des_tv'", TextView.class);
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
    // The file section binds a container, an add trigger, the RecyclerView for the list and a
    // submit button.
    target.file_handle_layout = Utils.findRequiredViewAsType(source, R.id.file_handle_layout, "field 'file_handle_layout'", LinearLayout.class);
    // addfile_btn is typed as TextView even though its name says button, so the layout view with
    // this id must be a TextView or a subclass.
    target.addfile_btn = Utils.findRequiredViewAsType(source, R.id.addfile_btn, "field 'addfile_btn'", TextView.class);
    target.fileRecyclerView = Utils.findRequiredViewAsType(source, R.id.fileRecyclerView, "field 'fileRecyclerView'", RecyclerView.class);
    // submit_btn requires a Button, so a plain TextView with this id would fail the type check at
    // bind time.
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be cleared right away while the activity's fields remain
    // reachable for nulling.
    WarnDetailActivity target = this.target;
    // Makes a repeated unbind() fail with a clear message rather than a NullPointerException on
    // the first field write.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor set, in the same order, so the activity drops every view
    // reference once unbound. Any new binding must gain a matching null assignment here.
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
    // There is no process_line_img3 to clear, matching the three line images bound in the
    // constructor.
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
    target.addfile_btn = null;
    target.fileRecyclerView = null;
    target.submit_btn = null;
  }
}
