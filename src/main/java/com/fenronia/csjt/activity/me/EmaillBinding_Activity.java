/*
 * Runs a two-step email binding screen: the user enters an address, requests a code, then submits
 * that code to bind the address to the current user. Tapping the send control checks the address,
 * starts a countdown on a main-thread Handler and calls getEmailCode. A successful request stores
 * a server key in shared preferences, which bindingEmail later sends with the typed code. The
 * countDown field is shared state: 60 means idle and anything lower means a countdown is running.
 * The text watchers and the handler both read it to decide how the send control looks.
 */
package com.fenronia.csjt.activity.me;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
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
import com.fenronia.csjt.config.HandleConfig;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.magic.cube.utils.RegexUtil;
import com.magic.cube.utils.SpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class EmaillBinding_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_eamil)
    EditText etEmail;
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
     * Holds 60 when idle. A click drops it to 59 and each handler tick lowers it by one, so the
     * value also tells the email watcher whether a countdown is running.
     */
    int countDown = 60;
    /**
     * Each COUNTDOWN message is one tick, and ticks reschedule themselves one second apart until
     * countDown hits zero. Trace: a click leaves 59; the ticks at 1 s through 59 s show 58 down to
     * 0; the tick at 60 s resets the value to 60 and restores the control.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HandleConfig.COUNTDOWN) {
                if (countDown == 0) {//到0时结束倒计时，恢复按钮
                    countDown = 60;

                    // On restore, the look depends on whether the address field is empty at that
                    // moment. Only the non-empty branch makes the control clickable again.
                    if (etEmail.getText().toString().equals("")) {
                        tvSendVcode.setBackgroundResource(R.drawable.base_btn_noclick_bg_normal);
                        tvSendVcode.setTextColor(Color.parseColor("#CBCBCB"));
                        tvSendVcode.setText("\u53d1\u9001\u9a8c\u8bc1");
                    } else {
                        tvSendVcode.setClickable(true);
                        tvSendVcode.setTextColor(Color.parseColor("#ffffff"));
                        tvSendVcode.setBackgroundResource(R.drawable.base_btn_bg);
                        tvSendVcode.setText("\u53d1\u9001\u9a8c\u8bc1");
                    }
                } else {//倒计时大于零时，自减并继续计时
                    // onDestroy clears this field, so a tick that arrives after that stops here
                    // instead of rescheduling.
                    if (handler == null) {
                        return;
                    }
                    countDown--;
                    tvSendVcode.setText("\u5269\u4f59" + countDown + "s");
                    Message msg2 = new Message();
                    msg2.what = HandleConfig.COUNTDOWN;
                    handler.sendMessageDelayed(msg2, 1000);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @Bind fields through the generated ViewBinder and hooks up the two @OnClick
        // views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getView() {
        return R.layout.activity_emaill_binding_;
    }

    @Override
    protected void initView() {
       tvTiitleText.setText("\u90ae\u7bb1\u7ed1\u5b9a");
    }

    @Override
    protected void initListerner() {
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @TargetApi(16)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skipped while a countdown runs (countDown below 60), so typing cannot re-enable
                // the send control mid-countdown; the handler's restore step handles it at the
                // end.
                if (countDown == 60){//如果不是倒计时，就走
                    if (!etEmail.getText().toString().equals("")) {
                        //发送验证码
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

            @TargetApi(16)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty code enables the next button. The six-character rule is enforced
                // only on click.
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
        // Dropping the reference lets a pending countdown tick see null and stop rescheduling.
        if (handler != null) {
            handler = null;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Both views are bound through the ViewBinder with a debouncing listener, so rapid repeat taps
     * are dropped.
     */
    @OnClick({R.id.btn_next,R.id.tv_send_vcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                String vcode = etVcode.getText().toString();
                String email = etEmail.getText().toString();
                if (!RegexUtil.isEmail(email)) {
                    Toast.makeText(context, "\u90ae\u7bb1\u683c\u5f0f\u6709\u8bef", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // Only the length is tested here, so for example a six-letter code passes this
                    // check.
                    if (vcode.length() !=6){
                        ToastUtils.showBottomToast("\u9a8c\u8bc1\u7801\u5fc5\u987b\u4e3a6\u4f4d\u6570\u5b57");
                        return;
                    }
                    bindingEmail(UserInfoManager.getInstance(context).getUserId(),email, SpUtil.getString(context,"bindingEmailCodeKey"),vcode);
                }
                break;
            case R.id.tv_send_vcode:
                String emailMum = etEmail.getText().toString();
                //请求验证码
                if (!RegexUtil.isEmail(emailMum)) {
                    Toast.makeText(context, "\u90ae\u7bb1\u683c\u5f0f\u6709\u8bef", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    //禁用按钮，开始倒计时
                    tvSendVcode.setClickable(false);
                    tvSendVcode.setBackgroundResource(R.drawable.base_btn_noclick_bg_normal);
                    tvSendVcode.setTextColor(Color.parseColor("#CBCBCB"));
                    // Decrementing to 59 here moves the screen out of the idle state before the
                    // first tick, so the email watcher stops changing the control right away.
                    countDown--;
                    tvSendVcode.setText("\u5269\u4f59" + countDown + "s");
                    Message msg = new Message();
                    msg.what = HandleConfig.COUNTDOWN;
                    // The countdown starts before the request returns. A failed request later sets
                    // countDown to zero, so the next tick restores the control early.
                    handler.sendMessageDelayed(msg, 1000);
                    //获取验证码接口
                    getEmailCode(emailMum);
                }
                break;
            default:
                break;
        }
    }

    //获取邮箱验证码
    private void getEmailCode(String email){
        UserRequest.getEmailCode(context, email, "2", new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The key under rs is saved so bindingEmail can send it with the typed code. A
                    // missing field throws JSONException, which skips the remaining UI changes but
                    // leaves the countdown running.
                    String emailCodeKey = jsonObject.getJSONObject("rs").getString("key");
                    SpUtil.setString(context,"bindingEmailCodeKey",emailCodeKey);
                    llProtocal.setVisibility(View.GONE);
                    llSendTip.setVisibility(View.VISIBLE);
                    String mst = new JSONObject(json).getString("msg");
                    tvSendTip.setText(mst);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void dataError(String msg) {
                // Forcing zero makes the next handler tick take the restore branch, which
                // re-enables sending within about a second instead of after the full countdown.
                countDown = 0;
            }

            @Override
            public void dataSucceedFlag0(String json) {
                countDown = 0;
            }
        });
    }

    //邮箱绑定
    private void bindingEmail(String userId, String email, String key, String code){
        // On success, the user-info refresh broadcast goes out, the cached email is updated, the
        // stored key is reset to empty and the screen closes. The error callbacks leave the screen
        // as it is, so the user can retry.
        UserRequest.bindingEmail(context, userId, email, key, code, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                sendBroadcast(new Intent(ReceiverActionConfig.RefreshUserInfo));
                UserInfoManager.getInstance(context).setEnail(email);
                SpUtil.setString(context,"bindingEmailCodeKey","");
                ToastUtils.showBottomToast("\u7ed1\u5b9a\u6210\u529f");
                finish();
            }

            @Override
            public void dataError(String msg) {

            }

            @Override
            public void dataSucceedFlag0(String json) {

            }
        });
    }
}
