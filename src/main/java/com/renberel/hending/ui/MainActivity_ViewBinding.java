/*
 * ButterKnife binding that fills MainActivity's view fields by resource id and clears them again
 * in unbind. The one-argument constructor searches the window's decor view; the other searches any
 * given root. Each lookup throws if the id is missing or the view has another type, and the quoted
 * field name is put into that error.
 */
package com.renberel.hending.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renberel.hending.R;
import com.renberel.hending.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is used so the whole window, including content set by setContentView, is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // target is stored first so that unbind can later null the same fields.
    this.target = target;

    // NoScrollViewPager is requested as the concrete type, so the layout must declare that class
    // and not a plain ViewPager, or the cast check fails.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mzsm_layout = Utils.findRequiredViewAsType(source, R.id.mzsm_layout, "field 'mzsm_layout'", LinearLayout.class);
    target.tv_mzsm_title = Utils.findRequiredViewAsType(source, R.id.tv_mzsm_title, "field 'tv_mzsm_title'", TextView.class);
    target.check_mzsm = Utils.findRequiredViewAsType(source, R.id.check_mzsm, "field 'check_mzsm'", CheckBox.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.mzsm_webview = Utils.findRequiredViewAsType(source, R.id.mzsm_webview, "field 'mzsm_webview'", WebView.class);
    target.home_msg_layout = Utils.findRequiredViewAsType(source, R.id.home_msg_layout, "field 'home_msg_layout'", LinearLayout.class);
    target.home_msg_in_layout = Utils.findRequiredViewAsType(source, R.id.home_msg_in_layout, "field 'home_msg_in_layout'", RelativeLayout.class);
    target.tv_home_msg_title = Utils.findRequiredViewAsType(source, R.id.tv_home_msg_title, "field 'tv_home_msg_title'", TextView.class);
    target.tv_home_msg_content = Utils.findRequiredViewAsType(source, R.id.tv_home_msg_content, "field 'tv_home_msg_content'", TextView.class);
    target.home_msg_submit_btn = Utils.findRequiredViewAsType(source, R.id.home_msg_submit_btn, "field 'home_msg_submit_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so adding a binding means adding it to
    // both lists.
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mzsm_layout = null;
    target.tv_mzsm_title = null;
    target.check_mzsm = null;
    target.submit_btn = null;
    target.mzsm_webview = null;
    target.home_msg_layout = null;
    target.home_msg_in_layout = null;
    target.tv_home_msg_title = null;
    target.tv_home_msg_content = null;
    target.home_msg_submit_btn = null;
  }
}
