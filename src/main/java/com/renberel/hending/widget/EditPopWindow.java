package com.renberel.hending.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.utils.Util;

/**
 * Chained builder around EditPopView and a full-screen BlurPopupWindow, like CommonPopWindow but
 * with an editable text; each setter returns this.
 */
public class EditPopWindow {
    private BaseActivity mActivity;

    private final EditPopView root;
    private BlurPopupWindow pop;

    public static final String POP_TYPE_ONE = "pop_type_one";

    /**
     * Type "pop_type_one" shows the title; any other type hides it.
     */
    public EditPopWindow(BaseActivity activity, String type) {
        root = new EditPopView(activity);
        // This constructor also makes the window focusable, which the text field needs for input.
        pop = new BlurPopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        Util.hideNavigationBar(pop.getContentView());

        mActivity = activity;
        root.setTitleVisibility(POP_TYPE_ONE.equals(type) ? View.VISIBLE : View.GONE);
    }

    public EditPopWindow setContentText(String contentText) {
        root.setContentText(contentText);
        return this;
    }

    public EditPopWindow setHintContentText(String hintText) {
        root.setHintContentText(hintText);
        return this;
    }

    public EditPopWindow setTitleText(String titleText) {
        root.setTitleText(titleText);
        return this;
    }

    /**
     * The listener's dismiss() runs every time the window closes: background tap, cancel,
     * confirm with text, or the back key.
     */
    public EditPopWindow setOnStateListener(EditPopView.OnStateListener onStateListener) {
        root.setOnStateListener(onStateListener, pop);
        pop.setOnDismissListener(() -> {
            if (onStateListener != null) {
                onStateListener.dismiss();
            }
        });
        return this;
    }

    public String getContentText() {
        return root.getContentText();
    }

    public EditPopWindow show() {
        // Anchors to the activity's mViewRoot, as CommonPopWindow does.
        pop.setBlurView(mActivity, root);
        pop.showAtLocation(mActivity.mViewRoot, Gravity.FILL, 0, 0);
        return this;
    }
}
