/*
 * Looks up the home screen's views in an inflated view hierarchy, stores each one in a matching
 * field of a HomeFragment, and clears those fields again on request. The constructor finds every
 * view by its R.id through ButterKnife's Utils.findRequiredViewAsType. That call throws an
 * IllegalStateException naming the field when a view is absent or has another class. The only
 * shared state is the target reference: it is set at construction and nulled by unbind, so the
 * expected order is to construct, use the fragment's fields, then call unbind once.
 */
package com.renberel.hending.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renberel.hending.R;
import com.renberel.hending.widget.MyScrollView;
import com.youth.banner.Banner;

import ezy.ui.view.NoticeView;

/**
 * Implements ButterKnife's Unbinder, so the object returned to the fragment after binding is this
 * instance, and its unbind call undoes exactly the assignments made here.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment whose fields were filled, and doubles as the "still bound" flag: non-null
     * means unbind has not yet run, null means the bindings are already cleared.
     */
    private HomeFragment target;

    /**
     * Must run on the main thread, because it reads views from a live hierarchy. Source is the
     * root view to search; it is expected to hold every id listed below, and target is the
     * fragment whose package-visible fields receive the views.
     */
    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // Each line looks up one id under source, checks the view against the given class, and
        // assigns it. The quoted text only labels the field in the error message. If a lookup
        // fails, the constructor stops there: fields assigned on earlier lines keep their views
        // and later ones stay as they were.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // MyScrollView is a project class, so R.id.myscrollview must be declared in the layout
        // with that class or one derived from it, or the type check here throws.
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'myScrollView'", MyScrollView.class);
        target.discoverLayout = Utils.findRequiredViewAsType(source, R.id.discoverLayout, "field 'discoverLayout'", LinearLayout.class);
        target.inDiscoverLayout = Utils.findRequiredViewAsType(source, R.id.inDiscoverLayout, "field 'inDiscoverLayout'", LinearLayout.class);
        target.TopLayout = Utils.findRequiredViewAsType(source, R.id.TopLayout, "field 'TopLayout'", RelativeLayout.class);
        target.warnLayout = Utils.findRequiredViewAsType(source, R.id.warnLayout, "field 'warnLayout'", RelativeLayout.class);
        // When a field's declared type in HomeFragment and the class passed here disagree, the
        // generic return type is inferred from the class argument, so the two must stay in step
        // for the assignment to compile.
        target.tv_warnNumber = Utils.findRequiredViewAsType(source, R.id.tv_warnNumber, "field 'tv_warnNumber'", TextView.class);
        target.safeWarnQrcodeIv = Utils.findRequiredViewAsType(source, R.id.safeWarnQrcodeIv, "field 'safeWarnQrcodeIv'", ImageView.class);
        target.iv_touristVideo = Utils.findRequiredViewAsType(source, R.id.iv_touristVideo, "field 'iv_touristVideo'", ImageView.class);
        target.hasWarnLayout = Utils.findRequiredViewAsType(source, R.id.hasWarnLayout, "field 'hasWarnLayout'", RelativeLayout.class);
        target.rl_noExpendWarn = Utils.findRequiredViewAsType(source, R.id.rl_noExpendWarn, "field 'rl_noExpendWarn'", RelativeLayout.class);
        target.warnCenterQrcodeIv = Utils.findRequiredViewAsType(source, R.id.warnCenterQrcodeIv, "field 'warnCenterQrcodeIv'", ImageView.class);
        target.warn_icon_img_center = Utils.findRequiredViewAsType(source, R.id.warn_icon_img_center, "field 'warn_icon_img_center'", ImageView.class);
        target.rl_expendWarn = Utils.findRequiredViewAsType(source, R.id.rl_expendWarn, "field 'rl_expendWarn'", RelativeLayout.class);
        target.warnLeftQrcodeIv = Utils.findRequiredViewAsType(source, R.id.warnLeftQrcodeIv, "field 'warnLeftQrcodeIv'", ImageView.class);
        target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.companyNameTv, "field 'companyNameTv'", TextView.class);
        target.worklistLayout = Utils.findRequiredViewAsType(source, R.id.worklistLayout, "field 'worklistLayout'", LinearLayout.class);
        target.hasWarnWorklistLayout = Utils.findRequiredViewAsType(source, R.id.hasWarnWorklistLayout, "field 'hasWarnWorklistLayout'", LinearLayout.class);
        target.workLayout = Utils.findRequiredViewAsType(source, R.id.workLayout, "field 'workLayout'", RelativeLayout.class);
        target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menuLayout, "field 'menuLayout'", RelativeLayout.class);
        target.banner_layout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'banner_layout'", RelativeLayout.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
        target.warnStatusLayout = Utils.findRequiredViewAsType(source, R.id.warnStatusLayout, "field 'warnStatusLayout'", RelativeLayout.class);
        target.menuAboveLayout = Utils.findRequiredViewAsType(source, R.id.menuAboveLayout, "field 'menuAboveLayout'", LinearLayout.class);
        // The Banner and the NoticeView fields below come from third-party widget libraries; as
        // with the other lookups, the layout must declare these ids with those exact widget
        // classes.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicatorLayout, "field 'indicatorLayout'", LinearLayout.class);
        target.newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.newsRecyclerView, "field 'newsRecyclerView'", RecyclerView.class);
        target.warn_icon_img = Utils.findRequiredViewAsType(source, R.id.warn_icon_img, "field 'warn_icon_img'", ImageView.class);
        target.warn_icon_img1 = Utils.findRequiredViewAsType(source, R.id.warn_icon_img1, "field 'warn_icon_img1'", ImageView.class);
        // Five label and number TextView pairs, indexed 0 to 4, are bound in matching order.
        // Adding a sixth pair needs a new id in the layout, a new field in HomeFragment, a line
        // here and a matching null assignment in unbind.
        target.warn_label_tv0 = Utils.findRequiredViewAsType(source, R.id.warn_label_tv0, "field 'warn_label_tv0'", TextView.class);
        target.warn_num_tv0 = Utils.findRequiredViewAsType(source, R.id.warn_num_tv0, "field 'warn_num_tv0'", TextView.class);
        target.warn_label_tv1 = Utils.findRequiredViewAsType(source, R.id.warn_label_tv1, "field 'warn_label_tv1'", TextView.class);
        target.warn_num_tv1 = Utils.findRequiredViewAsType(source, R.id.warn_num_tv1, "field 'warn_num_tv1'", TextView.class);
        target.warn_label_tv2 = Utils.findRequiredViewAsType(source, R.id.warn_label_tv2, "field 'warn_label_tv2'", TextView.class);
        target.warn_num_tv2 = Utils.findRequiredViewAsType(source, R.id.warn_num_tv2, "field 'warn_num_tv2'", TextView.class);
        target.warn_label_tv3 = Utils.findRequiredViewAsType(source, R.id.warn_label_tv3, "field 'warn_label_tv3'", TextView.class);
        target.warn_num_tv3 = Utils.findRequiredViewAsType(source, R.id.warn_num_tv3, "field 'warn_num_tv3'", TextView.class);
        target.warn_label_tv4 = Utils.findRequiredViewAsType(source, R.id.warn_label_tv4, "field 'warn_label_tv4'", TextView.class);
        target.warn_num_tv4 = Utils.findRequiredViewAsType(source, R.id.warn_num_tv4, "field 'warn_num_tv4'", TextView.class);
        // Two NoticeView fields, notice and warn_notice, are bound from separate ids, so the
        // layout must contain both.
        target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", NoticeView.class);
        target.warn_notice = Utils.findRequiredViewAsType(source, R.id.warn_notice, "field 'warn_notice'", NoticeView.class);
        target.hasWarnfxsmLayout = Utils.findRequiredViewAsType(source, R.id.hasWarnfxsmLayout, "field 'hasWarnfxsmLayout'", LinearLayout.class);
        target.fxsmLayout = Utils.findRequiredViewAsType(source, R.id.fxsmLayout, "field 'fxsmLayout'", LinearLayout.class);
        // Six sub-menu groups, indexed 0 to 5, each bind four views: a container layout, an image,
        // a number text and a label text. Every group follows the same id pattern, so a missing id
        // in any one group stops the whole binding.
        target.subMenuLayout0 = Utils.findRequiredViewAsType(source, R.id.subMenuLayout0, "field 'subMenuLayout0'", LinearLayout.class);
        target.image_sub_menu0 = Utils.findRequiredViewAsType(source, R.id.image_sub_menu0, "field 'image_sub_menu0'", ImageView.class);
        target.num_sub_menu0 = Utils.findRequiredViewAsType(source, R.id.num_sub_menu0, "field 'num_sub_menu0'", TextView.class);
        target.label_sub_menu0 = Utils.findRequiredViewAsType(source, R.id.label_sub_menu0, "field 'label_sub_menu0'", TextView.class);
        target.subMenuLayout1 = Utils.findRequiredViewAsType(source, R.id.subMenuLayout1, "field 'subMenuLayout1'", LinearLayout.class);
        target.image_sub_menu1 = Utils.findRequiredViewAsType(source, R.id.image_sub_menu1, "field 'image_sub_menu1'", ImageView.class);
        target.num_sub_menu1 = Utils.findRequiredViewAsType(source, R.id.num_sub_menu1, "field 'num_sub_menu1'", TextView.class);
        target.label_sub_menu1 = Utils.findRequiredViewAsType(source, R.id.label_sub_menu1, "field 'label_sub_menu1'", TextView.class);
        target.subMenuLayout2 = Utils.findRequiredViewAsType(source, R.id.subMenuLayout2, "field 'subMenuLayout2'", LinearLayout.class);
        target.image_sub_menu2 = Utils.findRequiredViewAsType(source, R.id.image_sub_menu2, "field 'image_sub_menu2'", ImageView.class);
        target.num_sub_menu2 = Utils.findRequiredViewAsType(source, R.id.num_sub_menu2, "field 'num_sub_menu2'", TextView.class);
        target.label_sub_menu2 = Utils.findRequiredViewAsType(source, R.id.label_sub_menu2, "field 'label_sub_menu2'", TextView.class);
        target.subMenuLayout3 = Utils.findRequiredViewAsType(source, R.id.subMenuLayout3, "field 'subMenuLayout3'", LinearLayout.class);
        target.image_sub_menu3 = Utils.findRequiredViewAsType(source, R.id.image_sub_menu3, "field 'image_sub_menu3'", ImageView.class);
        target.num_sub_menu3 = Utils.findRequiredViewAsType(source, R.id.num_sub_menu3, "field 'num_sub_menu3'", TextView.class);
        target.label_sub_menu3 = Utils.findRequiredViewAsType(source, R.id.label_sub_menu3, "field 'label_sub_menu3'", TextView.class);
        target.subMenuLayout4 = Utils.findRequiredViewAsType(source, R.id.subMenuLayout4, "field 'subMenuLayout4'", LinearLayout.class);
        target.image_sub_menu4 = Utils.findRequiredViewAsType(source, R.id.image_sub_menu4, "field 'image_sub_menu4'", ImageView.class);
        target.num_sub_menu4 = Utils.findRequiredViewAsType(source, R.id.num_sub_menu4, "field 'num_sub_menu4'", TextView.class);
        target.label_sub_menu4 = Utils.findRequiredViewAsType(source, R.id.label_sub_menu4, "field 'label_sub_menu4'", TextView.class);
        target.subMenuLayout5 = Utils.findRequiredViewAsType(source, R.id.subMenuLayout5, "field 'subMenuLayout5'", LinearLayout.class);
        target.image_sub_menu5 = Utils.findRequiredViewAsType(source, R.id.image_sub_menu5, "field 'image_sub_menu5'", ImageView.class);
        target.num_sub_menu5 = Utils.findRequiredViewAsType(source, R.id.num_sub_menu5, "field 'num_sub_menu5'", TextView.class);
        target.label_sub_menu5 = Utils.findRequiredViewAsType(source, R.id.label_sub_menu5, "field 'label_sub_menu5'", TextView.class);
    }

    /**
     * CallSuper means a subclass that overrides unbind must still call this version, or the target
     * reference and the view fields would stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies the field into a local so the instance field can be cleared first while the
        // fields below are still nulled through the local.
        HomeFragment target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        // For example, calling unbind from both a view-destroy and a destroy callback would fail
        // on the second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the field writes means this binder no longer keeps the
        // fragment reachable once unbind returns.
        this.target = null;

        // Nulls every bound field, in the same order the constructor assigned them, so the
        // fragment holds no view from a discarded hierarchy. Any field added to the constructor
        // needs a line here too, or the fragment keeps pointing at the old view after unbind.
        target.refreshLayout = null;
        target.myScrollView = null;
        target.discoverLayout = null;
        target.inDiscoverLayout = null;
        target.TopLayout = null;
        target.warnLayout = null;
        target.tv_warnNumber = null;
        target.safeWarnQrcodeIv = null;
        target.iv_touristVideo = null;
        target.hasWarnLayout = null;
        target.rl_noExpendWarn = null;
        target.warnCenterQrcodeIv = null;
        target.warn_icon_img_center = null;
        target.rl_expendWarn = null;
        target.warnLeftQrcodeIv = null;
        target.companyNameTv = null;
        target.worklistLayout = null;
        target.hasWarnWorklistLayout = null;
        target.workLayout = null;
        target.menuLayout = null;
        target.banner_layout = null;
        target.statusLayout = null;
        target.warnStatusLayout = null;
        target.menuAboveLayout = null;
        target.banner = null;
        target.indicatorLayout = null;
        target.newsRecyclerView = null;
        target.warn_icon_img = null;
        target.warn_icon_img1 = null;
        target.warn_label_tv0 = null;
        target.warn_num_tv0 = null;
        target.warn_label_tv1 = null;
        target.warn_num_tv1 = null;
        target.warn_label_tv2 = null;
        target.warn_num_tv2 = null;
        target.warn_label_tv3 = null;
        target.warn_num_tv3 = null;
        target.warn_label_tv4 = null;
        target.warn_num_tv4 = null;
        target.notice = null;
        target.warn_notice = null;
        target.hasWarnfxsmLayout = null;
        target.fxsmLayout = null;
        target.subMenuLayout0 = null;
        target.image_sub_menu0 = null;
        target.num_sub_menu0 = null;
        target.label_sub_menu0 = null;
        target.subMenuLayout1 = null;
        target.image_sub_menu1 = null;
        target.num_sub_menu1 = null;
        target.label_sub_menu1 = null;
        target.subMenuLayout2 = null;
        target.image_sub_menu2 = null;
        target.num_sub_menu2 = null;
        target.label_sub_menu2 = null;
        target.subMenuLayout3 = null;
        target.image_sub_menu3 = null;
        target.num_sub_menu3 = null;
        target.label_sub_menu3 = null;
        target.subMenuLayout4 = null;
        target.image_sub_menu4 = null;
        target.num_sub_menu4 = null;
        target.label_sub_menu4 = null;
        target.subMenuLayout5 = null;
        target.image_sub_menu5 = null;
        target.num_sub_menu5 = null;
        // Ends the mirror of the constructor's list: the sub-menu 5 label is the final field, so
        // both methods cover the same set of views.
        target.label_sub_menu5 = null;
    }
}
