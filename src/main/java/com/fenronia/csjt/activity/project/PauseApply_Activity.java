/*
 * Screen for asking that a project be paused. It takes the project id from the launching intent,
 * collects a reason typed by the user, and sends it with the stored user id through
 * UserRequest.pauseApply. On server success it shows a "waiting for the other party to confirm"
 * toast and closes the screen. Both failure callbacks show a "pause failed" toast and leave the
 * screen open.
 */
package com.fenronia.csjt.activity.project;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class PauseApply_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;

    @Bind(R.id.iv_right)
    ImageView ivRight;

    @Bind(R.id.tv_right)
    TextView tvRight;

    @Bind(R.id.rl_right)
    RelativeLayout rlRight;

    @Bind(R.id.et_content)
    EditText etContent;
    /**
     * Project id read from the intent extra "pid"; it is null if the launcher omitted that extra.
     */
    String pid;

    @Override
    protected int getView() {
        return R.layout.activity_stop_project_;
    }

    @Override
    protected void initView() {
        pid=getIntent().getStringExtra("pid");
        tvTiitleText.setText("暂停项目");
        // The header's right slot is reused as a text "Send" button, so its icon is hidden.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发送");
        ivRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListerner() {

    }

    @OnClick(R.id.rl_right)
    public void onClick() {
        String conent=etContent.getText().toString();
        // The text from getText().toString() is not null here, so the empty check is the one that
        // matters. A reason made only of spaces passes and is sent.
        if(conent!=null&&!conent.equals("")) {
            pauseApply(UserInfoManager.getInstance(context).getUserId(),pid,conent);
        }else{
            ToastUtils.showBottomToast("请填写原因");
        }
    }

    public void pauseApply(String userID,String pid,String pauseContent) {
        UserRequest.pauseApply(context, userID,pid,pauseContent, new HttpTaskListener() {

            @Override
            public void dataSucceed(String data) {
                ToastUtils.showBottomToast("等待对方确认");
                finish();
            }

            @Override
            public void dataError(String error) {
                ToastUtils.showBottomToast("暂停失败");
            }

            @Override
            public void dataSucceedFlag0(String data) {
                ToastUtils.showBottomToast("暂停失败");
            }
        });

    }
}
