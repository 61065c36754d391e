/*
 * Draws the usual ImageView content under a rounded clip path the size of the view, then strokes
 * an optional border on top, outside that clip. The radius and width are stored in pixels and read
 * on every onDraw; the path and rectangle are reused and rebuilt on each draw.
 */
package com.renberel.hending.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView that clips its picture to rounded corners and can draw a border over the edge. The
 * setters take resource ids (dimension and colour resources), as the callers pass them.
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * Set to stroke style in init, which every constructor calls.
     */
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mCornerRadius;
    private float mBorderWidth;

    public RoundedImageView(Context context) {
        super(context);
        init();
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setCornerRadius(@DimenRes int cornerRadiusRes) {
        // getDimension converts the resource to pixels and keeps any fraction.
        mCornerRadius = getResources().getDimension(cornerRadiusRes);
        invalidate();
    }

    public void setBorderWidth(@DimenRes int borderWidthRes) {
        mBorderWidth = getResources().getDimension(borderWidthRes);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        invalidate();
    }

    public void setBorderColor(@ColorRes int borderColorRes) {
        mBorderPaint.setColor(ContextCompat.getColor(getContext(), borderColorRes));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With neither value set, it draws plainly with no clip. A zero radius with a border still
        // clips, to a square path.
        if (mCornerRadius <= 0 && mBorderWidth <= 0) {
            super.onDraw(canvas);
            return;
        }
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        // The clip is undone before the border is drawn, so the border and anything drawn later
        // are not cut by the path.
        int saveCount = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
        if (mBorderWidth > 0) {
            // The stroke is centred on its rectangle, so it is inset by half its width to stay
            // inside the view.
            mRect.inset(mBorderWidth / 2, mBorderWidth / 2);
            // The radius is taken at the stroke centre. With radius 16 and border 4 it is 14, so
            // the outer edge curves at 16 like the clip. Math.max keeps it at 0 when the border is
            // more than twice the radius.
            float radius = Math.max(0, mCornerRadius - mBorderWidth / 2);
            canvas.drawRoundRect(mRect, radius, radius, mBorderPaint);
        }
    }
}
