/*
 * Builds and shows a centred popup holding a QR code, and reports its progress over EventBus as
 * QRCodeImageEvent objects that carry the request and callback beans. forwardQrCodeActivity is the
 * entry point. It dispatches on the request type, and for types 1, 2 and 9 createQRCodeImage asks
 * ZxingUtil for a code bitmap, lays it out with the title and two buttons, and shows it. The save
 * button redraws the code onto a white canvas sized from the screen through generateQRCodeImage,
 * and saveImage writes that canvas as a PNG. The event type is 0 when the popup is shown, 1 with
 * the saved path, 2 on dismissal and 3 with an error text.
 */
package com.renberel.hending.utils.zxing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renberel.hending.R;
import com.renberel.hending.ui.webview.JSHelperBean;
import com.renberel.hending.utils.FileUtil;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class QRCodeGenerateUtil {
	
	
	/**
	 * 宽度设置
	 */
	private static final int SCREEN_WIDTH = ResourcesUtil.getScreenWidth();//屏幕的宽
	
	/**
	 * The screen sizes are read once, when the class loads, and fix the size of every saved image.
	 */
	private static final int SCREEN_HEIGHT = ResourcesUtil.getScreenHeight();//屏幕的高
	
	/**
	 * The saved canvas is 80% of the screen height, so a 2000 px tall screen gives a 1600 px tall
	 * image.
	 */
	private static final int BACKGROUND_HEIGHT = (int)(SCREEN_HEIGHT *0.8);//背景图片的高
	
	private static final int BACKGROUND_TOP = BACKGROUND_HEIGHT/9;
	
	/**
	 * The offset in pixels of the border drawn around the code in the saved image.
	 */
	private static final int BASE_WIDTH = 7;
	
	//二维码尺寸设置
	private static final int BASE_HEIGHT = 10;
	
	/**
	 * Holds the height of the logo drawn by the latest generateQRCodeImage call, which then uses
	 * it to place the code below the logo.
	 */
	private static int logoHeight;

	private static void goShopQRCodeActivity(final Context context, final JSHelperBean.QRCodeResponseBean qrCodeResponseBean, final JSHelperBean.ExcuteBean excuteBean) {

	}

	private static void onSaveClick (Context context, View view) {
		view.setDrawingCacheEnabled(true);
		Bitmap bitmap = view.getDrawingCache();
		saveImage(context,bitmap, true);
		view.setDrawingCacheEnabled(false);
	}

	/**
	 *
	 * @param context
	 * @param mainView
	 * @param qrCodeResponseBean 二维码数据
	 * @param excuteBean 回调
	 * @return
	 */
	public static PopupWindow createQRCodeImage(final Context context, View mainView, final JSHelperBean.QRCodeResponseBean qrCodeResponseBean,
			final JSHelperBean.ExcuteBean excuteBean) {
		// The code is 3/5 of the screen width. Empty content or an encoding failure throws, and
		// forwardQrCodeActivity turns that into a type 3 event.
		int qrSize = SCREEN_WIDTH * 3 / 5;
		// This is assigned inside the try and is final, so the save listener can capture it.
		final Bitmap qrCodeBitmap;
		try {
			// With a null logo, ZxingUtil uses its own default logo at a fifth of qrSize. A 1080
			// px wide screen gives a 648 px code with a 129 px logo.
			qrCodeBitmap = ZxingUtil.createQRCodeWithRadio(context, qrCodeResponseBean.content, null, qrSize, qrSize, Color.BLACK);
		} catch (com.google.zxing.WriterException e) {
			// The checked encoder exception is wrapped so that the catch in forwardQrCodeActivity
			// reports it as type 3.
			throw new IllegalStateException(e);
		}
		// ZxingUtil returns null when the content is empty or encoding failed.
		if (qrCodeBitmap == null) {
			throw new IllegalArgumentException("二维码内容为空");
		}
		// A null title counts as empty: no title view is added, and the saved image draws an empty
		// string.
		final String text = qrCodeResponseBean.title == null ? "" : qrCodeResponseBean.title;
		int padding = ResourcesUtil.dip2px(16);

		LinearLayout llContent = new LinearLayout(context);
		llContent.setOrientation(LinearLayout.VERTICAL);
		llContent.setGravity(Gravity.CENTER_HORIZONTAL);
		llContent.setBackgroundColor(Color.WHITE);
		// The bottom padding is 0 because the buttons bring their own vertical padding.
		llContent.setPadding(padding, padding, padding, 0);

		ImageView ivQrCode = new ImageView(context);
		ivQrCode.setImageBitmap(qrCodeBitmap);
		llContent.addView(ivQrCode, new LinearLayout.LayoutParams(qrSize, qrSize));

		if (!TextUtils.isEmpty(text)) {
			TextView tvTitle = new TextView(context);
			tvTitle.setText(text);
			tvTitle.setTextColor(Color.BLACK);
			tvTitle.setTextSize(16);
			tvTitle.setGravity(Gravity.CENTER);
			tvTitle.setPadding(0, padding / 2, 0, 0);
			llContent.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		LinearLayout llButtons = new LinearLayout(context);
		llButtons.setOrientation(LinearLayout.HORIZONTAL);
		TextView tvSave = createButton(context, "保存图片", padding);
		TextView tvClose = createButton(context, "关闭", padding);
		// A width of 0 with weight 1 on both buttons splits the row into two equal halves.
		llButtons.addView(tvSave, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		llButtons.addView(tvClose, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		llContent.addView(llButtons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// The popup sizes itself to its content. The last argument makes it focusable, so it
		// receives key events.
		final PopupWindow popupWindow = new PopupWindow(llContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background lets a touch outside the popup, or the back key, close it.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(true);
		// Every way of closing (the button, outside, back, HYAQR.hide) reports type 2.
		popupWindow.setOnDismissListener(() -> EventBus.getDefault().post(new JSHelperBean().new QRCodeImageEvent(2, "", qrCodeResponseBean, excuteBean)));

		// The saved image is the code with the logo above it and the title below it.
		tvSave.setOnClickListener(v -> {
			try {
				// Passing a null logo makes generateQRCodeImage draw the app's launcher background
				// drawable above the code.
				String path = generateQRCodeImage(context, null, qrCodeBitmap, false, text);
				// An empty path means saveImage had no bitmap or could not open the output file.
				if (TextUtils.isEmpty(path)) {
					EventBus.getDefault().post(new JSHelperBean().new QRCodeImageEvent(3, "保存图片失败", qrCodeResponseBean, excuteBean));
				} else {
					ToastUtil.showToast(context, "二维码已保存至：" + path);
					EventBus.getDefault().post(new JSHelperBean().new QRCodeImageEvent(1, path, qrCodeResponseBean, excuteBean));
				}
			} catch (Exception e) {
				LogUtil.e(e);
				EventBus.getDefault().post(new JSHelperBean().new QRCodeImageEvent(3, LogUtil.getStackTraceString(e), qrCodeResponseBean, excuteBean));
			}
		});
		// dismiss runs the dismiss listener, so closing with this button also reports type 2.
		tvClose.setOnClickListener(v -> popupWindow.dismiss());

		// mainView only supplies the window to attach to; the popup is centred on the screen.
		popupWindow.showAtLocation(mainView, Gravity.CENTER, 0, 0);
		// Type 0 is posted only after showAtLocation returns. If showing throws, the caller posts
		// type 3 instead.
		EventBus.getDefault().post(new JSHelperBean().new QRCodeImageEvent(0, "", qrCodeResponseBean, excuteBean));
		return popupWindow;
	}

	/**
	 * The caller sets the button's width through layout weights and attaches its click listener.
	 */
	private static TextView createButton(Context context, String text, int padding) {
		TextView button = new TextView(context);
		button.setText(text);
		button.setTextColor(Color.BLACK);
		button.setTextSize(16);
		button.setGravity(Gravity.CENTER);
		button.setPadding(0, padding, 0, padding);
		return button;
	}

	/**
	 * 生成可以保存二维码图片
	 * @param context
	 * @param qrLogoBitmap logo
	 * @param qrCodeBitmap 二维码图片
	 * @param isPoster 是否为海报
	 * @param text
	 * @return
	 * @throws Exception
	 */
	//根据不同的二维码图片，生成二维码图片和附加信息
	public static String generateQRCodeImage(final Context context, Bitmap qrLogoBitmap,@NonNull Bitmap qrCodeBitmap,@NonNull boolean isPoster, @NonNull String text) throws Exception {


		// The canvas is always the screen width by BACKGROUND_HEIGHT, whatever its content, so
		// anything drawn past the bottom is cut off.
		Bitmap bgBitmap = Bitmap.createBitmap(SCREEN_WIDTH, BACKGROUND_HEIGHT, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bgBitmap);
		Paint paint = new Paint();
		paint.setAntiAlias(true);

		//画整张图片
		Rect bitmapRect = new Rect(0, 0, SCREEN_WIDTH, BACKGROUND_HEIGHT);
		// The canvas is filled white first, so the PNG has no transparent areas.
		paint.setColor(Color.WHITE);
		canvas.drawRect(bitmapRect,paint);

		//画第一块二维码
		int qrCodeWidth = qrCodeBitmap.getWidth();
		// The logo's x is the centred position for an image as wide as the code, shifted 30 px
		// left. For a 1080 px screen and a 648 px code this is 540 - 324 - 30 = 186.
		int leftCenter = (int)(SCREEN_WIDTH / 2.0 - qrCodeWidth / 2.0) - 30;

		//画 二维码内的logo
		if(qrLogoBitmap == null) {
			// When no logo is passed in, the launcher background drawable is decoded from
			// resources.
			qrLogoBitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_launcher_background );
			canvas.drawBitmap(qrLogoBitmap, leftCenter, 50, null);
			logoHeight = qrLogoBitmap.getHeight();
		} else {
			canvas.drawBitmap(qrLogoBitmap, leftCenter, 50, null);
			logoHeight = qrLogoBitmap.getHeight();
		}
		
		//画二维码
		int qrLeftCenter = (int)(SCREEN_WIDTH / 2.0 - qrCodeWidth / 2.0);
		// The code starts 40 px below the logo, which is drawn at y 50. A 100 px logo puts the
		// code's top at 190.
		int qrTopCenter = 50 + logoHeight + 40;
		canvas.drawBitmap(qrCodeBitmap, qrLeftCenter, qrTopCenter, null);


		//画边框
		int qrBottomCenter = qrTopCenter + qrCodeWidth + BASE_WIDTH;
		Rect rect = new Rect(qrLeftCenter-BASE_WIDTH,qrTopCenter-BASE_WIDTH,
				qrLeftCenter+qrCodeWidth+BASE_WIDTH, qrBottomCenter);

		// Stroke style draws only the outline. The style is set back to FILL before the text is
		// drawn.
		paint.setStyle( Paint.Style.STROKE );
		paint.setColor(Color.BLACK);
		canvas.drawRect(rect, paint);

		//画text
		paint.setTextSize(40);
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.FILL);
		Typeface font = Typeface.DEFAULT_BOLD;
		paint.setTypeface(font);
		//得到绘制文字的宽度
		Rect rec = new Rect();
		// The bounds are measured with the same bold 40 px paint used to draw, so the centring
		// matches the drawn text. An empty title measures 0 wide.
		paint.getTextBounds(text, 0, text.length(), rec);
		int textWidth = rec.width();
		int textLeftCenter = SCREEN_WIDTH / 2 - textWidth / 2;
		// The text baseline sits 80 px below the bottom edge of the border.
		canvas.drawText(text, textLeftCenter, qrBottomCenter+80, paint);

		return saveImage(context,bgBitmap, isPoster);
	}


	/**
	 * 保存文件，设置路径
	 */
	private static String saveImage(Context context,Bitmap bitmap, boolean isPoster) {
		// path stays null if the output stream cannot be opened, and the method then returns an
		// empty string.
		String path = null;
		if (bitmap == null) {
			return "";
		}
		try {
			// The name carries a millisecond timestamp. The directory string is joined without a
			// separator, so it has to end with one.
			File file = new File(FileUtil.getQRCodeDir()+"qrimage" + System.currentTimeMillis() + ".png");
			FileOutputStream fos = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			// The broadcast asks the media scanner to index the new file so that it shows up in
			// the gallery.
			context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + file.getAbsolutePath())));
			try {
				// A failure to close is only logged, and the path is still returned.
				fos.close();
			} catch (IOException e) {
				LogUtil.e(e);
			}
			path = file.getAbsolutePath();
		} catch (FileNotFoundException e) {
			LogUtil.e(e);
		}
		return path == null ? "" : path;

	}

	/**
	 * 根据二维码类型处理
	 * @param context
	 * @param view
	 * @param qrCodeResponseBean 二维码内容
	 * @param excuteBean 回调
	 */
	public static PopupWindow forwardQrCodeActivity(final Context context, final View view, final JSHelperBean.QRCodeResponseBean qrCodeResponseBean,
			final JSHelperBean.ExcuteBean excuteBean) {

		// Types 1, 2 and 9 show the popup. Type 3 goes to goShopQRCodeActivity. Any other type
		// returns null and posts no event.
		switch (qrCodeResponseBean.type) {
			case 1:
			case 2:
			case 9:
				//生成二维码图片
				final PopupWindow qrCodePopupWindow;
				try {
					// Any exception from building or showing the popup becomes a type 3 event and
					// a null return.
					qrCodePopupWindow = createQRCodeImage(context, view, qrCodeResponseBean, excuteBean);
				} catch (Exception e) {
					LogUtil.e(e);
					EventBus.getDefault().post(new JSHelperBean().new QRCodeImageEvent(3, LogUtil.getStackTraceString(e), qrCodeResponseBean, excuteBean));
					return null;
				}
				return qrCodePopupWindow;
			case 3:
				goShopQRCodeActivity(context, qrCodeResponseBean, excuteBean);
				return null;
			default:
				break;
		}
		return null;
		
	}
	
}
