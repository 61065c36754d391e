/*
 * Looks up each view a WarnListActivity needs by resource ID and stores it in the activity's
 * matching field, then clears those fields again on unbind. The one-argument constructor searches
 * the window's decor view, while the two-argument one searches any given root, so the layout must
 * already be inflated into that root when either runs. All binding happens in the constructor.
 * unbind() may run only once per instance, because it clears the stored target and refuses a
 * second call.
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

public class WarnListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is set in the constructor and nulled by unbind(),
   * which is how a repeated unbind is detected.
   */
  private WarnListActivity target;

  @UiThread
  public WarnListActivity_ViewBinding(WarnListActivity target) {
    // Delegates with the window's decor view as the search root, so the activity's content view
    // must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarnListActivity_ViewBinding(WarnListActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the ID is absent from source or the view is not of the given
    // class, ButterKnife throws an IllegalStateException whose message includes the quoted field
    // description.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.warnRecyclerView = Utils.findRequiredViewAsType(source, R.id.warnRecyclerView, "field 'warnRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Five menu entries, numbered 0 to 4, each bind the same four views: a RelativeLayout
    // container, a label TextView, a count TextView and an ImageView. Adding an entry means adding
    // four lookups here and four nulls in unbind().
    target.warn_menu0 = Utils.findRequiredViewAsType(source, R.id.warn_menu0, "field 'warn_menu0'", RelativeLayout.class);
    target.warn_menu_tv0 = Utils.findRequiredViewAsType(source, R.id.warn_menu_tv0, "field 'warn_menu_tv0'", TextView.class);
    target.warn_menu_num_tv0 = Utils.findRequiredViewAsType(source, R.id.warn_menu_num_tv0, "field 'warn_menu_num_tv0'", TextView.class);
    target.warn_menu_img0 = Utils.findRequiredViewAsType(source, R.id.warn_menu_img0, "field 'warn_menu_img0'", ImageView.class);
    target.warn_menu1 = Utils.findRequiredViewAsType(source, R.id.warn_menu1, "field 'warn_menu1'", RelativeLayout.class);
    target.warn_menu_tv1 = Utils.findRequiredViewAsType(source, R.id.warn_menu_tv1, "field 'warn_menu_tv1'", TextView.class);
    target.warn_menu_num_tv1 = Utils.findRequiredViewAsType(source, R.id.warn_menu_num_tv1, "field 'warn_menu_num_tv1'", TextView.class);
    target.warn_menu_img1 = Utils.findRequiredViewAsType(source, R.id.warn_menu_img1, "field 'warn_menu_img1'", ImageView.class);
    target.warn_menu2 = Utils.findRequiredViewAsType(source, R.id.warn_menu2, "field 'warn_menu2'", RelativeLayout.class);
    target.warn_menu_tv2 = Utils.findRequiredViewAsType(source, R.id.warn_menu_tv2, "field 'warn_menu_tv2'", TextView.class);
    target.warn_menu_num_tv2 = Utils.findRequiredViewAsType(source, R.id.warn_menu_num_tv2, "field 'warn_menu_num_tv2'", TextView.class);
    target.warn_menu_img2 = Utils.findRequiredViewAsType(source, R.id.warn_menu_img2, "field 'warn_menu_img2'", ImageView.class);
    target.warn_menu3 = Utils.findRequiredViewAsType(source, R.id.warn_menu3, "field 'warn_menu3'", RelativeLayout.class);
    target.warn_menu_tv3 = Utils.findRequiredViewAsType(source, R.id.warn_menu_tv3, "field 'warn_menu_tv3'", TextView.class);
    target.warn_menu_num_tv3 = Utils.findRequiredViewAsType(source, R.id.warn_menu_num_tv3, "field 'warn_menu_num_tv3'", TextView.class);
    target.warn_menu_img3 = Utils.findRequiredViewAsType(source, R.id.warn_menu_img3, "field 'warn_menu_img3'", ImageView.class);
    target.warn_menu4 = Utils.findRequiredViewAsType(source, R.id.warn_menu4, "field 'warn_menu4'", RelativeLayout.class);
    target.warn_menu_tv4 = Utils.findRequiredViewAsType(source, R.id.warn_menu_tv4, "field 'warn_menu_tv4'", TextView.class);
    target.warn_menu_num_tv4 = Utils.findRequiredViewAsType(source, R.id.warn_menu_num_tv4, "field 'warn_menu_num_tv4'", TextView.class);
    target.warn_menu_img4 = Utils.findRequiredViewAsType(source, R.id.warn_menu_img4, "field 'warn_menu_img4'", ImageView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarnListActivity target = this.target;
    // A second unbind() finds target already null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view objects, so after this point
    // those fields read as null and must not be used.
    target.statusLayout = null;
    target.warnRecyclerView = null;
    target.refreshLayout = null;
    target.warn_menu0 = null;
    target.warn_menu_tv0 = null;
    target.warn_menu_num_tv0 = null;
    target.warn_menu_img0 = null;
    target.warn_menu1 = null;
    target.warn_menu_tv1 = null;
    target.warn_menu_num_tv1 = null;
    target.warn_menu_img1 = null;
    target.warn_menu2 = null;
    target.warn_menu_tv2 = null;
    target.warn_menu_num_tv2 = null;
    target.warn_menu_img2 = null;
    target.warn_menu3 = null;
    target.warn_menu_tv3 = null;
    target.warn_menu_num_tv3 = null;
    target.warn_menu_img3 = null;
    target.warn_menu4 = null;
    target.warn_menu_tv4 = null;
    target.warn_menu_num_tv4 = null;
    target.warn_menu_img4 = null;
    target.backBtn = null;
  }
}
