/*
 * Lets the user create or edit one work-experience entry of a resume: company, position, join
 * month, leave month and content. newInstance packs the resume id, the entry id and an update flag
 * into the Intent. initView reads them, creates the presenter and, in update mode, shows the
 * delete button and requests the entry, whose fields return through getDetSuccess. Clicks go to
 * onCliclView, which validates and saves, confirms and deletes, or opens a year-month picker that
 * keeps the join month no later than the leave month. A successful save or delete posts an
 * EventBus event and closes the screen.
 */
package com.fenronia.csjt.module.resume.workExperience;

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
import com.fenronia.csjt.bean.WorkExperienceBean;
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

public class WorkExperienceActivity extends BaseActivity implements WorkExperienceContract.View {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_position)
    EditText mEtPosition;
    @Bind(R.id.tv_join)
    TextView mTvJoinTime;
    @Bind(R.id.tv_out)
    TextView mTvOutTime;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.btn_delete)
    TextView mBtnDelelte;

    /**
     * These Intent extra keys are shared by newInstance and initView, so both sides must keep
     * using the same names.
     */
    private static String EXPERIENCE = "experience";
    private static String RESUME = "resumeId";
    private static String UPDATE = "update";

    /**
     * Set only from the Intent in initView, and it picks between edit mode (load, allow delete)
     * and create mode.
     */
    private boolean isUpdate = false;

    /**
     * Stays "0" in create mode, and that value is what SaveResumeWork receives as the work id for
     * a new entry.
     */
    private String mWorkId = "0";
    /**
     * Replaced in initView by the RESUME extra, which is null if the caller put none.
     */
    private String mResumeId = "0";

    WorkExperienceContract.Presenter mPresenter;

    /**
     * experience is the id of the entry to edit, and initView reads it only when update is true.
     */
    public static void newInstance(Context context, boolean update, String resumeId, String experience) {
        Intent intent = new Intent(context, WorkExperienceActivity.class);
        intent.putExtra(RESUME, resumeId);
        intent.putExtra(EXPERIENCE, experience);
        intent.putExtra(UPDATE, update);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_work_experience;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("工作经验");
        mTvRight.setText("保存");
        isUpdate = getIntent().getBooleanExtra(UPDATE, false);
        mResumeId = getIntent().getStringExtra(RESUME);

        // The presenter must exist before getDet below, and it receives this activity as the view
        // its callbacks report to.
        mPresenter = new WorkExperiencePresenter(this);
        if (isUpdate) {
            mWorkId = getIntent().getStringExtra(EXPERIENCE);
            mBtnDelelte.setVisibility(View.VISIBLE);
            // The form stays empty until the response arrives and getDetSuccess fills it.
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
     * A single handler serves all four clickable views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.btn_delete, R.id.tv_join, R.id.tv_out, R.id.rl_right})
    public void onCliclView(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                // Deletion is sent only after the user confirms in the dialog, using mWorkId,
                // which holds the entry id because the button is visible only in update mode.
                BaseDialog.showDialg(context, "确定删除此工作经验？", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        mPresenter.deleteExperience(mWorkId);
                    }
                });

                break;
            // The checks run in the order company, position, join, leave, content. The first empty
            // field shows its toast and returns, so at most one message appears and no request is
            // sent. Whitespace-only text counts as non-empty for TextUtils.isEmpty.
            case R.id.rl_right:
                String company = mEtName.getText().toString();
                if (TextUtils.isEmpty(company)) {
                    ToastUtils.showBottomToast("请输入公司名称");
                    return;
                }

                String position = mEtPosition.getText().toString();
                if (TextUtils.isEmpty(position)) {
                    ToastUtils.showBottomToast("请输入职位名称");
                    return;
                }

                String startTime = mTvJoinTime.getText().toString();
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtils.showBottomToast("请输入入职时间");
                    return;
                }

                String endTime = mTvOutTime.getText().toString();
                if (TextUtils.isEmpty(endTime)) {
                    ToastUtils.showBottomToast("请输入离职时间");
                    return;
                }

                String content = mEtContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showBottomToast("请输入工作内容");
                    return;
                }

                // mWorkId is "0" when creating and the loaded entry's id when editing, and the
                // same call serves both cases.
                mPresenter.SaveResumeWork(mResumeId, mWorkId, startTime, endTime, company, position, content);
                break;
            case R.id.tv_join:
                // The soft keyboard is closed before the picker dialog fragment opens.
                InputMethodUtil.hideInput(this);
                // The picker offers months from 1900-01 up to the current moment and starts at
                // now.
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
                                // This check runs only when a leave month is already set. Example:
                                // leave "2020-05" and a picked join "2021-03" gives join later
                                // than leave, so a toast shows and the join label keeps its old
                                // text. Equal months pass because the comparison is strict.
                                if (!mTvOutTime.getText().toString().equals("") && TimeUtil.convert2long(text, "yyyy-MM") > TimeUtil.convert2long(mTvOutTime.getText().toString(), "yyyy-MM")) {
                                    ToastUtils.showBottomToast("入职时间不能大于离职时间");
                                    return;
                                }
                                mTvJoinTime.setText(text);
                            }
                        })
                        .setTitleStringId("请选择入职时间")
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
                                // This mirrors the join check from the other side. Example: join
                                // "2021-03" and a picked leave "2020-05" is rejected, while a
                                // leave equal to the join month is accepted.
                                if (!mTvJoinTime.getText().toString().equals("") && TimeUtil.convert2long(mTvJoinTime.getText().toString(), "yyyy-MM") > TimeUtil.convert2long(text, "yyyy-MM")) {
                                    ToastUtils.showBottomToast("入职时间不能大于离职时间");
                                    return;
                                }
                                mTvOutTime.setText(text);
                            }
                        })
                        .setTitleStringId("请选择离职时间")
                        .build()
                        .show(getSupportFragmentManager(), "year_month");
                break;
        }
    }

    @Override
    public void getDetSuccess(WorkExperienceBean workExperienceBean) {
        // Each field is overwritten only when the server value is non-empty, so an empty value
        // leaves that view's existing text in place.
        if (workExperienceBean != null && workExperienceBean.getRs() != null) {
            if (!TextUtils.isEmpty(workExperienceBean.getRs().getCompany())) {
                mEtName.setText(workExperienceBean.getRs().getCompany());
            }
            if (!TextUtils.isEmpty(workExperienceBean.getRs().getContent())) {
                mEtContent.setText(workExperienceBean.getRs().getContent());
            }
            if (!TextUtils.isEmpty(workExperienceBean.getRs().getEndTime())) {
                mTvOutTime.setText(workExperienceBean.getRs().getEndTime());
            }
            if (!TextUtils.isEmpty(workExperienceBean.getRs().getStartTime())) {
                mTvJoinTime.setText(workExperienceBean.getRs().getStartTime());
            }
            if (!TextUtils.isEmpty(workExperienceBean.getRs().getPosition())) {
                mEtPosition.setText(workExperienceBean.getRs().getPosition());
            }
        }
    }

    /**
     * A failed load leaves the form as it is, with no message, and the user can still fill it in
     * and save.
     */
    @Override
    public void getDetFailure() {

    }

    @Override
    public void SaveResumeWorkSuccess() {
        ToastUtils.showBottomToast("保存成功");
        // The refresh event goes out before finish so that subscribers for REFRESH_RESUME_WORK can
        // react to the saved change.
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_RESUME_WORK, null));
        finish();
    }

    @Override
    public void SaveResumeWorkFail() {
        // The screen stays open with the user's input intact, so saving again resends the same
        // values.
        ToastUtils.showBottomToast("保存失败,请重试...");
    }

    @Override
    public void deleteSuccess() {
        ToastUtils.showBottomToast("删除成功");
        // Deletion posts its own tag, REFRESH_RESUME_DELETE, rather than the save tag.
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_RESUME_DELETE, null));
        finish();
    }

    @Override
    public void deleteFail() {
        ToastUtils.showBottomToast("删除失败");
    }
}
