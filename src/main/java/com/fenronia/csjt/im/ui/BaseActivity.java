/*
 * Base for IM activities. It adds each instance to the AppManager stack in onCreate and removes it
 * in onDestroy. It reports page start and end to MobclickAgent on every resume and pause. It also
 * runs runtime-permission requests: requestRuntimePermission stores a listener and asks only for
 * the missing permissions, and onRequestPermissionsResult splits the answer into granted or denied
 * and calls that same listener.
 */
package com.fenronia.csjt.im.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.magic.cube.app.AppManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the IM screens, which set their own content view: joins the app's activity stack,
 * reports page views and asks for runtime permissions.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Lets onRequestPermissionsResult recognise answers to requestRuntimePermission; results
     * carrying any other code only reach super.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Listener of the latest request; the answer to an earlier, still-open request is delivered to
     * it as well.
     */
    private PermissionListener mListener;

    public interface PermissionListener {
        void onGranted();

        void onDenied(Activity activity, List<String> deniedPermissions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name is the runtime class name, so each subclass is counted as a page of its
        // own.
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Asks for the permissions not granted yet; the listener hears the outcome (at once when all
     * are granted). A later request replaces the listener of an earlier one.
     */
    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        mListener = listener;
        List<String> missing = new ArrayList<String>();
        // Below API 23 permissions are granted at install time, so the list stays empty and
        // onGranted fires at once.
        if (Build.VERSION.SDK_INT >= 23) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        // For example, asking for camera and storage with camera already granted sends a request
        // for storage alone.
        if (missing.isEmpty()) {
            if (mListener != null) {
                mListener.onGranted();
            }
        } else {
            // The answer arrives later in onRequestPermissionsResult, not in this call.
            ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which comes from an interrupted request, calls neither
        // onGranted nor onDenied.
        if (requestCode != PERMISSION_REQUEST_CODE || grantResults.length == 0 || mListener == null) {
            return;
        }
        List<String> denied = new ArrayList<String>();
        // permissions and grantResults are parallel arrays, so index i pairs each permission with
        // its result.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            mListener.onGranted();
        } else {
            // Only the refused permissions are listed; it takes one refusal to choose onDenied
            // over onGranted.
            mListener.onDenied(this, denied);
        }
    }
}
