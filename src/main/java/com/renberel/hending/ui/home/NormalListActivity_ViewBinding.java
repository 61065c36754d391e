/*
 * Looks up each of the activity's seven bound views by id in a source view and assigns it to the
 * matching field; unbind clears them all.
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
import com.renberel.hending.base.BaseFailedView;

public class NormalListActivity_ViewBinding implements Unbinder {
    private NormalListActivity target;

    @UiThread
    public NormalListActivity_ViewBinding(NormalListActivity target) {
        // Without an explicit source view, the lookups run against the decor view of the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NormalListActivity_ViewBinding(NormalListActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is not of the given class, and the
        // error message names the field.
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.bfv = Utils.findRequiredViewAsType(source, R.id.bfv, "field 'bfv'", BaseFailedView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.img_explore = Utils.findRequiredViewAsType(source, R.id.img_explore, "field 'img_explore'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalListActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing the fields twice;
        // afterwards the activity holds no references to its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusLayout = null;
        target.backBtn = null;
        target.refreshLayout = null;
        target.bfv = null;
        target.recyclerView = null;
        target.tv_title = null;
        target.img_explore = null;
    }
}
