/*
 * Binds a phone number to the current user in two steps: first request an SMS verification code,
 * then submit the number together with that code. Two text watchers enable the send-code view and
 * the next button only while their fields have text. onClick checks the input and then calls
 * either vCodeRequest or bingdingPhone. countDown and handler share a 60-second cooldown: 60 means
 * idle, and any lower value means a countdown is running, which stops the phone watcher from
 * restyling the send view. The parsed code response is kept in vcode_bean, and its key goes back
 * with the binding request.
 */
package com.fenronia.csjt.activity.me;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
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
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.magic.cube.utils.RegexUtil;

/**
 *
 *  Activity  手机绑定界面
 */
public class MobileBinding_Activity extends BaseActivity {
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

    /**
     * Stays null until a code request succeeds; after that, onClick reads the key from its rs
     * object for the binding request.
     */
    Vcode_Bean vcode_bean;

    @Override
    protected int getView() {
        return R.layout.activity_mobile_binding_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("手机绑定");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and registers onClick for the two clickable views through the
        // view binder.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListerner() {
        ///edittext设置监听
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Acts only while no cooldown is running; during a countdown the handler alone
                // sets the send view's text and style.
                if (countDown == 60) {
                    if (!etPhoneNumber.getText().toString().equals("")) {
                        tvSendVcode.setClickable(true);
                        tvSendVcode.setEnabled(true);
                        tvSendVcode.setTextColor(Color.parseColor("#ffffff"));
                        tvSendVcode.setBackgroundResource(R.drawable.base_btn_bg);
                    } else {
                        tvSendVcode.setClickable(false);
                        tvSendVcode.setEnabled(false);
                        tvSendVcode.setTextColor(Color.parseColor("#CBCBCB"));
                        tvSendVcode.setBackgroundResource(R.drawable.base_btn_noclick_bg_normal);
                        llEditNumber.setBackground(null);
                    }
                }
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
                // Enables next as soon as any code text exists; the exact six-character check
                // happens later in onClick.
                if (!etVcode.getText().toString().equals("")) {
                    btnNext.setClickable(true);
                    btnNext.setEnabled(true);
                    btnNext.setBackgroundResource(R.drawable.base_btn_bg);
                } else {
                    btnNext.setClickable(false);
                    btnNext.setEnabled(false);
                    btnNext.setBackgroundResource(R.drawable.base_btn_noclick_bg_normal);
                    llEditVcode.setBackground(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With handler set to null, a countdown tick that is already queued still arrives, but its
        // else branch returns before it queues the next one, so the chain stops.
        if (handler != null) {
            handler = null;
        }
    }

    @OnClick({R.id.btn_next, R.id.tv_send_vcode})
    public void onClick(View view) {
        switch (view.getId()) {
            // 验证码发送请求（send）
            case R.id.tv_send_vcode:
                final String phoneNumber = etPhoneNumber.getText().toString();
                // Rejecting a bad number here comes before the cooldown starts, so a typo does not
                // lock the send view for a minute.
                if (!RegexUtil.isPhoneNumber(phoneNumber)) {
                    Toast.makeText(context, "手机号码有误", Toast.LENGTH_LONG).show();
                    return;
                }
                tvSendVcode.setClickable(false);
                tvSendVcode.setBackgroundResource(R.drawable.base_btn_noclick_bg_normal);
                tvSendVcode.setTextColor(Color.parseColor("#CBCBCB"));
                // Decrementing before the first tick moves countDown off 60 at once, which
                // silences the phone watcher. Example: 60 becomes 59 and the label reads "剩余59s";
                // each later tick lowers it by one.
                countDown--;
                tvSendVcode.setText("剩余" + countDown + "s");
                Message msg = new Message();
                msg.what = HandleConfig.COUNTDOWN;
                handler.sendMessageDelayed(msg, 1000);
                // The countdown starts before the request answers; on failure the callbacks set
                // countDown to 0, so the next tick ends the cooldown early.
                vCodeRequest(phoneNumber);
                break;
            //  完成绑定验证（next）
            case R.id.btn_next:
                final String vcode = etVcode.getText().toString();
                final String tel = etPhoneNumber.getText().toString();

                // The length check runs before the regex, so a number of the wrong length gets the
                // specific 11-digit message rather than the generic one.
                if (tel.length() != 11) {
                    ToastUtils.showBottomToast("手机号码必须为11位数字");
                    return;
                }
                if (!RegexUtil.isPhoneNumber(tel)) {
                    Toast.makeText(context, "手机号码有误", Toast.LENGTH_LONG).show();
                    return;
                }
                if (vcode.length() != 6) {
                    ToastUtils.showBottomToast("验证码必须为6位数字");
                    return;
                }
                // If no code request has succeeded yet, key stays as initialised and vcode_bean is
                // not dereferenced.
                String key = "";
                if (vcode_bean != null) {
                    key = vcode_bean.getRs().getKey();
                }
                bingdingPhone(UserInfoManager.getInstance(context).getUserId(), tel, key, vcode);
                  break;
        }

    }

    /**
     * 60 means idle; from 59 down to 0 a countdown is running. The tick that sees 0 resets it to
     * 60.
     */
    int countDown = 60;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each COUNTDOWN tick either ends the cooldown (at 0) or decrements and posts the next
            // tick one second later. Trace: after a click, countDown is 59; ticks take it 58, 57,
            // … 0, and the tick after that restores the view.
            if (msg.what == HandleConfig.COUNTDOWN) {
                // At 0 the cooldown ends and countDown returns to 60. If the number field is
                // empty, the view keeps its greyed style and the phone watcher takes over once
                // text is typed.
                if (countDown == 0) {
                    countDown = 60;
                    if (etPhoneNumber.getText().toString().equals(""))
                    {
                        tvSendVcode.setBackgroundResource(R.drawable.base_btn_noclick_bg_normal);
                        tvSendVcode.setTextColor(Color.parseColor("#CBCBCB"));
                        tvSendVcode.setText("发送验证");
                    } else {
                        tvSendVcode.setClickable(true);
                        tvSendVcode.setTextColor(Color.parseColor("#ffffff"));
                        tvSendVcode.setBackgroundResource(R.drawable.base_btn_bg);
                        tvSendVcode.setText("发送验证");
                    }
                } else {
                    // handler is null only after onDestroy; returning here ends the tick chain
                    // without touching the views.
                    if (handler == null)
                        return;

                    countDown--;
                    tvSendVcode.setText("剩余" + countDown + "s");
                    Message msg1 = new Message();
                    msg1.what = HandleConfig.COUNTDOWN;
                    handler.sendMessageDelayed(msg1, 1000);

                }
            }
        }
    };

