/*
 * Gives a chainable front for a full-screen confirm popup. The constructor builds a CommonPopView,
 * wraps it in a focusable match-parent BlurPopupWindow and applies the preset named by the type
 * string. Setters return this and write straight into the view, and show anchors the window to the
 * activity's root view. setOnStateListener must be called for the view's buttons and background to
 * close the window.
 */
package com.renberel.hending.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.utils.Util;

public class CommonPopWindow {
    private BaseActivity mActivity;

    private final CommonPopView root;
    private BlurPopupWindow pop;

    private String mType = POP_TYPE_ONE;

    public static final String POP_TYPE_ONE = "pop_type_one";
    public static final String POP_TYPE_TWO = "pop_type_two";
    /**
     * Type strings are compared with equals, so callers must pass these exact strings, case
     * included.
     */
    public static final String POP_TYPE_THREE = "POP_TYPE_THREE";

    public CommonPopWindow setCloseText(String closeText) {
        return this;
    }

    public CommonPopWindow(BaseActivity activity, String type) {
        root = new CommonPopView(activity);
        pop = new BlurPopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Util.hideNavigationBar(pop.getContentView());

        mActivity = activity;

        // An unknown or null type matches no preset in setType, which leaves the layout as
        // inflated.
        this.mType = type;
        setType();
    }

    @Deprecated
    public CommonPopWindow(BaseActivity activity, String type, String title, String content) {
        root = new CommonPopView(activity);
        pop = new BlurPopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Util.hideNavigationBar(pop.getContentView());
        mActivity = activity;

        this.mType = type;
        setType();
        setTitleText(title);
        setContentText(content);
    }

    public BaseActivity getActivity() {
        return mActivity;
    }


    public CommonPopWindow setOnStateListener(CommonPopView.OnStateListener onStateListener) {
        root.setOnStateListener(onStateListener,pop);
        return this;
    }

    public CommonPopWindow show() {
        return showAtLocation(mActivity.mViewRoot);
    }


    public CommonPopWindow showAtLocation(View parent) {
        // The blur view is set on every show so the tint lands on this popup's own view.
        pop.setBlurView(mActivity, root);
        pop.showAtLocation(parent, Gravity.FILL, 0, 0);
        return this;
    }

    public CommonPopWindow setTitleText(String titleText) {
        root.setTitleText(titleText);
        return this;
    }

    public CommonPopWindow setTitleVisibility(int visibility) {
        root.setTitleVisibility(visibility);
        return this;
    }

    public CommonPopWindow setContentText(String contentText) {
        root.setContentText(contentText);
        return this;
    }

    public String getContentText() {
        return root.getContentText();
    }

    public CommonPopWindow setConfirmText(String text) {
        root.setConfirmText(text);
        return this;
    }

    public CommonPopWindow setCancelText(String text) {
        root.setCancelText(text);
        return this;
    }


    private void setType() {
        if (POP_TYPE_ONE.equals(mType)) {
            root.showTypeOne();
        } else if (POP_TYPE_TWO.equals(mType)) {
            root.showTypeTwo();
        } else if (POP_TYPE_THREE.equals(mType)) {
            root.showTypeThree();
        }
    }

    public boolean isShowing() {
        return pop.isShowing();
    }

    /**
     * Closes the window without calling the state listener, since only the view's click handler
     * calls that.
     */
    public void dismiss() {
        pop.dismiss();
    }
}
