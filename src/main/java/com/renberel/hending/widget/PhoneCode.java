/*
 * Keeps the typed code in a single hidden EditText and mirrors it into six TextView boxes. The
 * field lies over the box row at the same height, so a tap on the boxes focuses it. Every text
 * change calls showCode to refresh each box's digit and border. getPhoneCode reads the field
 * directly, so it can return fewer than six digits.
 */
package com.renberel.hending.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Verification code input drawn as six boxes, one digit each. A transparent EditText over the
 * boxes takes the keyboard input; getPhoneCode() returns what has been typed so far.
 */
public class PhoneCode extends FrameLayout {

    /**
     * Sizes the box array, the loop counts and the input length filter together.
     */
    private static final int CODE_LENGTH = 6;

    private final TextView[] mBoxes = new TextView[CODE_LENGTH];
    private EditText mEtCode;

    public PhoneCode(Context context) {
        super(context);
        initView(context);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PhoneCode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        int boxHeight = dp(48);
        int margin = dp(4);

        LinearLayout llBoxes = new LinearLayout(context);
        llBoxes.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(0xFF333333);
            // Zero width with weight 1 splits the row into six equal boxes, each with 4dp on both
            // sides, so neighbours sit 8dp apart.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, boxHeight, 1f);
            lp.setMargins(margin, 0, margin, 0);
            llBoxes.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(llBoxes, new LayoutParams(LayoutParams.MATCH_PARENT, boxHeight));

        mEtCode = new EditText(context);
        mEtCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter caps input at six characters, matching the number of boxes, and the number
        // input type asks for a numeric keyboard.
        mEtCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // The field itself stays invisible; only the boxes show the digits.
        mEtCode.setBackground(null);
        mEtCode.setTextColor(Color.TRANSPARENT);
        // Without this a text selection would still show as a coloured block over the boxes.
        mEtCode.setHighlightColor(Color.TRANSPARENT);
        mEtCode.setCursorVisible(false);
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode();
            }
        });
        addView(mEtCode, new LayoutParams(LayoutParams.MATCH_PARENT, boxHeight));
        // Called once here so the empty field already shows the first box with the darker border.
        showCode();
    }

    /**
     * One digit per box; the box waiting for the next digit gets the darker border.
     */
    private void showCode() {
        String code = mEtCode.getText().toString();
        for (int i = 0; i < CODE_LENGTH; i++) {
            // For example after "123" boxes 0 to 2 show 1, 2 and 3, and box 3 gets the darker
            // border; with all six digits typed no box is highlighted.
            mBoxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // A new drawable per box per call, since each box's border colour depends on its own
            // index.
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setCornerRadius(dp(4));
            border.setStroke(dp(1), i == code.length() ? 0xFF666666 : 0xFFCCCCCC);
            mBoxes[i].setBackground(border);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public String getPhoneCode() {
        return mEtCode.getText().toString();
    }
}
