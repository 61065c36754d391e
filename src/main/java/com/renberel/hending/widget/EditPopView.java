package com.renberel.hending.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Content view for EditPopWindow: a centred card with a title, one line of editable text and a
 * cancel / confirm button row, built in code. A tap outside the card or on cancel closes the
 * window. Confirm with empty text leaves the window open for the listener to complain; confirm
 * with text closes it after the listener has run, so the listener can still read the text.
 */
public class EditPopView extends FrameLayout {

    private TextView mTvTitle;
    private EditText mEtContent;

    private OnStateListener mOnStateListener;
    private BlurPopupWindow pop;

    public EditPopView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // The full-screen background: a tap here closes the window.
        setOnClickListener(v -> dismissPop());

        LinearLayout llCard = new LinearLayout(context);
        llCard.setOrientation(LinearLayout.VERTICAL);
        // Clickable so taps on the card do not reach the background.
        llCard.setClickable(true);
        GradientDrawable cardBg = new GradientDrawable();
        cardBg.setColor(Color.WHITE);
        cardBg.setCornerRadius(dp(8));
        llCard.setBackground(cardBg);
        LayoutParams cardLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        cardLp.leftMargin = cardLp.rightMargin = dp(40);
        addView(llCard, cardLp);

        mTvTitle = new TextView(context);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvTitle.setTextColor(0xFF333333);
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTvTitle.setPadding(dp(16), dp(18), dp(16), 0);
        llCard.addView(mTvTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mEtContent = new EditText(context);
        mEtContent.setSingleLine(true);
        mEtContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mEtContent.setTextColor(0xFF333333);
        mEtContent.setHintTextColor(0xFF999999);
        GradientDrawable editBg = new GradientDrawable();
        editBg.setColor(Color.WHITE);
        editBg.setCornerRadius(dp(4));
        editBg.setStroke(dp(1), 0xFFDDDDDD);
        mEtContent.setBackground(editBg);
        mEtContent.setPadding(dp(10), dp(8), dp(10), dp(8));
        LinearLayout.LayoutParams editLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        editLp.setMargins(dp(16), dp(16), dp(16), dp(18));
        llCard.addView(mEtContent, editLp);

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        llCard.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout llButtons = new LinearLayout(context);
        llButtons.setOrientation(LinearLayout.HORIZONTAL);
        llCard.addView(llButtons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(48)));

        TextView tvCancel = createButton(context, "取消", 0xFF666666);
        llButtons.addView(tvCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        View buttonLine = new View(context);
        buttonLine.setBackgroundColor(0xFFE5E5E5);
        llButtons.addView(buttonLine, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        TextView tvConfirm = createButton(context, "确定", 0xFF333333);
        llButtons.addView(tvConfirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));

        tvCancel.setOnClickListener(v -> {
            dismissPop();
            if (mOnStateListener != null) {
                mOnStateListener.cancelOrClose();
            }
        });
        tvConfirm.setOnClickListener(v -> {
            if (mOnStateListener != null) {
                mOnStateListener.confirm();
            }
            if (!TextUtils.isEmpty(getContentText())) {
                dismissPop();
            }
        });
    }

    private TextView createButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        return button;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitleText(String text) {
        mTvTitle.setText(text);
    }

    public void setTitleVisibility(int visibility) {
        mTvTitle.setVisibility(visibility);
    }

    /**
     * The cursor is put after the text, ready for editing.
     */
    public void setContentText(String text) {
        mEtContent.setText(text);
        mEtContent.setSelection(mEtContent.length());
    }

    public void setHintContentText(String text) {
        mEtContent.setHint(text);
    }

    public String getContentText() {
        return mEtContent.getText().toString();
    }

    /**
     * A no-op until setOnStateListener has supplied the window.
     */
    private void dismissPop() {
        if (pop != null) {
            pop.dismiss();
        }
    }

    /**
     * The window passed here is the one the view closes.
     */
    public void setOnStateListener(OnStateListener onStateListener, BlurPopupWindow pop) {
        this.pop = pop;
        mOnStateListener = onStateListener;
    }

    public interface OnStateListener {
        void confirm();

        void cancelOrClose();

        /**
         * Called whenever the window closes, whatever closed it.
         */
        void dismiss();
    }
}
