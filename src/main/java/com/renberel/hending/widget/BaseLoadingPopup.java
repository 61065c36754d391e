/*
 * Shows a full-screen popup built from the loading layout, with an optional message line, tinted
 * through the parent BlurPopupWindow. The inflated content view is both the tint target and the
 * tap target: a tap anywhere dismisses the popup until unenableDismiss removes that listener.
 */
package com.renberel.hending.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.utils.Util;

public class BaseLoadingPopup extends BlurPopupWindow {

    private Context mContext;
    private View contentView;

    public BaseLoadingPopup(Context context) {
        super(View.inflate(context, R.layout.pop_tip_loading, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.mContext = context;
        contentView = getContentView();
        setBlurView((BaseActivity) mContext, contentView);
        contentView.setOnClickListener(v -> dismiss());
        Util.hideNavigationBar(contentView);
    }

    public void unenableDismiss() {
        contentView.setOnClickListener(null);
    }

    /**
     * Only a BaseActivity supplies the root view to anchor on; with any other context nothing is
     * shown.
     */
    public void show() {
        if (mContext instanceof BaseActivity) {
            this.showAtLocation(((BaseActivity) mContext).mViewRoot, Gravity.FILL, 0, 0);
        }
    }

    public void setText(String unloginAccount) {
        if (contentView == null) {
            return;
        }
        // Null or empty text hides the message view and also clears it, so no stale text appears
        // if it is shown again.
        if (!TextUtils.isEmpty(unloginAccount)) {
            ((TextView) contentView.findViewById(R.id.tv_loading)).setVisibility(View.VISIBLE);
            ((TextView) contentView.findViewById(R.id.tv_loading)).setText(unloginAccount);
        } else {
            ((TextView) contentView.findViewById(R.id.tv_loading)).setVisibility(View.GONE);
            ((TextView) contentView.findViewById(R.id.tv_loading)).setText("");
        }
    }
}
