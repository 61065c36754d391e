/*
 * Shows short messages as Android toasts. The showToast overloads fill in defaults and funnel into
 * one method that keeps a single shared Toast in a static field and reuses it, so a new message
 * replaces the text of the previous one. showCustomToast instead builds a fresh Toast each time
 * from a custom layout.
 */
package com.renberel.hending.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renberel.hending.R;

/**
 * Toast显示
 */
public class ToastUtil {

    /**
     * Created on the first non-empty message with that call's context, then kept for the life of
     * the process and reused by later calls.
     */
    private static Toast mToast;

    public static void showToast(Context context, String str) {
        showToast(context, str, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public static void showToast(Context context, String str, int len) {
        showToast(context, str, len, Gravity.CENTER);
    }

    /**
     * The int is a string resource id, resolved through ResourcesUtil.
     */
    public static void showToast(Context context, int str) {
        showToast(context, ResourcesUtil.getString(str), Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public static void showToast(Context context, int str, int len) {
        showToast(context, ResourcesUtil.getString(str), len, Gravity.CENTER);
    }

    @SuppressLint("ShowToast")
    public static void showToast(Context context, String str, int len, int gravity) {
        try {
            // Null or empty text shows nothing, and a reused toast keeps its previous text.
            if (!TextUtils.isEmpty(str)) {
                if (mToast == null) {
                    mToast = Toast.makeText(context, str, len);
                } else {
                    mToast.setDuration(len);
                    mToast.setText(str);
                }
                // Gravity and duration are applied on every call, so each message uses its own
                // settings even when the Toast is reused.
                mToast.setGravity(gravity, 0, 0);
                mToast.show();
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * 自定义Toast
     */
    public static void showCustomToast(Context context, CharSequence text) {
        // Shows the text with the default icon resource and short duration.
        showCustomToast(context, null, R.mipmap.ic_unhappy_face_white, text, Toast.LENGTH_SHORT);
    }

    /**
     * 自定义Toast
     */
    public static void showCustomToast(Context context, String imgUrl, int resId, CharSequence text, int duration) {
        Toast toast = new Toast(context);
        View inflate = View.inflate(context, R.layout.layout_toast_custom, null);
        ImageView ivImg = inflate.findViewById(R.id.iv_img);

        if (!TextUtils.isEmpty(imgUrl)) {
            GlideUtil.shortCut(context, imgUrl, ivImg);
        } else {
            // A negative resource id is turned into 0 before setImageResource.
            if (resId < 0) {
                resId = 0;
            }
            ivImg.setImageResource(resId);
        }
        // The image view is hidden after it is filled, so only the text is visible.
        ivImg.setVisibility(View.GONE);

        TextView tvContent = inflate.findViewById(R.id.tv_content);
        tvContent.setText(text);

        toast.setView(inflate);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
