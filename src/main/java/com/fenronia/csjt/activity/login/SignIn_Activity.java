/*
 * Password sign-in screen. It enables the login button only while both fields are non-empty,
 * validates the input on click, requests permissions, then sends the account and password to the
 * server and branches on the parsed Login_Bean. A flag of 1 with code 1 or 2 opens
 * PerfectInformationActivity. Any other code saves the user, remembers the phone number under
 * "currentUser", announces the login by broadcast and EventBus, then fetches basic info before
 * closing. Every failure path goes through loginFailCheck, which picks a toast or a dialog by
 * code.
 */
package com.fenronia.csjt.activity.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.Login_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.CallDialog;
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
import com.fm.openinstall.OpenInstall;
import com.google.gson.Gson;
import com.magic.cube.utils.KeyBoardUtils;
import com.magic.cube.utils.SpUtil;
import com.magic.cube.utils.SystemBarTintManager;
import com.magic.cube.utils.SystemBarUtils;

import de.greenrobot.event.EventBus;

public class SignIn_Activity extends BaseActivity {

    @Bind(R.id.btn_login)
    TextView btnLogin;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.tv_resetPassw)
    TextView tvResetPassw;
    @Bind(R.id.et_phoneNumber)
    EditText etPhoneNumber;
    @Bind(R.id.et_passw)
    EditText etPassw;
    @Bind(R.id.iv_isShow)
    ImageView ivIsShow;

    /**
     * True while the password is shown as plain text. It starts false to match the masking set in
     * initView, and only the rl_isShow click flips it.
     */
    boolean isShowPsw = false;
    public static final String STARTTOMAIN = "start_to_main";

    @Override
    protected int getView() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        // Both watchers apply the same rule to both texts, so the button is re-evaluated whichever
        // field changes. For example, a filled phone field with an empty password leaves the
        // button disabled.
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptiness is checked here. The six-character minimum is enforced in
                // onClick, so the button can be enabled for a password that is too short.
                if (etPhoneNumber.getText().toString().length() > 0 && etPassw.getText().toString().length() > 0) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
            }
        });
        etPassw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etPhoneNumber.getText().toString().length() > 0 && etPassw.getText().toString().length() > 0) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before ButterKnife.bind, so the @Bind fields stay null until bind
        // returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setSwipeBackEnable(false);
        // Prefills the account saved by the last successful login. A null or empty value means
        // nothing is stored.
        String value = SpUtil.getString(context, "currentUser");
        if (value != null && !value.equals("")) {
            etPhoneNumber.setText(value);
        }
        // On KitKat and later the status bar is made translucent, tinted, and switched to light
        // mode. Older versions keep it non-translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }
        // Starts masked, consistent with isShowPsw being false.
        etPassw.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @OnClick({R.id.btn_login, R.id.rl_finish, R.id.tv_code_login, R.id.tv_register, R.id.tv_resetPassw, R.id.rl_isShow})
    public void onClick(View view) {
        // All six views wired by the binder share this handler, so the view id decides the action.
        switch (view.getId()) {
            case R.id.btn_login:
                final String phoneNumbers = etPhoneNumber.getText().toString();
                // An empty phone field stops the click with a toast before the password is
                // checked.
                if (null == phoneNumbers || phoneNumbers.equals("")) {
                    ToastUtils.showBottomToast("用户名不能空");
                    return;
                }
                final String pw = etPassw.getText().toString();
                String pwCheck = etPassw.getText().toString();
                // Rejects passwords under six characters: "abc12" (5) shows the toast, while
                // "abc123" (6) continues.
                if (pw.length() < 6) {
                    ToastUtils.showBottomToast("密码长度不能低于6位");
                    return;
                }
                if (pwCheck.length() < 6) {
                    ToastUtils.showBottomToast("密码长度不能低于6位");
                    return;
                }
                // The request is sent only from hasPermission. The other two callbacks are empty,
                // so a refusal leaves the screen unchanged and the user must tap again.
                PermissionUtil.getInstance().getSomePermission(3, new PermissionUtil.PermissionCallBack() {

                    @Override
                    public void hasPermission() {
                        login(phoneNumbers, pw);
                    }

                    @Override
                    public void noPermission() {

                    }

                    @Override
                    public void toSettingPage() {

                    }
                });
                break;
            case R.id.rl_finish:
                // Hides the keyboard before finishing so it does not stay over the screen
                // underneath.
                KeyBoardUtils.closeKeybord(context, etPassw);
                finish();
                break;
            case R.id.tv_code_login:
                finish();
                break;
            case R.id.tv_register:
                // Registration and password reset open the same activity, told apart by the
                // "title" extra ("regist" or "forget").
                startNewActicty(new Intent(context, Vcode_Actiivty.class)
                        .putExtra("title", "regist"));
                break;
            case R.id.tv_resetPassw:
                startNewActicty(new Intent(context, Vcode_Actiivty.class)
                        .putExtra("title", "forget"));
                break;
            case R.id.rl_isShow:
                // Flipping the flag swaps the transformation method and the eye icon together, so
                // the icon always matches how the password is displayed.
                isShowPsw = !isShowPsw;
                if (isShowPsw) {
                    etPassw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivIsShow.setBackgroundResource(R.mipmap.ic_showpsw);
                } else {
                    etPassw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivIsShow.setBackgroundResource(R.mipmap.ic_hidepsw);
                }
                break;
        }
    }


    private void login(String account, final String password) {
        // All three callbacks parse the reply as a Login_Bean. Only dataSucceed with flag 1 counts
        // as success, and every other case ends in loginFailCheck.
        UserRequest.login(context, account, password, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                Login_Bean loginBean = new Gson().fromJson(result, Login_Bean.class);
                // Gson returns null for an empty body; the reply is then ignored and the user
                // stays on this screen.
                if (loginBean != null) {
                    if (loginBean.getFlag() == 1) {
                        switch (loginBean.getCode()){
                            // Codes 1 and 2 both hand the bean and account to the profile screen;
                            // code 2 also reports a registration to OpenInstall first. Neither
                            // saves user info nor finishes this activity here.
                            case 1:
                                PerfectInformationActivity.newInstance(SignIn_Activity.this,loginBean,account);
                                break;

                            case 2:
                                OpenInstall.reportRegister();
                                PerfectInformationActivity.newInstance(SignIn_Activity.this,loginBean,account);
                                break;
                            default:
                                // The user info must be saved before getUserId is read for
                                // getBasicInfo two lines later. The account stored under
                                // "currentUser" is what initView prefills next time.
                                UserInfoManager.getInstance(context).saveUserInfo(loginBean);
                                SpUtil.setString(context, "currentUser", account);
                                sendBroadcast(new Intent(ReceiverActionConfig.LoginSuccessReceiver));
                                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.LOGINSUCCESS, null));
                                getBasicInfo(UserInfoManager.getInstance(context).getUserId());
                                break;
                        }
                    } else {
                        loginFailCheck(loginBean);
                    }
                }
            }

            @Override
            public void dataError(String result) {
                Login_Bean loginBean = new Gson().fromJson(result, Login_Bean.class);
                if (loginBean != null) {
                    loginFailCheck(loginBean);
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                Login_Bean loginBean = new Gson().fromJson(result, Login_Bean.class);
                if (loginBean != null) {
                    loginFailCheck(loginBean);
                }
            }
        });
    }


    public void getBasicInfo(String userId) {
        // The login has already succeeded at this point, so each outcome shows the success toast,
        // posts FINISH_LOGIN_ACTIVITY, hides the keyboard and finishes. Only the storing of basic
        // info depends on the reply.
        UserRequest.getBasicInfo(context, userId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                BasicInfo_Bean info_bean = new Gson().fromJson(result, BasicInfo_Bean.class);
                // The raw result string is stored, not the parsed bean, and only when its rs part
                // is present.
                if (info_bean.getRs() != null) {
                    AppUtils.setBasicInfo(context, result);
                }
                ToastUtils.showBottomToast("登录成功");
                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.FINISH_LOGIN_ACTIVITY, null));
                InputMethodUtil.hideInput(SignIn_Activity.this);
                finish();
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("登录成功");
                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.FINISH_LOGIN_ACTIVITY, null));
                InputMethodUtil.hideInput(SignIn_Activity.this);
                finish();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("登录成功");
                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.FINISH_LOGIN_ACTIVITY, null));
                InputMethodUtil.hideInput(SignIn_Activity.this);
                finish();
            }
        });

    }
    private void loginFailCheck(Login_Bean loginBean) {
        // Maps failure codes to feedback. Code 0 shows the server message, code 2 points the user
        // to a separate app, codes 3 and 4 offer a call dialog, and any other code does nothing.
        switch (loginBean.getCode()) {
            case 0:
                // Code 0 shows a toast only when the flag is also 0; otherwise the user gets no
                // message.
                if (loginBean.getFlag() == 0) {
                    ToastUtils.showBottomToast(loginBean.getMsg());
                }
                break;
            case 2:
                // The dialog's action depends on whether that separate app is installed: open it
                // if present, otherwise go to the market to download it.
                if (CommonUtil.isAppInstalled(this, "com.fenronia.sjt")) {
                    BaseDialog.showDialg(view.getContext(), "该账号为企业角色，请使用【彩虹设计通】APP登录", "打开App", "关闭", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            CommonUtil.openApp(SignIn_Activity.this, "com.fenronia.sjt");
                        }
                    });
                } else {
                    BaseDialog.showDialg(view.getContext(), "该账号为企业角色，请使用【彩虹设计通】APP登录", "去下载", "关闭", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            CommonUtil.goToMarket(SignIn_Activity.this);
                        }
                    });
                }
                break;
            case 3:
                String msg = loginBean.getMsg();
                // Falls back to a fixed frozen-account text when the server sends no message.
                if (TextUtils.isEmpty(msg)) {
                    msg = "您的账号被冻结，如需提前解冻，请联系客服";
                }
                BaseDialog.showDialg(view.getContext(), msg, "联系客服", "关闭", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        CallDialog.showDialg(SignIn_Activity.this, "", "400-000-0000");
                    }
                });
                break;
            case 4:
                // msg is reused from case 3, since all cases of a switch share one scope.
                msg = loginBean.getMsg();
                if (TextUtils.isEmpty(msg)) {
                    msg = "您的账号未通过审核，如有疑问请联系客服";
                }
                BaseDialog.showDialg(view.getContext(), msg, "联系客服", "关闭", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        CallDialog.showDialg(SignIn_Activity.this, "", "400-000-0000");
                    }
                });
                break;
            // Codes not listed above end here silently, with no toast or dialog.
            default:
        }
    }
}
