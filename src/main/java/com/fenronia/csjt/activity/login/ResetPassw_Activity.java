/*
 * Sets a new password for the phone number and code passed in by the previous step. Both password
 * fields' watchers call checkComplet, so the button is active only when both hold text. onClick
 * then requires at least six characters in each and an exact match. It shows a loading message
 * before reSetPassw sends the request. On success the stored SMS key is cleared, the SMS login
 * screen opens, an EventBus event tagged FINISH_FINDPASS_ACTIVITY is posted and this activity
 * finishes.
 */
package com.fenronia.csjt.activity.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.magic.cube.utils.SpUtil;
import com.magic.cube.utils.SystemBarTintManager;
import com.magic.cube.utils.SystemBarUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置密码
 */
public class ResetPassw_Activity extends BaseActivity {

    @Bind(R.id.et_psw)
    EditText etPsw;
    @Bind(R.id.et_repsw)
    EditText etRepsw;
    @Bind(R.id.btn_complet)
    Button btnComplet;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    /**
     * Filled from the launching intent, and from the saved bundle when the activity is recreated.
     */
    String phoneNumber;
    String vcode;

    @Override
    protected int getView() {
        return R.layout.activity_reset_passw;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("重置密码");
        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("phoneNumber");
        vcode = intent.getStringExtra("vcode");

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

        // Watching the confirm field as well keeps the button state correct when either field is
        // cleared.
        etRepsw.addTextChangedListener(new TextWatcher() {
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
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            phoneNumber = savedInstanceState.getString("phoneNumber");
            vcode = savedInstanceState.getString("vcode");

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("phoneNumber", phoneNumber);
        outState.putString("vcode", vcode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.btn_complet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_complet:
                String psw = etPsw.getText().toString();
                String repsw = etRepsw.getText().toString();
                // Both fields must reach six characters: "12345" in either is refused here.
                // "123456" and "123457" pass this check but fail the match below.
                if (psw.length() < 6 || repsw.length() < 6) {
                    ToastUtils.showBottomToast("密码长度不能低于6位");
                    return;
                }
                if (!psw.equals(repsw)) {
                    ToastUtils.showBottomToast("密码不一致，请重新输入");
                    return;
                }
                // The loading message is shown before the request goes out, so it is visible while
                // the reset runs.
                setLoadingText("密码重置中..");
                showLoading();
                // The same "registSmsKey" preference as in registration; it is cleared once the
                // reset succeeds.
                String key = SpUtil.getString(context, "registSmsKey");
                reSetPassw("0", phoneNumber, vcode, key, psw);
                break;
        }
    }

    private void checkComplet() {
        String psw = etPsw.getText().toString();
        String repsw = etRepsw.getText().toString();
        // Both fields need text. For example, "abc" with an empty confirm field keeps the button
        // disabled and styled inactive.
        if (!psw.equals("") && !repsw.equals("")) {
            btnComplet.setClickable(true);
            btnComplet.setEnabled(true);
            btnComplet.setBackgroundResource(R.drawable.base_btn_bg);
        } else {
            btnComplet.setClickable(false);
            btnComplet.setEnabled(false);
            btnComplet.setBackgroundResource(R.drawable.base_btn_noclick_bg_normal);
        }
    }

    private void reSetPassw(String type, String phone, String code, String smsKey, String psw) {
        UserRequest.reSetPassw(context, type, phone, code, smsKey, psw, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                SpUtil.setString(context, "registSmsKey", "");
                SmsLoginActivity.newInstance(view.getContext(), true);
                ToastUtils.showBottomToast("修改成功");
                // Subscribers to the default EventBus receive this tagged event before this screen
                // finishes.
                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.FINISH_FINDPASS_ACTIVITY, null));
                finish();
            }

            @Override
            public void dataError(String response) {
                ToastUtils.showBottomToast("重置失败");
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
}
