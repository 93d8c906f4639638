/*
 * Edits the basic part of a resume: name, sex, education, start-of-work year, birthday, marriage,
 * phone, email, self-introduction and an avatar. initView fills the form from the bean passed in
 * by newInstance and seeds the code fields; the pickers and dialogs in onCliclView then overwrite
 * those codes and labels. The avatar path runs through an image pick, a square crop and an upload
 * whose returned key becomes pic; save checks the fields in a fixed order and hands them to the
 * presenter, which calls back SaveResumeBaseSuccess to broadcast a refresh event and close.
 */
package com.fenronia.csjt.module.resume.baseinfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.ResumeBaseBean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.BottomItemDialog;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.widget.TimePickerDialog.TimePickerDialog;
import com.fenronia.csjt.widget.TimePickerDialog.data.Type;
import com.fenronia.csjt.widget.TimePickerDialog.listener.OnDateSetListener;
import com.magic.cube.utils.TimeUtil;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.soundcloud.android.crop.Crop;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

public class ResumeBaseInfoActivity extends BaseActivity implements ResumeBaseContract.View {
    /**
     * Intent extra key under which newInstance stores the bean and initView reads it back.
     */
    private static String BASE = "base";
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.et_real_name)
    EditText mEtRealName;
    @Bind(R.id.tv_sex)
    TextView mTvSex;
    @Bind(R.id.tv_edu)
    TextView mTvEdu;
    @Bind(R.id.tv_work_date)
    TextView mTvWorkDate;
    @Bind(R.id.tv_birthday)
    TextView mTvBrithday;
    @Bind(R.id.tv_marriage)
    TextView mTvMarriage;
    @Bind(R.id.et_mobile)
    EditText mEtMobile;
    @Bind(R.id.et_email)
    EditText mEtMail;
    @Bind(R.id.tv_self_introduction)
    TextView mTvSelfIntroduction;
    /**
     * Created in initView, so no click can reach it before the layout is bound.
     */
    ResumeBaseContract.Presenter mPresenter;
    /**
     * Bean received from the intent; it supplies the user id at save time, and save does nothing
     * while it is null.
     */
    ResumeBaseBean.RsBean.BaseInfoBean mBean;

    /**
     * Codes sent on save; initView overwrites them from the bean, and the dialogs and pickers
     * overwrite them again when the user chooses.
     */
    private int year = 1970;
    private int sex = 0;
    private int marry = 0;
    private int education = 0;
    /**
     * Key of the uploaded avatar; it stays empty until the bean has an image or an upload
     * succeeds, and an empty value blocks save.
     */
    private String pic = "";


    /**
     * Opens the editor for the given bean; the bean must be Parcelable because initView reads it
     * with getParcelableExtra.
     */
    public static void newInstance(Context context, ResumeBaseBean.RsBean.BaseInfoBean baseInfoBean) {
        Intent intent = new Intent(context, ResumeBaseInfoActivity.class);
        intent.putExtra(BASE, baseInfoBean);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_resume_base_info;
    }

    /**
     * Fills each field only when its bean value is non-empty, so layout defaults and hints show
     * otherwise.
     */
    @Override
    protected void initView() {
        tvTiitleText.setText("基本信息");
        mTvRight.setText("保存");
        mPresenter = new ResumeBasePresenter(this);
        mBean = getIntent().getParcelableExtra(BASE);
        if (mBean != null) {
            education = mBean.getEduCode();
            sex = mBean.getSexCode();
            year = mBean.getWorkYear();
            marry = mBean.getMarryCode();

            if (!TextUtils.isEmpty(mBean.getSex())) {
                mTvSex.setText(mBean.getSex());
            }
            if (!TextUtils.isEmpty(mBean.getRealName())) {
                mEtRealName.setText(mBean.getRealName());
            }
            // The education label is shown only with a code above 0, matching the save check that
            // rejects education 0.
            if (!TextUtils.isEmpty(mBean.getEdu()) && education > 0) {
                mTvEdu.setText(mBean.getEdu());
            }
            if (!TextUtils.isEmpty(mBean.getBirthday())) {
                mTvBrithday.setText(mBean.getBirthday());
            }
            if (!TextUtils.isEmpty(mBean.getMarry())) {
                mTvMarriage.setText(mBean.getMarry());
            }
            if (!TextUtils.isEmpty(mBean.getMobile())) {
                mEtMobile.setText(mBean.getMobile());
            }
            if (!TextUtils.isEmpty(mBean.getEmail())) {
                mEtMail.setText(mBean.getEmail());
            }
            if (!TextUtils.isEmpty(mBean.getEvaluation())) {
                mTvSelfIntroduction.setText(mBean.getEvaluation());
            }
            // Work year is written without an emptiness check, so a bean with work year 0 shows 0
            // followed by the year suffix.
            mTvWorkDate.setText(mBean.getWorkYear() + "年");
            if (!TextUtils.isEmpty(mBean.getRealImg())) {
                // Keeping the existing image key lets an unchanged avatar pass the save check
                // without a new upload.
                pic = mBean.getRealImg();
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(
                        mBean.getRealImg(), mIvAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }

    /**
     * One handler for every tappable row, dispatched by view id; the ids listed here match the
     * ones the binder attaches listeners to.
     */
    @OnClick({R.id.iv_avatar, R.id.rl_right, R.id.tv_edu, R.id.tv_self_introduction, R.id.tv_birthday, R.id.tv_marriage, R.id.tv_work_date, R.id.tv_sex})
    public void onCliclView(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                Crop.pickImage(this);
                break;
            case R.id.rl_right:
                // Without a bean there is no user id to save under, so save quietly does nothing.
                if (mBean == null) {
                    return;
                }
                // Checks run in this order and stop at the first failure with a bottom toast, so
                // only one missing field is reported per tap. Sex and marriage are not checked, so
                // their codes may still be 0 when sent.
                if (TextUtils.isEmpty(pic)) {
                    ToastUtils.showBottomToast("请上传头像");
                    return;
                }
                String realName = mEtRealName.getText().toString();
                if (TextUtils.isEmpty(realName)) {
                    ToastUtils.showBottomToast("请输入真实姓名");
                    return;
                }
                // A dialog choice at position 0 also leaves education at 0, so that choice is
                // rejected here too.
                if (education == 0) {
                    ToastUtils.showBottomToast("请选择学历");
                    return;
                }
                String birthday = mTvBrithday.getText().toString();
                if (TextUtils.isEmpty(birthday)) {
                    ToastUtils.showBottomToast("请选择出生日期");
                    return;
                }
                String mobile = mEtMobile.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showBottomToast("请输入联系电话");
                    return;
                }
                String email = mEtMail.getText().toString();
                if (TextUtils.isEmpty(email)) {
                    ToastUtils.showBottomToast("请输入联系邮箱");
                    return;
                }
                String evaluation = mTvSelfIntroduction.getText().toString();
                if (TextUtils.isEmpty(evaluation)) {
                    ToastUtils.showBottomToast("请填写个人简介");
                    return;
                }
                // Appending an empty string turns the bean's user id into the string the presenter
                // expects.
                mPresenter.SaveResumeBase(mBean.getUrid() + "", pic, realName, sex, education, year, birthday, marry, mobile, email, evaluation);
                break;
            case R.id.tv_birthday:
                // Birthday picker limited to between the first day of 1900 and now, opening on
                // today; the chosen date is stored only as the text of mTvBrithday, which save
                // reads back.
                TimePickerDialog
                        .Builder builder = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)// 模式，年月日、年月、年、月日、时分、分秒、时分秒
                        .setMaxMillseconds(System.currentTimeMillis())// 最大可选时间
                        .setMinMillseconds(DateUtil.getStringToDate("1900-01-01", "yyyy-MM-dd"))// 最小可选时间
                        .setCurrentMillseconds(System.currentTimeMillis())// 选择器打开时显示的时间
                        .setThemeColor(getResources().getColor(R.color.theme_color))// 按钮和滚轮颜色
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                mTvBrithday.setText(DateUtil.getDateTo3String(millseconds));
                            }
                        })
                        .setTitleStringId("请选择出生日期");
                builder.build().show(getSupportFragmentManager(), "year_month");
                break;
            case R.id.tv_edu:
                // The tapped row's position becomes the education code sent on save, so the code
                // depends on the order of the list from CommonUtil.getEdu(false).
                BottomItemDialog educationDialog = new BottomItemDialog(this, CommonUtil.getEdu(false));
                educationDialog.show();
                educationDialog.setmOnItemClickListener(new BottomItemDialog.onItemClickListenr() {
                    @Override
                    public void onItemm(int position, String text) {
                        mTvEdu.setText(text);
                        education = position;
                    }
                });
                break;
            case R.id.tv_marriage:
                // Marriage code is likewise the position in the CommonUtil.getMarriage list.
                BottomItemDialog marriageDIalog = new BottomItemDialog(this, CommonUtil.getMarriage());
                marriageDIalog.show();
                marriageDIalog.setmOnItemClickListener(new BottomItemDialog.onItemClickListenr() {
                    @Override
                    public void onItemm(int position, String text) {
                        mTvMarriage.setText(text);
                        marry = position;
                    }
                });
                break;
            case R.id.tv_self_introduction:
                // The text is edited in a separate screen that receives the current text and the
                // id of the view to update; onActivityResult writes the returned value into that
                // view.
                Intent introductionIntent = new Intent(this, MultiEditInfoActivity.class);
                introductionIntent.putExtra("title", "个人简介");
                introductionIntent.putExtra("remindInfo", "您的个人介绍及优势");
                introductionIntent.putExtra("content", mTvSelfIntroduction.getText().toString());
                introductionIntent.putExtra("viewId", R.id.tv_self_introduction);
                // Request code 0xc8 is matched in onActivityResult to route the edited text back.
                startActivityForResult(introductionIntent, 0xc8);
                break;
            case R.id.tv_work_date:
                // Year-only picker with the same range as the birthday picker.
                TimePickerDialog
                        .Builder dateBuilder = new TimePickerDialog.Builder()
                        .setType(Type.YEAR)// 模式，年月日、年月、年、月日、时分、分秒、时分秒
                        .setMinMillseconds(DateUtil.getStringToDate("1900-01-01", "yyyy-MM-dd"))// 最小可选时间
                        .setCurrentMillseconds(System.currentTimeMillis())// 选择器打开时显示的时间
                        .setMaxMillseconds(System.currentTimeMillis())// 最大可选时间
                        .setThemeColor(getResources().getColor(R.color.theme_color))// 按钮和滚轮颜色
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                // The chosen millis go to a date string, back to millis, and then
                                // to a four-digit year string, from which year is parsed.
                                String workDate = DateUtil.getDateTo3String(millseconds);
                                long workData = DateUtil.getStrToDate(workDate, "yyyy-MM-dd");
                                workDate = TimeUtil.getTime(workData, "yyyy");
                                // An empty formatted year falls back to 1900 so that parseInt does
                                // not throw.
                                if (TextUtils.isEmpty(workDate)) {
                                    workDate = "1900";
                                }
                                year = Integer.parseInt(workDate);
                                mTvWorkDate.setText(year + "年");
                            }
                        })
                        .setTitleStringId("请选择工作日期");
                dateBuilder.build().show(getSupportFragmentManager(), "year_month");
                break;
            case R.id.tv_sex:
                // Sex code is likewise the position in the CommonUtil.getSex list.
                BottomItemDialog sexDialog = new BottomItemDialog(this, CommonUtil.getSex());
                sexDialog.show();
                sexDialog.setmOnItemClickListener(new BottomItemDialog.onItemClickListenr() {
                    @Override
                    public void onItemm(int position, String text) {
                        mTvSex.setText(text);
                        sex = position;
                    }
                });
                break;
        }
    }

    /**
     * Posts a REFRESH_RESUME_BASEINFO event on the default EventBus before finishing, so
     * subscribers can reload the resume.
     */
    @Override
    public void SaveResumeBaseSuccess() {
        ToastUtils.showBottomToast("保存成功");
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_RESUME_BASEINFO, null));
        finish();
    }

    /**
     * On failure the screen stays open with its data; the presenter has already shown the error
     * toast.
     */
    @Override
    public void SaveResumeBaseFail() {

    }


    /**
     * Called by the presenter with the first key returned by the upload; this is the value save
     * later sends as pic.
     */
    @Override
    public void uplaodPicSuccess(String picKey) {
        pic = picKey;
    }

    /**
     * On upload failure pic keeps its previous value, even though the avatar view already shows
     * the new crop.
     */
    @Override
    public void uplaodPicFailure() {

    }

    /**
     * Handles three results: a picked image starts a crop, a finished crop is shown and uploaded,
     * and request 0xc8 writes edited text into the view whose id came back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // A cancelled pick, crop or text edit returns here, so nothing changes.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case Crop.REQUEST_PICK:
                if (resultCode == RESULT_OK) {
                    // The picked image's Uri becomes the crop source.
                    beginCrop(result.getData());
                }
                break;
            case Crop.REQUEST_CROP:
                handleCrop(resultCode, result);
                break;
        }
        // Checked after the switch and separately from it, using the view id returned by the edit
        // screen.
        if (resultCode == android.app.Activity.RESULT_OK && requestCode == 0xc8) {
            String value = result.getStringExtra("value");
            int viewId = result.getIntExtra("viewId", -1);
            // A missing viewId defaults to -1, so such a result is ignored instead of being passed
            // to findViewById.
            if (viewId != -1) {
                ((TextView) findViewById(viewId)).setText(value);
            }
        }
    }

    /**
     * Each crop writes a new file in the cache directory, named with the current millis so earlier
     * crops are not overwritten. The square crop result comes back through REQUEST_CROP.
     */
    private void beginCrop(Uri source) {
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg"));
        Crop.of(source, destination).asSquare().start(this);
    }

    /**
     * The cropped image is shown at once and its local path is uploaded as a one-item list; pic
     * only changes when the presenter reports success.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            mIvAvatar.setImageURI(Crop.getOutput(result));
            ArrayList<String> list = new ArrayList<>();
            list.add(Crop.getOutput(result).getPath());
            mPresenter.uplaodPic(list);
        } else if (resultCode == Crop.RESULT_ERROR) {
            ToastUtils.showBottomToast(Crop.getError(result).getMessage());
        }
    }
}
