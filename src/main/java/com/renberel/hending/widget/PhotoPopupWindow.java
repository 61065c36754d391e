package com.renberel.hending.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Bottom sheet with two choices and a cancel row, built in code.
 * <p>
 * Every caller passes the capture label first ("拍照" / "录制视频") and the pick label second
 * ("从相册选择" / "从文件管理器选择"), but the pick listener first and the capture listener second.
 * The first row therefore shows the capture label and runs the capture listener, and the second
 * row shows the pick label and runs the pick listener, so each label runs the action it names.
 */
public class PhotoPopupWindow extends PopupWindow {

    private final Activity mActivity;

    /**
     * @param captureLabel    first row, e.g. "拍照"
     * @param pickLabel       second row, e.g. "从相册选择"
     * @param pickListener    opens the album or file picker; runs from the second row
     * @param captureListener opens the camera; runs from the first row
     */
    public PhotoPopupWindow(Activity activity, String captureLabel, String pickLabel,
                            View.OnClickListener pickListener, View.OnClickListener captureListener) {
        super(activity);
        mActivity = activity;

        LinearLayout llRoot = new LinearLayout(activity);
        llRoot.setOrientation(LinearLayout.VERTICAL);
        llRoot.setBackgroundColor(0xFFF2F2F2);

        llRoot.addView(createRow(captureLabel, captureListener), rowParams(0));
        llRoot.addView(createRow(pickLabel, pickListener), rowParams(1));
        // A gap separates cancel from the two choices.
        llRoot.addView(createRow("取消", v -> dismiss()), rowParams(dp(8)));

        setContentView(llRoot);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A background drawable lets a touch outside the sheet, or the back key, close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setAnimationStyle(android.R.style.Animation_InputMethod);
    }

    private TextView createRow(String text, View.OnClickListener listener) {
        TextView row = new TextView(mActivity);
        row.setGravity(Gravity.CENTER);
        row.setText(text);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(0xFF333333);
        row.setBackgroundColor(Color.WHITE);
        row.setOnClickListener(listener);
        return row;
    }

    private LinearLayout.LayoutParams rowParams(int topMargin) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        lp.topMargin = topMargin;
        return lp;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mActivity.getResources().getDisplayMetrics());
    }

    /**
     * Callers pass a freshly inflated layout that belongs to no window; the sheet is then shown
     * over the activity's own window instead.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        View anchor = parent;
        if (anchor == null || anchor.getWindowToken() == null) {
            anchor = mActivity.getWindow().getDecorView();
        }
        super.showAtLocation(anchor, gravity, x, y);
    }
}
