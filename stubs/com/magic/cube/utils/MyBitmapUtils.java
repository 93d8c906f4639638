/* Stand-in for the maker's base library com.magic.cube (not served on Maven Central): only the members this app calls. */
package com.magic.cube.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.magic.cube.app.GlobalContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks pictures before upload: decodes a scaled-down bitmap, writes it as a JPEG into the
 * app's cache folder, and deletes such temporary files afterwards.
 */
public class MyBitmapUtils {

    /** Pictures are sub-sampled by powers of two while they stay at least this large. */
    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;
    private static final int JPEG_QUALITY = 80;

    private MyBitmapUtils() {
    }

    /** Decodes the picture at the path, sub-sampled to about 480x800; null if it cannot be read. */
    public static Bitmap getSmallBitmap(String filePath) {
        if (filePath == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Writes the bitmap as a JPEG into the cache folder under the given name (".jpg" is added when
     * the name has no JPEG extension) and returns the file's absolute path.
     */
    public static String saveBitmap(Bitmap bitmap, String name) throws IOException {
        if (bitmap == null) {
            throw new IOException("No bitmap to save");
        }
        Context context = GlobalContext.getContext();
        if (context == null) {
            throw new IOException("No application context for the cache folder");
        }
        File dir = context.getCacheDir();
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        String lower = name.toLowerCase();
        String fileName = lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? name : name + ".jpg";
        File file = new File(dir, fileName);
        OutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                throw new IOException("Could not encode " + file);
            }
            out.flush();
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }

    /** Deletes the file at the path; returns whether a file was deleted. */
    public static boolean delFile(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    private static int sampleSize(int width, int height) {
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        int size = 1;
        while (longSide / (size * 2) >= MAX_HEIGHT && shortSide / (size * 2) >= MAX_WIDTH) {
            size *= 2;
        }
        return size;
    }
}
