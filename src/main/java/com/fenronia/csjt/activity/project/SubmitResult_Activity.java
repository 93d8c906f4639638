/*
 * Lets the user write a result description, attach images and publish both. Chosen file paths
 * build up in imagList, which backs the grid adapter: tapping the trailing cell opens the image
 * picker, tapping an image opens a preview, and long-pressing one offers to delete it. Publishing
 * checks the input, compresses every image on a background thread and passes the compressed paths
 * to the main-thread handler, which uploads them. The returned URLs are wrapped in a JSON array
 * and submitted with pid, stagesId and title from the launching intent. Failures hide the loading
 * dialog and toast; success broadcasts a refresh and finishes.
 */
package com.fenronia.csjt.activity.project;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.AddPhotos_Adapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.CommonRsBean;
import com.fenronia.csjt.bean.UpLoadImag_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.dialog.LoadingDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.net.UpLoadListener;
import com.fenronia.csjt.permission.PermissionUtil;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.SizeUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.NoScrollGridView;
import com.google.gson.Gson;
import com.magic.cube.utils.MyBitmapUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmitResult_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.et_project_desc)
    EditText etProjectDesc;
    @Bind(R.id.gv_add)
    NoScrollGridView gvAdd;
    @Bind(R.id.tv_descCount)
    TextView tvDescCount;
    @Bind(R.id.tv_publish)
    TextView tvPublish;
    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int IMAGE = 1;
    AddPhotos_Adapter addPhotos_adapter;
    /**
     * Paths of the user's chosen images, in grid order. The adapter is built on this list, so a
     * grid position below its size indexes straight into it.
     */
    ArrayList<String> imagList = new ArrayList<>();
    LoadingDialog loadingDialog;
    /**
     * pid, stagesId and title come from intent extras and survive recreation through
     * onSaveInstanceState. They are sent unchanged with the submission.
     */
    String pid;
    String stagesId;
    String title;

    @Override
    protected int getView() {
        return R.layout.activity_submit_result_;
    }

    @Override
    protected void initView() {
        pid = getIntent().getStringExtra("pid");
        stagesId = getIntent().getStringExtra("stagesId");
        title = getIntent().getStringExtra("title");
        loadingDialog = new LoadingDialog(context);
        tvTiitleText.setText("提交成果");
        // The right-hand title-bar area is hidden, so the tv_right click bound to onClick has
        // nothing visible to tap.
        rlRight.setVisibility(View.GONE);
        addPhotos_adapter = new AddPhotos_Adapter(context, imagList);
        gvAdd.setAdapter(addPhotos_adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        gvAdd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A position equal to the list size is the cell after the last image, treated as
                // the add button. With three images that is position 3.
                if (position == imagList.size()) {
                    PermissionUtil.getInstance().getSomePermission(0, new PermissionUtil.PermissionCallBack() {
                        @Override
                        public void hasPermission() {
                            Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                            // whether show camera
                            intent.putExtra("show_camera", true);
                            // max select image amount
                            intent.putExtra("max_select_count", 9 - imagList.size());
                            // select mode
                            intent.putExtra("select_count_mode", 1);
                            startActivityForResult(intent, IMAGE);
                        }

                        @Override
                        public void noPermission() {

                        }

                        @Override
                        public void toSettingPage() {

                        }
                    });

                } else {
                    // The preview receives the tapped index and the whole path list so it can
                    // start at that image.
                    startNewActicty(new Intent(context, PictureReference_Activity.class).putExtra("position", position).putStringArrayListExtra("pictureReference", imagList));
                }
            }
        });

        etProjectDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the change range, so the counter always shows
                // the current length. Twelve characters displays "12/300". Nothing here enforces
                // the 300.
                tvDescCount.setText(etProjectDesc.getText().length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        gvAdd.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // Long-pressing the add cell does nothing. Returning true consumes the long press,
                // so the item-click listener does not also fire.
                if (position != imagList.size()) {
                    delPhotoDialog(context, position, handler);
                }
                return true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // When the activity is recreated, the saved values are assigned after super.onCreate
        // returns.
        if (savedInstanceState != null) {
            stagesId = savedInstanceState.getString("stagesId");
            pid = savedInstanceState.getString("pid");
            title = savedInstanceState.getString("title");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("stagesId", stagesId);
        outState.putString("pid", pid);
        outState.putString("title", title);
    }

    /**
     * Only tv_publish has a case; a click on tv_right falls through the switch without effect.
     */
    @OnClick({R.id.tv_right, R.id.tv_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_publish:
                String desc = etProjectDesc.getText().toString();
                // Checks the description first and the image count second, and returns after the
                // first failed check's toast. Neither check shows the loading dialog.
                if (desc == null || desc.equals("")) {
                    ToastUtils.showBottomToast("请输入成果描述");
                    return;
                }
                if (imagList.size() == 0) {
                    ToastUtils.showBottomToast("至少上传一张成果");
                    return;
                }
                loadingDialog.showDialog();
                // Compression runs off the main thread. Results come back only through handler, so
                // the upload and all UI work start on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // pad collects compressed copies, not the originals. An image whose
                        // compression throws IOException is left out and the others go on.
                        ArrayList<String> pad = new ArrayList<>();
                        for (String p : imagList) {
                            Bitmap map1 = null;
                            try {
                                map1 = MyBitmapUtils.getSmallBitmap(p);
                                // Each compressed file is named by the current time in
                                // milliseconds.
                                String s = MyBitmapUtils.saveBitmap(map1, System.currentTimeMillis() + "");
                                pad.add(s);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // what = 1 selects the upload branch in handler. It reads desc and the
                        // paths from the bundle; obj also carries the list but is not read there.
                        Message message = new Message();
                        message.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putString("desc", desc);
                        bundle.putStringArrayList("path", pad);
                        message.setData(bundle);
                        message.obj = pad;
                        handler.sendMessage(message);
                    }
                }).start();

                break;

        }
    }

    /**
     * Shows a small dialog holding a single "删除" text view. Tapping it posts what = 0 with the
     * image index in arg1 to the given handler, which does the removal. The dialog itself never
     * touches imagList.
     */
    public static void delPhotoDialog(final Context context, final int position, final Handler handler) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        TextView textView = new TextView(context);
        textView.setText("删除");
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.parseColor("#ffffff"));
        // Converts dp to pixels so the 300 × 40 dp text view keeps its size across screen
        // densities.
        int width = SizeUtil.dip2px(context, 300);
        int hight = SizeUtil.dip2px(context, 40);
        textView.setWidth(width);
        textView.setHeight(hight);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = 0;
                message.arg1 = position;
                handler.sendMessage(message);
                dialog.dismiss();
                dialog.dismiss();
            }
        });
        dialog.setContentView(textView);
        dialog.show();
    }

    /**
     * Created with the no-argument constructor, so it runs messages on the looper of the thread
     * that builds the activity. It is the single place where imagList is changed after a delete
     * and where the upload starts.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Removes by index, then hands the same list back to the adapter and refreshes.
            // Removing index 1 from [a, b, c] leaves [a, c], and the grid's add cell moves to
            // position 2.
            if (msg.what == 0) {//删除某一张照片
                int deletePosition = msg.arg1;
                String s = imagList.get(deletePosition);
                imagList.remove(deletePosition);
                addPhotos_adapter.addImags(imagList);
                addPhotos_adapter.notifyDataSetChanged();
            }
            if (msg.what==1){
                Bundle data = msg.getData();
                String desc = data.getString("desc");
                ArrayList<String> path = data.getStringArrayList("path");
                // The user id is read at the time of upload. The string values are the activity
                // fields as they stand when the message arrives.
                upLoadImag(UserInfoManager.getInstance(context).getUserId(), path, pid, stagesId, title, desc);
            }
        }
    };

    /**
     * Only picker results with RESULT_OK and at least one path change the list. New paths are
     * appended after those already chosen, so the grid order follows the order in which they were
     * picked.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handle result
        if (requestCode == IMAGE) {
            if (resultCode == RESULT_OK) {
                // Get the result list of select image paths
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                if (path != null && path.size() >= 1) {
                    imagList.addAll(path);
                    addPhotos_adapter.addImags(imagList);
                    addPhotos_adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Uploads the compressed files; the temporary copies in path are deleted in both the success
     * and the error callback. Success only counts when the response parses, has flag 1 and lists
     * at least one URL. Otherwise the dialog is hidden with a failure toast. On success the dialog
     * stays up, because submitResult hides it.
     */
    public void upLoadImag(final String userId, final ArrayList<String> path, final String pid, final String stagesId, final String title, final String description) {
        UserRequest.upLoadImag(context, userId, path, new UpLoadListener() {
            @Override
            public void dataSucceed(String result) {
                delPathAll(path);
                UpLoadImag_Bean upLoadImag_bean = new Gson().fromJson(result, UpLoadImag_Bean.class);
                if (upLoadImag_bean != null) {
                    int flag = upLoadImag_bean.getFlag();
                    if (flag == 1) {
                        List<String> rs = upLoadImag_bean.getRs();
                        if (rs != null && rs.size() > 0) {
                            // Builds one object per returned URL, with an empty ImgTitle. Two URLs
                            // give [{"ImgUrl":u1,"ImgTitle":""},{"ImgUrl":u2,"ImgTitle":""}].
                            JSONArray jsonArray = new JSONArray();
                            for (String s : rs) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("ImgUrl", s);
                                    jsonObject.put("ImgTitle", "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    hide();
                                }
                                jsonArray.put(jsonObject);
                            }
                            // Passes the activity's own pid and stagesId fields; title and
                            // description come from the parameters.
                            submitResult(SubmitResult_Activity.this.pid, SubmitResult_Activity.this.stagesId, title, description, jsonArray);
                        } else {
                            ToastUtils.showBottomToast("发布失败");
                            hide();
                        }
                    } else {
                        hide();
                        ToastUtils.showBottomToast("发布失败");
                    }
                } else {
                    hide();
                    ToastUtils.showBottomToast("发布失败");
                }
            }

            @Override
            public void dataError(String result) {
                delPathAll(path);
                ToastUtils.showBottomToast("发布失败");
                hide();
            }

            @Override
            public void onLoading(long total, long progress, boolean isUploading) {

            }
        });
    }

    /**
     * Sends the stage submission and hides the loading dialog on every outcome. A response that
     * parses with flag 1 shows success, broadcasts RefresProjectListhReciver so listeners can
     * reload, and finishes the activity. Every other outcome shows the failure toast and leaves
     * the screen open, so the user can try again.
     */
    private void submitResult(String pid, String stagesId, String title, String description, JSONArray jsonArray) {
        UserRequest.submitResult(context, pid, stagesId, title, description, jsonArray, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                hide();
                CommonRsBean commonRsBean = new Gson().fromJson(result, CommonRsBean.class);
                if (commonRsBean == null) {
                    ToastUtils.showBottomToast("发布失败");
                } else if (commonRsBean.getFlag() == 1) {
                    ToastUtils.showBottomToast("发布成功");
                    sendBroadcast(new Intent(ReceiverActionConfig.RefresProjectListhReciver));
                    finish();
                } else {
                    ToastUtils.showBottomToast("发布失败");
                }

            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("发布失败");
                hide();
            }

            // Handled the same way as dataSucceed: the flag parsed from the body decides success
            // or failure.
            @Override
            public void dataSucceedFlag0(String result) {
                hide();
                CommonRsBean commonRsBean = new Gson().fromJson(result, CommonRsBean.class);
                if (commonRsBean == null) {
                    ToastUtils.showBottomToast("发布失败");
                } else if (commonRsBean.getFlag() == 1) {
                    ToastUtils.showBottomToast("发布成功");
                    sendBroadcast(new Intent(ReceiverActionConfig.RefresProjectListhReciver));
                    finish();
                } else {
                    ToastUtils.showBottomToast("发布失败");
                }
            }
        });
    }

    /**
     * The null check guards the one case where loadingDialog was never set, before initView has
     * run.
     */
    private void hide() {
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
    }

    /**
     * Deletes each file in the list. The list holds the temporary compressed copies from the
     * publish thread, not the user's original images.
     */
    public void delPathAll(ArrayList<String> path) {
        for (String s : path) {
            MyBitmapUtils.delFile(s);
        }
    }
}
