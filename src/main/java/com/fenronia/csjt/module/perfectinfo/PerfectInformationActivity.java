/*
 * Lets a newly logged-in user set a user name and an avatar, starting from the login bean and
 * phone number that newInstance puts in the intent. Choosing an avatar runs an image pick, then a
 * square crop, then an upload that stores the returned URL in headImg for later submits. Save and
 * skip both pass the name and headImg to the presenter, which calls back submitSuccess. That saves
 * the login, announces it by broadcast and by EventBus, and fetches basic info. The screen
 * finishes once that fetch succeeds.
 */
package com.fenronia.csjt.module.perfectinfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.Login_Bean;
import com.fenronia.csjt.bean.UpLoadImag_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.net.UpLoadListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.StateButton;
import com.google.gson.Gson;
import com.magic.cube.utils.MyBitmapUtils;
import com.magic.cube.utils.SpUtil;
import com.magic.cube.utils.SystemBarTintManager;
import com.magic.cube.utils.SystemBarUtils;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.soundcloud.android.crop.Crop;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PerfectInformationActivity extends BaseActivity implements PerfectInformationContract.View{


    @Bind(R.id.btn_t)
    StateButton mBtn;
    @Bind(R.id.et_userName)
    EditText mEtUserName;
    @Bind(R.id.iv_pic)
    ImageView mIvAvatar;

    /**
     * Login result from the intent. The save, skip and upload paths all read the user id from it
     * and its rs.
     */
    Login_Bean loginBean;
    PerfectInformationContract.Presenter mPresenter;

    private  static String BEAN = "bean";
    private static String PHONE = "phone";
    /**
     * Avatar URL sent with each submit. It starts as the existing header image and is replaced
     * after a successful upload.
     */
    private String headImg = "";
    /**
     * Saved under the "currentUser" key once the profile is submitted.
     */
    private String phone = "";

    public static void newInstance(Context context, Login_Bean bean, String phone) {
        Intent intent = new Intent(context, PerfectInformationActivity.class);
        intent.putExtra(BEAN,bean );
        intent.putExtra(PHONE,phone );
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_perfect_information;
    }

    @Override
    protected void initView() {

        loginBean = getIntent().getParcelableExtra(BEAN);
        phone = getIntent().getStringExtra(PHONE);
        mPresenter = new PerfectInformationPresenter(this);
        if(loginBean != null && loginBean.getRs() != null){
            if(!TextUtils.isEmpty(loginBean.getRs().getHeaderImg()) ){
                headImg = loginBean.getRs().getHeaderImg();
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(loginBean.getRs().getHeaderImg(),mIvAvatar,SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)) );
            }

            if(!TextUtils.isEmpty(loginBean.getRs().getUserName()) ){
                mEtUserName.setText(loginBean.getRs().getUserName());
                // A pre-filled name enables the save button at once; otherwise the text watcher
                // below enables it when text is entered.
                mBtn.setEnabled(true);
            }
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            setTranslucentStatus(true);

            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }

        mEtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button follows the field: any text enables it and an empty field disables
                // it. The three-character minimum is checked only on click.
                if(s.toString().length() > 0){
                    mBtn.setEnabled(true);
                }else{
                    mBtn.setEnabled(false);
                }
            }
        });


    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.layout_finish, R.id.btn_t, R.id.tv_jump, R.id.iv_pic})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.layout_finish:
                // Closing asks for confirmation first, and only the confirm callback finishes the
                // activity.
                BaseDialog.showDialg(view.getContext(), "您还未设置用户名，确定退出登录吗？", "退出", "继续设置", new BaseDialog.SubmitClickListner() {

                    @Override
                    public void click() {
                        PerfectInformationActivity.this.finish();
                    }
                });
                break;
            case R.id.btn_t:
                if(loginBean != null && loginBean.getRs() != null) {
                    String userName = mEtUserName.getText().toString();
                    if (TextUtils.isEmpty(userName)) {
                        ToastUtils.showBottomToast("请输入用户名");
                        return;
                    }
                    // One- or two-character names are rejected. For example, "ab" shows a toast,
                    // while "abc" is submitted with the success toast turned on.
                    if (userName.length() < 3) {
                        ToastUtils.showBottomToast("用户名至少需要3个字");
                        return;
                    } else {
                        mPresenter.submit(loginBean.getRs().getUserId(), userName, headImg, "", true);
                    }
                }
                break;
            case R.id.tv_jump:

                if(loginBean != null && loginBean.getRs() != null){
                    String userName = mEtUserName.getText().toString();
                    // Skipping keeps a typed name but falls back to the login bean's name when the
                    // field is empty. It submits without the success toast.
                    userName = TextUtils.isEmpty(userName) ? loginBean.getRs().getUserName() : userName;
                    mPresenter.submit(loginBean.getRs().getUserId(), userName, headImg, "", false);
                }

                break;
            case R.id.iv_pic :
                // The picked image comes back through onActivityResult, which starts the crop.
                Crop.pickImage(this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void submitSuccess(boolean toast) {
        // The flag comes from the caller of submit: true for save, false for skip.
        if(toast)ToastUtils.showBottomToast("保存成功");
        // The login bean is saved before getBasicInfo reads the user id back from UserInfoManager.
        UserInfoManager.getInstance(context).saveUserInfo(loginBean);
        SpUtil.setString(context,"currentUser",phone);
        sendBroadcast(new Intent(ReceiverActionConfig.LoginSuccessReceiver));
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.LOGINSUCCESS,null));
        getBasicInfo(UserInfoManager.getInstance(context).getUserId());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // A cancelled pick or crop stops here. A crop result with any other code goes to
        // handleCrop, which reports crop errors.
        if(resultCode == RESULT_CANCELED)return;
        if(requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK){
            beginCrop(result.getData());
        }else if(requestCode == Crop.REQUEST_CROP){
            handleCrop(resultCode, result);
        }
    }

    private void beginCrop(Uri source) {
        // The timestamp in the name gives each crop its own file in the cache directory.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"+System.currentTimeMillis()+".jpg"));
        Crop.of(source, destination).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            // The cropped image is shown before the upload finishes, but headImg changes only if
            // the upload returns a URL.
            mIvAvatar.setImageURI(Crop.getOutput(result));
            ArrayList<String> urlList = new ArrayList<>();
            urlList.add(Crop.getOutput(result).getPath());
            upLoadImag(urlList);
        } else if (resultCode == Crop.RESULT_ERROR) {
            ToastUtils.showBottomToast(Crop.getError(result).getMessage());
        }
    }

    @Override
    public void submitFail() {

    }

    public void upLoadImag(final ArrayList<String> path) {
        UserRequest.upLoadImag(context, loginBean.getRs().getUserId(), path, new UpLoadListener() {
            @Override
            public void dataSucceed(String json) {
                UpLoadImag_Bean upLoadImag_bean = new Gson().fromJson(json, UpLoadImag_Bean.class);
                if (upLoadImag_bean != null && upLoadImag_bean.getFlag() == 1) {
                    List<String> uris = upLoadImag_bean.getRs();
                    if (uris != null && uris.size() > 0) {
                        // On success the local cropped file is deleted and the first returned URL
                        // becomes headImg.
                        MyBitmapUtils.delFile(path.get(0));
                        headImg = uris.get(0).toString();
                    } else {
                        ToastUtils.showBottomToast("提交失败");
                    }
                }else{
                    ToastUtils.showBottomToast("提交失败");
                }

            }

            @Override
            public void dataError(String json) {
                ToastUtils.showBottomToast("提交失败");
            }

            @Override
            public void onLoading(long count, long current, boolean isUploading) {

            }
        });
    }

    public void getBasicInfo(String userId) {
        UserRequest.getBasicInfo(context, userId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                BasicInfo_Bean basicInfo_bean = new Gson().fromJson(json, BasicInfo_Bean.class);
                if (basicInfo_bean.getRs() != null) {
                    AppUtils.setBasicInfo(context, json);
                }
                // Finishing happens only on this success path; the error and flag-0 callbacks
                // leave the screen open.
                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.FINISH_LOGIN_ACTIVITY, null));
                finish();
            }

            @Override
            public void dataError(String json) {
            }

            @Override
            public void dataSucceedFlag0(String json) {
            }
        });
    }


}
