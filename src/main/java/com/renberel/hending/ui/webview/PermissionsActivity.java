/*
 * The caller passes its own request code through startActivityForResult, and the answer comes back
 * as the result code, not in the data. Permissions are asked once per launch under the private
 * request code 0. onRequestPermissionsResult then sets the final result and finishes.
 */
package com.renberel.hending.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

/**
 * Asks for the permissions it is started with and answers its caller through onActivityResult:
 * PERMISSIONS_GRANTED (0) when all of them are granted, PERMISSIONS_DENIED (1) otherwise. Leaving
 * without an answer counts as denied. Used by MicroPhoneHelper (request code 134).
 */
public class PermissionsActivity extends Activity {

    public static final int PERMISSIONS_GRANTED = 0; // 权限授权
    public static final int PERMISSIONS_DENIED = 1; // 权限拒绝

    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final String EXTRA_PERMISSIONS = "permissions";

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so every early exit, such as the empty-list finish below, already carries the
        // denied code.
        setResult(PERMISSIONS_DENIED);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }
        // Skipped after recreation, e.g. rotation, so a request already on screen is not asked
        // twice.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result array, as when the request is interrupted, counts as denied; with
            // two permissions, [GRANTED, DENIED] also gives denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            setResult(granted ? PERMISSIONS_GRANTED : PERMISSIONS_DENIED);
            finish();
        }
    }
}
