/*
 * Paints a bitmap through a clamped BitmapShader whose local matrix maps the bitmap onto an inner
 * rectangle, then strokes a border ring around that rectangle. Bounds, border width and scale type
 * all feed updateShaderMatrix, which rebuilds both rectangles and the matrix; draw only reads
 * them. Corner radius, border colour, alpha and colour filter change a paint or the radius alone,
 * so their setters just invalidate.
 */
package com.renberel.hending.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Draws a bitmap with rounded corners and an optional border around it. Its intrinsic size is the
 * bitmap's. FIT_XY stretches the bitmap over the bounds; any other scale type crops it to the
 * bounds from the centre.
 */
public class RoundedDrawable extends Drawable {

    /**
     * Read for its size by the matrix and the intrinsic size; the shader set in the constructor
     * draws its pixels.
     */
    private final Bitmap mBitmap;
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mShaderMatrix = new Matrix();
    /**
     * Both rectangles are filled only by updateShaderMatrix; before the first bounds change they
     * are empty, so draw covers no area.
     */
    private final RectF mBitmapRect = new RectF();
    private final RectF mBorderRect = new RectF();

    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_XY;
    private float mCornerRadius;
    private float mBorderWidth;

    public RoundedDrawable(Bitmap bitmap) {
        mBitmap = bitmap;
        // CLAMP repeats edge pixels past the bitmap, but in both scale modes below the scaled
        // bitmap covers the whole inner rectangle.
        mBitmapPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // Black until setBorderColor. The stroke width stays 0 until setBorderWidth, and draw
        // skips the border while the width is 0.
        mBorderPaint.setColor(Color.BLACK);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
        // The scale type only changes the matrix, so the matrix is rebuilt here rather than
        // waiting for a bounds change.
        updateShaderMatrix();
        invalidateSelf();
    }

    /**
     * In pixels.
     */
    public void setCornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        invalidateSelf();
    }

    /**
     * In pixels; the bitmap is drawn inside the border.
     */
    public void setBorderWidth(float borderWidth) {
        mBorderWidth = borderWidth;
        mBorderPaint.setStrokeWidth(borderWidth);
        // A new width moves the inner rectangle, so the bitmap has to be mapped again.
        updateShaderMatrix();
        invalidateSelf();
    }

    /**
     * A colour value, not a resource id.
     */
    public void setBorderColor(int borderColor) {
        mBorderPaint.setColor(borderColor);
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateShaderMatrix();
    }

    private void updateShaderMatrix() {
        Rect bounds = getBounds();
        mBorderRect.set(bounds);
        // The stroke is centred on its rectangle, so a half inset puts its outer edge on the
        // bounds. With bounds 0..100 and width 4, the border rect is 2..98 and the bitmap rect is
        // 4..96, just inside the ring.
        mBorderRect.inset(mBorderWidth / 2, mBorderWidth / 2);
        mBitmapRect.set(bounds);
        mBitmapRect.inset(mBorderWidth, mBorderWidth);

        float bitmapWidth = mBitmap.getWidth();
        float bitmapHeight = mBitmap.getHeight();
        mShaderMatrix.reset();
        // A zero-sized bitmap keeps the identity matrix, so the divisions below never divide by
        // zero.
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            float scaleX = mBitmapRect.width() / bitmapWidth;
            float scaleY = mBitmapRect.height() / bitmapHeight;
            if (mScaleType == ImageView.ScaleType.FIT_XY) {
                mShaderMatrix.setScale(scaleX, scaleY);
                mShaderMatrix.postTranslate(mBitmapRect.left, mBitmapRect.top);
            } else {
                // The larger scale fills the rectangle, and the translate centres the overflow. A
                // 200x100 bitmap in a 100x100 rect gets scale 1 and x offset (100-200)/2 = -50, so
                // its middle 100 columns show.
                float scale = Math.max(scaleX, scaleY);
                mShaderMatrix.setScale(scale, scale);
                mShaderMatrix.postTranslate(mBitmapRect.left + (mBitmapRect.width() - bitmapWidth * scale) / 2,
                        mBitmapRect.top + (mBitmapRect.height() - bitmapHeight * scale) / 2);
            }
        }
        // The matrix is set even when it was only reset, so a zero-sized bitmap is drawn unscaled.
        mBitmapPaint.getShader().setLocalMatrix(mShaderMatrix);
    }

    @Override
    public void draw(Canvas canvas) {
        // The inner curve follows the inside of the ring. With radius 12 and border 4, the bitmap
        // uses 8 and the stroke centre uses 10, so the stroke's outer edge curves at 12.
        float innerRadius = Math.max(0, mCornerRadius - mBorderWidth);
        canvas.drawRoundRect(mBitmapRect, innerRadius, innerRadius, mBitmapPaint);
        if (mBorderWidth > 0) {
            float borderRadius = Math.max(0, mCornerRadius - mBorderWidth / 2);
            canvas.drawRoundRect(mBorderRect, borderRadius, borderRadius, mBorderPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the bitmap paint takes the alpha; the border keeps the alpha of its own colour.
        mBitmapPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mBitmapPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Rounded corners leave pixels of the bounds unpainted, so the drawable is never reported
        // opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
