/*
 * Renders text as a QR code bitmap with a rounded, bordered logo pasted at its centre, using ZXing
 * for the module matrix. Both public methods pick a default logo when none is given, and pass in
 * the corner radius, border width and border colour that the static block reads from resources.
 * createImage scales the logo, rounds it through handleBitmap, encodes the content at high error
 * correction, colours dark modules with the requested colour and light ones with white_bg, and
 * then draws the logo on top. It returns null for empty content or when encoding fails.
 */
package com.renberel.hending.utils.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import com.renberel.hending.R;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.widget.RoundedDrawable;

import java.util.Hashtable;

/**
 * 
 * 〈创建二维码工具类〉
 * 
 *
 */
public class ZxingUtil {

    private static int picRoundedCorner;
    private static int borderWidth;
    private static int borderColor;

    static {
        picRoundedCorner = ResourcesUtil.getDimensionPixelOffset(R.dimen.px8);
        borderWidth = ResourcesUtil.getDimensionPixelOffset(R.dimen.px2);
        borderColor = ResourcesUtil.getColor(R.color.white_bg);
    }

    /**
     * 
     * 生成带logo二维码
     * 
     * @param content .
     * @param widthAndHeight 二维码宽高
     * @param logoSize logo宽高
     * @param color 二维码颜色
     * @return 带log的二维码
     * @throws WriterException .
     */
    public static Bitmap createQRCode(Context context, String content, Bitmap logo, int widthAndHeight, int logoSize, int color) throws WriterException {
        if (logo == null) {
            logo = ResourcesUtil.getBitmap(R.mipmap.ic_login_log_small);
        }
        // Both the code and the logo are square, with sides widthAndHeight and logoSize.
        return createImage(context, content, logo, widthAndHeight, widthAndHeight, logoSize, logoSize, picRoundedCorner, borderWidth, borderColor, BarcodeFormat.QR_CODE,
                color);
    }

    public static Bitmap createQRCodeWithRadio(Context context, String content, Bitmap logo, int width, int height, int color) throws WriterException {
        if (logo == null) {
            logo = ResourcesUtil.getBitmap(R.drawable.ic_launcher_foreground);
        }
        // The logo side is a fifth of the width, for example 129 px for a 648 px code. Its height
        // is also taken from the width.
        return createImage(context, content, logo, width, height, width * 1 / 5, width * 1 / 5, picRoundedCorner, borderWidth, borderColor,
                BarcodeFormat.QR_CODE, color);
    }

    /**
     * 组装
     * 
     * @param context .
     * @param content .
     * @param logo .
     * @param heightPix .
     * @param logoWidth .
     * @param logoHeight .
     * @param format .
     * @param color1 .
     * @return .
     * @throws WriterException .
     */
    private static Bitmap createImage(Context context, String content, Bitmap logo, int widthPix, int heightPix, int logoWidth, int logoHeight, int picRoundedCorner, int borderWidth,
            int borderColor, BarcodeFormat format, int color1) throws WriterException {
        // Empty content returns null before any logo work is done, and callers treat that null as
        // missing content.
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        Bitmap logoBitmap = null;
        Bitmap qrCodeBitmap = null;

        int color2 = ResourcesUtil.getColor(R.color.white_bg);
        Matrix m = new Matrix();
        int width = logo.getWidth();
        int height = logo.getHeight();
        // These are the scale factors that bring the logo to the requested size. A 192 px logo
        // scaled to 129 px gives about 0.672.
        float sx = (float) logoWidth / width;
        float sy = (float) logoHeight / height;
        m.setScale(sx, sy);// 设置缩放信息
        // 将logo图片按martix设置的信息缩放
        LogUtil.d(logo.getWidth() + "-----------" + logo.getHeight());
        // With filtering off, the scaling picks the nearest pixel and does not smooth.
        logo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), m, false);

        // This is null if rounding fails, and the result is then the plain code without a logo.
        logoBitmap = handleBitmap(logo, picRoundedCorner, borderWidth, borderColor);

        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");// 设置字符编码
            // Level H lets the code still be read with about 30% of it covered, which leaves room
            // for the logo in the middle.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);// 设置容错等级为高
            // The quiet zone around the code is one module wide.
            hst.put(EncodeHintType.MARGIN, 1);// 设置空白边距的宽度
            // The matrix has the requested size unless the content needs more modules than fit in
            // it.
            BitMatrix matrix = writer.encode(content, format, widthPix, heightPix, hst); // 创建比特矩阵(位矩阵)的QR码编码的字符串
            int width1 = matrix.getWidth();// 使用比特矩阵画并保存图像
            int height2 = matrix.getHeight();
            // Pixels are stored row by row, so the module at (x, y) goes to index y * width1 + x.
            int[] pixels = new int[width1 * height2];
            for (int y = 0; y < height2; y++) {
                for (int x = 0; x < width1; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width1 + x] = color1;
                    } else {
                        pixels[y * width1 + x] = color2;
                    }
                }
            }

            qrCodeBitmap = Bitmap.createBitmap(width1, height2, Bitmap.Config.ARGB_8888);
            qrCodeBitmap.setPixels(pixels, 0, width1, 0, 0, width1, height2);
        } catch (Exception e) {
            LogUtil.e(e);
        }

        Bitmap resultBitmap;
        // With both a logo and a code the result is the code with the logo drawn on it. With only
        // the code it is the plain code, and otherwise it is null.
        if (logoBitmap != null && qrCodeBitmap != null) {
            resultBitmap = Bitmap.createBitmap(qrCodeBitmap);
            Canvas canvas = new Canvas(resultBitmap);
            // 二维码图的宽、高
            int qrCodeWidth = qrCodeBitmap.getWidth();
            int qrCodeHeight = qrCodeBitmap.getHeight();
            // logo的宽、高
            logoWidth = logoBitmap.getWidth();
            logoHeight = logoBitmap.getHeight();

            Paint paint = new Paint();
            // 居中摆放
            int left = Math.abs(qrCodeWidth - logoWidth) / 2;
            int top = Math.abs(qrCodeHeight - logoHeight) / 2;
            canvas.drawBitmap(logoBitmap, left, top, paint);
            canvas.save();
            canvas.restore();
        } else if (qrCodeBitmap != null) {
            resultBitmap = qrCodeBitmap;
        } else {
            resultBitmap = null;
        }

        return resultBitmap;
    }

    /**
     * 根据设置处理bitmap
     * 
     * @param bitmap 原bitmap
     * @param picRoundedCorner 圆角
     * @param borderWidth 边框宽
     * @param borderColor 边框色
     * @return .
     */
    private static Bitmap handleBitmap(Bitmap bitmap, int picRoundedCorner, int borderWidth, int borderColor) {
        // The bitmap is wrapped in a RoundedDrawable stretched with FIT_XY, then turned back into
        // a bitmap. Any failure returns null, so createImage carries on without a logo.
        try {
            RoundedDrawable roundedDrawable = new RoundedDrawable(bitmap);
            roundedDrawable.setScaleType(ImageView.ScaleType.FIT_XY);
            roundedDrawable.setCornerRadius(picRoundedCorner);
            roundedDrawable.setBorderWidth(borderWidth);
            roundedDrawable.setBorderColor(borderColor);
            return QMUIDrawableHelper.drawableToBitmap(roundedDrawable);
        } catch (Exception e) {
            LogUtil.e(e);
            return null;
        }
    }
}
