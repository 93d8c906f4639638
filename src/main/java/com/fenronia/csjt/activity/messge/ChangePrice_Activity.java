/*
 * Collects an amount and submits it for the record named by the dataId extra. initView sets the
 * title and swaps the right icon for a send label. onClick checks the input and calls
 * projectStopCompensate, and a successful response returns result code 201 to the caller and
 * closes the screen. dataId is stored in the saved-state bundle so it survives recreation.
 */
package com.fenronia.csjt.activity.messge;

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

/*
* 修改金额
* */
public class ChangePrice_Activity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.et_price)
    EditText etPrice;
    String dataId;

    @Override
    protected int getView() {
        return R.layout.activity_change_price_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("修改金额");
        ivRight.setVisibility(View.GONE);
        tvRight.setText("发送");
        tvRight.setVisibility(View.VISIBLE);
        // onSaveInstanceState stores this id, and onCreate reads it back whenever a saved bundle
        // is present.
        dataId = getIntent().getStringExtra("dataId");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            dataId = savedInstanceState.getString("dataId");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("dataId", dataId);
    }

    @OnClick(R.id.tv_right)
    public void onClick() {

        String price = etPrice.getText().toString();
        // Empty input only shows the prompt and sends nothing; any other text is sent as typed,
        // without parsing.
        if (price == null || price.equals("")) {
            ToastUtils.showBottomToast("请输入金额");
        } else {
            // The result argument is always empty from this screen; only the price comes from the
            // user.
            projectStopCompensate(UserInfoManager.getInstance(context).getUserId(), dataId, "", price);
        }

    }

    public void projectStopCompensate(String userId, String did, String result, String price) {

        UserRequest.projectStopCompensate(context, userId, did, result, price, new HttpTaskListener() {


            @Override
            public void dataSucceed(String response) {
                // Code 201 lets the launching screen tell in onActivityResult that the amount was
                // sent. The error and flag-0 callbacks leave the screen open.
                setResult(201);
                finish();
            }

            @Override
            public void dataError(String errorStr) {

            }

            @Override
            public void dataSucceedFlag0(String response) {

            }
        });

    }
}
