/*
 * Lets the user create or edit one project-experience entry of a resume. newInstance passes the
 * resume id, the entry id and an update flag as intent extras. initView reads them and, in update
 * mode, asks ProjectExperiencePresenter for the entry so getDetSuccess can pre-fill the form.
 * Tapping the date labels opens year-month pickers that keep the start no later than the end, the
 * save area validates all six fields before calling the presenter, and delete asks for
 * confirmation first. Both success callbacks post an EventBus event and close the screen.
 */
package com.fenronia.csjt.module.resume.projectExperience;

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
import com.fenronia.csjt.bean.ResumeProjectBean;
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

/*
 * 编辑(创建)项目经历
 * */

public class ProjectExperienceActivity extends BaseActivity implements ProjectExperienceContract.View{

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.btn_delete)
    TextView mBtnDelelte;
    @Bind(R.id.et_project_name)
    EditText mEtName;
    @Bind(R.id.et_company)
    EditText mEtCompany;
    @Bind(R.id.et_role)
    EditText mEtRole;
    @Bind(R.id.tv_join)
    TextView mTvJoinTime;
    @Bind(R.id.tv_out)
    TextView mTvOutTime;
    @Bind(R.id.et_content)
    EditText mEtContent;

    /**
     * Created in initView, so no presenter call may happen before initView has run.
     */
    ProjectExperienceContract.Presenter  mPresenter;

    /**
     * Extra keys shared by newInstance and initView, and both must use the same strings or the
     * values are not found when the screen opens.
     */
    private static String RESUME="resumeId";//简历id
    private static String EXPERIENCE="experience";//项目经历id
    private static String UPDATE="update"; //FALSE 创建 TRUE=更新

    private  boolean isUpdate=false;  //是否是编辑
    /**
     * Stays "0" when creating, and that value is what SaveResumeProject receives as the experience
     * id in create mode, while update mode replaces it with the extra.
     */
    private String mProjectId="0"; //id
    private String mResumeId="0"; //id

    /**
     * Starts the screen from any Context, and id is only read back when isUpdate is true, so a
     * caller creating a new entry may pass any value there.
     */
    public static void newInstance(Context context,boolean isUpdate,String resumeId,String id){
        Intent intent = new Intent();
        intent.setClass(context, ProjectExperienceActivity.class);
        intent.putExtra(RESUME,resumeId);
        intent.putExtra(EXPERIENCE,id);
        intent.putExtra(UPDATE,isUpdate);
        context.startActivity(intent);
    }


    @Override
    protected int getView() {
        return R.layout.activity_project_experience;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("项目经历");
        mTvRight.setText("保存");
        isUpdate=getIntent().getBooleanExtra(UPDATE,false);
        mPresenter=new ProjectExperiencePresenter(this);

        isUpdate=getIntent().getBooleanExtra(UPDATE,false);
        mResumeId=getIntent().getStringExtra(RESUME);

        // The delete button is shown only for an existing entry, which is also the only case where
        // details are fetched, so a new entry starts with an empty form.
        if(isUpdate){
            mProjectId=getIntent().getStringExtra(EXPERIENCE);
            mBtnDelelte.setVisibility(View.VISIBLE);
            mPresenter.getDet(mResumeId,mProjectId);

        }else{
            mBtnDelelte.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_join, R.id.tv_out,R.id.rl_right,R.id.btn_delete})
    public void onCliclView(View v){
        switch (v.getId()){
            case R.id.tv_join:  // 开始时间
                InputMethodUtil.hideInput(this);
                // The picker allows months from 1900-01 up to the current moment and opens on
                // today, so a future start month cannot be chosen.
                TimePickerDialog mDialogYearMonth = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH)
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setMinMillseconds(DateUtil.getStringToDate("1900-01-01", "yyyy-MM-dd"))
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.theme_color))
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                String text = DateUtil.getDateToString(millseconds,"yyyy-MM");

                                // An empty end label means there is no bound yet. Otherwise both
                                // texts go through TimeUtil.convert2long with yyyy-MM, and the new
                                // start is refused with a toast when its value is greater than the
                                // end's. Equal values pass, and a refused pick leaves the old
                                // start text in place.
                                if(!mTvOutTime.getText().toString().equals("")  &&
                                        TimeUtil.convert2long(text,"yyyy-MM")>TimeUtil.convert2long(mTvOutTime.getText().toString(),"yyyy-MM")){
                                    ToastUtils.showBottomToast("开始时间不能大于结束时间");
                                }else{
                                    mTvJoinTime.setText(text);
                                }

                            }

                        })
                        .setTitleStringId("请选择开始时间")
                        .build();
                mDialogYearMonth.show(getSupportFragmentManager(), "year_month");
                break;
            case R.id.tv_out:  // 结束时间
                InputMethodUtil.hideInput(this);
                TimePickerDialog mDialogYearMonthOut = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH)
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setMinMillseconds(DateUtil.getStringToDate("1900-01-01", "yyyy-MM-dd"))
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.theme_color))
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                String text = DateUtil.getDateToString(millseconds,"yyyy-MM");

                                // Mirrors the start check: the new end is refused only when a
                                // start is already set and its converted value exceeds the end's.
                                if(!mTvJoinTime.getText().toString().equals("")  &&
                                        TimeUtil.convert2long(mTvJoinTime.getText().toString(),"yyyy-MM")>TimeUtil.convert2long(text,"yyyy-MM")){
                                    ToastUtils.showBottomToast("结束时间不能小于开始时间");
                                }else{
                                    mTvOutTime.setText(text);
                                }
                            }
                        })
                        .setTitleStringId("请选择结束时间")
                        .build();
                // Both pickers are shown under the same fragment tag, year_month.
                mDialogYearMonthOut.show(getSupportFragmentManager(), "year_month");
                break;
            case R.id.rl_right:  // 保存
                // Fields are checked in screen order and the first empty one stops the save with
                // its own toast, so each tap shows one message. TextUtils.isEmpty only catches
                // zero-length text, so input made of spaces passes.
                String projectName=mEtName.getText().toString();
                if(TextUtils.isEmpty(projectName)){
                    ToastUtils.showBottomToast("请输入项目名称");
                    return;
                }

                String company=mEtCompany.getText().toString();
                if(TextUtils.isEmpty(company)){
                    ToastUtils.showBottomToast("请输入项目厂商");
                    return;
                }

                String role=mEtRole.getText().toString();
                if(TextUtils.isEmpty(role)){
                    ToastUtils.showBottomToast("请输入项目角色");
                    return;
                }

                String inTime=mTvJoinTime.getText().toString();
                if(TextUtils.isEmpty(inTime)){
                    ToastUtils.showBottomToast("请选择开始时间");
                    return;
                }

                String outTime=mTvOutTime.getText().toString();
                if(TextUtils.isEmpty(outTime)){
                    ToastUtils.showBottomToast("请选择结束时间");
                    return;
                }

                String content=mEtContent.getText().toString();
                if(TextUtils.isEmpty(content)){
                    ToastUtils.showBottomToast("请输入项目简介");
                    return;
                }

                // The argument order must match the contract, with the role going into the
                // position parameter and the description into duty.
                mPresenter.SaveResumeProject(mResumeId,mProjectId,inTime,outTime,projectName,company,role,content);
                break;
            case R.id.btn_delete:  //删除
                // The request is sent only after the user confirms, and it carries the entry id
                // alone, without the resume id.
                BaseDialog.showDialg(context, "确定删除此项目经历？", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        mPresenter.deleteExperience(mProjectId);
                    }
                });
                break;

        }

    }

    @Override
    public void getDetSuccess(ResumeProjectBean resumeProjectBean) {
        // Fills only the fields whose server value is non-empty, so a missing value leaves its
        // widget unchanged instead of writing blanks.
        if(resumeProjectBean!=null && resumeProjectBean.getRs() !=null){
            if(!TextUtils.isEmpty(resumeProjectBean.getRs().getProject())){
                mEtName.setText(resumeProjectBean.getRs().getProject());
            }

            if(!TextUtils.isEmpty(resumeProjectBean.getRs().getCompany())){
                mEtCompany.setText(resumeProjectBean.getRs().getCompany());
            }

            if(!TextUtils.isEmpty(resumeProjectBean.getRs().getRole())){
                mEtRole.setText(resumeProjectBean.getRs().getRole());
            }

            if(!TextUtils.isEmpty(resumeProjectBean.getRs().getStartTime())){
                mTvJoinTime.setText(resumeProjectBean.getRs().getStartTime());
            }

            if(!TextUtils.isEmpty(resumeProjectBean.getRs().getEndTime())){
                mTvOutTime.setText(resumeProjectBean.getRs().getEndTime());
            }

            if(!TextUtils.isEmpty(resumeProjectBean.getRs().getContent())){
                mEtContent.setText(resumeProjectBean.getRs().getContent());
            }
        }
    }

    /**
     * A failed or empty lookup leaves the form blank and shows no message.
     */
    @Override
    public void getDetFailure() {

    }

    @Override
    public void SaveResumeProjectSuccess() {
        ToastUtils.showBottomToast("保存成功");
        // Posted before finish so any EventBus subscriber for REFRESH_RESUME_PROJECT can reload,
        // and the event carries no payload.
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_RESUME_PROJECT,null ));
        finish();
    }

    @Override
    public void SaveResumeProjectFail() {
        ToastUtils.showBottomToast("保存失败,请重试...");
    }

    @Override
    public void deleteSuccess() {
        ToastUtils.showBottomToast("删除成功");
        // Deletion posts REFRESH_RESUME_DELETE, a different tag from the one save posts, so a
        // subscriber needs both tags to catch both changes.
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_RESUME_DELETE,null ));
        finish();
    }

    @Override
    public void deleteFail() {
        ToastUtils.showBottomToast("删除失败");
    }
}
