/* Stand-in for the maker's ShareSDK wrapper cn.sharesdk.ShareManager (not served anywhere): shares through Android's own share sheet. */
package cn.sharesdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * No share platform can be reached here, so sharing opens the system share sheet
 * (Intent.ACTION_SEND) with the text and link. Nothing reports back whether the user shared, so
 * the callback hears onError(), unless a test has called setReportCompletion(true); then it hears
 * onComplete with the platform name.
 */
public class ShareManager {

    public interface ShareCallback {
        void onComplete(String platform);

        void onError();
    }

    private static volatile boolean reportCompletion;

    private final ShareCallback callback;

    public ShareManager(ShareCallback callback) {
        this.callback = callback;
    }

    /** For tests: whether the next shares report completion instead of an error. */
    public static void setReportCompletion(boolean complete) {
        reportCompletion = complete;
    }

    /**
     * Shares a link. The sheet always opens, so the user picks the target: platform (null when the
     * user chooses) only names it in the sheet's title, and silent has no effect. imageUrl is not
     * sent, as a text share carries no image.
     */
    public void showShare(Context context, String platform, boolean silent, String url, String title,
                          String imageUrl, String text) {
        StringBuilder body = new StringBuilder();
        append(body, title);
        append(body, text);
        append(body, url);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (!TextUtils.isEmpty(title)) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        open(context, platform, send);
    }

    /** Shares an image given as a local path or a url. */
    public void shareImage(Context context, String platform, String imagePathOrUrl) {
        Intent send = new Intent(Intent.ACTION_SEND);
        if (imagePathOrUrl != null && (imagePathOrUrl.startsWith("http://") || imagePathOrUrl.startsWith("https://"))) {
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, imagePathOrUrl);
        } else {
            send.setType("image/*");
            if (!TextUtils.isEmpty(imagePathOrUrl)) {
                Uri uri = imagePathOrUrl.contains("://") ? Uri.parse(imagePathOrUrl) : Uri.fromFile(new File(imagePathOrUrl));
                send.putExtra(Intent.EXTRA_STREAM, uri);
            }
        }
        open(context, platform, send);
    }

    private void open(Context context, String platform, Intent send) {
        Intent chooser = Intent.createChooser(send, TextUtils.isEmpty(platform) ? "分享到" : "分享到 " + platform);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        boolean opened;
        try {
            context.startActivity(chooser);
            opened = true;
        } catch (ActivityNotFoundException e) {
            opened = false;
        }
        if (callback == null) {
            return;
        }
        if (opened && reportCompletion) {
            callback.onComplete(platform);
        } else {
            callback.onError();
        }
    }

    private static void append(StringBuilder body, String part) {
        if (!TextUtils.isEmpty(part)) {
            if (body.length() > 0) {
                body.append('\n');
            }
            body.append(part);
        }
    }
}
