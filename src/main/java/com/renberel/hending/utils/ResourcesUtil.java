/*
 * Gives static access to the application's resources, display metrics and unit conversion. Each
 * call fetches the resources from BaseApplication.getInstance(), so the application must exist
 * before any method is used. Activity-level configuration isn't seen.
 */
package com.renberel.hending.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.renberel.hending.base.BaseApplication;

/****************************************************************************************************
 * 描述: 资源工具，使用 Application 的资源
 ****************************************************************************************************/
public class ResourcesUtil {

    public static Resources getResources() {
        return BaseApplication.getInstance().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public static CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public static int getColor(int resId) {
        // ContextCompat resolves the color against the application context, not an activity theme.
        return ContextCompat.getColor(BaseApplication.getInstance(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(BaseApplication.getInstance(), resId);
    }

    public static int getDimensionPixelOffset(int resId) {
        return getResources().getDimensionPixelOffset(resId);
    }

    public static float getDimension(int resId) {
        return getResources().getDimension(resId);
    }

    /**
     * 图片资源转为 Bitmap；不是位图的资源（如矢量图）画到一张新的 Bitmap 上
     */
    public static Bitmap getBitmap(int resId) {
        // decodeResource returns null for resources that aren't bitmaps, such as vectors or
        // shapes, which triggers the drawing path below.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        if (bitmap == null) {
            Drawable drawable = getDrawable(resId);
            if (drawable != null) {
                // Intrinsic size is -1 for drawables without one, such as a plain color, and
                // createBitmap needs positive sizes, so each side is clamped to at least 1 pixel.
                int w = Math.max(drawable.getIntrinsicWidth(), 1);
                int h = Math.max(drawable.getIntrinsicHeight(), 1);
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, w, h);
                drawable.draw(canvas);
            }
        }
        // Null only when the resource neither decodes as a bitmap nor loads as a drawable.
        return bitmap;
    }

    public static int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        // Display metrics height, which can be smaller than getScreenRealHeight because system
        // bars may be left out.
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕真实高度（包括状态栏和导航栏）
     */
    public static int getScreenRealHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            // Without a window service this falls back to the metrics height.
            return getScreenHeight();
        }
        Point point = new Point();
        // getRealSize counts the status and navigation bars.
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    public static int dip2px(float dpValue) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (dpValue * metrics.density + 0.5f);
    }
}
