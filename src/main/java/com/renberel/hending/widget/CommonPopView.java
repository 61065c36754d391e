/*
 * Builds the content of a full-screen confirm popup from the shared confirm layout and routes its
 * clicks to an OnStateListener. Every constructor runs initView, which inflates the layout, binds
 * the annotated fields through ButterKnife and makes the content text scrollable. Callers pick one
 * of three presets and set the texts. They then hand in the listener together with the popup that
 * hosts this view, which the click handler dismisses.
 */
package com.renberel.hending.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renberel.hending.R;

public class CommonPopView extends FrameLayout {

    private Context mContext;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_select_root)
    LinearLayout llSelectRoot;
    @BindView(R.id.fl_content_root)
    FrameLayout flContentRoot;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public CommonPopView(@NonNull Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CommonPopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public CommonPopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.pop_commen_confirm, null);
        addView(view);

        ButterKnife.bind(this, view);

        // Scrolling lets content longer than the text view's bounds be read without resizing the
        // popup.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public void showTypeOne() {
        llSelectRoot.setVisibility(View.VISIBLE);
        tvTitleName.setVisibility(View.VISIBLE);

        tvClose.setVisibility(View.INVISIBLE);
    }

    /**
     * The button row is made INVISIBLE so it keeps its space and the layout does not shift, while
     * the title is removed entirely with GONE. The close view replaces the buttons as the way out.
     */
    public void showTypeTwo() {
        llSelectRoot.setVisibility(View.INVISIBLE);
        tvTitleName.setVisibility(View.GONE);

        tvClose.setVisibility(View.VISIBLE);
    }

    private void setContentTextMargin() {
        // Dimension values come back in pixels as floats and are truncated to int for the margins.
        FrameLayout.LayoutParams mLayoutParams = (LayoutParams) tvContent.getLayoutParams();
        float top = getResources().getDimension(R.dimen.px30);
        float bottom = getResources().getDimension(R.dimen.px110);
        mLayoutParams.topMargin = (int) top;
        mLayoutParams.bottomMargin = (int) bottom;
        tvContent.setLayoutParams(mLayoutParams);
    }

    /**
     * Same as type one except that the title is removed, leaving the buttons and the content.
     */
    public void showTypeThree() {
        llSelectRoot.setVisibility(View.VISIBLE);
        tvTitleName.setVisibility(View.GONE);

        tvClose.setVisibility(View.INVISIBLE);
    }

    public void setConfirmText(String text) {
        tvConfirm.setText(text);
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
    }

    public void setCloseText(String text) {
        tvClose.setText(text);
    }

    public void setTitleText(String text) {
        tvTitleName.setText(text);
    }

    public void setTitleVisibility(int visibility) {
        tvTitleName.setVisibility(visibility);
    }

    public void setContentText(String contentText) {
        tvContent.setText(contentText);
    }

    public String getContentText() {
        return tvContent.getText().toString();
    }


    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.fl_parent, R.id.tv_close})
    public void onViewClicked(View view) {
        // A tap on the background reports dismiss before closing the popup. Cancel, close and
        // confirm close it first and then report. If no popup has been set, only the callback
        // runs.
        switch (view.getId()) {
            case R.id.fl_parent:
                if (mOnStateListener != null) {
                    mOnStateListener.dismiss();
                }
                dismissPop();
                break;
            case R.id.tv_close:
            case R.id.tv_cancel:
                dismissPop();
                if (mOnStateListener != null) {
                    mOnStateListener.cancelOrClose();
                }
                break;
            case R.id.tv_confirm:
                dismissPop();
                if (mOnStateListener != null) {
                    mOnStateListener.confirm();
                }
                break;
        }
    }

    /**
     * pop stays null until setOnStateListener is called, so clicks before then close nothing.
     */
    private void dismissPop() {
        if (pop != null) {
            pop.dismiss();
        }
    }


    private OnStateListener mOnStateListener;
    private BlurPopupWindow pop;

    /**
     * The popup is kept beside the listener because onViewClicked closes the window through it.
     */
    public void setOnStateListener(OnStateListener onStateListener, BlurPopupWindow pop) {
        this.pop = pop;
        mOnStateListener = onStateListener;
    }

    public interface OnStateListener {
        void confirm();

        void cancelOrClose();

        void dismiss();
    }
}
