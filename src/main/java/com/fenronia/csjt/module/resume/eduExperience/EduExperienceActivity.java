/*
 * Lets the user add or edit one education entry of a resume: school, major, education level, and
 * start and end months. newInstance packs the resume id, the entry id and an update flag into the
 * Intent, and initView reads them back and creates the presenter. In update mode initView also
 * shows the delete button and asks the presenter for the existing entry. A click on the save area
 * validates the fields and sends them through the presenter, whose success callbacks show a toast,
 * post an EventBus event and close the screen.
 */
package com.fenronia.csjt.module.resume.eduExperience;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.EduExperienceBean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.BottomItemDialog;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.InputMethodUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.widget.TimePickerDialog.TimePickerDialog;
import com.fenronia.csjt.widget.TimePickerDialog.data.Type;
import com.fenronia.csjt.widget.TimePickerDialog.listener.OnDateSetListener;
import com.magic.cube.utils.TimeUtil;

import de.greenrobot.event.EventBus;

public class EduExperienceActivity extends BaseActivity implements EduExperienceContract.View {

    /**
     * Keys for the Intent extras. newInstance writes them and initView reads them under the same
     * three names, so they must stay in step.
     */
    private static String RESUME = "resumeId";
    private static String EXPERIENCE = "experience";
    private static String UPDATE = "update";
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.btn_delete)
    TextView mBtnDelelte;
    @Bind(R.id.et_school)
    EditText mEtSchool;
    @Bind(R.id.et_zy)
    EditText mEtZy;
    @Bind(R.id.tv_xl)
    TextView mTvXl;
    @Bind(R.id.tv_join)
    TextView mTvStartTime;
    @Bind(R.id.tv_out)
    TextView mTvEndTime;

    /**
     * Set once from the Intent; it decides whether the delete button shows and whether the
     * existing entry is loaded.
     */
    private boolean isUpdate = false;
    EduExperienceContract.Presenter mPresenter;
    /**
     * Stays "0" for a new entry and is sent as the entry id on save; in update mode it is replaced
     * by the id from the Intent.
     */
    private String mWorkId = "0";
    private String mResumeId = "0";

    @Override
    protected int getView() {
        return R.layout.activity_edu_experience;
    }


    @Override
    protected void initView() {
        tvTiitleText.setText("教育经历");
        mTvRight.setText("保存");
        // getStringExtra returns null when the extra was not supplied, so mResumeId, and in update
        // mode mWorkId, can end up null rather than holding the "0" default.
        isUpdate = getIntent().getBooleanExtra(UPDATE, false);
        mResumeId = getIntent().getStringExtra(RESUME);
        // The presenter must exist before getDet is called just below and before any click can
        // reach onCliclView.
        mPresenter = new EduExperiencePresenter(this);
        if (isUpdate) {
            mWorkId = getIntent().getStringExtra(EXPERIENCE);
            mBtnDelelte.setVisibility(View.VISIBLE);
            mPresenter.getDet(mResumeId, mWorkId);
        } else {
            mBtnDelelte.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }

    /**
     * Starts this screen. When adding, pass isUpdate as false; the experienceId is then ignored
     * because it is read only in update mode.
     */
    public static void newInstance(Context context, boolean isUpdate, String resumeId, String experienceId) {
        Intent intent = new Intent(context, EduExperienceActivity.class);
        intent.putExtra(RESUME, resumeId);
        intent.putExtra(EXPERIENCE, experienceId);
        intent.putExtra(UPDATE, isUpdate);
        context.startActivity(intent);
    }


    @OnClick({R.id.tv_xl, R.id.tv_join, R.id.tv_out, R.id.rl_right, R.id.btn_delete})
    public void onCliclView(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                // The delete request is sent only after the user confirms in the dialog. The
                // button shows only in update mode, so mWorkId holds the id from the Intent here.
                BaseDialog.showDialg(context, "确定删除此教育经历？", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        mPresenter.deleteExperience(mWorkId);
                    }
                });
                break;
            case R.id.rl_right:
                // Values are read as the text on screen; the date fields hold yyyy-MM strings set
                // by the pickers or by the loaded entry.
                String mSchool = mEtSchool.getText().toString();

                String mZy = mEtZy.getText().toString();

                String mXl = mTvXl.getText().toString();
                String mStratTime = mTvStartTime.getText().toString();
                String mEndTime = mTvEndTime.getText().toString();
                // Checks run in form order and stop at the first empty field, so only one toast
                // appears. For example, a filled school with an empty major shows only the major
                // prompt.
                if (TextUtils.isEmpty(mSchool)) {
                    ToastUtils.showBottomToast("请输入毕业院校");
                    return;
                }

                if (TextUtils.isEmpty(mZy)) {
                    ToastUtils.showBottomToast("请输入专业名称");
                    return;
                }

                if (TextUtils.isEmpty(mXl)) {
                    ToastUtils.showBottomToast("请选择学历");
                    return;
                }

                if (TextUtils.isEmpty(mStratTime)) {
                    ToastUtils.showBottomToast("请选择入学时间");
                    return;
                }

                if (TextUtils.isEmpty(mEndTime)) {
                    ToastUtils.showBottomToast("请选择毕业时间");
                    return;
                }
                // The request is sent only after all five values have passed the checks above.
                mPresenter.SaveResumeEdu(mResumeId, mWorkId, mStratTime, mEndTime, mSchool, mZy, mXl);
                break;
            case R.id.tv_xl:
                InputMethodUtil.hideInput(this);
                // Only the picked name is written into the field; the id passed with it is not
                // kept.
                final BottomItemDialog dialog = new BottomItemDialog(this, CommonUtil.getEdu(false));
                dialog.show();
                dialog.setmOnItemClickListener(new BottomItemDialog.onItemClickListenr() {

                    @Override
                    public void onItemm(int id, String name) {
                        mTvXl.setText(name);
                    }
                });
                break;
            case R.id.tv_join:
                InputMethodUtil.hideInput(this);
                // Both pickers limit the choice to months from 1900-01 to the current month and
                // open on the current month.
                new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH)
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setMinMillseconds(DateUtil.getStringToDate("1900-01-01", "yyyy-MM-dd"))
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.theme_color))
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                String text = DateUtil.getDateToString(millseconds, "yyyy-MM");
                                // The start is checked against the end only when an end month is
                                // already set. A start equal to the end passes because the test is
                                // strictly greater. For example, a start of 2021-09 with an end of
                                // 2021-06 is refused and the old start stays.
                                if (!mTvEndTime.getText().toString().equals("")) {
                                    if (TimeUtil.convert2long(text, "yyyy-MM") > TimeUtil.convert2long(mTvEndTime.getText().toString(), "yyyy-MM")) {
                                        ToastUtils.showBottomToast("入学时间不能大于毕业时间");
                                        return;
                                    }
                                }

                                mTvStartTime.setText(text);

                            }
                        })
                        .setTitleStringId("请选择入学时间")
                        .build()
                        .show(getSupportFragmentManager(), "year_month");
                break;
            case R.id.tv_out:
                InputMethodUtil.hideInput(this);
                new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH)
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setMinMillseconds(DateUtil.getStringToDate("1900-01-01", "yyyy-MM-dd"))
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.theme_color))
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                String text = DateUtil.getDateToString(millseconds, "yyyy-MM");
                                // Same check as the start picker from the other side: an end
                                // earlier than the set start, such as an end of 2019-06 with a
                                // start of 2020-09, leaves the end unchanged.
                                if (!mTvStartTime.getText().toString().equals("")) {
                                    if (TimeUtil.convert2long(mTvStartTime.getText().toString(), "yyyy-MM") > TimeUtil.convert2long(text, "yyyy-MM")) {
                                        ToastUtils.showBottomToast("入学时间不能大于毕业时间");
                                        return;
                                    }
                                }
                                mTvEndTime.setText(text);

                            }
                        })
                        .setTitleStringId("请选择毕业时间")
                        .build()
                        .show(getSupportFragmentManager(), "year_month");

                break;
        }
    }

    @Override
    public void getDetSuccess(EduExperienceBean bean) {
        // A response without rs leaves the form as it is.
        if (bean == null || bean.getRs() == null) {
            return;
        }

        // Each field is filled only when the loaded value is non-empty, so an empty value keeps
        // whatever the field already shows.
        if (!TextUtils.isEmpty(bean.getRs().getSchool())) {
            mEtSchool.setText(bean.getRs().getSchool());
        }

        if (!TextUtils.isEmpty(bean.getRs().getMajor())) {
            mEtZy.setText(bean.getRs().getMajor());
        }

        if (!TextUtils.isEmpty(bean.getRs().getEducation())) {
            mTvXl.setText(bean.getRs().getEducation());
        }

        if (!TextUtils.isEmpty(bean.getRs().getStartTime())) {
            mTvStartTime.setText(bean.getRs().getStartTime());
        }

        if (!TextUtils.isEmpty(bean.getRs().getEndTime())) {
            mTvEndTime.setText(bean.getRs().getEndTime());
        }

    }

    /**
     * A failed load shows nothing and leaves the form as it is; a later save still sends the entry
     * id taken from the Intent.
     */
    @Override
    public void getDetFailure() {

    }

    @Override
    public void SaveResumeEduSuccess() {
        ToastUtils.showBottomToast("保存成功");
        // The event goes to every subscriber on the default EventBus. It carries no payload, only
        // the tag.
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_RESUME_EDU, null));
        finish();
    }

    @Override
    public void SaveResumeEduFail() {
        ToastUtils.showBottomToast("保存失败,请重试...");
    }

    @Override
    public void deleteSuccess() {
        ToastUtils.showBottomToast("删除成功");
        // Delete posts a different tag from save, so a subscriber must handle both tags to catch
        // every change.
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_RESUME_DELETE, null));
        finish();
    }

    @Override
    public void deleteFail() {
        ToastUtils.showBottomToast("删除失败");
    }
}
