/*
 * Identity-certification screen where the user picks photos of both sides of an ID card, sees the
 * current review status and submits the pair. On start, initData queries the stored certification
 * of type "2", and getUserCertify turns the server status into one of four displays. Each photo
 * pick comes back through onActivityResult under request code 200 or 201, which shows the photo
 * and keeps the path of a compressed copy in upLoadCard1 or upLoadCard2. Saving requires both
 * paths, uploads them with upLoadImag, and then subUserCertify sends the returned URLs and closes
 * the screen on success.
 */
package com.fenronia.csjt.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.Authen_Bean;
import com.fenronia.csjt.bean.UpLoadImag_Bean;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.net.UpLoadListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.magic.cube.utils.MyBitmapUtils;
import com.magic.cube.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 企业认证页面
 */
public class EnterpriseAuthen_Activity extends BaseActivity {
    private final static int IMAGE = 1;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_uploadIdCard1)
    ImageView ivUploadIdCard1;
    @Bind(R.id.iv_selectIdCard1)
    ImageView ivSelectIdCard1;
    @Bind(R.id.iv_uploadIdCard2)
    ImageView ivUploadIdCard2;
    @Bind(R.id.iv_selectIdCard2)
    ImageView ivSelectIdCard2;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_tipTitle)
    TextView tvTipTitle;
    @Bind(R.id.iv_tip)
    ImageView ivTip;
    @Bind(R.id.btn_reSelect)
    Button btnReSelect;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    /**
     * These hold local paths of the compressed front and back photos. They stay empty until a pick
     * is saved, and the save action refuses to proceed while either one is null or empty.
     */
    String upLoadCard1 = "";
    String upLoadCard2 = "";

    @Override
    protected int getView() {
        // The layout must contain every id the ViewBinder looks up, or binding fails.
        return R.layout.activity_enterprise_authen_;
    }

    @Override
    protected void initView() {
        // Sets the title "身份认证" (identity certification) and turns the shared header's hidden
        // right-hand text into a white save action.
        tvTiitleText.setText("身份认证");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        tvRight.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
        // Loads the record for certification type "2", the same type later submitted by
        // upLoadImag, with the loading indicator shown.
        getUserCertify(UserInfoManager.getInstance(context).getUserId(),"2",true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the onClick handlers through the ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_right, R.id.iv_selectIdCard1, R.id.iv_selectIdCard2,R.id.btn_reSelect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // The front photo is checked first. If both are missing, only the front-side
                // prompt appears. The list is built front then back, and the upload reply keeps
                // that order.
                if (upLoadCard1 != null && !upLoadCard1.equals("")) {
                    if (upLoadCard2 != null && !upLoadCard2.equals("")) {
                        ArrayList<String> path=new ArrayList<String>();
                        path.add(upLoadCard1);
                        path.add(upLoadCard2);
                        upLoadImag(UserInfoManager.getInstance(context).getUserId(), path);
                    } else {
                        ToastUtils.showBottomToast("请选择身份证反面");
                    }
                } else {
                    ToastUtils.showBottomToast("请选择身份证正面");
                }
                break;
            case R.id.iv_selectIdCard1:
                // Request code 200 tells onActivityResult that the picked photo belongs to the
                // front-side slot.
                Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                // 是否显示调用相机拍照
                intent.putExtra("show_camera", true);
                // 最大图片选择数量
                intent.putExtra("max_select_count", 1);
                // 设置模式
                intent.putExtra("select_count_mode", 1);
                startActivityForResult(intent,200);
                ;break;
            case R.id.iv_selectIdCard2:
                // Request code 201 routes the picked photo to the back-side slot.
                Intent intent2 = new Intent(context, MultiImageSelectorActivity.class);
                // 是否显示调用相机拍照
                intent2.putExtra("show_camera", true);
                // 最大图片选择数量
                intent2.putExtra("max_select_count", 1);
                // 设置模式
                intent2.putExtra("select_count_mode", 1);
                startActivityForResult(intent2,201);
                ;break;
            case R.id.btn_reSelect:
                // Clears both previews and shows both select icons again, so either side can be
                // picked anew. upLoadCard1 and upLoadCard2 keep their current values.
                ivUploadIdCard1.setImageBitmap(null);
                ivUploadIdCard2.setImageBitmap(null);
               ivSelectIdCard1.setVisibility(View.VISIBLE);
                ivSelectIdCard2.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Uploads the two local files. Submission continues only when the reply parses, has flag 1 and
     * lists at least two URLs in rs. Every other outcome, a transport error included, ends in a
     * "提交失败" (submit failed) toast and leaves the screen open.
     */
    public void upLoadImag(final String userId, ArrayList<String> path) {
        UserRequest.upLoadImag(context, userId, path, new UpLoadListener() {
            @Override
            public void dataSucceed(String result) {
                UpLoadImag_Bean upLoadImag_bean = new Gson().fromJson(result, UpLoadImag_Bean.class);
                if (upLoadImag_bean != null) {
                    if (upLoadImag_bean.getFlag() == 1) {
                        List<String> urlPaths = upLoadImag_bean.getRs();
                        // At least two entries are required because get(0) and get(1) follow. A
                        // reply with a single URL counts as a failure.
                        if (urlPaths != null && urlPaths.size() > 1) {
                            // The compressed copies are deleted as soon as the server has returned
                            // URLs for them, before the certification itself is submitted.
                            MyBitmapUtils.delFile(upLoadCard1);
                            MyBitmapUtils.delFile(upLoadCard2);
                            // The URLs come back in upload order (card 1, card 2). The business
                            // image is empty for this certification type.
                            subUserCertify(userId,"",urlPaths.get(0),urlPaths.get(1),"2");
                        } else {
                            ToastUtils.showBottomToast("提交失败");
                        }
                    } else {
                        ToastUtils.showBottomToast("提交失败");
                    }
                } else {
                    ToastUtils.showBottomToast("提交失败");
                }
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("提交失败");
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }
        });

    }

    /**
     * Submits the certification record with both card image URLs. The screen closes only when the
     * server accepts the record.
     */
    public void subUserCertify(String userid, String businessImg, String idCardOneImg, String idCardTwoImg, String authenType) {
        // The licence image and the kind of certification travel in the record's saveJson.
        String certifyInfo = new Gson().toJson(java.util.Collections.singletonMap(authenType, businessImg));
        // Example: with authenType "2" and an empty businessImg, certifyInfo is the JSON text
        // {"2":""}.
        UserRequest.subUserCertify(context, userid, idCardOneImg, idCardTwoImg, certifyInfo, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("提交成功");
                // finish is reached only on success. Both failure callbacks keep the screen open
                // so the user can retry.
                finish();
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("提交失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("提交失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled pick leaves the preview, the path and the select
        // icon unchanged.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            if (path != null && path.size() >= 1) {
                ivUploadIdCard1.setVisibility(View.VISIBLE);
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("file://" + path.get(0), ivUploadIdCard1, SampleApplicationLike.getApplicationLike().getOptions());
                try {
                    // getSmallBitmap reduces the picked photo, and saveBitmap writes it under a
                    // name made from the current time in milliseconds plus ".jpg". The select icon
                    // is hidden only after this succeeds. On IOException the previous path stays
                    // and the icon remains.
                    upLoadCard1 = MyBitmapUtils.saveBitmap(MyBitmapUtils.getSmallBitmap(path.get(0)),System.currentTimeMillis()+".jpg");
                    ivSelectIdCard1.setVisibility(View.GONE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }else if(requestCode == 201 && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            if (path != null && path.size() >= 1) {
                ivUploadIdCard2.setVisibility(View.VISIBLE);
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("file://" + path.get(0), ivUploadIdCard2, SampleApplicationLike.getApplicationLike().getOptions());
                try {
                    // The back-side slot follows the same steps as the front, storing the
                    // compressed copy's path in upLoadCard2.
                    upLoadCard2 = MyBitmapUtils.saveBitmap(MyBitmapUtils.getSmallBitmap(path.get(0)),System.currentTimeMillis()+".jpg");
                    ivSelectIdCard2.setVisibility(View.GONE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Fetches the stored certification of the given type. When the reply parses and has an rs
     * record, the page shows that record's status and images. Errors, flag-0 replies and a missing
     * rs leave the layout as it was.
     */
    public void getUserCertify(String userId, String authenType,boolean isShowLoading) {
        UserRequest.getUserCertify(context, userId, authenType,isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                Authen_Bean authen_bean = new Gson().fromJson(result, Authen_Bean.class);
                if (authen_bean != null) {
                    if (authen_bean.getRs() != null) {
                        Authen_Bean.RsBean rsBean = authen_bean.getRs();
                        // 将接口返回的状态转换为页面显示状态
                        int showStatus = -1;
                        // Example mapping: server status -1 becomes 0 (review failed), status 1
                        // becomes 2 (approved), and status 0 depends on the front image. Any other
                        // status keeps -1.
                        switch (rsBean.getStatus()) {
                            case -1:
                                showStatus = 0;
                                break;
                            case 0:
                                // Status 0 alone does not mean a record was submitted. With an
                                // empty idCardOneImg it maps to -1, shown as not certified; with
                                // an image present it maps to 1, under review.
                                if(rsBean.getIdCardOneImg()!=null&&!rsBean.getIdCardOneImg().equals("")){
                                    Log.i("authen","2");
                                    showStatus = 1;
                                }else{
                                    Log.i("authen","1");
                                    showStatus = -1;
                                }
                                break;
                            case 1:
                                showStatus = 2;
                                break;
                        }
                        switch (showStatus) {
                            case -1:
                                tvStatus.setText("未认证");
                                // Only the not-certified display changes btnReSelect. The other
                                // three displays leave its visibility as the layout set it.
                                btnReSelect.setVisibility(View.GONE);
                                ;
                                break;
                            case 0:
                                tvStatus.setText("审核失败");
                                ivUploadIdCard1.setVisibility(View.VISIBLE);
                                // The three reviewed displays share this setup: the server image
                                // URLs replace the select icons, and only the status text differs.
                                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getIdCardOneImg(), ivUploadIdCard1, SampleApplicationLike.getApplicationLike().getOptions());
                                ivSelectIdCard1.setVisibility(View.GONE);
                                ivUploadIdCard2.setVisibility(View.VISIBLE);
                                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getIdCardTwoImg(), ivUploadIdCard2, SampleApplicationLike.getApplicationLike().getOptions());
                                ivSelectIdCard2.setVisibility(View.GONE);
                                break;
                            case 1:
                                tvStatus.setText("审核中");
                                ivUploadIdCard1.setVisibility(View.VISIBLE);
                                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getIdCardOneImg(), ivUploadIdCard1, SampleApplicationLike.getApplicationLike().getOptions());
                                ivSelectIdCard1.setVisibility(View.GONE);
                                ivUploadIdCard2.setVisibility(View.VISIBLE);
                                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getIdCardTwoImg(), ivUploadIdCard2, SampleApplicationLike.getApplicationLike().getOptions());
                                ivSelectIdCard2.setVisibility(View.GONE);
                                break;
                            case 2:
                                tvStatus.setText("审核通过");
                                ivUploadIdCard1.setVisibility(View.VISIBLE);
                                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getIdCardOneImg(), ivUploadIdCard1, SampleApplicationLike.getApplicationLike().getOptions());
                                ivSelectIdCard1.setVisibility(View.GONE);
                                ivUploadIdCard2.setVisibility(View.VISIBLE);
                                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getIdCardTwoImg(), ivUploadIdCard2, SampleApplicationLike.getApplicationLike().getOptions());
                                ivSelectIdCard2.setVisibility(View.GONE);
                                break;
                        }
                    }
                }
            }

            @Override
            public void dataError(String result) {
            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }

}
