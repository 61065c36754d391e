/*
 * Connects ConfigEditActivity to its layout. It fills the two text fields and the toggle from the
 * view tree and sends save-button clicks to onClick; unbind reverses this.
 */
package com.renberel.hending.ui.config;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renberel.hending.R;
import com.renberel.hending.widget.EditTextDel;

public class ConfigEditActivity_ViewBinding implements Unbinder {
  private ConfigEditActivity target;

  private View viewSave;

  @UiThread
  public ConfigEditActivity_ViewBinding(ConfigEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigEditActivity_ViewBinding(final ConfigEditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mEtdName = Utils.findRequiredViewAsType(source, R.id.etd_name, "field 'mEtdName'", EditTextDel.class);
    target.mEtdHostName = Utils.findRequiredViewAsType(source, R.id.etd_host_name, "field 'mEtdHostName'", EditTextDel.class);
    target.mTbIsDebug = Utils.findRequiredViewAsType(source, R.id.tb_is_debug, "field 'mTbIsDebug'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewSave = view;
    // Extra taps on save before the main thread loops again are dropped, so a double tap does not
    // run save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigEditActivity target = this.target;
    // Unbinding twice is an error; clearing the fields and the listener leaves the views with no
    // reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtdName = null;
    target.mEtdHostName = null;
    target.mTbIsDebug = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
