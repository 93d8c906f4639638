/*
 * Drives a phone-number verification screen whose mode comes from the "title" extra: registration
 * ("regist"), password recovery ("forget") or another mode. initView picks the title text and
 * smsType from that extra. Tapping the send view starts a 60-second countdown driven by handler
 * and calls vCodeRequest, whose parsed response supplies a key that is also saved under
 * "registSmsKey". Tapping next checks the phone and code fields, then msgCodeValidate sends the
 * key and code and, on success, opens the registration or reset screen. The screen closes on a
 * "RegistSuccessReceiver" broadcast or an EventBus finish event, and onDestroy tears down both
 * subscriptions and the countdown.
 */
package com.fenronia.csjt.activity.login;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.Vcode_Bean;
import com.fenronia.csjt.config.HandleConfig;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.google.gson.Gson;
import com.magic.cube.utils.RegexUtil;
import com.magic.cube.utils.SpUtil;
import com.magic.cube.utils.SystemBarTintManager;
import com.magic.cube.utils.SystemBarUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class Vcode_Actiivty extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_phoneNumber)
    EditText etPhoneNumber;
    @Bind(R.id.ll_edit_number)
    LinearLayout llEditNumber;
    @Bind(R.id.tv_send_vcode)
    TextView tvSendVcode;
    @Bind(R.id.et_vcode)
    EditText etVcode;
    @Bind(R.id.ll_edit_vcode)
    LinearLayout llEditVcode;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.ll_protocal)
    LinearLayout llProtocal;
    @Bind(R.id.tv_send_tip)
    TextView tvSendTip;
    @Bind(R.id.ll_send_tip)
    LinearLayout llSendTip;
    @Bind(R.id.layout_v_code)
    LinearLayout mLayoutVCode;
    @Bind(R.id.et_v_code)
    EditText mEtVcode;

    /**
     * Seconds left on the send-code countdown. 60 means idle, and handleMessage resets it to 60
     * once it reaches 0.
     */
    int countDown = 60;

    String title; // 判断是注册，还是找回密码
    String smsType; // 1注册 3找回密码 2其他

    /**
     * Holds the last parsed send-code response for this instance only. Its key is what the next
     * button passes to msgCodeValidate.
     */
    Vcode_Bean vcode_bean;

    //注册成功广播
    private RegistSuccessReceiver registSuccessReceiver;
    /**
     * 接收注册成功广播，关闭本页面
     */
    class RegistSuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishes the screen only when the action matches the filter string registered in
            // initView.
            if(intent.getAction().equals("RegistSuccessReceiver")) {
                finish();
            }
        }
    }

    @Override
    protected int getView() {
        return R.layout.activity_vcode__actiivty;
    }

    @Override
    protected void initView() {
        // Registered so event 25 in onEventMainThread can close this screen. onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        // title fixes the mode for the whole screen: besides these branches, msgCodeValidate uses
        // it to choose the next screen.
        title = getIntent().getStringExtra("title");
        if(title != null && title.equals("regist")){
            tvTiitleText.setText("设计师注册");
            smsType = "1";
            mLayoutVCode.setVisibility(View.VISIBLE);

            // A value saved under "instaill" after an earlier successful registration check is
            // shown in the field and locked. With nothing stored, the user may type it.
            String instability = SpUtil.getString(context, "instaill");
            if (TextUtils.isEmpty(instability)) {
                mEtVcode.setEnabled(true);
            } else {
                mEtVcode.setText(instability);
                mEtVcode.setEnabled(false);
            }
        }else if(title != null && title.equals("forget")){
            tvTiitleText.setText("找回密码");
            smsType = "3";
        }else{
            smsType = "2";
        }

        // 沉浸状态栏
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            // At API 19 and above the status bar is made translucent and tinted. Below that level
            // the flag is cleared and no tint manager is created.
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        }else{
            setTranslucentStatus(false);
        }

        //注册成功广播
        IntentFilter filter1=new IntentFilter("RegistSuccessReceiver");
        registSuccessReceiver = new RegistSuccessReceiver();
        registerReceiver(registSuccessReceiver, filter1);
    }

    @Override
    protected void initListerner() {
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etVcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Next is enabled as soon as the code field holds any text. Length is checked only
                // on click, where it must be exactly 6 characters.
                if (!etVcode.getText().toString().equals("")) {
                    btnNext.setClickable(true);
                    btnNext.setEnabled(true);
                    btnNext.setBackgroundResource(R.drawable.base_btn_bg);

                } else {
                    btnNext.setClickable(false);
                    btnNext.setEnabled(false);
                    btnNext.setBackgroundResource(R.drawable.base_btn_noclick_bg_normal);
                    // 背景改为默认背景不变色
                    llEditVcode.setBackground(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void initData() {

    }

    // 验证码倒计时，每秒刷新一次按钮文字
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each COUNTDOWN message either restores the idle state or ticks once and posts the
            // next message one second later, so one chain of messages drives the whole countdown.
            // For example, a tap moves 60 to 59. Each tick then subtracts one until the text shows
            // 0s, and the tick after that sees 0 and resets to 60.
            if (msg.what == HandleConfig.COUNTDOWN) {
                if (countDown == 0) {
                    countDown = 60;

                    // The send view is made clickable again only when a phone number has been
                    // typed. Otherwise only its colour and text are restored.
                    if(etPhoneNumber != null && !"".equals(etPhoneNumber.getText().toString())){
                        tvSendVcode.setClickable(true);
                        tvSendVcode.setTextColor(Color.parseColor("#00ae64"));
                        tvSendVcode.setText("发送验证");
                    }else{
                        tvSendVcode.setTextColor(Color.parseColor("#00ae64"));
                        tvSendVcode.setText("发送验证");
                    }
                } else {
                    // onDestroy sets handler to null, so a message still queued after the screen
                    // is gone returns here and the chain stops.
                    if (handler == null) return;

                    countDown--;
                    tvSendVcode.setText("重新获取 "+ countDown +"s");
                    Message msg2 = new Message();
                    msg2.what = HandleConfig.COUNTDOWN;
                    handler.sendMessageDelayed(msg2, 1000);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field ends the countdown chain through the null check in handleMessage.
        if (handler != null) {
            handler = null;
        }

        if(registSuccessReceiver != null) {
            unregisterReceiver(registSuccessReceiver);
        }

        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_next, R.id.tv_send_vcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // The key is read from preferences, so a key saved by an earlier request also
                // passes this check.
                if(SpUtil.getString(context, "registSmsKey") == null || (SpUtil.getString(context, "registSmsKey")).equals("")){
                    ToastUtils.showBottomToast("请先获取验证码");
                    break;
                }
                String inputCode = etVcode.getText().toString();
                String inputPhone = etPhoneNumber.getText().toString();
                // Checks run in order: length 11, then RegexUtil.isPhoneNumber, then a 6-character
                // code. The first failure shows a toast and stops.
                if (inputPhone.length() != 11) {
                    ToastUtils.showBottomToast("手机号码必须为11位数字");
                    break;
                }
                if(!RegexUtil.isPhoneNumber(inputPhone)) {
                    Toast.makeText(context, "手机号码有误", Toast.LENGTH_LONG).show();
                    break;
                }

                if (inputCode.length() != 6) {
                    ToastUtils.showBottomToast("验证码必须为6位数字");
                    break;
                }
                // Passes the key from this instance's response. If no response was parsed here, an
                // empty string is sent instead of the saved preference key.
                msgCodeValidate(vcode_bean != null && vcode_bean.getRs() != null ? vcode_bean.getRs().getKey() : "", inputPhone, inputCode);
                break;
            case R.id.tv_send_vcode:
                final String phoneNumber = etPhoneNumber.getText().toString();
                if(!RegexUtil.isPhoneNumber(phoneNumber)){
                    Toast.makeText(context, "手机号码有误", Toast.LENGTH_LONG).show();
                    break;
                }

                // The send view is disabled and shows 59s at once, and the first delayed message
                // continues from there. The request is sent only after the countdown has started.
                tvSendVcode.setClickable(false);
                tvSendVcode.setTextColor(Color.parseColor("#b2edd3"));
                countDown--;
                tvSendVcode.setText("重新获取 "+ countDown +"s");
                Message msg = new Message();
                msg.what = HandleConfig.COUNTDOWN;
                handler.sendMessageDelayed(msg, 1000);

                vCodeRequest(phoneNumber);
                break;
        }
    }

    private void vCodeRequest(final String phoneNumber) {
        UserRequest.getVcode(context, phoneNumber, smsType,0, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                llProtocal.setVisibility(View.GONE);
                llSendTip.setVisibility(View.VISIBLE);
                // Masks the middle digits for the tip, so 13812345678 becomes 138****5678. The
                // substring bounds require at least 11 characters.
                tvSendTip.setText(phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11));
                Gson gson = new Gson();
                vcode_bean = gson.fromJson(response, Vcode_Bean.class);
                if (vcode_bean != null && vcode_bean.getRs() != null) {
                    // Saved so that the key check in onClick finds a key for later taps of next.
                    SpUtil.setString(context, "registSmsKey", vcode_bean.getRs().getKey());
                }
            }

            @Override
            public void dataError(String response) {

                // Setting 0 makes the next countdown tick reset to 60 and restore the send view,
                // so a failed request frees it within about a second.
                countDown = 0;
            }

            @Override
            public void dataSucceedFlag0(String response) {
                try {
                    // Same early countdown reset as on error.
                    countDown = 0;
                    JSONObject jsonObject = new JSONObject(response);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void msgCodeValidate(final String key, final String phoneNumber, final String vcode) {
        UserRequest.msgCodeValidate(context, key, vcode, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                // Only "regist" and "forget" lead anywhere; in the other mode a successful check
                // starts nothing. In regist mode the extra field's text is stored under "instaill"
                // so later visits show it locked. The key, phone number and code are passed on as
                // extras.
                if(title.equals("regist")){
                    SpUtil.setString(context, "instaill", mEtVcode.getText().toString());
                    startNewActicty(new Intent(context, Register_Activity.class).putExtra(
                            "smsKey", key).putExtra("phoneNumber", phoneNumber)
                            .putExtra("vcode", vcode));
                }else if(title.equals("forget")) {
                    startNewActicty(new Intent(context, ResetPassw_Activity.class).putExtra(
                            "smsKey", key).putExtra("phoneNumber", phoneNumber)
                            .putExtra("vcode", vcode));
                }
            }

            @Override
            public void dataError(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void dataSucceedFlag0(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through Vcode_Actiivty$$ViewBinder.
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            // Restores the mode and SMS type that onSaveInstanceState wrote under the same keys.
            title = savedInstanceState.getString("title");
            smsType = savedInstanceState.getString("smsType");
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("smsType", smsType);
    }

    /**
     * EventBus delivers to methods of this name on the main thread. Only FINISH_FINDPASS_ACTIVITY
     * closes the screen, and other events are ignored.
     */
    public void onEventMainThread(EventObject event) {
        switch (event.what) {
            case TagConfig.EventWhat.FINISH_FINDPASS_ACTIVITY:
                finish();
                break;
        }
    }

}