    /**
     * 手机号码验证码请求
     */

    private void vCodeRequest(final String phoneNumber) {
        UserRequest.getVcode(context, phoneNumber, "2", 0, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonString) {
                // On success, the protocol row is replaced by the tip row showing the masked
                // number.
                llProtocal.setVisibility(View.GONE);
                llSendTip.setVisibility(View.VISIBLE);
                // Masks the middle four digits, for example "13800001111" becomes "138****1111";
                // substring(7, 11) needs at least 11 characters.
                tvSendTip.setText(phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11));
                // This local shadows the field, so the assignment below is qualified with the
                // outer instance.
                Vcode_Bean vcode_bean = new Gson().fromJson(jsonString, Vcode_Bean.class);
                MobileBinding_Activity.this.vcode_bean = vcode_bean;
            }

            @Override
            public void dataError(String code) {
                // Zero makes the next countdown tick restore the send view, so the user can retry
                // after about a second instead of waiting the full minute.
                countDown = 0;
            }

            @Override
            public void dataSucceedFlag0(String code) {
                // Handled like dataError: the cooldown is cut short.
                countDown = 0;
            }
        });
    }

    // 绑定请求
    private void bingdingPhone(String userID, final String phoneNumber, String key, final String vcode) {

        UserRequest.bandingPhone(context, userID, phoneNumber, key, vcode, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonString) {

                // Broadcasts RefreshUserInfo, stores the new mobile in UserInfoManager, and then
                // closes the screen.
                Intent intent = new Intent(ReceiverActionConfig.RefreshUserInfo);
                sendBroadcast(intent);

                ToastUtils.showBottomToast("绑定成功");
                UserInfoManager.getInstance(context).setMobile(phoneNumber);
                finish();
            }

            @Override
            public void dataError(String code) {

            }

            @Override
            public void dataSucceedFlag0(String code) {

            }
        });
    }

}
