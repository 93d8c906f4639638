/*
 * Runs the SMS login and registration screen: a phone number and a verification code go to a
 * presenter, and the presenter's callbacks drive the UI and what happens next. Requesting a code
 * stores a key and starts a 60 s countdown; the login button sends the phone, code and key. A
 * successful login saves the user, broadcasts the event, fetches basic info and then closes,
 * opening the main page if the start flag allows. Other result codes show dialogs, and the
 * agreement links open web pages.
 */
package com.fenronia.csjt.module.sms_login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.login.SignIn_Activity;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.bean.Login_Bean;
import com.fenronia.csjt.bean.Vcode_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.CallDialog;
import com.fenronia.csjt.dialog.SmsCheckDialog;
import com.fenronia.csjt.module.perfectinfo.PerfectInformationActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.permission.PermissionUtil;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.InputMethodUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.countdownview.CountdownView;
import com.fm.openinstall.OpenInstall;
import com.google.gson.Gson;
import com.magic.cube.utils.PhoneUtils;
import com.magic.cube.utils.SpUtil;
import com.magic.cube.utils.SystemBarTintManager;
import com.magic.cube.utils.SystemBarUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 短信登录注册页面
 */
public class SmsLoginActivity extends BaseActivity implements SmsLoginContract.View {
    /**
     * Created in initListerner, so any click handler that uses it relies on that method having run
     * first.
     */
    SmsLoginContract.Presenter mPresenter;
    @Bind(R.id.tv_getcode)
    TextView mTvGetCode;
    @Bind(R.id.countdownView)
    CountdownView mCountDownView;
    @Bind(R.id.et_phoneNumber)
    EditText mEtAccount;
    @Bind(R.id.et_code)
    EditText mEtCode;

    @Bind(R.id.tv_warn)
    TextView mTvWarn;
    @Bind(R.id.btn_t)
    TextView mBtn;
    @Bind(R.id.layout_yuyin)
    LinearLayout mLayoutYuyin;
    @Bind(R.id.layout_getYy)
    LinearLayout mLayoutGetYuYin;
    private boolean isYyTips;
    /**
     * Full countdown length in milliseconds (60 000); onInterval subtracts mintures_later from it
     * to decide when the voice option appears.
     */
    private long mintures = 60 * 1000;
    private long mintures_later = 5 * 1000; //显示语音验证码的时间
    /**
     * Key returned with a requested code. It starts empty, and the login button refuses to submit
     * until getCodeSuccess has stored a non-empty key.
     */
    private String key="";
    public static final String STARTTOMAIN = "start_to_main";
    /**
     * Set from the intent extra, defaulting to true, and checked every time the page closes after
     * login or on the finish event.
     */
    private boolean statrToMain = true; //是否需要判断跳转到主页
    /**
     * The tips flag is stored under STARTTOMAIN. Pass false when a caller wants the user returned
     * to the previous screen rather than sent to the main page.
     */
    public static void newInstance(Context context, boolean tips) {
        Intent intent = new Intent(context, SmsLoginActivity.class);
        intent.putExtra(STARTTOMAIN, tips);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_sms_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy so that onEventMainThread receives posted
        // events only while the page exists.
        EventBus.getDefault().register(this);
        statrToMain = getIntent().getBooleanExtra(STARTTOMAIN,true);
        // Status bar tinting and light mode are applied only on API 19 and above; older versions
        // just switch translucency off.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }
    }

