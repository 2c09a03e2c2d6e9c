// Stand-in for com.blankj:utilcode (served only on androidx): PermissionUtils checks runtime permissions and asks for missing ones.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

public final class PermissionUtils {

    private static final String FRAGMENT_TAG = "PermissionUtils";

    private final String[] permissions;
    private SimpleCallback callback;

    private PermissionUtils(String... permissions) {
        this.permissions = permissions;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Granted permissions answer onGranted at once; otherwise the top activity asks the user and
     * the answer comes through onRequestPermissionsResult. Without an activity the request is
     * denied.
     */
    public void request() {
        if (allGranted()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        Activity top = Utils.getTopActivity();
        // Before Android M, or with no live activity, this stub answers onDenied; the library
        // instead counts every permission as granted before M, and asks through its own activity
        // started from the application, so it needs no top activity.
        if (top == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (callback != null) {
                callback.onDenied();
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.request = this;
        FragmentManager fm = top.getFragmentManager();
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    public static void launchAppDetailsSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + Utils.getApp().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    private boolean allGranted() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    /** Headless fragment that asks for the permissions and reports the answer once. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x50;
        PermissionUtils request;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                // Recreated by the system without its request: nothing to ask.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(request.permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || request == null) {
                return;
            }
            PermissionUtils done = request;
            request = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (done.callback != null) {
                if (done.allGranted()) {
                    done.callback.onGranted();
                } else {
                    done.callback.onDenied();
                }
            }
        }
    }
}
