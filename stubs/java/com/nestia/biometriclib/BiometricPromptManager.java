/* Stand-in for the biometric prompt library (the device's fingerprint sensor is not rebuilt, and the library is not
 * served by any registry): a plain stand-in, only the members this app calls. The stand-in device always has a
 * fingerprint enrolled; authenticate() shows a plain dialog whose "验证" button stands for a matching finger
 * (onSucceeded) and whose "取消" button, or dismissing it, cancels (onCancel). */
package com.nestia.biometriclib;

import android.app.Activity;
import android.app.AlertDialog;

public class BiometricPromptManager {

    /** The purpose of the prompt: authentication. */
    public static final int AUTH = 1;

    public interface OnBiometricIdentifyCallback {
        void onUsePassword();

        void onSucceeded();

        void onFailed();

        void onError(int code, String reason);

        void onCancel();
    }

    private final Activity mActivity;

    private BiometricPromptManager(Activity activity) {
        mActivity = activity;
    }

    public static BiometricPromptManager from(Activity activity, int purpose) {
        return new BiometricPromptManager(activity);
    }

    public boolean isBiometricPromptEnable() {
        return true;
    }

    public void authenticate(final OnBiometricIdentifyCallback callback) {
        new AlertDialog.Builder(mActivity)
                .setTitle("指纹验证")
                .setMessage("请验证已有指纹")
                .setPositiveButton("验证", (dialog, which) -> callback.onSucceeded())
                .setNegativeButton("取消", (dialog, which) -> callback.onCancel())
                .setOnCancelListener(dialog -> callback.onCancel())
                .show();
    }
}
