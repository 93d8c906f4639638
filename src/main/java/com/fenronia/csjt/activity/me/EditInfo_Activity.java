/*
 * Edits one text value for a caller and returns it together with the caller's viewId. initView
 * fills the screen from intent extras: the original text, the title and an optional note.
 * onSaveInstanceState and onCreate keep those values across recreation. Saving returns the trimmed
 * text with RESULT_OK. Leaving by back with an edited, non-empty field first asks whether to save,
 * then returns RESULT_OK or -100 by the choice.
 */
package com.fenronia.csjt.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.fenronia.csjt.dialog.BaseDialog;

/**
 * Description:用户设计中心->用户信息修改界面
 */
public class EditInfo_Activity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.et_text)
    EditText etText;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_remand)
    TextView tvRemand;
    int viewId;//文本输入区域的控件资源ID
    String title;//标题
    String remandStr;//备注
    String text;//文本内容的原始数据
    private boolean isShowRemand = false;//是否显示备注

    @Override
    protected void initView() {
        text = getIntent().getStringExtra("text");
        // A null or empty original leaves the field as laid out.
        if (text != null && !text.equals("")) {
            etText.setText(text);
        }
        // viewId defaults to 0 when absent; it is only echoed back, so the caller can tell which
        // field the value belongs to.
        viewId = getIntent().getIntExtra("viewId", 0);
        title = getIntent().getStringExtra("title");
        isShowRemand = getIntent().getBooleanExtra("isShowRemand", false);
        remandStr = getIntent().getStringExtra("remand");

        tvTiitleText.setText(title);
        tvRight.setText("保存");
        tvRight.setTextColor(Color.parseColor("#333333"));
        tvRight.setVisibility(View.VISIBLE);

        rlRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);



        // When the note is hidden it is also cleared, so no old text stays on the view.
        if (isShowRemand) {
            tvRemand.setVisibility(View.VISIBLE);
            tvRemand.setText(remandStr);
        } else {
            tvRemand.setVisibility(View.GONE);
            tvRemand.setText("");
        }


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

        // These keys match the ones written in onSaveInstanceState.
        if (savedInstanceState != null) {
            text = savedInstanceState.getString("text");
            title = savedInstanceState.getString("title");
            viewId = savedInstanceState.getInt("viewId");
            isShowRemand = savedInstanceState.getBoolean("isShowRemand");
            remandStr = savedInstanceState.getString("remand");
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("text", text);
        outState.putString("title", title);
        outState.putInt("viewId", viewId);
        outState.putBoolean("isShowRemand", isShowRemand);
        outState.putString("remand", remandStr);

    }

    @OnClick(R.id.tv_right)
    public void onClick() {
        // The emptiness check uses the untrimmed text, so whitespace-only input passes and returns
        // an empty value after trim.
        if (TextUtils.isEmpty(etText.getText().toString())) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("value", etText.getText().toString().trim());
        intent.putExtra("viewId", viewId);
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    protected int getView() {
        return R.layout.activity_edit_info_;
    }

    /**
     * The back key and the on-screen back share one rule: a non-empty field that differs from the
     * original prompts, otherwise the base class's onMyBackClick decides. For example, original
     * "abc" and field "abcd" prompts, while a cleared field leaves without a prompt.
     */
    @Override
    public boolean onKeyBackClick() {
        //内容有改动时提示保存
        if ((!etText.getText().toString().equals("")) && !etText.getText().toString().equals(text)) {
            showIsExitDialog();
            return true;
        } else {
            return super.onMyBackClick();
        }
    }

    /**
     * 用户点击了返回键
     */
    @Override
    public boolean onMyBackClick() {
        //内容有改动时提示保存
        if ((!etText.getText().toString().equals("")) && !etText.getText().toString().equals(text)) {
            showIsExitDialog();
            return true;
        } else {
            return super.onMyBackClick();
        }

    }

    /**
     * 弹出提示界面
     */
    private void showIsExitDialog() {
        BaseDialog.showDialg(context, "您的资料还未保存，是否需要保存",
                "保存", "取消", new BaseDialog.SubmitClickListner() {
                    //点击了保存按钮
                    @Override
                    public void click() {
                        // Gives the same result as the save button but skips its empty check; the
                        // prompt only appears for non-empty text anyway.
                        Intent intent = new Intent();
                        intent.putExtra("value", etText.getText().toString().trim());
                        intent.putExtra("viewId", viewId);
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                }, new BaseDialog.CancelClickListener() {
                    //点击了取消按钮
                    @Override
                    public void cancelClick() {
                        // Result code -100 marks a discarded edit, distinct from RESULT_OK, and no
                        // intent is attached.
                        setResult(-100);
                        finish();
                    }
                });
    }

}
