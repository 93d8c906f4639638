/*
 * Collects a reason and an amount for ending the project given by the pid extra. Tapping the send
 * button posts them together with the current user id. On success a toast asks the user to wait
 * for the other side and the screen closes; failures only show a toast. pid survives recreation
 * through the saved-state bundle.
 */
package com.fenronia.csjt.activity.project;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;

/**
 * 功    能：申请终止
 */

public class StopApply_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.et_price)
    EditText etPrice;

    String pid;

    @Override
    protected void initView() {
        // Reconfigures the shared title bar: the right icon is hidden and the right text becomes
        // the send button.
        pid = getIntent().getStringExtra("pid");
        tvTiitleText.setText("终止项目");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发送");
        ivRight.setVisibility(View.GONE);
    }

    @Override
    protected void initListerner() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getView() {
        return R.layout.activity_termination_project_;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A restored instance replaces pid with the value written in onSaveInstanceState.
        if (savedInstanceState != null) {
            pid = savedInstanceState.getString("pid");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pid", pid);

    }

    @OnClick(R.id.tv_right)
    public void onClick() {
        String content = etContent.getText().toString();
        String price = etPrice.getText().toString();
        // An empty field gives an empty string here, so this check is what rejects blank input.
        // The reason is checked before the amount, so with both empty only the reason prompt
        // shows; whitespace-only text passes.
        if (content == null || content.equals("")) {
            ToastUtils.showBottomToast("请填写原因");
        } else if (price == null || price.equals("")) {
            ToastUtils.showBottomToast("请输入金额");
        } else {
            // The amount is sent as the raw typed text, without parsing.
            stopApply(UserInfoManager.getInstance(context).getUserId(), pid, content, price);
        }
    }

    //终止项目申请
    public void stopApply(String clid, String pid, String content, String price) {
        // Both failure callbacks show the same toast and leave the screen open with the typed
        // input intact.
        UserRequest.stopApply(context, clid, pid, content, price, new HttpTaskListener() {
            @Override
            public void dataSucceed(String string) {
                ToastUtils.showBottomToast("等待对方确认");
                finish();
            }

            @Override
            public void dataError(String errStr) {
                ToastUtils.showBottomToast("终止失败");
            }

            @Override
            public void dataSucceedFlag0(String errStr) {
                ToastUtils.showBottomToast("终止失败");
            }
        });
    }
}
