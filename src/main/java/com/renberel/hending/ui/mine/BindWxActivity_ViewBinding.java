/*
 * Connects BindWxActivity's three view fields to the views with matching ids, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view.
 */
package com.renberel.hending.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renberel.hending.R;

public class BindWxActivity_ViewBinding implements Unbinder {

    private BindWxActivity target;


    @UiThread
    public BindWxActivity_ViewBinding(BindWxActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindWxActivity_ViewBinding(BindWxActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the stated class. The
        // quoted field name goes into that message.
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.bind_btn = Utils.findRequiredViewAsType(source, R.id.bind_btn, "field 'bind_btn'", Button.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        BindWxActivity target = this.target;
        // The target was set to null on the first unbind, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        this.target = null;

        target.statusLayout = null;
        target.backBtn = null;
        target.bind_btn = null;
    }
}
