/*
 * Binds the settings screen's views into a SettingCenterActivity's fields and releases them again,
 * as a Butter Knife Unbinder. The constructor looks up each view by id under a root view and
 * stores it in the matching activity field. unbind later clears every one of those fields and the
 * link to the activity, and it may run only once per binding.
 */
package com.renberel.hending.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renberel.hending.R;
import com.renberel.hending.widget.RoundedImageView;

public class SettingCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SettingCenterActivity target;

  @UiThread
  public SettingCenterActivity_ViewBinding(SettingCenterActivity target) {
    // With no root given, the window's decor view is used, so the activity's layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingCenterActivity_ViewBinding(SettingCenterActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the named class. A missing view
    // or a wrong type fails at once with an exception naming the field, so a layout change shows
    // up here rather than as a later null.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", LinearLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.companyNameTv, "field 'companyNameTv'", TextView.class);
    target.ncLayout = Utils.findRequiredViewAsType(source, R.id.ncLayout, "field 'ncLayout'", LinearLayout.class);
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.wechatLayout, "field 'wechatLayout'", LinearLayout.class);
    target.wechatTv = Utils.findRequiredViewAsType(source, R.id.wechatTv, "field 'wechatTv'", TextView.class);
    target.faceLayout = Utils.findRequiredViewAsType(source, R.id.faceLayout, "field 'faceLayout'", LinearLayout.class);
    target.faceTv = Utils.findRequiredViewAsType(source, R.id.faceTv, "field 'faceTv'", ImageView.class);
    target.fingerLoginLayout = Utils.findRequiredViewAsType(source, R.id.fingerLoginLayout, "field 'fingerLoginLayout'", LinearLayout.class);
    target.fingerLoginTv = Utils.findRequiredViewAsType(source, R.id.fingerLoginTv, "field 'fingerLoginTv'", ImageView.class);
    target.fingerUnlockLayout = Utils.findRequiredViewAsType(source, R.id.fingerUnlockLayout, "field 'fingerUnlockLayout'", LinearLayout.class);
    target.fingerUnlockTv = Utils.findRequiredViewAsType(source, R.id.fingerUnlockTv, "field 'fingerUnlockTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so they are not held after
    // unbinding.
    target.statusLayout = null;
    target.backBtn = null;
    target.headLayout = null;
    target.headImg = null;
    target.nameTv = null;
    target.companyNameTv = null;
    target.ncLayout = null;
    target.wechatLayout = null;
    target.wechatTv = null;
    target.faceLayout = null;
    target.faceTv = null;
    target.fingerLoginLayout = null;
    target.fingerLoginTv = null;
    target.fingerUnlockLayout = null;
    target.fingerUnlockTv = null;
  }
}
