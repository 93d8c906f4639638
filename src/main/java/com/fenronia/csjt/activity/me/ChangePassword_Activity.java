/*
 * Checks the three password fields locally, and only then sends the change to the server with the
 * current user id. checkInput runs its checks in a fixed order and stops at the first failure,
 * each failure with its own toast. On success the stored credentials are updated before the screen
 * closes. A refused or failed request leaves the screen open for another try.
 */
package com.fenronia.csjt.activity.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.PasswordBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.magic.cube.utils.ToastUtils;

/**
 * 修改密码: the old password and the new one twice. The new password follows the rules of
 * SettingPasswordActivity (6 to 10 characters).
 */
public class ChangePassword_Activity extends BaseActivity {

    private EditText etOldPassword;
    private EditText etNewPassword;
    private EditText etAgainPassword;

    @Override
    protected int getView() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_tiitle_text)).setText("修改密码");
        findViewById(R.id.rl_right).setVisibility(View.GONE);
        etOldPassword = findViewById(R.id.et_old_password);
        etNewPassword = findViewById(R.id.et_new_password);
        etAgainPassword = findViewById(R.id.et_again_password);
    }

    @Override
    protected void initListerner() {
        findViewById(R.id.btn_change_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInput()) {
                    // The texts are read again and trimmed the same way, so the values sent are
                    // the ones checkInput accepted.
                    changePassword(etOldPassword.getText().toString().trim(), etNewPassword.getText().toString().trim());
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    private boolean checkInput() {
        // All three values are trimmed, so leading or trailing spaces never count towards the
        // length or the comparisons.
        String oldPassword = etOldPassword.getText().toString().trim();
        String newPassword = etNewPassword.getText().toString().trim();
        String againPassword = etAgainPassword.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.showBottomToast("请输入原密码");
            return false;
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showBottomToast("新密码不能为空");
            return false;
        }
        // Both length bounds are inclusive: 6 and 10 characters pass, while 5 and 11 fail.
        if (newPassword.length() < 6) {
            ToastUtils.showBottomToast("密码长度太短，请重新输入");
            return false;
        }
        if (newPassword.length() > 10) {
            ToastUtils.showBottomToast("密码长度太长，请重新输入");
            return false;
        }
        // Compared only after the length checks, so a too-short password is reported as too short
        // even when the two entries also differ.
        if (!newPassword.equals(againPassword)) {
            ToastUtils.showBottomToast("两次输入的密码不一样，请重新输入");
            return false;
        }
        // Checked last, so an entry equal to the old password is rejected only once it is
        // otherwise valid.
        if (newPassword.equals(oldPassword)) {
            ToastUtils.showBottomToast("新密码不能与原密码相同");
            return false;
        }
        return true;
    }

    /**
     * On success the returned password and access token replace the stored ones, so the automatic
     * login keeps working.
     */
    private void changePassword(String oldPassword, String newPassword) {
        UserRequest.changePasswordReset(context, UserInfoManager.getInstance(context).getUserId(), oldPassword, newPassword, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // Missing fields are skipped, so a success reply without them keeps the stored
                // values; the toast and finish happen either way.
                PasswordBean bean = new Gson().fromJson(result, PasswordBean.class);
                if (bean != null && bean.getRs() != null) {
                    if (!TextUtils.isEmpty(bean.getRs().getPassword())) {
                        UserInfoManager.getInstance(context).setPassword(bean.getRs().getPassword());
                    }
                    if (!TextUtils.isEmpty(bean.getRs().getAccessToken())) {
                        UserInfoManager.getInstance(context).setAccessToken(bean.getRs().getAccessToken());
                    }
                }
                ToastUtils.showBottomToast("密码修改成功");
                finish();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                PasswordBean bean = new Gson().fromJson(result, PasswordBean.class);
                // Shows the server's own message when the reply carries one, and a generic failure
                // text otherwise.
                ToastUtils.showBottomToast(bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "密码修改失败");
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("密码修改失败，请重试");
            }
        });
    }
}
