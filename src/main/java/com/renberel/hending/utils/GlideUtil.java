/*
 * Loads an image URL into an ImageView with Glide, caching the fetched original data on disk. An
 * optional resource is shown while loading, for a null address and on error. Null context or view
 * does nothing.
 */
package com.renberel.hending.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renberel.hending.image.GlideApp;
import com.renberel.hending.image.GlideRequest;

/****************************************************************************************************
 * 描述: 图片加载
 ****************************************************************************************************/
public class GlideUtil {

    public static void shortCut(Context context, String url, ImageView imageView) {
        // Same load without a placeholder, fallback or error image.
        shortCut(context, url, imageView, 0);
    }

    /**
     * @param defaultResId 加载中、地址为空和加载失败时显示的图片，0 表示没有
     */
    public static void shortCut(Context context, String url, ImageView imageView, int defaultResId) {
        if (context == null || imageView == null) {
            return;
        }
        try {
            // The address goes through Util.fileToAndroidUrl before loading.
            // DiskCacheStrategy.DATA keeps the original fetched bytes rather than resized results.
            GlideRequest<Drawable> request = GlideApp.with(context)
                    .load(Util.fileToAndroidUrl(url))
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            // Example: defaultResId 0 skips all three, so a failed load leaves the view as Glide
            // sets it; any other id is shown in every non-success state.
            if (defaultResId != 0) {
                request = request.placeholder(defaultResId)
                        .fallback(defaultResId)
                        .error(defaultResId);
            }
            request.into(imageView);
        } catch (Exception e) {
            // 页面已销毁时 Glide 不能再开始加载
            LogUtil.e(e);
        }
    }
}
