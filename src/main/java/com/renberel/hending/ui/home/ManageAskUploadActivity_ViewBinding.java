/*
 * Wires ten view fields of ManageAskUploadActivity to the views with matching ids under a root
 * view, and nulls them again on unbind. The one-argument constructor searches the activity's
 * window decor view, while the two-argument form accepts any root. unbind may run only once per
 * binding: it clears the stored target first, so a second call finds null and throws.
 */
package com.renberel.hending.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renberel.hending.R;

public class ManageAskUploadActivity_ViewBinding implements Unbinder {
  private ManageAskUploadActivity target;

  @UiThread
  public ManageAskUploadActivity_ViewBinding(ManageAskUploadActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageAskUploadActivity_ViewBinding(ManageAskUploadActivity target, View source) {
    this.target = target;

    // Every lookup is required: an id absent from the layout, or a view of another class, makes
    // the constructor throw rather than leave a field null.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.et_suggest = Utils.findRequiredViewAsType(source, R.id.et_suggest, "field 'et_suggest'", EditText.class);
    target.fontNum_tv = Utils.findRequiredViewAsType(source, R.id.fontNum_tv, "field 'fontNum_tv'", TextView.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.video_item_layout = Utils.findRequiredViewAsType(source, R.id.video_item_layout, "field 'video_item_layout'", RelativeLayout.class);
    target.video_item_img = Utils.findRequiredViewAsType(source, R.id.video_item_img, "field 'video_item_img'", ImageView.class);
    target.video_item_delete = Utils.findRequiredViewAsType(source, R.id.video_item_delete, "field 'video_item_delete'", ImageView.class);
    target.video_handle_layout = Utils.findRequiredViewAsType(source, R.id.video_handle_layout, "field 'video_handle_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageAskUploadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind hit the check above.
    this.target = null;

    target.statusLayout = null;
    target.backBtn = null;
    target.et_suggest = null;
    target.fontNum_tv = null;
    target.submit_btn = null;
    target.recyclerView = null;
    target.video_item_layout = null;
    target.video_item_img = null;
    target.video_item_delete = null;
    target.video_handle_layout = null;
  }
}
