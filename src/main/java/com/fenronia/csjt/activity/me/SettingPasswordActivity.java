/*
 * Lets a signed-in user set a login password. initView sets the title and colours the two
 * login-method phrases in the hint, and initData attaches watchers that enable the submit button
 * only while both fields hold text. A button click runs checkInput and, if it passes, setPassword
 * sends the trimmed values with the stored user id. A reply with a flag of 1 updates
 * UserInfoManager, posts SETTING_PASSWORD_SUCCESS on EventBus and closes the screen; any other
 * reply only toasts the server message.
 */
package com.fenronia.csjt.activity.me;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.PasswordBean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

/**
 * 设置密码页面
 */
public class SettingPasswordActivity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_set_msg)
    TextView tvSetMsg;
    @Bind(R.id.et_new_password)
    EditText etNewPassword;
    @Bind(R.id.et_again_password)
    EditText etAgainPassword;
    @Bind(R.id.btn_set_password)
    Button btnSetPassword;

    @Override
    protected int getView() {
        return R.layout.activity_setting_password;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("设置密码");

        // The span offsets are character indices in this string: 11 to 19 covers "[手机号+密码]"
        // (brackets included, end exclusive) and 20 to 28 covers "[用户名+密码]", so any edit to the
        // text means recounting them.
        SpannableStringBuilder builder = new SpannableStringBuilder("设置密码后，您即可使用[手机号+密码]或[用户名+密码]的方式登录APP");
        ForegroundColorSpan span;
        span = new ForegroundColorSpan(Color.parseColor("#249fff"));
        builder.setSpan(span, 11, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A new span object is needed because setting an already attached span on the same
        // spannable moves it rather than adding a second one.
        span = new ForegroundColorSpan(Color.parseColor("#249fff"));
        builder.setSpan(span, 20, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSetMsg.setText(builder);
    }

    @Override
    protected void initData() {
        etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Raw lengths are checked, so whitespace-only input enables the button; checkInput
                // trims and rejects that case later.
                if (s.toString().length() > 0 && etAgainPassword.getText().toString().length() > 0) {
                    btnIsEnabled(true);
                } else {
                    btnIsEnabled(false);
                }
            }
        });
        etAgainPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0 && etNewPassword.getText().toString().length() > 0) {
                    btnIsEnabled(true);
                } else {
                    btnIsEnabled(false);
                }
            }
        });
    }

    /**
     * Keeps the button's background colour and its enabled state in step, with one colour for the
     * enabled state and the other for disabled.
     */
    private void btnIsEnabled(boolean isEnabled) {
        if (isEnabled) {
            btnSetPassword.setBackgroundColor(Color.parseColor("#00b062"));
            btnSetPassword.setEnabled(true);
        } else {
            btnSetPassword.setBackgroundColor(Color.parseColor("#98e1c1"));
            btnSetPassword.setEnabled(false);
        }
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and the click handler through the generated ViewBinder; the
        // fields stay null until this returns.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_set_password)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_set_password:
                // Both values are trimmed before sending, matching the trimmed text that
                // checkInput validated.
                if (checkInput()) {
                    setPassword(etNewPassword.getText().toString().trim(), etAgainPassword.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * 设置密码
     *
     * @param newPassword   新密码
     * @param againPassword 重复密码
     */
    private void setPassword(final String newPassword, final String againPassword) {
        UserRequest.SetPassword(this, UserInfoManager.getInstance(this).getUserId(), newPassword, againPassword, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String bean) {
                PasswordBean passwordBean = new Gson().fromJson(bean, PasswordBean.class);
                if (passwordBean == null) {
                    return;
                }
                // A flag of 1 with an rs payload stores the returned password and access token
                // along with the has-password mark, while a flag of 1 without rs only sets the
                // mark. In both success paths the event is posted before finish, so listeners
                // learn of the change as the screen closes.
                if (passwordBean.getFlag() == 1 && passwordBean.getRs() != null) {
                    ToastUtils.showBottomToast(passwordBean.getMsg());
                    PasswordBean.RsBean rsBean = passwordBean.getRs();
                    String password = rsBean.getPassword();
                    String accessToken = rsBean.getAccessToken();
                    UserInfoManager.getInstance(context).setPassword(password);
                    UserInfoManager.getInstance(context).setAccessToken(accessToken);
                    UserInfoManager.getInstance(context).setHasPassword(true);
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.SETTING_PASSWORD_SUCCESS, null));
                    finish();
                } else if (passwordBean.getFlag() == 1) {
                    UserInfoManager.getInstance(context).setHasPassword(true);
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.SETTING_PASSWORD_SUCCESS, null));
                    ToastUtils.showBottomToast(passwordBean.getMsg());
                    finish();
                } else {
                    // Any other flag leaves the screen open so the user can retry after reading
                    // the message.
                    ToastUtils.showBottomToast(passwordBean.getMsg());
                }
            }

            // dataSucceedFlag0 and dataError parse their body the same way and only toast its
            // message; a null parse result shows nothing.
            @Override
            public void dataSucceedFlag0(String bean) {
                PasswordBean passwordBean = new Gson().fromJson(bean, PasswordBean.class);
                if (passwordBean == null) {
                    return;
                }
                ToastUtils.showBottomToast(passwordBean.getMsg());
            }

            @Override
            public void dataError(String error) {
                PasswordBean passwordBean = new Gson().fromJson(error, PasswordBean.class);
                if (passwordBean == null) {
                    return;
                }
                ToastUtils.showBottomToast(passwordBean.getMsg());
            }
        });
    }

    /**
     * 检查输入是否符合规定
     */
    private boolean checkInput() {
        // Checks run in a fixed order and stop at the first failure, each showing one toast: empty
        // new password, then length outside 6 to 10 after trimming (for example "abc12" with 5
        // characters is too short and an 11-character value is too long), then empty repeat, then
        // mismatch.
        if (TextUtils.isEmpty(etNewPassword.getText().toString().trim())) {
            ToastUtils.showBottomToast("密码不能为空");
            return false;
        } else if (etNewPassword.getText().toString().trim().length() < 6) {
            ToastUtils.showBottomToast("密码长度太短，请重新输入");
            return false;
        } else if (etNewPassword.getText().toString().trim().length() > 10) {
            ToastUtils.showBottomToast("密码长度太长，请重新输入");
            return false;
        }
        if (TextUtils.isEmpty(etAgainPassword.getText().toString().trim())) {
            ToastUtils.showBottomToast("请再次输入密码");
            return false;
        }
        // The comparison is on trimmed text, so "abc123 " and "abc123" count as equal.
        if (!etNewPassword.getText().toString().trim().equals(etAgainPassword.getText().toString().trim())) {
            ToastUtils.showBottomToast("两次输入的密码不一样，请重新输入");
            return false;
        }
        return true;
    }
}
