package com.fenronia.csjt.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Where downloads go, and saving bitmaps.
 */
public class FilesUtil {

    /** The download folder, ending with a separator. */
    public static final String downPath =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/csjt/download/";

    private FilesUtil() {
    }

    /**
     * Makes sure the folder downPath + name exists and returns its path (no trailing separator).
     */
    public static String isExist(String name) {
        // Nested names such as "img/2020" make each missing folder.
        File dir = new File(downPath + name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** Adds the bitmap to the gallery; true when it was stored. */
    public static boolean saveImage(Context context, Bitmap bitmap) {
        // The name gets the current time so that repeated saves do not collide. insertImage
        // returns null when storing fails.
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "csjt_" + System.currentTimeMillis(), null);
        return uri != null;
    }

    /** Writes the bitmap as a JPEG into the app's cache folder and returns its path, or null. */
    public static String saveBitmapToCache(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG at quality 90. Any alpha channel is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed on every path. A failing close is ignored, because the file is
            // already written or already given up.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
