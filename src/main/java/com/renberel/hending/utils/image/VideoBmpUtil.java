/*
 * Lazily created singleton. Its one method takes a frame thumbnail from a video file with
 * ThumbnailUtils, then scales and center-crops it to the requested width and height. getInstance
 * is synchronized, so concurrent first calls create only one instance.
 */
package com.renberel.hending.utils.image;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

/****************************************************************************************************
 * 描述: 视频缩略图
 ****************************************************************************************************/
public class VideoBmpUtil {

    private static VideoBmpUtil mInstance;

    private VideoBmpUtil() {
    }

    public static synchronized VideoBmpUtil getInstance() {
        if (mInstance == null) {
            mInstance = new VideoBmpUtil();
        }
        return mInstance;
    }

    /**
     * @param kind MediaStore.Images.Thumbnails.MINI_KIND 或 MICRO_KIND
     * @return 指定大小的缩略图，取不到时为 null
     */
    public Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        if (bitmap != null) {
            // OPTIONS_RECYCLE_INPUT recycles the frame bitmap once the resized copy exists, so
            // only the returned bitmap stays usable.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }
}
