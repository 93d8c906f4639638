/*
 * Runs the in-app update: ask the server about the installed version, offer a newer one in a
 * dialog, download the APK with a progress bar and start the system installer. Control passes from
 * checkedVersionUpdate to showUpdateDialog, then to update, the download callbacks and install.
 * The listener hears either noNewVersion or, once the dialog closes, onDismiss. The constructor's
 * Context is used for every dialog, file path and intent, so it must be one that can show dialogs.
 */
package com.fenronia.csjt.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.VersionUpdata_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.net.HttpUrlProvider;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

import java.io.File;

/**
 * Asks the server for a newer version, offers it in the update dialog, and downloads and installs
 * the APK.
 */
public class VersionUtils {

    private final Context context;

    public VersionUtils(Context context) {
        this.context = context;
    }

    /**
     * Any reply with rs counts as a newer version and shows the update dialog; closing it calls
     * onDismiss. No rs, flag 0 or an error call noNewVersion.
     */
    public void checkedVersionUpdate(String packageName, String versionCode, boolean isShowLoading,
                                     final EventListener<String> listener) {
        UserRequest.getVersionInfo(context, packageName, versionCode, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // Gson returns null for an empty result, which falls through to noNewVersion.
                VersionUpdata_Bean bean = new Gson().fromJson(result, VersionUpdata_Bean.class);
                if (bean != null && bean.getRs() != null) {
                    showUpdateDialog(bean.getRs(), listener);
                } else if (listener != null) {
                    listener.noNewVersion();
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                if (listener != null) {
                    listener.noNewVersion();
                }
            }

            @Override
            public void dataError(String result) {
                if (listener != null) {
                    listener.noNewVersion();
                }
            }
        });
    }

    private void showUpdateDialog(final VersionUpdata_Bean.RsBean rs, final EventListener<String> listener) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        View contentView = View.inflate(context, R.layout.dialog_update_version, null);
        TextView tvVersion = contentView.findViewById(R.id.tv_version);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        TextView btUpdate = contentView.findViewById(R.id.btn_update);
        tvVersion.setText("发现新版本 v" + rs.getVersionName());
        tvContent.setText(rs.getUpdateInfo());
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this dialog so that update can dismiss it before the download starts.
                update(dialog, rs.getDownloadURL());
            }
        });
        // Fires however the dialog closes: the close icon, the back key, an outside touch, and
        // also the update button, because update dismisses the dialog first.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Closes the update dialog, downloads the APK with a progress dialog, then opens the
     * installer.
     */
    public void update(Dialog dialog, String downloadUrl) {
        // Accepts a null or already closed dialog, so update can also be called directly with just
        // a URL.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        final ProgressDialog progress = new ProgressDialog(context);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMessage("正在下载新版本...");
        progress.setMax(100);
        // Not cancelable: it stays until the download reports success or failure.
        progress.setCancelable(false);
        progress.show();
        // getExternalFilesDir returns null when external storage is unavailable, and the internal
        // files directory is then used.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // The file name is fixed, so every download targets the same path.
        File apk = new File(dir, "csjt_update.apk");
        HttpUrlProvider.getInstance().downLoadFile(downloadUrl, apk.getAbsolutePath(), apk.getName(),
                new HttpUrlProvider.DownLoadCallBack() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isDownloading) {
                        // An unknown or zero total skips the update, which avoids dividing by
                        // zero. The multiplication is done in long: 500000 of 2000000 bytes gives
                        // 500000*100/2000000 = 25.
                        if (total > 0) {
                            progress.setProgress((int) (current * 100 / total));
                        }
                    }

                    @Override
                    public void onSuccess(File file, String path, String fileName) {
                        progress.dismiss();
                        // Installs from the path the callback reports, not from the File built
                        // above.
                        install(new File(path));
                    }

                    @Override
                    public void onFailure() {
                        progress.dismiss();
                        ToastUtils.showBottomToast("下载失败,请重试");
                    }
                });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed when the Context is not an Activity, because starting an activity from any other
        // Context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
