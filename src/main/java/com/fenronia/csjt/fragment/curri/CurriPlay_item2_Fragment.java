/*
 * Shows a course's handout files in a vertical list, each row with a type icon, the file name and
 * a progress-bar button that downloads the file into its own folder under FilesUtil.downPath or,
 * once the file is there, opens it with an app chosen by its suffix. The host activity hands the
 * detail JSON to setData, which parses it and swaps the list behind the adapter, or shows an empty
 * state. Both row binding and download callbacks post messages to progressHandler, which drives
 * the progress bar on the thread that created the fragment. courseId and isFee are kept across
 * recreation through the saved-instance bundle.
 */
package com.fenronia.csjt.fragment.curri;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.CurriPlayDeatil_Bean;
import com.fenronia.csjt.net.HttpUrlProvider;
import com.fenronia.csjt.utils.FilesUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lvr.library.adapter.CommonAdapter;
import com.lvr.library.holder.BaseViewHolder;
import com.lvr.library.recyclerview.HRecyclerView;
import com.magic.cube.utils.FileUtils;
import com.magic.cube.utils.OpenFile;
import com.magic.cube.widget.FlikerProgressBar;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 讲义
 */
public class CurriPlay_item2_Fragment extends BaseFragment {

    @Bind(R.id.recycler)
    HRecyclerView recycler;
    private CommonAdapter recyclerViewAdapter;
    /**
     * Backing list for the adapter; the row binder reads this field directly, so setData must
     * reassign it as well as passing the new list to the adapter.
     */
    List<CurriPlayDeatil_Bean.RsBean.FilesBean> files = new ArrayList<>();
    /**
     * Set in onAttach; downloads and opens are ignored while it is null or while the activity says
     * playback is not allowed.
     */
    CurriPlay_Activity curriPlay_activity;
    boolean isFee;
    String courseId;

