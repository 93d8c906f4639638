/*
 * Lets a user apply to open a private pavilion by choosing a cover image and filling in a title,
 * an explanation and a reason. On start it resolves the web base URL, turns part of the cover hint
 * into a link to the cover rules, and prefills the explanation from the designer profile. Clicks
 * go through onViewClicked: the logo opens a one-image picker, whose result is size- and
 * resolution-checked in onActivityResult and stored in paths. Submitting runs checkInput, then
 * uploadPic, then applyOpenPrivateShop with the returned image URL. On success it refreshes the
 * private-shop state and finishes. The field paths is the only state shared between picking and
 * submitting.
 */
package com.fenronia.csjt.module.whiteList.open;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CommonRsBean;
import com.fenronia.csjt.bean.DesignerInfo_Bean;
import com.fenronia.csjt.bean.UpLoadImag_Bean;
import com.fenronia.csjt.dialog.PavilionApplyConditionDialog;
import com.fenronia.csjt.module.whiteList.state.PrivateShopStatePresenter;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.net.UpLoadListener;
import com.fenronia.csjt.permission.PermissionUtil;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.magic.cube.utils.KeyBoardUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 申请开通私馆页面
 */
public class ApplyOpenPavilionActivity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.imv_logo)
    ImageView imvLogo;
    @Bind(R.id.imv_bg)
    ImageView imvBg;
    @Bind(R.id.tv_cover_msg)
    TextView tvCoverMsg;
    @Bind(R.id.et_pavilion_title)
    EditText etPavilionTitle;
    @Bind(R.id.tv_title_num)
    TextView tvTitleNum;
    @Bind(R.id.et_pavilion_explain)
    EditText etPavilionExplain;
    @Bind(R.id.tv_explain_num)
    TextView tvExplainNum;
    @Bind(R.id.et_apply_reason)
    EditText etApplyReason;
    @Bind(R.id.tv_accord_condition)
    TextView tvAccordCondition;
    @Bind(R.id.tv_apply)
    TextView tvApply;
    @Bind(R.id.layout_bottom)
    LinearLayout layoutBottom;

    /**
     * Request code that connects openPic's startActivityForResult with the check in
     * onActivityResult.
     */
    private static final int IMAGE = 1;
    /**
     * Set once in initData and read later when the cover-rules link is clicked.
     */
    private String h5SiteUrl;
    /**
     * Holds at most one local path, because onActivityResult clears it before adding. An empty
     * list means no cover has been accepted yet, and checkInput rejects that.
     */
    private ArrayList<String> paths = new ArrayList<>();

    @Override
    protected int getView() {
        return R.layout.activity_apply_open_pavilion;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("申请开通私馆");
        KeyBoardUtils.closeKeybord(this,etPavilionTitle);
        // The background overlay stays hidden until onActivityResult accepts a cover.
        imvBg.setVisibility(View.GONE);
        // The profile request is asynchronous. When it returns a non-empty profile, it replaces
        // whatever text the explanation field holds at that moment.
        getDesignDetials(UserInfoManager.getInstance(this).getUserId());
    }

    @Override
    protected void initData() {
        // If the stored basic info is missing, Gson returns null. The chained null checks then
        // fall through to the fixed default URL instead of throwing.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context),BasicInfo_Bean.class);
        if (basicInfo_bean!=null&&basicInfo_bean.getRs()!=null&&basicInfo_bean.getRs().getBdConfig()!=null){
            h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        }else {
            h5SiteUrl ="http://m.site.example/";
        }
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Colours the link text and removes the default underline from it.
                ds.setColor(Color.parseColor("#00b062"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // The rules page path is appended directly to h5SiteUrl, so a base URL that
                // already ends in a slash produces a double slash.
                startActivity(new Intent(ApplyOpenPavilionActivity.this, BaseWebActivity.class)
                        .putExtra("title", "私馆封面规范")
                        .putExtra("url", h5SiteUrl + "/PrivateShop/CoverStandard"));
            }
        };
        SpannableString spandS = new SpannableString("支持" + "JPG/PNG" + "，" + "图片小于" + "10M" + "，" + "分辨率不低于" + "750*450" + "，" +
                "封面请参照《彩虹设计网私馆封面规范》" + "，" +"不然会影响审核进程哦");
        // The offsets are hard-coded. Counting the pieces gives 2+7+1+4+3+1+6+7+1+5 = 37, so index
        // 37 is the opening bracket, and the 13-character bracketed title ends at exclusive index
        // 50. Changing any earlier piece of the text moves the link off the title.
        spandS.setSpan(clickableSpan, 37, 50, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCoverMsg.setText(spandS);
        // Without LinkMovementMethod, the TextView never sends touches to the ClickableSpan, so
        // the link would not respond.
        tvCoverMsg.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initListerner() {
        etPavilionTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only displays the current length against 20 (five characters give "5/20"). The
                // watcher does not limit input itself.
                int curren = s.length();
                tvTitleNum.setText(curren + "/20");
            }
        });
        etPavilionExplain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int curren2 = s.length();
                // Same counter as the title, against 150. It also updates when the profile prefill
                // calls setText.
                tvExplainNum.setText(curren2 + "/150");
            }
        });
    }

    @OnClick({R.id.imv_logo, R.id.layout_bottom, R.id.tv_accord_condition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_logo:
                openPic();
                break;
            case R.id.layout_bottom:
                // Validation runs before any network call, so missing fields never cause an
                // upload.
                if (checkInput()) {
                    uploadPic(paths);
                }
                break;
            case R.id.tv_accord_condition:
                new PavilionApplyConditionDialog(this).show();
                break;
        }
    }

    /**
     * 打开相机相册
     */
    private void openPic() {
        // The picker opens only in the granted branch. The other two callbacks do nothing, so a
        // refused permission leaves the screen unchanged.
        PermissionUtil.getInstance().getSomePermission(0, new PermissionUtil.PermissionCallBack() {
            @Override
            public void hasPermission() {
                Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                // A selection count of 1 matches paths, which holds a single cover.
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, 1);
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
        // A cancelled pick or any other request code is ignored, so an already accepted cover
        // stays in place.
        if (requestCode == IMAGE && resultCode == Activity.RESULT_OK) {
            List<String> mSelectPath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            if (mSelectPath != null && mSelectPath.size() >= 1) {
                if (TextUtils.isEmpty(mSelectPath.get(0))){
                    return;
                }
                File file = new File(mSelectPath.get(0));
                // File.length returns 0 for a file that cannot be read. Such a file passes this
                // check and is then rejected in cropBitmap, because decoding it reports no valid
                // size.
                long bitmapLength = file.length();
                Log.d(getClass().getName(), "bitmapLength====" + bitmapLength + "b");
                // The limit is 10 × 1024 × 1024 = 10,485,760 bytes. A file of exactly that size is
                // already rejected.
                if (bitmapLength >= 10 * 1024 * 1024) {
                    ToastUtils.showBottomToast("封面超过10M，请重新上传");
                    return;
                }
                String absolutePath = file.getAbsolutePath();
                // A null result means cropBitmap rejected the image and already showed a toast, so
                // paths and the preview stay as they were.
                Bitmap fitBitmap = cropBitmap(absolutePath);
                if (fitBitmap != null) {
                    paths.clear();
                    // The original file path is stored, not the downsampled bitmap, so the full
                    // file is what gets uploaded.
                    paths.add(absolutePath);
                    imvLogo.setImageBitmap(fitBitmap);
                    imvBg.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Decodes in two passes: first only the dimensions to check the minimum size, then a
     * downsampled preview bitmap. It returns null when either side is below the minimum.
     */
    private Bitmap cropBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. A file that
        // cannot be decoded leaves them at -1, which fails the size check below.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        int heightSize = 450;
        int widthSize = 750;
        // Both sides must reach 750 × 450. A 1000 × 400 image is rejected because of its height
        // alone.
        if (w < widthSize || h < heightSize) {
            ToastUtils.showBottomToast("封面分辨率过低，请重新上传");
            return null;
        }
        // The sample size comes only from the height, using integer division. For example, 1920 ×
        // 1080 gives 1080 / 450 = 2, which decodes to about 960 × 540. A height of 1400 gives 3,
        // which the decoder rounds down to the power of two 2.
        options.inSampleSize = h / heightSize;
        // RGB_565 uses two bytes per pixel instead of four, with no alpha channel, which is enough
        // for an opaque preview.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        return BitmapFactory.decodeFile(path, options);
    }

    public void uploadPic(final List<String> paths) {
        // The cast relies on the caller passing the ArrayList field paths. The upload succeeds
        // only when the response has flag 1 and a non-empty rs list, and the first URL in it is
        // used.
        UserRequest.upLoadImag(ApplyOpenPavilionActivity.this, UserInfoManager.getInstance(ApplyOpenPavilionActivity.this).getUserId(),
                0, (ArrayList<String>) paths, new UpLoadListener() {
                    @Override
                    public void dataSucceed(String paseData) {
                        UpLoadImag_Bean bean = new Gson().fromJson(paseData, UpLoadImag_Bean.class);
                        if (bean != null && bean.getFlag() == 1) {
                            List<String> rs = bean.getRs();
                            if (rs != null && rs.size() > 0) {
                                String imgUrl = rs.get(0);
                                applyOpenPrivateShop(imgUrl);
                            } else {
                                // An empty result list is handled like any other failure: the user
                                // sees the retry toast and the screen stays open.
                                ToastUtils.showBottomToast("图片上传失败,请重试");
                            }
                        } else {
                            ToastUtils.showBottomToast("图片上传失败,请重试");
                        }
                    }

                    @Override
                    public void dataError(String paseData) {
                        ToastUtils.showBottomToast("图片上传失败,请重试");
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }
                });
    }

    /**
     * 申请开通私馆
     */
    private void applyOpenPrivateShop(String imgUrl) {
        // Sends the uploaded image URL with the current text of all three fields. The text is read
        // at send time, so edits made during the upload are included.
        UserRequest.DesignerAppliesPrivate(ApplyOpenPavilionActivity.this, UserInfoManager.getInstance(ApplyOpenPavilionActivity.this).getUserId(),
                imgUrl, etPavilionTitle.getText().toString(),
                etPavilionExplain.getText().toString(),
                etApplyReason.getText().toString(), true, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String paseData) {
                        CommonRsBean bean = new Gson().fromJson(paseData, CommonRsBean.class);
                        if (bean != null && bean.getFlag() == 1) {
                            ToastUtils.showBottomToast(bean.getMsg());
                            // After a successful application, the state presenter is asked to
                            // query the private-shop status again, then this screen closes.
                            PrivateShopStatePresenter presenter = new PrivateShopStatePresenter(ApplyOpenPavilionActivity.this, 0);
                            presenter.getIsPrivateShop();
                            finish();
                        } else {
                            ToastUtils.showBottomToast("申请失败，请重试");
                        }
                    }

                    @Override
                    public void dataError(String paseData) {
                        ToastUtils.showBottomToast("申请失败，请重试");
                    }

                    @Override
                    public void dataSucceedFlag0(String paseData) {
                        // Parses the body exactly as dataSucceed does, so a flag-1 body ends the
                        // same way whichever callback delivers it. Any other body shows the
                        // failure toast.
                        CommonRsBean bean = new Gson().fromJson(paseData, CommonRsBean.class);
                        if (bean != null && bean.getFlag() == 1) {
                            ToastUtils.showBottomToast(bean.getMsg());
                            PrivateShopStatePresenter presenter = new PrivateShopStatePresenter(ApplyOpenPavilionActivity.this, 0);
                            presenter.getIsPrivateShop();
                            finish();
                        } else {
                            ToastUtils.showBottomToast("申请失败，请重试");
                        }
                    }
                });
    }

    /**
     * 检查封面和输入内容
     */
    private boolean checkInput() {
        // Checks run in order: cover, title, explanation, reason. The first failure shows its own
        // toast and stops, so only one message appears per tap. Text made only of spaces counts as
        // non-empty.
        if (paths.size() == 0) {
            ToastUtils.showBottomToast("请上传私馆封面");
            return false;
        }
        if (TextUtils.isEmpty(etPavilionTitle.getText().toString())) {
            ToastUtils.showBottomToast("私馆标题不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etPavilionExplain.getText().toString())) {
            ToastUtils.showBottomToast("个人简介不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etApplyReason.getText().toString())) {
            ToastUtils.showBottomToast("申请理由不能为空");
            return false;
        }
        return true;
    }

    /**
     * 获取设计师简介
     */
    private void getDesignDetials(String designeUserId) {
        // An error response leaves the explanation field as it is. An empty profile is never
        // written, so it cannot clear text the user has already typed.
        UserRequest.getDesignDetials(context, designeUserId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String paseData) {
                DesignerInfo_Bean bean = new Gson().fromJson(paseData, DesignerInfo_Bean.class);
                if (bean != null && bean.getRs() != null) {
                    DesignerInfo_Bean.RsBean bean1 = bean.getRs();
                    if (!TextUtils.isEmpty(bean1.getInfoProfile())) {
                        etPavilionExplain.setText(bean1.getInfoProfile());
                    }
                }
            }

            @Override
            public void dataError(String paseData) {

            }

            @Override
            public void dataSucceedFlag0(String paseData) {

            }
        });
    }
}
