/*
 * Answers device questions (a model string and a stable device id), checks whether a named app
 * package is installed, and hands a saved image to the system gallery. All methods are static; the
 * only state is the fallback id kept in the "device" preferences.
 */
package com.fenronia.csjt.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.UUID;

/**
 * Device facts and installed-app checks.
 */
public class Utils {

    private Utils() {
    }

    /** Maker and model, e.g. "Xiaomi MI 8". */
    public static String getPhoneModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * The device's Android id; where the system has none, an id made once for this install.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The stored fallback is used only when the system id is null or empty.
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        id = sp.getString("deviceId", "");
        if (TextUtils.isEmpty(id)) {
            // A random UUID with its dashes removed, 32 hex characters, is saved so that later
            // calls return the same value until the app's data is cleared.
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("deviceId", id).apply();
        }
        return id;
    }

    public static boolean isAliPayAvilible(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    /** Puts a downloaded image file into the gallery under the given name. */
    public static void saveImageToMedia(Context context, String path, String fileName) {
        try {
            // insertImage copies the file into the media store. A missing file throws, and the
            // method then returns without sending the scan broadcast.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), path, fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Any installed package resolves here; a missing one throws NameNotFoundException,
            // which gives false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
