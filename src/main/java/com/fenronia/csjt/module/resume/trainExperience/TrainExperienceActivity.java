/*
 * Form screen for adding or editing one training entry on a resume, with institution, subject,
 * optional certificate, and start and end month. newInstance puts the resume id, entry id and
 * update flag into the Intent. initView reads them back, creates the presenter and, in edit mode,
 * shows the delete button and requests the stored entry. The request's result arrives in
 * getDetSuccess. onCliclView handles the two month pickers, the save button and the delete button,
 * and the presenter reports back through the callbacks at the bottom. A successful save or delete
 * posts a refresh event on EventBus and closes the screen.
 */
package com.fenronia.csjt.module.resume.trainExperience;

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
import com.fenronia.csjt.bean.ResumeTrainBean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.InputMethodUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.widget.TimePickerDialog.TimePickerDialog;
import com.fenronia.csjt.widget.TimePickerDialog.data.Type;
import com.fenronia.csjt.widget.TimePickerDialog.listener.OnDateSetListener;
import com.magic.cube.utils.TimeUtil;

import de.greenrobot.event.EventBus;

public class TrainExperienceActivity extends BaseActivity implements TrainExperienceContract.View {

    private TrainExperienceContract.Presenter mPresenter;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.btn_delete)
    TextView mBtnDelelte;
    @Bind(R.id.et_jigou)
    EditText mEtJiGou;
    @Bind(R.id.et_program)
    EditText mEtProgram;
    @Bind(R.id.et_ce)
    EditText mEtCe;
    @Bind(R.id.tv_join)
    TextView mTvStartTime;
    @Bind(R.id.tv_out)
    TextView mTvEndTime;

    /**
     * Intent extra keys shared by newInstance and initView; the put and get sides must use the
     * same key.
     */
    private static String RESUME = "resumeId";
    private static String EXPERIENCE = "experience";
    private static String UPDATE = "update";
    private boolean isUpdate = false;
    /**
     * Stays "0" when adding, because initView reads the entry id only in edit mode, so a new entry
     * is saved with id "0".
     */
    private String mTrainId = "0";
    /**
     * initView replaces this with getStringExtra, which returns null if the launcher did not add
     * the extra.
     */
    private String mResumeId = "0";

    /**
     * trainId is stored even when isUpdate is false, but initView then ignores it.
     */
    public static void newInstance(Context context, boolean isUpdate, String resumeId, String trainId) {
        Intent intent = new Intent(context, TrainExperienceActivity.class);
        intent.putExtra(TrainExperienceActivity.RESUME, resumeId);
        intent.putExtra(TrainExperienceActivity.EXPERIENCE, trainId);
        intent.putExtra(TrainExperienceActivity.UPDATE, isUpdate);
        context.startActivity(intent);
    }

    /**
     * Reads the launch extras before anything uses them, and creates the presenter before getDet
     * is called in edit mode.
     */
    @Override

    protected void initView() {
        tvTiitleText.setText("培训经历");
        mTvRight.setText("保存");
        isUpdate = this.getIntent().getBooleanExtra(UPDATE, false);
        mResumeId = this.getIntent().getStringExtra(RESUME);
        mPresenter = new TrainExperiencePresenter(this);

        // Only edit mode shows delete and loads data, so in add mode the form starts empty.
        if (isUpdate) {
            mTrainId = this.getIntent().getStringExtra(EXPERIENCE);
            mBtnDelelte.setVisibility(View.VISIBLE);
            mPresenter.getDet(mResumeId, mTrainId);
        } else {
            mBtnDelelte.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_join, R.id.tv_out, R.id.btn_delete, R.id.rl_right})
    public void onCliclView(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                // Nothing is deleted until the user confirms in the dialog; the request uses the
                // entry id read in initView.
                BaseDialog.showDialg(context, "确定删除此培训经历？", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        mPresenter.deleteExperience(mTrainId);
                    }
                });

                break;
            case R.id.rl_right:
                // Fields are checked in the order institution, subject, start time, end time, and
                // the first empty one shows a toast and stops the save. The certificate is never
                // checked and may be sent empty.
                String startTime = mTvStartTime.getText().toString();
                String endTime = mTvEndTime.getText().toString();
                String institution = mEtJiGou.getText().toString();
                String subject = mEtProgram.getText().toString();
                String certificate = mEtCe.getText().toString();
                if (TextUtils.isEmpty(institution)) {
                    ToastUtils.showBottomToast("请输入培训机构");
                    return;
                }
                if (TextUtils.isEmpty(subject)) {
                    ToastUtils.showBottomToast("请输入培训科目");
                    return;
                }
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtils.showBottomToast("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endTime)) {
                    ToastUtils.showBottomToast("请选择结束时间");
                    return;
                }
                // The result arrives in SaveResumeTrainSuccess or SaveResumeTrainFail.
                mPresenter.SaveResumeTrain(mResumeId, mTrainId, startTime, endTime, institution, subject, certificate);

                break;


            case R.id.tv_join:
                // Hides the keyboard first so it does not cover the picker dialog.
                InputMethodUtil.hideInput(TrainExperienceActivity.this);
                // Month-only picker limited to the range from 1900-01-01 to the current moment,
                // opened on today.
                TimePickerDialog mDialogYearMonth = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH)
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setMinMillseconds(DateUtil.getStringToDate("1900-01-01", "yyyy-MM-dd"))//最小时间
                        .setCurrentMillseconds(System.currentTimeMillis())//当前时间
                        .setThemeColor(getResources().getColor(R.color.theme_color))
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long listTime) {
                                // The picked time is turned into a yyyy-MM string, the same format
                                // the end field holds. Picking 2021-05 while the end is 2020-03 is
                                // rejected and the start field keeps its old text. Equal months
                                // pass, because only a strictly later start is refused.
                                String startTimes = DateUtil.getDateToString(listTime, "yyyy-MM");
                                // With no end month chosen yet, any start month in range is
                                // accepted.
                                if (!mTvEndTime.getText().toString().equals("")) {
                                    if (TimeUtil.convert2long(startTimes, "yyyy-MM") > TimeUtil.convert2long(mTvEndTime.getText().toString(), "yyyy-MM")) {
                                        ToastUtils.showBottomToast("开始时间不能大于结束时间");
                                        return;
                                    }
                                }
                                mTvStartTime.setText(startTimes);
                            }
                        }).setTitleStringId("请选择开始时间").build();
                // Both pickers use the tag "year_month"; the tag does not stop a second picker
                // from being shown.
                mDialogYearMonth.show(getSupportFragmentManager(), "year_month");

                break;
            case R.id.tv_out:
                InputMethodUtil.hideInput(TrainExperienceActivity.this);
                TimePickerDialog mDialogYearMonths = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH)
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setMinMillseconds(DateUtil.getStringToDate("1900-01-01", "yyyy-MM-dd"))//最小时间
                        .setCurrentMillseconds(System.currentTimeMillis())//当前时间
                        .setThemeColor(getResources().getColor(R.color.theme_color))
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long listTime) {
                                String endTimes = DateUtil.getDateToString(listTime, "yyyy-MM");
                                // Mirrors the start picker: with start 2020-03, picking an end of
                                // 2019-12 is refused and the same month is allowed.
                                if (!mTvStartTime.getText().toString().equals("")) {
                                    if (TimeUtil.convert2long(mTvStartTime.getText().toString(), "yyyy-MM") > TimeUtil.convert2long(endTimes, "yyyy-MM")) {
                                        ToastUtils.showBottomToast("结束时间不能小于开始时间");
                                        return;
                                    }
                                }
                                mTvEndTime.setText(endTimes);
                            }
                        }).setTitleStringId("请选择结束时间").build();
                mDialogYearMonths.show(getSupportFragmentManager(), "year_month");
                break;
        }
    }

    /**
     * Layout resource id for this screen.
     */
    @Override
    protected int getView() {
        return R.layout.activity_train_experience;
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void getDetSuccess(ResumeTrainBean data) {
        // Copies only non-empty values from the loaded entry into the form, so an empty value
        // leaves the field as it is.
        if (data != null) {
            if (data.getRs() != null) {
                if (!TextUtils.isEmpty(data.getRs().getJigou())) {
                    mEtJiGou.setText(data.getRs().getJigou());
                }
                if (!TextUtils.isEmpty(data.getRs().getSubject())) {
                    mEtProgram.setText(data.getRs().getSubject());
                }
                if (!TextUtils.isEmpty(data.getRs().getCertificate())) {
                    mEtCe.setText(data.getRs().getCertificate());
                }
                if (!TextUtils.isEmpty(data.getRs().getStartTime())) {
                    mTvStartTime.setText(data.getRs().getStartTime());
                }
                if (!TextUtils.isEmpty(data.getRs().getEndTime())) {
                    mTvEndTime.setText(data.getRs().getEndTime());
                }
            }
        }
    }

    /**
     * On failure the edit form simply stays empty and no message is shown.
     */
    @Override
    public void getDetFailure() {

    }

    @Override
    public void SaveResumeTrainSuccess() {
        ToastUtils.showBottomToast("保存成功");
        // The refresh event is posted before finish so that whichever screen subscribes to it can
        // reload the training list.
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_RESUME_TRAIN, null));
        finish();
    }

    @Override
    public void SaveResumeTrainFail() {
        ToastUtils.showBottomToast("保存失败,请重试...");

    }

    @Override
    public void deleteSuccess() {

        ToastUtils.showBottomToast("删除成功");
        // Deleting posts a different event code from saving.
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_RESUME_DELETE, null));
        finish();
    }

    @Override
    public void deleteFail() {
        ToastUtils.showBottomToast("删除失败");
    }
}
