/*
 * Two static image helpers. One asks the media scanner to index a saved file so it shows in the
 * gallery. The other reads a bitmap in two decode passes: first only its bounds, then the pixels
 * at a sample size that brings the image down towards 480 by 800.
 */
package com.renberel.hending.utils.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;

/****************************************************************************************************
 * 描述: 图片工具
 ****************************************************************************************************/
public class ImageUtil {

    private static final int SMALL_WIDTH = 480;
    private static final int SMALL_HEIGHT = 800;

    /**
     * 通知媒体库扫描图片，使其出现在相册中
     */
    public static void galleryAddPic(Context context, String path) {
        if (context == null || path == null) {
            return;
        }
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * 按约 480x800 压缩读取图片，读取失败返回 null
     */
    public static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, SMALL_WIDTH, SMALL_HEIGHT);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // Takes the smaller of the two rounded ratios. A 3000x4000 image gives
            // round(4000/800)=5 and round(3000/480)=6, so 5. The decoder may round this down to a
            // power of two.
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = Math.max(1, Math.min(heightRatio, widthRatio));
        }
        return inSampleSize;
    }
}
