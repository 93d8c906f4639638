/* Stand-in for the maker's base library com.magic.cube (not served on Maven Central): only the members this app calls. */
package com.magic.cube.utils;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.Locale;

/**
 * ACTION_VIEW intents that open a local file in another app, with the MIME type of its kind.
 */
public class OpenFile {

    private OpenFile() {
    }

    public static Intent getPPTFileIntent(String path) {
        return viewIntent(path, extension(path).equals("pptx")
                ? "application/vnd.openxmlformats-officedocument.presentationml.presentation"
                : "application/vnd.ms-powerpoint");
    }

    public static Intent getWordFileIntent(String path) {
        return viewIntent(path, extension(path).equals("docx")
                ? "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                : "application/msword");
    }

    public static Intent getExcelFileIntent(String path) {
        return viewIntent(path, extension(path).equals("xlsx")
                ? "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                : "application/vnd.ms-excel");
    }

    public static Intent getTextFileIntent(String path) {
        return viewIntent(path, "text/plain");
    }

    public static Intent getPdfFileIntent(String path) {
        return viewIntent(path, "application/pdf");
    }

    public static Intent getImageFileIntent(String path) {
        String ext = extension(path);
        String type;
        if (ext.equals("jpg") || ext.equals("jpeg")) {
            type = "image/jpeg";
        } else if (ext.equals("png")) {
            type = "image/png";
        } else if (ext.equals("gif")) {
            type = "image/gif";
        } else {
            type = "image/*";
        }
        return viewIntent(path, type);
    }

    private static Intent viewIntent(String path, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(path)), type);
        return intent;
    }

    private static String extension(String path) {
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return "";
        }
        return path.substring(dot + 1).toLowerCase(Locale.US);
    }
}
