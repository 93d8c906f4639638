/*
 * Lets a user who arrived with a phone number and SMS code pick a user name and password, then
 * registers them. initView reads the H5 site address from the cached basic info and the phone data
 * from the launching intent. onCreate and onSaveInstanceState carry the phone data across
 * recreation. Typing in the password field toggles the complete button through checkComplet, and
 * onClick validates input before setPw sends the request. On success the stored SMS key is
 * cleared, analytics are reported, a broadcast announces the registration and the SMS login screen
 * replaces this one. The agreement link fetches server time first, then opens a web page.
 */
package com.fenronia.csjt.activity.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.ToastUtils;
import com.fm.openinstall.OpenInstall;
import com.google.gson.Gson;
import com.magic.cube.utils.PhoneUtils;
import com.magic.cube.utils.SpUtil;
import com.magic.cube.utils.SystemBarTintManager;
import com.magic.cube.utils.SystemBarUtils;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 */
public class Register_Activity extends BaseActivity {

    @Bind(R.id.et_psw)
    EditText etPsw;
    @Bind(R.id.et_repsw)
    EditText etRepsw;
    @Bind(R.id.btn_complet)
    Button btnComplet;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    /**
     * Phone number, verification code and SMS key from the previous step. Missing extras leave
     * them null, and saved state refills them in onCreate.
     */
    String phoneNumber;
    String vcode;
    /**
     * The request in setPw takes its key from the "registSmsKey" preference, not from this field.
     */
    String smsKey;
    @Bind(R.id.et_userName)
    EditText etUserName;//用户名
    @Bind(R.id.iv_isShow)
    ImageView ivIsShow;
    /**
     * Starts hidden; each tap on the show-password row flips it.
     */
    boolean isShowPsw = false;
    /**
     * Stays null when the cached basic info has no bdConfig entry.
     */
    String h5SiteUrl;

    @Override
    protected int getView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // Gson returns null for null or empty JSON, so each level is checked before the URL is
        // read.
        BasicInfo_Bean config = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (config != null && config.getRs() != null && config.getRs().getBdConfig() != null) {
            h5SiteUrl = config.getRs().getBdConfig().getH5SiteUrl();
        }
        tvTiitleText.setText("设置密码");
        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("phoneNumber");
        vcode = intent.getStringExtra("vcode");
        smsKey = intent.getStringExtra("smsKey");

        // KitKat and later get a translucent, tinted status bar with light-mode icons; older
        // versions have translucency turned off.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {//透明状态栏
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
        // Only the password field drives checkComplet, so the button becomes active as soon as a
        // password is typed, whatever the confirm field holds.
        etPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkComplet();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etRepsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A recreated activity takes the phone data from the bundle written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            phoneNumber = savedInstanceState.getString("phoneNumber");
            vcode = savedInstanceState.getString("vcode");
            smsKey = savedInstanceState.getString("smsKey");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("phoneNumber", phoneNumber);
        outState.putString("vcode", vcode);
        outState.putString("smsKey", smsKey);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.btn_complet, R.id.rl_isShow,R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_complet:
                String userName = etUserName.getText().toString();
                String psw = etPsw.getText().toString();
                String repsw = etRepsw.getText().toString();
                // The field text converted with toString is not null, so in practice only the
                // empty string is refused here.
                if (userName == null || userName.equals("")) {//用户名检测
                    ToastUtils.showBottomToast("请填写用户名");
                    return;
                }

                // Minimum length is 6, e.g. "12345" is refused and "123456" accepted; a filled-in
                // confirm field must match the password.
                if (psw.length() < 6) {
                    ToastUtils.showBottomToast("密码长度不能低于6位");
                    return;
                }

                if (!repsw.isEmpty() && !psw.equals(repsw)) {
                    ToastUtils.showBottomToast("两次输入的密码不一致");
                    return;
                }

