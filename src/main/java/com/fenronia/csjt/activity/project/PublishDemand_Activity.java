/*
 * Lets the user publish a demand with a title, a description and up to nine reference pictures.
 * Pictures come from a multi-image selector and are collected in imagList, which also feeds the
 * grid adapter. Tapping publish checks both texts, then either posts the demand at once or first
 * compresses each picture, uploads the copies and posts the returned URLs. The loading dialog is
 * shown for each network step and hidden in its callbacks, and a reply with flag "1" closes the
 * screen.
 */
package com.fenronia.csjt.activity.project;

import com.fenronia.csjt.config.UrlConfig;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.AddPhotos_Adapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.UpLoadImag_Bean;
import com.fenronia.csjt.dialog.LoadingDialog;
import com.fenronia.csjt.net.UpLoadListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.NoScrollGridView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.magic.cube.utils.MyBitmapUtils;
import com.magic.cube.utils.ToastUtils;
import com.magic.cube.utils.rsaUtils.MyRsaUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishDemand_Activity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_demand_desc)
    EditText etDemandDesc;
    @Bind(R.id.gv_add)
    NoScrollGridView gvAdd;
    @Bind(R.id.tv_descCount)
    TextView tvDescCount;
    @Bind(R.id.tv_publish)
    TextView tvPublish;

    /**
     * Request code sent with startActivityForResult and checked in onActivityResult to recognise
     * the selector's reply.
     */
    private static final int IMAGE = 1;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    /**
     * Local paths of the chosen pictures in selection order, shared with the grid adapter and the
     * preview screen; a tap at index size() is treated as the add action.
     */
    ArrayList<String> imagList = new ArrayList<>();
    AddPhotos_Adapter addPhotos_adapter;
    /**
     * Created in initView and shown during both the upload and the publish request.
     */
    LoadingDialog loadingDialog;

    @Override
    protected int getView() {
        return R.layout.activity_publish_demand_;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("发布需求");
        // Hides the right-hand part of the title bar on this screen.
        rlRight.setVisibility(View.GONE);
       loadingDialog =new LoadingDialog(context);
        addPhotos_adapter = new AddPhotos_Adapter(context, imagList);
        gvAdd.setAdapter(addPhotos_adapter);

    }

    @Override
    protected void initListerner() {
        gvAdd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //position 是gridView中图片的位置，如果等于已选图片的数量，则进入图片选择
                if (position == imagList.size()) {

                    Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                    // 是否显示调用相机拍照
                    intent.putExtra("show_camera", true);
                    // 最大图片选择数量
                     intent.putExtra("max_select_count", 9-imagList.size());
                    // 设置选择模式
                    intent.putExtra("select_count_mode", 1);
                    // The selector's reply returns through onActivityResult under request code
                    // IMAGE.
                    startActivityForResult(intent, IMAGE);
                } else {
                    //进入查看大图所在的Activity
                    startNewActicty(new Intent(context, PictureReference_Activity.class).putExtra("position",  position).putStringArrayListExtra("pictureReference", imagList));
                }

            }
        });

        etDemandDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Recomputes the counter from the whole field on every change, so 42 characters
                // shows "42/300"; this watcher only displays the 300, it does not limit input.
                tvDescCount.setText(etDemandDesc.getText().length() + "/" + 300);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * 从相册选取图片的回掉方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and replies to other requests leave the picture list unchanged.
        if (requestCode == IMAGE && resultCode == RESULT_OK) {
            // 获取返回的图片列表
            ArrayList<String> path = data.getStringArrayListExtra("select_result");
            if (path != null && path.size() >= 1) {
                // New paths are appended after earlier picks, so repeated selections accumulate up
                // to the nine-picture quota.
                imagList.addAll(path);
                addPhotos_adapter.addImags(imagList);
                // Redraws the grid after the adapter has been handed the updated list.
                addPhotos_adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.tv_publish)
    public void onClick() {
        String title = etTitle.getText().toString();
        String desc = etDemandDesc.getText().toString();
        //标题不为空
        if (title == null || title.equals("")) {
            ToastUtils.showBottomToast("需求标题不能我为空");
            return;
        }
        //描述不为空
        if (desc == null || desc.equals("")) {
            ToastUtils.showBottomToast("需求描述不能我为空");
            return;
        }

        // With no pictures the demand is posted directly, carrying an empty referImg array.
        if (imagList.size() == 0) {
            //发布需求，不需要上传图片
           publishDemand(UserInfoManager.getInstance(context).getUserId(), title, desc, new JSONArray());
        } else {
            //上传图片
            //小图片对象
            ArrayList<String> tempImgList=new ArrayList<>();
            // Each picture is scaled down and saved as a new file named from the current
            // millisecond time; a picture whose save throws IOException is skipped, so tempImgList
            // can be shorter than imagList.
            for(String img:imagList){
                try {
                    tempImgList.add(MyBitmapUtils.saveBitmap(MyBitmapUtils.getSmallBitmap(img),System.currentTimeMillis()+""));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The compressed copies are uploaded, not the originals, and they are deleted again in
            // either upload callback.
            upLoadImag(UserInfoManager.getInstance(context).getUserId(), tempImgList, title, desc);

        }
    }

    /**
     * 发布需求
     *
     * @param userId
     * @param title
     * @param description
     * @param referImgs
     */
    private void publishDemand(String userId, String title, String description, JSONArray referImgs) {
        //显示正在加载
        loadingDialog.showDialog();
        String url = "http://api.designhub.example/Demand/DemandAdd";
        StringEntity entity = null;
        JSONObject jsonObject = new JSONObject();
        //加密
        try {
            // Only userId is encrypted with the public key; title, description and the image array
            // go as plain JSON values.
            jsonObject.put("userId", MyRsaUtils.encryptByPublic(userId));
            jsonObject.put("title", title);
            jsonObject.put("descript", description);
            // referImgs is an array of objects of the form {"ImgUrl": url}, or empty when no
            // pictures were chosen.
            jsonObject.put("referImg", referImgs);
            Log.i("huang", "jsonObject.toString()2:" + jsonObject.toString());
            entity = new StringEntity(jsonObject.toString(), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        // The address goes through UrlConfig.toServer before the JSON body is posted; the outcome
        // is handled only in the callbacks below.
        client.post(context, UrlConfig.toServer(url), entity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                hideDiolog();
                Log.i("huang", "response:" + response.toString());
                try {
                    // Only flag "1" counts as success and closes the screen; any other flag shows
                    // a failure toast and keeps the input for another try, and a missing flag
                    // throws JSONException, which is printed.
                    if (response.getString("flag").equals("1")) {
                        ToastUtils.showBottomToast("发布成功");
                        finish();
                    } else {
                        ToastUtils.showBottomToast("发布失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e, JSONObject errorResponse) {
                // On a network or HTTP error the screen stays open with its input, after a failure
                // toast.
                super.onFailure(e, errorResponse);
                ToastUtils.showBottomToast("发布失败");
                hideDiolog();
            }
        });
    }


    /**
     * 上传图片
     *
     * @param userId
     * @param path
     */
    public void upLoadImag(final String userId, final ArrayList<String> path, final String title, final String description) {
        loadingDialog.showDialog();
        // path holds the compressed temporary copies, not the pictures the user picked.
        UserRequest.upLoadImag(context, userId, path, new UpLoadListener() {
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void dataSucceed(String result) {
                hideDiolog();
                // The temporary copies are removed as soon as the upload answers, whatever the
                // result, since only the returned URLs are used afterwards.
                delPathAll(path);//删除上传的所有图片
                Gson gson = new Gson();
                UpLoadImag_Bean upLoadImag_bean = gson.fromJson(result, UpLoadImag_Bean.class);
                // The chain continues only when the reply parses, has flag 1 and lists at least
                // one URL; otherwise a failure toast ends it.
                if (upLoadImag_bean != null && upLoadImag_bean.getFlag() == 1) {
                    List<String> stringList = upLoadImag_bean.getRs();
                    if (stringList != null && stringList.size() > 0) {
                        JSONArray imagsJsonArray = new JSONArray();
                        // Each returned URL is wrapped on its own, so two URLs a and b become
                        // [{"ImgUrl":a},{"ImgUrl":b}].
                        for (String img : stringList) {
                            JSONObject imagsJsonObject = new JSONObject();
                            try {
                                imagsJsonObject.put("ImgUrl", img);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            imagsJsonArray.put(imagsJsonObject);
                        }
                        // Second network step: publishDemand shows the loading dialog again for
                        // the post, after it was hidden above.
                        publishDemand(userId, title, description, imagsJsonArray);
                    } else {
                        ToastUtils.showBottomToast("发布失败");
                    }
                } else {
                    ToastUtils.showBottomToast("发布失败");
                }

            }

            @Override
            public void dataError(String result) {
                hideDiolog();
                // On an upload error the temporary copies are deleted too, so repeated failures do
                // not leave files behind.
                delPathAll(path);//删除上传的所有图片
                ToastUtils.showBottomToast("发布失败");
            }
        });
    }

    /**
     * Deletes each listed file through MyBitmapUtils.delFile; it is only called with the
     * compressed copies, never with the picked originals in imagList.
     */
    public void delPathAll(ArrayList<String> path) {
        for (String img : path) {
            //删除压缩的图片
           MyBitmapUtils.delFile(img);
        }

    }

    /**
     * dialog消失
     */
    private void hideDiolog() {
        // Guards calls that could come before initView has created the dialog.
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
    }


}
