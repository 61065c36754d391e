/*
 * Draws page dots without child views. Builder copies its settings into a new IndicatorView and
 * derives the dot size and spacing, and onMeasure sizes the view to fit the row. onDraw paints
 * each dot with one of two drawables given new bounds. changeIndicator only redraws, since the
 * selection never changes the size.
 */
package com.renberel.hending.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A row of page dots for a banner: one dot per page, the selected one drawn with the select
 * drawable and the others with the normal drawable at the normal alpha. Made by Builder;
 * changeIndicator moves the selection.
 */
public class IndicatorView extends View {

    private int mIndicatorCount;
    private int mSelectPosition;
    private Drawable mSelectDrawable;
    private Drawable mNormalDrawable;
    private int mDotSize;
    private int mDotSpacing;

    private IndicatorView(Context context) {
        super(context);
    }

    /**
     * Positions outside the dot count are ignored.
     */
    public void changeIndicator(int position) {
        // Out-of-range values, including any position when the count is 0, leave the selection
        // unchanged.
        if (position < 0 || position >= mIndicatorCount) {
            return;
        }
        mSelectPosition = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example 3 dots of 12px with 18px spacing need 36 + 36 = 72px plus padding; Math.max
        // keeps a count of 0 from subtracting one spacing.
        int width = getPaddingLeft() + getPaddingRight()
                + mIndicatorCount * mDotSize + Math.max(0, mIndicatorCount - 1) * mDotSpacing;
        int height = getPaddingTop() + getPaddingBottom() + mDotSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < mIndicatorCount; i++) {
            // A builder position outside the count matches no index, so every dot then uses the
            // normal drawable.
            Drawable dot = i == mSelectPosition ? mSelectDrawable : mNormalDrawable;
            if (dot != null) {
                dot.setBounds(left, top, left + mDotSize, top + mDotSize);
                dot.draw(canvas);
            }
            // Advanced even when the drawable is null, so later dots keep their places.
            left += mDotSize + mDotSpacing;
        }
    }

    public static class Builder {
        private Context mContext;
        private int mIndicatorCount;
        private int mSelectPosition;
        private Drawable mSelectDrawable;
        private Drawable mNormalDrawable;
        private float mNormalAlpha = 1f;

        public Builder setContext(Context context) {
            mContext = context;
            return this;
        }

        public Builder setIndicatorCount(int indicatorCount) {
            mIndicatorCount = indicatorCount;
            return this;
        }

        public Builder setSelectPosition(int selectPosition) {
            mSelectPosition = selectPosition;
            return this;
        }

        public Builder setSelectColor(Drawable selectDrawable) {
            mSelectDrawable = selectDrawable;
            return this;
        }

        public Builder setNormalColor(Drawable normalDrawable) {
            mNormalDrawable = normalDrawable;
            return this;
        }

        /**
         * 0 to 1, applied to the unselected dots only.
         */
        public Builder setNormalAlpha(float normalAlpha) {
            mNormalAlpha = normalAlpha;
            return this;
        }

        public IndicatorView builder() {
            // setContext must have been called, since the density is read from this context below.
            IndicatorView view = new IndicatorView(mContext);
            view.mIndicatorCount = mIndicatorCount;
            view.mSelectPosition = mSelectPosition;
            view.mSelectDrawable = mSelectDrawable;
            if (mNormalDrawable != null) {
                // mutate() keeps the alpha off other users of the same drawable resource.
                view.mNormalDrawable = mNormalDrawable.mutate();
                // Alpha is truncated to an int; 0.5 gives 127, and the default 1 gives fully
                // opaque 255.
                view.mNormalDrawable.setAlpha((int) (mNormalAlpha * 255));
            }
            // The dot takes the drawables' own size; shapes without a size get 6dp.
            int size = 0;
            if (mSelectDrawable != null) {
                // Shapes without a size report -1, which Math.max against 0 discards.
                size = Math.max(size, mSelectDrawable.getIntrinsicWidth());
            }
            if (mNormalDrawable != null) {
                size = Math.max(size, mNormalDrawable.getIntrinsicWidth());
            }
            float density = mContext.getResources().getDisplayMetrics().density;
            // The dots are square with side equal to the wider drawable's width; at density 2 the
            // fallback is 12px, as is the spacing.
            view.mDotSize = size > 0 ? size : (int) (6 * density);
            view.mDotSpacing = (int) (6 * density);
            return view;
        }
    }
}
