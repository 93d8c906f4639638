/*
 * Loads one project application by id, fills the detail views, and then lets the loaded state
 * decide which controls appear. Both answer buttons send the same handle request with state "1" or
 * "2" plus the reply text. The change-price path instead passes the id to ChangePrice_Activity and
 * waits for its result. The title extra also acts as a switch: only the exact text 终止项目 shows the
 * change-price control. Every path that completes an answer closes the screen.
 */
package com.fenronia.csjt.activity.messge;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.magic.cube.utils.ToastUtils;

import org.json.JSONObject;

/**
 * A request to pause or stop a project, sent by the other party ("title": 暂停项目 or 终止项目;
 * "dataId": the request's id). Shows who asked, why and the amount asked for, and lets the user
 * agree or refuse with a reply; a stop request can also be answered with another amount
 * (ChangePrice_Activity).
 * <p>
 * Project/ApplyDetail answers rs: {nickName, reason, amount, createDt, handleState}, handleState 0
 * while the request waits for an answer.
 */
public class StopProjectHandle_Activity extends BaseActivity {

    /**
     * Handle states sent to the server. They match the handleState values showState reads back, 1
     * for agreed and 2 for refused.
     */
    private static final String HANDLE_AGREE = "1";
    private static final String HANDLE_REFUSE = "2";
    /**
     * Request code for ChangePrice_Activity, matched again in onActivityResult.
     */
    private static final int REQUEST_CHANGE_PRICE = 100;

    private String title;
    private String applyId;
    private TextView tvApplicant;
    private TextView tvReason;
    private TextView tvAmount;
    private TextView tvTime;
    private TextView tvState;
    private EditText etReply;
    private LinearLayout llHandle;
    private TextView tvChangePrice;

    @Override
    protected int getView() {
        return R.layout.activity_stop_project_handle;
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        // The id arrives as an int extra and is kept as text for the requests; a missing extra
        // gives "0".
        applyId = getIntent().getIntExtra("dataId", 0) + "";
        ((TextView) findViewById(R.id.tv_tiitle_text)).setText(TextUtils.isEmpty(title) ? "项目申请" : title);
        findViewById(R.id.rl_right).setVisibility(View.GONE);
        tvApplicant = findViewById(R.id.tv_applicant);
        tvReason = findViewById(R.id.tv_reason);
        tvAmount = findViewById(R.id.tv_amount);
        tvTime = findViewById(R.id.tv_time);
        tvState = findViewById(R.id.tv_state);
        etReply = findViewById(R.id.et_reply);
        llHandle = findViewById(R.id.ll_handle);
        tvChangePrice = findViewById(R.id.tv_change_price);
        // Both control groups start hidden, so nothing can be answered before showState has seen
        // the loaded state.
        llHandle.setVisibility(View.GONE);
        tvChangePrice.setVisibility(View.GONE);
    }

    @Override
    protected void initListerner() {
        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing needs no reply text; whatever is in the field, even nothing, is sent.
                handleApply(HANDLE_AGREE);
            }
        });
        findViewById(R.id.tv_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing requires a reason, and a reason of only whitespace counts as empty.
                if (TextUtils.isEmpty(etReply.getText().toString().trim())) {
                    ToastUtils.showBottomToast("请填写拒绝的原因");
                    return;
                }
                handleApply(HANDLE_REFUSE);
            }
        });
        tvChangePrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id goes to ChangePrice_Activity as a string extra under "dataId".
                startActivityForResult(new Intent(context, ChangePrice_Activity.class).putExtra("dataId", applyId),
                        REQUEST_CHANGE_PRICE);
            }
        });
    }

    @Override
    protected void initData() {
        getApplyDetail();
    }

    private void getApplyDetail() {
        UserRequest.getProjectApplyDetail(context, UserInfoManager.getInstance(context).getUserId(), applyId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                try {
                    // A reply without an rs object throws here before any view is filled, so the
                    // catch shows a load error instead of partial data.
                    JSONObject rs = new JSONObject(result).getJSONObject("rs");
                    tvApplicant.setText(rs.optString("nickName"));
                    tvReason.setText(rs.optString("reason"));
                    String amount = rs.optString("amount");
                    // An empty amount shows 无; otherwise the unit is appended, so "500" becomes
                    // "500元".
                    tvAmount.setText(TextUtils.isEmpty(amount) ? "无" : amount + "元");
                    tvTime.setText(rs.optString("createDt"));
                    // A missing handleState counts as 0, which shows the request as still waiting.
                    showState(rs.optInt("handleState", 0));
                } catch (Exception e) {
                    ToastUtils.showBottomToast("获取申请信息失败");
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("该申请不存在");
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("获取申请信息失败，请重试");
            }
        });
    }

    /**
     * Only a request still waiting gets the answer buttons; a stop request can also get another
     * amount.
     */
    private void showState(int handleState) {
        if (handleState == 0) {
            tvState.setText("待处理");
            llHandle.setVisibility(View.VISIBLE);
            tvChangePrice.setVisibility("终止项目".equals(title) ? View.VISIBLE : View.GONE);
        } else {
            // Any non-zero state other than 1 is shown as refused.
            tvState.setText(handleState == 1 ? "已同意" : "已拒绝");
            llHandle.setVisibility(View.GONE);
            tvChangePrice.setVisibility(View.GONE);
        }
    }

    private void handleApply(final String handleState) {
        UserRequest.getProjectApplyHandle(context, UserInfoManager.getInstance(context).getUserId(), applyId,
                etReply.getText().toString().trim(), handleState, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        ToastUtils.showBottomToast(HANDLE_AGREE.equals(handleState) ? "已同意" : "已拒绝");
                        // Applies the sent state, parsed to 1 or 2, so the controls hide before
                        // the screen closes.
                        showState(Integer.parseInt(handleState));
                        finish();
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        ToastUtils.showBottomToast("处理失败");
                    }

                    @Override
                    public void dataError(String result) {
                        ToastUtils.showBottomToast("处理失败，请重试");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result code leaves this screen open for agree or refuse.
        super.onActivityResult(requestCode, resultCode, data);
        // ChangePrice_Activity answers 201 once the other amount was sent.
        if (requestCode == REQUEST_CHANGE_PRICE && resultCode == 201) {
            ToastUtils.showBottomToast("已提交新的金额，等待对方确认");
            finish();
        }
    }
}
