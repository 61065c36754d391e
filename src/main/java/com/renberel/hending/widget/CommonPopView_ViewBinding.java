/*
 * ButterKnife.bind(this, view) in CommonPopView reaches the two-argument constructor. That
 * constructor looks up every annotated view under the inflated layout in one pass and fails at
 * once, naming the field, if an id is missing or has the wrong type. The four clickable views are
 * also held in their own fields so unbind can detach their listeners after the target's fields are
 * cleared. Construction and unbind both belong on the UI thread.
 */
package com.renberel.hending.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renberel.hending.R;

/**
 * Binds CommonPopView fields by id and routes cancel, confirm, close and background clicks to
 * onViewClicked.
 */
public class CommonPopView_ViewBinding implements Unbinder {
  private CommonPopView target;

  private View cancelView;
  private View confirmView;
  private View parentView;
  private View closeView;

  @UiThread
  public CommonPopView_ViewBinding(CommonPopView target) {
    // Uses the target as its own search root, whereas CommonPopView binds against its inflated
    // child instead.
    this(target, target);
  }

  @UiThread
  public CommonPopView_ViewBinding(CommonPopView target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // One local is reused for each clickable view: the view is found, cast into the target field,
    // stored for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSelectRoot = Utils.findRequiredViewAsType(source, R.id.ll_select_root, "field 'llSelectRoot'", LinearLayout.class);
    target.flContentRoot = Utils.findRequiredViewAsType(source, R.id.fl_content_root, "field 'flContentRoot'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_parent, "field 'flParent' and method 'onViewClicked'");
    target.flParent = Utils.castView(view, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    parentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonPopView target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.llSelectRoot = null;
    target.flContentRoot = null;
    target.tvClose = null;
    target.flParent = null;
    target.tvContent = null;

    // Detaching the listeners drops the references from the views back to this binding and its
    // target.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    parentView.setOnClickListener(null);
    parentView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
