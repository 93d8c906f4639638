/*
 * Runs real-name verification as three panels on one screen, tracked by position. Panel 0 picks
 * the two ID card photos, panel 1 shows the recognized data awaiting submission, and panel 2 shows
 * an existing verification. initView chooses panel 0 or 2 from the verify flag. Picked images fill
 * paths; the next button uploads them through AuthPresenter, and uploadPicSuccess parses the
 * recognition result into jsonBean and the two image URLs before switching to panel 1. Submit
 * sends those, and subUserCertifySuccess marks the user verified and fetches the saved record for
 * panel 2. Back from panel 1 returns to panel 0.
 */
package com.fenronia.csjt.module.account.auth;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.AuthBaseInfoBean;
import com.fenronia.csjt.bean.AuthIdCardBackBean;
import com.fenronia.csjt.bean.AuthIdCardFontBean;
import com.fenronia.csjt.bean.SubAuthJsonBean;
import com.fenronia.csjt.bean.UploadImagAuthBean;
import com.fenronia.csjt.permission.PermissionUtil;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.FilesUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 实名认证页面
 *
 */

public class AuthPicActivity extends BaseActivity implements AuthContract.View {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.layout_pic)
    LinearLayout mLayoutPic;
    @Bind(R.id.layout_submit)
    LinearLayout mLayoutSubmit;
    @Bind(R.id.layout_has_auth)
    LinearLayout mLayoutHasAuth;
    @Bind(R.id.iv_selectIdCard1)
    ImageView mIvPic1;
    @Bind(R.id.iv_selectIdCard2)
    ImageView mIvPic2;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.et_jiguan)
    EditText mEtJg;
    @Bind(R.id.et_date)
    EditText mEtDate;
    @Bind(R.id.tv_auth_date)
    TextView mTvAuthDate;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_code)
    TextView mTvCode;

    /**
     * Request code for the image picker; onActivityResult acts only on results that carry it.
     */
    private static final int IMAGE = 1;
    /**
     * The current panel: 0 for photo selection, 1 for recognized data, 2 for already verified.
     * Both back handlers read it to step back within the screen.
     */
    private int position = 0;

    AuthContract.Presenter mPresenter;

    /**
     * Holds two slots, the front card at index 0 and the back at index 1. initData seeds both
     * slots, onActivityResult fills them with set, and the next button refuses to continue while
     * either slot is empty.
     */
    ArrayList<String> paths = new ArrayList<>();

    /**
     * Created by uploadPicSuccess from the recognition results and serialized to JSON on submit.
     * While it is null, submit does nothing.
     */
    SubAuthJsonBean jsonBean;
    /**
     * Set to true when the first image view opened the picker, so the result fills slot 0 and
     * mIvPic1; false sends it to slot 1 and mIvPic2.
     */
    private boolean isFont = false;
    /**
     * Image URLs from the upload response for the front and back card, sent with the submit
     * request. They stay empty strings when the response has fewer entries.
     */
    private String idCardOneImg = "";
    private String idCardtwoImg = "";

    @Override
    protected int getView() {
        return R.layout.activity_auth_pic;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("实名认证");

        // The presenter must exist before the verify check, because a verified user triggers
        // GetUserCertify right away.
        mPresenter = new AuthPresenter(this);

        // A verified user goes straight to panel 2, and the saved record is requested to fill it.
        // Anyone else starts on the photo panel.
        if (CommonUtil.isVerify(context)) {
            mPresenter.GetUserCertify();
            position = 2;
        } else {
            position = 0;
        }

        switch (position) {
            case 0:
                mLayoutPic.setVisibility(View.VISIBLE);
                mLayoutSubmit.setVisibility(View.GONE);
                mLayoutHasAuth.setVisibility(View.GONE);
                break;
            case 2:
                mLayoutPic.setVisibility(View.GONE);
                mLayoutSubmit.setVisibility(View.GONE);
                mLayoutHasAuth.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    protected void initListerner() {
        // These fields are display only; submit serializes jsonBean and never reads them.
        mEtName.setEnabled(false);
        mEtCode.setEnabled(false);
        mEtJg.setEnabled(false);
        mEtDate.setEnabled(false);
    }

    @Override
    protected void initData() {
        // Seeds the two slots that onActivityResult overwrites with set. Without them, set(0) or
        // set(1) would throw IndexOutOfBoundsException.
        paths.add("");
        paths.add("");
    }

    @OnClick({R.id.btn_next, R.id.btn_submit, R.id.iv_selectIdCard1, R.id.iv_selectIdCard2})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Both slots must hold a path. Picking only the front image leaves slot 1 as the
                // seeded empty string, so the toast shows and nothing is uploaded.
                if (paths != null && paths.size() != 0) {
                    for (int i = 0; i < paths.size(); i++) {
                        if (TextUtils.isEmpty(paths.get(i))) {
                            ToastUtils.showBottomToast("请依次上传身份证图片");
                            return;
                        }
                    }
                } else {
                    ToastUtils.showBottomToast("请依次上传身份证图片");
                    return;
                }
                mPresenter.uploadPic(paths, 2);

                break;

            case R.id.btn_submit:
                // jsonBean only exists after an upload response has arrived, so a submit tap
                // before that is silently ignored.
                if (jsonBean == null) {
                    return;
                }
                Gson gson = new Gson();
                String json = gson.toJson(jsonBean);
                mPresenter.submitInfo(idCardOneImg, idCardtwoImg, json);
                break;
            case R.id.iv_selectIdCard1:
                isFont = true;
                openPic();
                break;
            case R.id.iv_selectIdCard2:
                isFont = false;
                openPic();
                break;
        }
    }

    @Override
    public boolean onMyBackClick() {
        // From panel 1, back returns to photo selection and returns true without calling the base
        // handler; the chosen paths are kept, so the user can re-pick a single image. On the other
        // panels the base behaviour applies.
        if (position == 1) {
            position = 0;
            mLayoutPic.setVisibility(View.VISIBLE);
            mLayoutSubmit.setVisibility(View.GONE);
            mLayoutHasAuth.setVisibility(View.GONE);
            return true;
        }
        return super.onMyBackClick();
    }

    @Override
    public boolean onKeyBackClick() {
        // Applies the same panel-1 handling as onMyBackClick, for the hardware back key.
        if (position == 1) {
            position = 0;
            mLayoutPic.setVisibility(View.VISIBLE);
            mLayoutSubmit.setVisibility(View.GONE);
            mLayoutHasAuth.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyBackClick();
    }

    @Override
    public void uploadPicSuccess(String json) {
        // The bean is replaced on every response, including one without flag 1. A later submit
        // therefore sends only fields recognized in the latest response, or none at all.
        jsonBean = new SubAuthJsonBean();
        Gson gson = new Gson();
        UploadImagAuthBean bean = gson.fromJson(json, UploadImagAuthBean.class);
        // Only a flag of 1 parses results and moves to panel 1; any other response leaves the
        // screen on the photo panel.
        if (bean != null && bean.getFlag() == 1) {

            List<UploadImagAuthBean.RsBean> rs = bean.getRs();
            if (rs != null && rs.size() > 0) {
                // Entry 0 is read as the card front. It supplies the front image URL plus the
                // name, number, address, birth, sex and nationality parsed from its jsonInfo.
                idCardOneImg = rs.get(0).getImgUrl();
                if (!TextUtils.isEmpty(rs.get(0).getJsonInfo())) {
                    AuthIdCardFontBean authIdCardFontBean = gson.fromJson(rs.get(0).getJsonInfo(),
                            AuthIdCardFontBean.class);
                    if (authIdCardFontBean != null) {
                        // Name and number are copied only when they are non-empty. The other four
                        // front fields are copied as given, even if null or empty.
                        if (!TextUtils.isEmpty(authIdCardFontBean.getName())) {
                            mEtName.setText(authIdCardFontBean.getName());
                            jsonBean.setName(authIdCardFontBean.getName());
                        }
                        if (!TextUtils.isEmpty(authIdCardFontBean.getNum())) {
                            mEtCode.setText(authIdCardFontBean.getNum());
                            jsonBean.setNum(authIdCardFontBean.getNum());
                        }
                        jsonBean.setAddress(authIdCardFontBean.getAddress());
                        jsonBean.setBirth(authIdCardFontBean.getBirth());
                        jsonBean.setSex(authIdCardFontBean.getSex());
                        jsonBean.setNationality(authIdCardFontBean.getNationality());
                    }
                }
                // Entry 1, when present, is read as the card back. It supplies the issuing
                // authority, the validity dates and the second image URL.
                if (rs.size() > 1) {
                    idCardtwoImg = rs.get(1).getImgUrl();
                    if (!TextUtils.isEmpty(rs.get(1).getJsonInfo())) {
                        AuthIdCardBackBean authIdCardBackBean = gson.fromJson(rs.get(1).getJsonInfo(),
                                AuthIdCardBackBean.class);
                        if (authIdCardBackBean != null) {
                            if (!TextUtils.isEmpty(authIdCardBackBean.getIssue())) {
                                mEtJg.setText(authIdCardBackBean.getIssue());
                            }
                            String end_date = authIdCardBackBean.getEnd_date();
                            if (!TextUtils.isEmpty(end_date)) {
                                // An eight-character end date is split at character offsets 0-4,
                                // 4-6 and 6-8 into year, month and day for display. Any other
                                // length is shown as is, and jsonBean always receives the raw
                                // value.
                                if (end_date.length() == 8) {
                                    String year = end_date.substring(0, 4);
                                    String month = end_date.substring(4, 6);
                                    String day = end_date.substring(6, 8);
                                    mEtDate.setText(year + "年" + month + "月" + day + "日");
                                } else {
                                    mEtDate.setText(authIdCardBackBean.getEnd_date());
                                }
                            }
                            jsonBean.setEnd_date(authIdCardBackBean.getEnd_date());
                            jsonBean.setIssue(authIdCardBackBean.getIssue());
                            jsonBean.setStart_date(authIdCardBackBean.getStart_date());
                        }
                    }
                }
            }
            // The panel switch happens even when rs is empty; in that case the fields stay blank
            // and jsonBean stays empty.
            position = 1;
            mLayoutPic.setVisibility(View.GONE);
            mLayoutSubmit.setVisibility(View.VISIBLE);
            mLayoutHasAuth.setVisibility(View.GONE);
        }
    }

    @Override
    public void uploadPicFail() {

    }

    @Override
    public void subUserCertifySuccess() {
        ToastUtils.showBottomToast("认证成功");
        // The user is marked verified locally before panel 2 shows, and the saved record is then
        // requested so getUserCertitySuccess can fill that panel.
        UserInfoManager.getInstance(this).setIsVerify("1");
        position = 2;
        mLayoutPic.setVisibility(View.GONE);
        mLayoutSubmit.setVisibility(View.GONE);
        mLayoutHasAuth.setVisibility(View.VISIBLE);
        mPresenter.GetUserCertify();
    }

    @Override
    public void getUserCertityFail() {

    }

    @Override
    public void getUserCertitySuccess(AuthBaseInfoBean json) {
        if (json != null) {
            if (json.getRs() != null) {
                // The 1000L literal makes the product a long, so converting seconds to
                // milliseconds cannot overflow int even if certifyTime is an int.
                mTvAuthDate.setText("认证时间: " + DateUtil.getDateTo3String(json.getRs().getCertifyTime() * 1000L));
                if (!TextUtils.isEmpty(json.getRs().getName())) {
                    mTvName.setText(json.getRs().getName());
                }
                if (!TextUtils.isEmpty(json.getRs().getNum())) {
                    mTvCode.setText(json.getRs().getNum());
                }
            }
        }
    }

    private void openPic() {
        // The single-image picker opens only after PermissionUtil reports the permission as
        // granted. The no-permission and settings-page callbacks do nothing.
        PermissionUtil.getInstance().getSomePermission(0,
                new PermissionUtil.PermissionCallBack() {
                    @Override
                    public void hasPermission() {
                        Intent intent = new Intent(AuthPicActivity.this.context, MultiImageSelectorActivity.class);
                        intent.putExtra("show_camera", true);
                        intent.putExtra("max_select_count", 1);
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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE && resultCode == RESULT_OK) {
            // This local list shadows the paths field; the field is reached below through
            // this.paths.
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            if (paths == null || paths.size() < 1) {
                return;
            }

            if (TextUtils.isEmpty(paths.get(0))) {
                return;
            }

            Bitmap bmp = null;

            File file = new File(paths.get(0));

            String cachePath = file.getAbsolutePath();
            // The threshold is 1024*1024*1.5, or 1,572,864 bytes. A file of that size or larger is
            // downsampled and saved to the cache, and the cached path is uploaded instead; a
            // smaller file is decoded at full size and keeps its original path.
            if (file.length() >= 1024 * 1024 * 1.5) {
                //如果图片大小不小于1.5M,则进行裁剪，并缓存到本地
                bmp = cropBitmap(cachePath);

                cachePath = FilesUtil.saveBitmapToCache(this, bmp);

            } else {
                bmp = BitmapFactory.decodeFile(cachePath);
            }

            // If the image cannot be decoded, the slot and its preview stay as they were.
            if (bmp == null) {
                return;
            }
            if (this.isFont) {
                this.paths.set(0, cachePath);
                mIvPic1.setImageBitmap(bmp);
            } else {
                this.paths.set(1, cachePath);
                mIvPic2.setImageBitmap(bmp);
            }
        }
    }

    /**
     * 对图片进行裁剪
     */
    private Bitmap cropBitmap(String picPath) {
        // Decodes in two passes. The first, with inJustDecodeBounds set, reads only the
        // dimensions, and the second decodes pixels using a sample size taken from the height.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(picPath, options);
        options.inJustDecodeBounds = false;
        int h = options.outHeight;
        int w = options.outWidth;
        int inSampleSize = 1;
        // Integer division of the height by 400, with a minimum of 1. For example, 3000px gives 7,
        // while 399px gives 0, which is raised to 1. BitmapFactory may round the sample size down
        // to a power of two, so 7 can decode as 4.
        inSampleSize = h / 400;
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4 and drops alpha, which halves
        // the memory of the decoded bitmap.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        bitmap = BitmapFactory.decodeFile(picPath, options);
        return bitmap;
    }

}
