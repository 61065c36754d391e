/*
 * Reports whether runtime permissions are missing. It keeps the application context, so the
 * checker holds no reference to the caller's context.
 */
package com.renberel.hending.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.PermissionChecker;

public class PermissionsChecker {
    private final Context mContext;

    public PermissionsChecker(Context context) {
        mContext = context.getApplicationContext();
    }

    // 判断权限集合
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    // 判断是否缺少权限
    public boolean lacksPermission(String permission) {
        // 6.0以下版本，不需要调用此方式
        if (Build.VERSION.SDK_INT >= 23) {
            // Below API 23 the result is always false. The platform check is used when
            // getAndroidSDKVersion reports at least M; otherwise the support-library checker
            // decides.
            if (DevicesUtil.getAndroidSDKVersion(mContext) >= Build.VERSION_CODES.M) {
                return mContext.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED;
            } else {
                return PermissionChecker.checkSelfPermission(mContext, permission) ==
                        PermissionChecker.PERMISSION_DENIED;
            }

        }
        return false;
    }
}
