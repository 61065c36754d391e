/*
 * Connects ConfigActivity to its layout. It places the list view into the activity field and sends
 * clicks on three header views to the activity's onClick; unbind undoes all of it.
 */
package com.renberel.hending.ui.config;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renberel.hending.R;

public class ConfigActivity_ViewBinding implements Unbinder {
  private ConfigActivity target;

  private View viewHeadRight;

  private View viewHeadNearRight;

  private View viewHeadCenter;

  @UiThread
  public ConfigActivity_ViewBinding(ConfigActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigActivity_ViewBinding(final ConfigActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout, so removing one of these views makes
    // binding fail instead of leaving a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right, "method 'onClick'");
    viewHeadRight = view;
    // The debouncing listener drops further clicks until the main thread has looped once after the
    // first, so a quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_near_right, "method 'onClick'");
    viewHeadNearRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_head_center, "method 'onClick'");
    viewHeadCenter = view;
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
    ConfigActivity target = this.target;
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewHeadRight.setOnClickListener(null);
    viewHeadRight = null;
    viewHeadNearRight.setOnClickListener(null);
    viewHeadNearRight = null;
    viewHeadCenter.setOnClickListener(null);
    viewHeadCenter = null;
  }
}