    /**
     * Messages carry the row's FlikerProgressBar in obj: what 1 marks it finished, what 2 carries
     * a percentage in arg1.
     */
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FlikerProgressBar flikerProgressBar = (FlikerProgressBar) msg.obj;
            if (msg.what == 1) {
                flikerProgressBar.finishLoad();
            } else if (msg.what == 2) {
                // A bar already marked finished is restarted before new progress is applied, so a
                // fresh download shows movement again.
                if (flikerProgressBar.isFinish2()) {
                    flikerProgressBar.startLoad();
                }
                flikerProgressBar.setProgress(msg.arg1);
                // Values of 100 or more are clamped to 100 and end the load, e.g. arg1 of 103
                // shows as 100 and finished.
                if (msg.arg1 >= 100) {
                    flikerProgressBar.setProgress(100);
                    flikerProgressBar.finishLoad();
                }
            }
        }

    };

    public CurriPlay_item2_Fragment() {
    }

    /**
     * Values passed here are lost if the system recreates the fragment through the no-argument
     * constructor; onCreate restores them from the bundle.
     */
    public CurriPlay_item2_Fragment(String courseId, boolean isFee) {
        this.courseId = courseId;
        this.isFee = isFee;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be CurriPlay_Activity; any other activity throws
        // ClassCastException here.
        curriPlay_activity = (CurriPlay_Activity) context;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_curriplay_item2;
    }

    @Override
    protected void initView() {
        // Wraps the list so setData can swap it for an empty-state view.
        mLoadHelpView = new LoadHelpView(recycler);
        recyclerViewAdapter = new CommonAdapter<CurriPlayDeatil_Bean.RsBean.FilesBean>(context,
                R.layout.item_currifile_list, files) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                CurriPlayDeatil_Bean.RsBean.FilesBean bean = files.get(position);
                int fileId = bean.getFileId();
                final String fileName = bean.getFileName();
                String filePath = bean.getFilePath();
                try {
                    // The server path is URL-decoded before download; if UTF-8 is unsupported the
                    // raw value is kept.
                    filePath = URLDecoder.decode(filePath, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                final String finalFilePath = filePath;

                final String suffix = bean.getSuffix();
                // The suffix includes its dot, so name "notes" and suffix ".pdf" display as
                // "notes.pdf".
                holder.setText(R.id.tv_fileName, fileName + suffix);
                if (suffix.equals(".ppt") || suffix.equals(".pptx")) {
                    holder.setImageResource(R.id.iv_fileIcon, R.mipmap.ic_curri1);
                } else if (suffix.equals(".doc") || suffix.equals(".docx")) {
                    holder.setImageResource(R.id.iv_fileIcon, R.mipmap.ic_curri8);
                } else if (suffix.equals(".pdf")) {
                    holder.setImageResource(R.id.iv_fileIcon, R.mipmap.ic_curri10);
                } else if (suffix.equals(".jpg") || suffix.equals(".png") || suffix.equals(".jpeg")) {
                    holder.setImageResource(R.id.iv_fileIcon, R.mipmap.ic_jpg);
                }

                ImageView fileicon = holder.getView(R.id.iv_fileIcon);
                final FlikerProgressBar downloadBtn = holder.getView(R.id.tv_downLoad);
                // Each file gets its own folder: for name "notes", id 42 and suffix ".pdf" the
                // target is downPath + "notes_42/notes_42.pdf".
                String filePath2 = FilesUtil.downPath + fileName + "_" + fileId;
                String targetfile = filePath2 + "/" + fileName + "_" + fileId + suffix;

                // Both branches post a finish message; they differ only in the ready flag, which
                // tracks whether the file is already on disk.
                if (FileUtils.isExist(targetfile)) {
                    downloadBtn.setReady(false);
                    Message message = new Message();
                    message.obj = downloadBtn;
                    message.what = 1;
                    progressHandler.sendMessage(message);
                } else {
                    downloadBtn.setReady(true);
                    Message message = new Message();
                    message.obj = downloadBtn;
                    message.what = 1;
                    progressHandler.sendMessage(message);
                }


                // The bar's current text decides the action: the download label starts a download,
                // the open label launches a viewer.
                downloadBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (curriPlay_activity == null) return;
                        if (!curriPlay_activity.isCanPlayVideo()) return;
                        String progressText = downloadBtn.getProgressText();
                        if (progressText.equals("下载文件")) {
                            String dirPath = FilesUtil.downPath + fileName + "_" + fileId;
                            // Both the folder and the full file path must resolve inside the
                            // download directory; a name containing "../" would otherwise place
                            // the file elsewhere, so the click does nothing.
                            if (!isInsideDownloadDir(dirPath)
                                    || !isInsideDownloadDir(dirPath + "/" + fileName + "_" + fileId + suffix)) {
                                return;
                            }
                            // The directory string returned by FilesUtil.isExist becomes the save
                            // folder for the download.
                            String path = FilesUtil.isExist(fileName + "_" + fileId);
                            donwLoadFile(downloadBtn, finalFilePath, path + "/" + fileName + "_" + fileId + suffix);
                        } else if (progressText.equals("打开")) {
                            String openPath = FilesUtil.downPath + fileName + "_" + fileId;
                            // Only the listed suffixes launch a viewer; any other suffix does
                            // nothing on click.
                            try {
                                if (suffix.equals(".pptx")) {
                                    Intent intent = OpenFile.getPPTFileIntent(openPath + "/" + fileName + "_" + fileId + ".pptx");
                                    startActivity(intent);
                                } else if (suffix.equals(".ppt")) {
                                    Intent intent = OpenFile.getPPTFileIntent(openPath + "/" + fileName + "_" + fileId + ".ppt");
                                    startActivity(intent);
                                } else if (suffix.equals(".docx")) {
                                    Intent intent = OpenFile.getWordFileIntent(openPath + "/" + fileName + "_" + fileId + ".docx");
                                    startActivity(intent);
                                } else if (suffix.equals(".doc")) {
                                    Intent intent = OpenFile.getWordFileIntent(openPath + "/" + fileName + "_" + fileId + ".doc");
                                    startActivity(intent);
                                } else if (suffix.equals(".xls")) {
                                    Intent intent = OpenFile.getExcelFileIntent(openPath + "/" + fileName + "_" + fileId + ".xls");
                                    startActivity(intent);
                                } else if (suffix.equals(".txt")) {
                                    Intent intent = OpenFile.getTextFileIntent(openPath + "/" + fileName + "_" + fileId + ".txt");
                                    startActivity(intent);
                                } else if (suffix.equals(".pdf")) {
                                    Intent intent = OpenFile.getPdfFileIntent(openPath + "/" + fileName + "_" + fileId + ".pdf");
                                    startActivity(intent);
                                } else if (suffix.equals(".jpg") || suffix.equals(".png") || suffix.equals(".jpeg")) {
                                    Intent imageFileIntent = OpenFile.getImageFileIntent(openPath + "/" + fileName + "_" + fileId + suffix);
                                    startActivity(imageFileIntent);
                                }
                            } catch (Exception e) {
                                // Any failure in building or starting the viewer intent, such as
                                // no app handling the type, ends in this toast.
                                Toast.makeText(context, "没有找到打开该文件的应用程序", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
            }
        };
        // The list is a fixed, one-shot set of files, so pull-to-refresh and load-more are turned
        // off.
        recycler.setLoadMoreEnabled(false);
        recycler.setRefreshEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(recyclerViewAdapter);
    }

    @Override
    protected void initListerne() {
    }

    @Override
    protected void initData() {
    }


    /**
     * Null or empty text, JSON that Gson cannot parse, or a result with no files all show the
     * empty view with a no-op click handler.
     */
    public void setData(String s) {
        if (s == null || s.equals("")) {
            mLoadHelpView.showEmpty(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            return;
        }
        CurriPlayDeatil_Bean bean;
        try {
            bean = new Gson().fromJson(s, CurriPlayDeatil_Bean.class);
        } catch (JsonParseException e) {
            bean = null;
        }
        if (bean == null || bean.getRs() == null || bean.getRs().getFiles() == null || bean.getRs().getFiles().size() <= 0) {
            mLoadHelpView.showEmpty(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            return;
        }
        // Reassigning the field before updating the adapter keeps the row binder, which reads
        // files by position, in step with the adapter's count.
        files = bean.getRs().getFiles();
        recyclerViewAdapter.setData(files);
        recyclerViewAdapter.notifyDataSetChanged();
    }


    /**
     * Resolves both paths to canonical form, so "." and ".." segments and symbolic links are
     * followed before comparing.
     */
    private static boolean isInsideDownloadDir(String path) {
        try {
            File base = new File(FilesUtil.downPath).getCanonicalFile();
            File target = new File(path).getCanonicalFile();
            // Appending the separator stops a sibling such as "/dl2/x" from matching base "/dl",
            // and makes the base directory itself count as outside.
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Only onLoading updates the row; progress is posted to progressHandler rather than set on the
     * bar directly.
     */
    public void donwLoadFile(final FlikerProgressBar downLoadBtn, String sourcePath, final String savePathandName) {
        HttpUrlProvider.getInstance().downLoadFile(sourcePath, savePathandName, "", new HttpUrlProvider.DownLoadCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                //下载时候的回调
                long[] clickTime = {0, 0, 0, 0};
                //  计算进度百分比
                int precent = (int) ((current * 100) / total);
                // The percentage is integer-truncated, e.g. 1023 of 2048 bytes gives 49;
                // setReady(false) marks the file as no longer waiting to be downloaded.
                downLoadBtn.setReady(false);
                Message message = new Message();
                message.obj = downLoadBtn;
                message.what = 2;
                message.arg1 = precent;
                progressHandler.sendMessage(message);
            }

            @Override
            public void onSuccess(File file, String filename, String path) {
            }

            @Override
            public void onFailure() {
            }
        });
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved bundle means the fragment was recreated, so the constructor arguments are read
        // back from it.
        if (savedInstanceState != null) {
            courseId = savedInstanceState.getString("courseId");
            isFee = savedInstanceState.getBoolean("isFee");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match those read in onCreate.
        outState.putString("courseId", courseId);
        outState.putBoolean("isFee", isFee);
    }

}
