/*
 * Wires each of MineFragment's thirteen annotated view fields to the view with the same id inside
 * the given source view, and sets them all back to null on unbind. Both steps are marked to run on
 * the UI thread. The target reference is dropped before the fields are cleared, so a second unbind
 * finds it null and throws.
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

public class MineFragment_ViewBinding implements Unbinder {

    private MineFragment target;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        // Unlike BindWxActivity_ViewBinding, there is no constructor that falls back to a window
        // decor view, so the caller supplies the root view to search.
        this.target = target;

        // A missing id or a view of another class makes the lookup throw, e.g. if personalMsgTv is
        // not a RelativeLayout. Fields later in the list are then left unbound.
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.companyNameTv, "field 'companyNameTv'", TextView.class);
        target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        target.versionLayout = Utils.findRequiredViewAsType(source, R.id.versionLayout, "field 'versionLayout'", LinearLayout.class);
        target.wdscLayout = Utils.findRequiredViewAsType(source, R.id.wdscLayout, "field 'wdscLayout'", LinearLayout.class);
        target.settingLayout = Utils.findRequiredViewAsType(source, R.id.settingLayout, "field 'settingLayout'", LinearLayout.class);
        target.personalMsgTv = Utils.findRequiredViewAsType(source, R.id.personalMsgTv, "field 'personalMsgTv'", RelativeLayout.class);
        target.helpLayout = Utils.findRequiredViewAsType(source, R.id.helpLayout, "field 'helpLayout'", LinearLayout.class);
        target.shareLayout = Utils.findRequiredViewAsType(source, R.id.shareLayout, "field 'shareLayout'", LinearLayout.class);
        target.help_new_layout = Utils.findRequiredViewAsType(source, R.id.help_new_layout, "field 'help_new_layout'", LinearLayout.class);
        target.suggestLayout = Utils.findRequiredViewAsType(source, R.id.suggestLayout, "field 'suggestLayout'", LinearLayout.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        this.target = null;

        // After this, any MineFragment click handler or event method that touches these fields
        // would hit null, so unbind belongs after the fragment stops using its views.
        target.statusLayout = null;
        target.nameTv = null;
        target.companyNameTv = null;
        target.headImg = null;
        target.tv_version = null;
        target.versionLayout = null;
        target.wdscLayout = null;
        target.settingLayout = null;
        target.personalMsgTv = null;
        target.helpLayout = null;
        target.shareLayout = null;
        target.help_new_layout = null;
        target.suggestLayout = null;
    }
}
