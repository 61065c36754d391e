/*
 * Shows a text tip in a popup anchored to a view, placed by showAsDropDown with offsets worked out
 * once at construction. Both constructors store the anchor and the text, then init inflates the
 * layout, measures the anchor and the text, and computes the offsets. show must be called
 * afterwards to display the tip, and a focus change on the anchor dismisses it.
 */
package com.renberel.hending.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renberel.hending.R;
import com.renberel.hending.utils.ResourcesUtil;

public class PopTip extends PopupWindow {
    private Context mContext;
    private View mShowView;
    private String mShowText;
    /**
     * Offsets handed to showAsDropDown. A 0 passed in is replaced by a computed default, so a
     * literal zero offset cannot be requested.
     */
    private int x, y;

    public PopTip(Context context, View view, String showText) {
        this(context, view, showText, 0, 0);
    }

    public PopTip(Context context, View view, String showText, int x, int y) {
        super();
        this.mContext = context;

        this.mShowView = view;
        this.mShowText = showText;

        init(x, y);
    }

    @SuppressLint("InflateParams")
    private void init(int a, int b) {

        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.layout_pop_tip, null);

        TextView popTip = contentView.findViewById(R.id.pop_tip);
        popTip.setText(mShowText);


        // Replaces any focus listener the anchor already had.
        mShowView.setOnFocusChangeListener((v, hasFocus) -> dismiss());

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(ResourcesUtil.getDimension(R.dimen.font_28px));

        int width = mShowView.getWidth();
        int height = mShowView.getHeight();

        // An anchor that has not been laid out yet reports 0 by 0, so it is measured unconstrained
        // to get its wanted size.
        if (width == 0 && height == 0) {
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            mShowView.measure(w, h);
            width = mShowView.getMeasuredWidth();
            height = mShowView.getMeasuredHeight();
        }

        // The text width is measured at the font_28px size set on the paint just above.
        float textWidth = paint.measureText(mShowText);

        this.setBackgroundDrawable(new BitmapDrawable());
        this.setContentView(contentView);

        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setOutsideTouchable(true);
        this.setFocusable(false);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        int x = a;
        int y = b;

        if (x == 0) {
            // Lines the text's right edge up near the anchor's right edge. For example, width 200
            // and text width 80 give 120, which becomes 110 after the 10 px shift.
            x = (int) (width - textWidth);
            if (x > width) {
                x = 0;
            } else {
                x = x - 10;
            }
        }

        if (y == 0) {
            int h = ResourcesUtil.dip2px(35.0F);
            // Moves the popup up from the anchor's bottom by the anchor's height plus 35 dp, which
            // puts it above the anchor.
            y = -(height + h);
        }

        this.x = x;
        this.y = y;
    }

    public void show() {
        showAsDropDown(mShowView, x, y);
    }

    public void dimiss() {
        this.dismiss();
    }
}