                // This key is reset to an empty string after a successful registration, so it is
                // used for one submission only.
                String key = SpUtil.getString(context, "registSmsKey");
                // The device's IP address is sent along with the registration.
                String IP = PhoneUtils.getIPAddress();
                setPw(userName, phoneNumber, vcode, key, psw, IP);
                break;
            case R.id.rl_isShow:
                // true shows the password as plain text with the show icon; false restores the
                // mask and the hide icon.
                isShowPsw = !isShowPsw;
                if (isShowPsw) {//显示密码
                    etPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivIsShow.setBackgroundResource(R.mipmap.ic_showpsw);
                } else {//隐藏
                    etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivIsShow.setBackgroundResource(R.mipmap.ic_hidepsw);
                }
                break;
            case R.id.tv_agreement:
                // The agreement page needs server time, so it opens from the time request's
                // callback rather than directly.
                getServiceTime();
                break;
        }
    }

    /**
     * Any text in the password field makes the complete button clickable, enabled and styled
     * active. An empty field reverses all three.
     */
    private void checkComplet() {
        String psw = etPsw.getText().toString();
        if (!psw.equals("")) {
            btnComplet.setClickable(true);
            btnComplet.setEnabled(true);
            btnComplet.setBackgroundResource(R.drawable.base_btn_bg);
        } else {
            btnComplet.setClickable(false);
            btnComplet.setEnabled(false);
            btnComplet.setBackgroundResource(R.drawable.base_btn_noclick_bg_normal);
        }
    }

    /**
     * Sends the registration through UserRequest. The result arrives in one of the listener's
     * three callbacks, which run after this method has returned.
     */
    private void setPw(String userName, String phone, String code, String smsKey, String psw, String ip) {
        UserRequest.regist(context, userName, phone, code, smsKey, psw, ip, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                SpUtil.setString(context, "registSmsKey", "");
                // The current user is stored as the phone number, not the chosen user name.
                SpUtil.setString(context,"currentUser",phoneNumber);
                //友盟统计：注册
                MobclickAgent.onEvent(context,"zhuce_sj_and");
                OpenInstall.reportRegister();//openinstall统计 注册量
                // Receivers registered for the "RegistSuccessReceiver" action learn of the
                // registration. Finishing after starting the login screen keeps Back from
                // returning to this form.
                sendBroadcast(new Intent("RegistSuccessReceiver"));
                startNewActicty(new Intent(context, SmsLoginActivity.class));
                finish();
                ToastUtils.showBottomToast("注册成功");
            }

            @Override
            public void dataError(String response) {
                ToastUtils.showBottomToast("注册失败");
            }

            @Override
            public void dataSucceedFlag0(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 获取服务器时间并打开注册协议页面
     */
    private void getServiceTime() {
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                // Server time is passed to the web page with the agreement URL; a body without rs
                // leaves the time stamp null, and the page still opens.
                GetServiceTime_Bean timeBean = (new Gson()).fromJson(response, GetServiceTime_Bean.class);
                String unixServiceTimeStamp = (timeBean != null && timeBean.getRs() != null)
                        ? timeBean.getRs().getUnixServiceTimeStamp() : null;
                // With a site address S, the url extra becomes S +
                // "/Account/LoadInfoToLogin?returnUrl=" + S + "/Account/Agreement", and the suffix
                // extra is S + "/Account/Agreement".
                startNewActicty(new Intent(context, BaseWebActivity.class).putExtra("title", "注册协议")
                        .putExtra("url", h5SiteUrl + "/Account/LoadInfoToLogin?returnUrl=" + h5SiteUrl + "/Account/Agreement").putExtra("suffix", h5SiteUrl + "/Account/Agreement")
                        .putExtra("serviceTimeStamp", unixServiceTimeStamp));
            }

            // A failed time request does nothing, so the agreement page stays closed.
            @Override
            public void dataError(String response) {
            }

            @Override
            public void dataSucceedFlag0(String response) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause reported in pairs; onPause below
        // closes what this opens.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
