/*
 * A FrameLayout that builds, in code, a centered vertical column of a spinner, a message and a
 * button, and lets callers switch the whole view and each part on or off by visibility. Every
 * constructor ends in initView, so the children exist however the view is created. The setters
 * below only change the text, listener and visibility of those fixed children.
 */
package com.renberel.hending.base;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renberel.hending.utils.DensityUtil;

/****************************************************************************************************
 * 描述: 失败 / 空数据视图：居中显示加载圈、说明文字和一个按钮，子视图在代码中创建。
 * 是否显示由可见性决定，show()/hide() 切换。
 ****************************************************************************************************/
public class BaseFailedView extends FrameLayout {

    private ProgressBar mLoadingView;
    private TextView mDetailTv;
    private Button mButton;

    public BaseFailedView(Context context) {
        this(context, null);
    }

    public BaseFailedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFailedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        mLoadingView = new ProgressBar(context);
        // Starts hidden, and only setLoadingShowing changes it afterwards.
        mLoadingView.setVisibility(View.GONE);
        content.addView(mLoadingView, new LinearLayout.LayoutParams(DensityUtil.dp2px(36), DensityUtil.dp2px(36)));

        mDetailTv = new TextView(context);
        mDetailTv.setTextColor(Color.parseColor("#999999"));
        mDetailTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mDetailTv.setGravity(Gravity.CENTER);
        // The default message stays visible until setDetailText replaces or hides it.
        mDetailTv.setText("暂无数据");
        LinearLayout.LayoutParams detailParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        detailParams.topMargin = DensityUtil.dp2px(12);
        content.addView(mDetailTv, detailParams);

        mButton = new Button(context);
        // Hidden until setButton receives non-empty text.
        mButton.setVisibility(View.GONE);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = DensityUtil.dp2px(16);
        content.addView(mButton, buttonParams);

        // Wrap-content size plus Gravity.CENTER centers the column both horizontally and
        // vertically inside the frame.
        addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public boolean isShowing() {
        // Only VISIBLE counts as showing; INVISIBLE and GONE both report false.
        return getVisibility() == View.VISIBLE;
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        // Uses GONE rather than INVISIBLE, so the hidden view takes no layout space.
        setVisibility(View.GONE);
    }

    public void setDetailText(String text) {
        mDetailTv.setText(text);
        // Both null and "" hide the text view, so setDetailText(null) removes the message instead
        // of leaving a blank line.
        mDetailTv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setLoadingShowing(boolean isShowing) {
        mLoadingView.setVisibility(isShowing ? View.VISIBLE : View.GONE);
    }

    /**
     * 文字为空时不显示按钮
     */
    public void setButton(String text, View.OnClickListener listener) {
        mButton.setText(text);
        mButton.setOnClickListener(listener);
        // The listener is attached even when the text is empty or null and the button is hidden,
        // so setButton(null, l) still replaces any earlier listener with l.
        mButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
