/*
 * Extends PopupWindow so that showing it paints a translucent color behind a chosen view, and
 * dismissing it can clear that background again. setBlurView must run before a show for the tint
 * to apply, since startBlur does nothing while the view is null. Each show override catches and
 * logs any Throwable from the platform call. It tints only after that call returns, so a failed
 * show leaves the view untouched.
 */
package com.renberel.hending.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.ResourcesUtil;

public class BlurPopupWindow extends PopupWindow {

    private BaseActivity mActivity;
    private View mBlurView;

    public void setBlurView(final BaseActivity activity, final View blurView) {
        mActivity = activity;
        mBlurView = blurView;
    }

    private void startBlur() {
        if (mBlurView != null)
            mBlurView.setBackgroundColor(ResourcesUtil.getColor(R.color.transparent_pop));
    }


    /**
     * Unlike startBlur, this also needs the activity, so a view set with a null activity is tinted
     * but never cleared here.
     */
    private void endBlur() {
        if (mBlurView != null && mActivity != null)
            mBlurView.setBackground(null);
    }

    public BlurPopupWindow(Context context) {
        super(context);
    }

    public BlurPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BlurPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public BlurPopupWindow() {
        super();
    }

    public BlurPopupWindow(View contentView) {
        super(contentView);
    }

    public BlurPopupWindow(int width, int height) {
        super(width, height);
    }

    /**
     * Of the constructors that take a content view, only this one turns focus on itself; the
     * four-argument one takes focus from the caller.
     */
    public BlurPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        setFocusable(true);
    }

    public BlurPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    /**
     * Within this class, endBlur runs only from this wrapper, so the background is cleared on
     * dismiss only after this method has been called; a null listener still installs the wrapper.
     */
    @Override
    public void setOnDismissListener(final OnDismissListener listener) {
        super.setOnDismissListener(() -> {
            endBlur();
            if (listener != null)
                listener.onDismiss();
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        try {
            super.showAsDropDown(anchor);
            startBlur();
        } catch (Throwable throwable) {
            LogUtil.e(throwable);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        try {
            super.showAsDropDown(anchor, xoff, yoff);
            startBlur();
        } catch (Throwable throwable) {
            LogUtil.e(throwable);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        try {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
            startBlur();
        } catch (Throwable throwable) {
            LogUtil.e(throwable);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        try {
            super.showAtLocation(parent, gravity, x, y);
            startBlur();
        } catch (Throwable throwable) {
            LogUtil.e(throwable);
        }
    }
}
