/*
 * Builds image-resize URLs by appending an x-oss-process query parameter to an image path. The
 * ImageView overload picks a target size from the view. Every public entry point then goes through
 * doOSS with a resize mode: m_fill for a fixed box, or m_mfit when only one side is given.
 */
package com.renberel.hending.utils;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

public class  OSSUtil {

    /**
     * 图片裁剪
     */
    public static String shortCut(String path, ImageView imageView){
        if (imageView==null){
            return path;
        }
        // Sizes are tried in order: the laid-out size, then the measured size, then fixed layout
        // params. A view that has not been laid out reports 0 for the first. If none is positive,
        // the path is returned unchanged.
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        if (width > 0 && height > 0) {
            return shortCut(path, width, height);
        }
        width = imageView.getMeasuredWidth();
        height = imageView.getMeasuredHeight();
        if (width > 0 && height > 0) {
            return shortCut(path, width, height);
        }
        try {
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            if (lp.width > 0 && lp.height > 0) {
                return shortCut(path, lp.width, lp.height);
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return path;
    }
    
    public static String shortCut(String path, int width, int height) {
        return doOSS(path, width, height, "m_fill");
    }

    public static String warpWidth(String path, int height) {
        return doOSS(path, 0, height, "m_mfit");
    }

    public static String warpHeight(String path, int width) {
        return doOSS(path, width, 0, "m_mfit");
    }

    private static String doOSS(String path, int width, int height, String fill) {
        if (!TextUtils.isEmpty(path)) {
            // A path with both ? and = already has a query, so the parameter is joined with &. For
            // example, a.jpg at 100x200 becomes
            // a.jpg?x-oss-process=image/resize,m_fill,w_100,h_200,limit_0.
            if (path.contains("?") && path.contains("=")) {
                path = path + "&";
            } else {
                path = path + "?";
            }
            path = path + "x-oss-process=image/resize," + fill;
            if (width > 0) {
                path = path + ",w_" + width;
            }
            if (height > 0) {
                path = path + ",h_" + height;
            }
            path = path + ",limit_0";
        }
        // A null or empty input path comes back as an empty string.
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return path;
    }

}
