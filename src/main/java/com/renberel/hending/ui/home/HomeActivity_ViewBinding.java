/*
 * Connects HomeActivity's @BindView fields to views by id when created and clears them in unbind.
 * The one-argument constructor looks views up from the activity window's decor view. Each lookup
 * checks that a view exists with that id and that it has the field's type.
 */
package com.renberel.hending.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renberel.hending.R;
import com.renberel.hending.widget.MyScrollView;
import com.youth.banner.Banner;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // or the view has another type. So every id listed here must be present in the layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'myScrollView'", MyScrollView.class);
    target.discoverLayout = Utils.findRequiredViewAsType(source, R.id.discoverLayout, "field 'discoverLayout'", LinearLayout.class);
    target.inDiscoverLayout = Utils.findRequiredViewAsType(source, R.id.inDiscoverLayout, "field 'inDiscoverLayout'", LinearLayout.class);
    target.warnLayout = Utils.findRequiredViewAsType(source, R.id.warnLayout, "field 'warnLayout'", RelativeLayout.class);
    target.tv_warnNumber = Utils.findRequiredViewAsType(source, R.id.tv_warnNumber, "field 'tv_warnNumber'", TextView.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menuLayout, "field 'menuLayout'", RelativeLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.warnStatusLayout = Utils.findRequiredViewAsType(source, R.id.warnStatusLayout, "field 'warnStatusLayout'", RelativeLayout.class);
    target.menuAboveLayout = Utils.findRequiredViewAsType(source, R.id.menuAboveLayout, "field 'menuAboveLayout'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicatorLayout, "field 'indicatorLayout'", LinearLayout.class);
    target.newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.newsRecyclerView, "field 'newsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // unbind works only once. A second call throws IllegalStateException because target was
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views. After this, any code in HomeActivity that uses them
    // gets null.
    target.refreshLayout = null;
    target.myScrollView = null;
    target.discoverLayout = null;
    target.inDiscoverLayout = null;
    target.warnLayout = null;
    target.tv_warnNumber = null;
    target.menuLayout = null;
    target.statusLayout = null;
    target.warnStatusLayout = null;
    target.menuAboveLayout = null;
    target.banner = null;
    target.indicatorLayout = null;
    target.newsRecyclerView = null;
  }
}
