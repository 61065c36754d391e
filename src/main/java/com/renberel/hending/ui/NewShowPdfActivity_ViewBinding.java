/*
 * Binds the views of NewShowPdfActivity's layout to its fields and clears them again. Construction
 * looks up each view under a root, which is the window's decor view by default, and throws if a
 * view is missing or has another type. unbind then drops the references so the activity no longer
 * holds them. Views must be bound before the activity touches them, and unbind may run only once.
 */
package com.renberel.hending.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.renberel.hending.R;

public class NewShowPdfActivity_ViewBinding implements Unbinder {
  private NewShowPdfActivity target;

  @UiThread
  public NewShowPdfActivity_ViewBinding(NewShowPdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewShowPdfActivity_ViewBinding(NewShowPdfActivity target, View source) {
    this.target = target;

    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // pdfView is filled with the PDFView class from the barteksc viewer library, so the layout
    // must declare that class under this id.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewShowPdfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusLayout = null;
    target.backBtn = null;
    target.title_tv = null;
    target.pdfView = null;
    target.iv_share = null;
  }
}