    @Override
    protected void initListerner() {
        mPresenter = new SmsLoginPresenter(this);
        // The span offsets are character indexes into this exact text. 25 to 35 covers the first
        // bracketed agreement title (indexes 25 to 34), and 36 to 42 covers the privacy title that
        // ends the 42-character string. Any edit to the text must move the offsets with it.
        SpannableString spanStr = new SpannableString("新手机自动为您注册,点击[登录/注册]表示您已同意《示例平台服务协议》 《隐私协议》");
        spanStr.setSpan(clickableSpan1, 25, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(clickableSpan2, 36, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.alivc_blue)), 25, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvWarn.setText(spanStr);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; the transparent
        // highlight removes the tap background.
        mTvWarn.setMovementMethod(LinkMovementMethod.getInstance());
        mTvWarn.setHighlightColor(getResources().getColor(android.R.color.transparent));
        mEtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both fields call checkData after every edit, so the button state always follows
                // the current contents of the two fields.
                checkData();
            }
        });
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkData();
            }
        });
    }

    //检查数据
    private void checkData() {
        String mobile = mEtAccount.getText().toString();
        String code = mEtCode.getText().toString();
        // The button is enabled only when the phone is exactly 11 characters long and some code is
        // entered; for example, a 10-digit number keeps it disabled.
        if (mobile.length() == 11 && code.length()>0) {
            mBtn.setEnabled(true);
        } else {
            mBtn.setEnabled(false);
        }
    }

    @OnClick({R.id.tv_getcode, R.id.btn_t, R.id.tv_pass_login, R.id.layout_finish, R.id.tv_yuyin})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_pass_login://使用密码登录
                startNewActicty(new Intent(this, SignIn_Activity.class).putExtra(STARTTOMAIN,statrToMain));
                break;
            case R.id.layout_finish:
                InputMethodUtil.hideInput(this);
                finish();
                break;
            case R.id.tv_getcode://发送短信验证码
                String mobile = mEtAccount.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showBottomToast("请输入手机号码");
                    return;
                }
                // Channel 0 asks for a text message. getCodeSuccess receives the same channel back
                // and starts the countdown for it.
                mPresenter.getCode(mobile, "4", 0);
                break;
            case R.id.tv_yuyin://发送语音验证码
                String mobileyy = mEtAccount.getText().toString();
                if (TextUtils.isEmpty(mobileyy)) {
                    ToastUtils.showBottomToast("请输入手机号码");
                    return;
                }
                // Channel 1 asks for a voice call; getCodeSuccess then hides the voice option
                // instead of starting a countdown.
                mPresenter.getCode(mobileyy, "4", 1);
                break;
            case R.id.btn_t:
                final String mobileLogin = mEtAccount.getText().toString();
                final String codeLogin = mEtCode.getText().toString();
                if (TextUtils.isEmpty(mobileLogin)) {
                    ToastUtils.showBottomToast("请输入手机号码");
                    return;
                }
                if (mobileLogin.length() != 11) {
                    ToastUtils.showBottomToast("请正确输入手机号码");
                    return;
                }
                // key is filled only by getCodeSuccess, so this blocks login until a code request
                // has succeeded at least once on this page.
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.showBottomToast("请先获取验证码");
                    return;
                }
                // Login is sent only when the permission check grants access; the other two
                // callbacks leave the page as it is.
                PermissionUtil.getInstance().getSomePermission(3, new PermissionUtil.PermissionCallBack() {
                    @Override
                    public void hasPermission() {
                        mPresenter.onLogin(mobileLogin, codeLogin, key, PhoneUtils.getIPAddress());
                    }

                    @Override
                    public void noPermission() {

                    }

                    @Override
                    public void toSettingPage() {

                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stopping the countdown keeps its interval and end listeners from running after the page
        // has been destroyed.
        if (mCountDownView != null)
            mCountDownView.stop();
    }

    @Override
    public void loginSuccess(Login_Bean bean, String phone) {
        if (bean != null) {
            if (bean.getFlag() == 1) {
                int code = bean.getCode();
                // Case 0 shares its branch with default, so any code other than 1 or 2 is treated
                // as a full login.
                switch (code) {
                    case 0://登录成功
                    default:
                        UserInfoManager.getInstance(context).saveUserInfo(bean);
                        // The phone is saved as currentUser before the basic info request, and
                        // that request is what finally closes this page.
                        SpUtil.setString(context, "currentUser", phone);
                        sendBroadcast(new Intent(ReceiverActionConfig.LoginSuccessReceiver));
                        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.LOGINSUCCESS, null));
                        getBasicInfo(UserInfoManager.getInstance(context).getUserId());
                        break;
                    case 1://需要完善信息
                        PerfectInformationActivity.newInstance(this, bean, phone);
                        break;
                    case 2://注册成功
                        ToastUtils.showBottomToast("注册成功");
                        // Registration is reported to two SDK calls before the user goes on to
                        // fill in profile details, the same step used for code 1.
                        OpenInstall.reportRegister();
                        MobclickAgent.onEvent(context,"zhuce_sj_and");
                        PerfectInformationActivity.newInstance(this, bean, phone);
                        break;
                }
            } else {
                // A flag other than 1 is handled like loginFail, so a failed login is processed
                // the same way whichever callback delivers it.
                loginFailCheck(bean);
            }
        }
    }

    @Override
    public void loginFail(Login_Bean bean) {
        if (bean != null) {
           loginFailCheck(bean);
        }
    }

    @Override
    public void getCodeSuccess(Vcode_Bean bean, String phone, int channel) {
        // isYyTips records that a voice code was requested, so the countdown's interval listener
        // does not show the voice option again.
        if (channel == 1) {//发起语音验证码
            isYyTips = true;
            mLayoutGetYuYin.setVisibility(View.GONE);
            ToastUtils.showBottomToast("您即将收到语音电话");
        } else {
            mTvGetCode.setVisibility(View.GONE);
            mCountDownView.setVisibility(View.VISIBLE);
            // The countdown replaces the get-code text until it ends, which prevents a second SMS
            // request during those 60 s.
            mCountDownView.start(mintures);
            // 监听倒计时的过程
            mCountDownView.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
                @Override
                public void onInterval(CountdownView cv, long remainTime) {
                    // remainTime falls below 60 000 - 5 000 = 55 000 ms once more than 5 s have
                    // passed, so the voice option appears from about the sixth tick onward.
                    if (remainTime < mintures - mintures_later) {
                        if (!isYyTips) {
                            mLayoutYuyin.setVisibility(View.VISIBLE);
                            mLayoutGetYuYin.setVisibility(View.VISIBLE);
                        }
                    }

                }
            });
            mCountDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    //倒计时结束 回调
                    mTvGetCode.setVisibility(View.VISIBLE);
                    mCountDownView.setVisibility((View.GONE));
                    // Resetting the flag lets the voice option appear again during the next
                    // countdown.
                    isYyTips = false;
                }
            });
            new SmsCheckDialog(this).showDialog(phone);
        }
        // A reply with an empty key leaves the earlier key in place, so a key from a previous
        // request stays usable.
        if(!TextUtils.isEmpty(bean.getRs().getKey()))
            key =bean.getRs().getKey();
    }

    @Override
    public void getCodeFail() {

    }

    private void loginFailCheck(Login_Bean bean){
        int code = bean.getCode();
        // Only codes 0, 2, 3 and 4 produce feedback; any other code shows nothing. Code 0 shows a
        // toast only when the flag is 0.
        switch (code) {
            case 0:
                if (bean.getFlag() == 0) {
                    ToastUtils.showBottomToast(bean.getMsg());
                }
                break;
            case 2://企业角色，跳转APP
                // If the other app is installed, the dialog button opens it; otherwise the button
                // opens the app market.
                if (CommonUtil.isAppInstalled(this, "com.fenronia.sjt")) {
                    BaseDialog.showDialg(view.getContext(), "该账号为企业角色，请使用【示例平台通】APP登录", "打开App", "关闭", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            CommonUtil.openApp(SmsLoginActivity.this, "com.fenronia.sjt");
                        }
                    });
                } else {
                    BaseDialog.showDialg(view.getContext(), "该账号为企业角色，请使用【示例平台通】APP登录", "去下载", "关闭", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            CommonUtil.goToMarket(SmsLoginActivity.this);
                        }
                    });
                }
                break;
            case 3://账号冻结
                String frozenMsg = bean.getMsg();
                // When the server sends no message, a default text is shown. The dialog button
                // opens a call dialog for customer service.
                if(TextUtils.isEmpty(frozenMsg)) frozenMsg ="您的账号被冻结，如需提前解冻，请联系客服";
                BaseDialog.showDialg(view.getContext(), frozenMsg, "联系客服", "关闭", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        CallDialog.showDialg(SmsLoginActivity.this,"","400-000-0000");
                    }
                });
                break;
            case 4://账号未审核
                String rejectedMsg = bean.getMsg();
                // Same pattern as code 3, with a fallback message for an account that failed
                // review.
                if(TextUtils.isEmpty(rejectedMsg)) rejectedMsg ="您的账号未通过审核，如有疑问请联系客服";
                BaseDialog.showDialg(view.getContext(), rejectedMsg, "联系客服", "关闭", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        CallDialog.showDialg(SmsLoginActivity.this,"","400-000-0000");
                    }
                });
                break;
        }
    }

    /**
     * All three callbacks end the same way: a success toast, the main page if statrToMain is set,
     * the keyboard hidden and the page finished. Login therefore completes even when this request
     * fails. Only dataSucceed stores the response, and only when its rs part is present.
     */
    public void getBasicInfo(String id) {
        UserRequest.getBasicInfo(context, id, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                BasicInfo_Bean basicInfo_bean = new Gson().fromJson(response, BasicInfo_Bean.class);
                if (basicInfo_bean.getRs() != null) {
                    AppUtils.setBasicInfo(context, response);
                }
                ToastUtils.showBottomToast("登录成功");
                if(statrToMain)startActivity(new Intent(context, MainActivity.class));
                InputMethodUtil.hideInput(SmsLoginActivity.this);
                finish();
            }

            @Override
            public void dataError(String response) {
                ToastUtils.showBottomToast("登录成功");
                if(statrToMain)startActivity(new Intent(context, MainActivity.class));
                InputMethodUtil.hideInput(SmsLoginActivity.this);
                finish();
            }

            @Override
            public void dataSucceedFlag0(String response) {
                ToastUtils.showBottomToast("登录成功");
                if(statrToMain)startActivity(new Intent(context, MainActivity.class));
                InputMethodUtil.hideInput(SmsLoginActivity.this);
                finish();
            }
        });
    }

    //服务协议跳转
    ClickableSpan clickableSpan1 = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            getServiceTime(1);
        }

    };

    //隐私协议跳转
    ClickableSpan clickableSpan2 = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            getServiceTime(2);
        }

    };

    //获取时间戳
    private void getServiceTime(final int carid) {
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                // A body without rs leaves the time stamp null, and the page still opens.
                GetServiceTime_Bean timeBean = new Gson().fromJson(response, GetServiceTime_Bean.class);
                String serviceTimeStamp = (timeBean != null && timeBean.getRs() != null)
                        ? timeBean.getRs().getUnixServiceTimeStamp() : null;
                BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
                // baseUrl stays empty when no basic info has been saved, so the page gets only the
                // path part of its URL.
                String baseUrl = "";
                if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null)
                    baseUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
                if (carid == 1) {
                    startNewActicty(new Intent(context, BaseWebActivity.class)
                            .putExtra("title", "注册协议")
                            .putExtra("url", baseUrl + "/Account/Agreement?type=app")
                            .putExtra("suffix", baseUrl + "/Account/Agreement?type=app")
                            .putExtra("serviceTimeStamp", serviceTimeStamp));
                } else {
                    startNewActicty(new Intent(context, BaseWebActivity.class)
                            .putExtra("title", "隐私协议")
                            .putExtra("url", baseUrl + "/Account/PrivacyAgreement?type=app")
                            .putExtra("suffix", baseUrl + "/Account/PrivacyAgreement?type=app")
                            .putExtra("serviceTimeStamp", serviceTimeStamp));
                }
            }

            @Override
            public void dataError(String response) {

            }

            @Override
            public void dataSucceedFlag0(String response) {

            }
        });
    }

    /**
     * By the EventBus naming convention, this method receives posted EventObjects on the main
     * thread. A finish-login event closes this page the same way a completed login does.
     */
    public void onEventMainThread(EventObject event) {
        switch (event.what) {
            case TagConfig.EventWhat.FINISH_LOGIN_ACTIVITY:
                if(statrToMain)startActivity(new Intent(context, MainActivity.class));
                InputMethodUtil.hideInput(SmsLoginActivity.this);
                finish();
                break;

        }
    }
}
