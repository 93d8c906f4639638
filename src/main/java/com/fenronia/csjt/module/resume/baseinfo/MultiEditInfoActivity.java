/*
 * Screen for editing one long text, which returns it to the caller on save. newInstance packs
 * title, hint, current content and a caller-chosen viewId into the Intent; initView shows them and
 * keeps a live "length/300" counter. Saving returns the trimmed text together with the same
 * viewId, so the caller knows which field to update. Backing out with changed, non-empty text asks
 * before leaving unsaved.
 */
package com.fenronia.csjt.module.resume.baseinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.dialog.BaseDialog;

/**
 * 多行文本编辑，保存后将内容返回上一页
 */

public class MultiEditInfoActivity extends BaseActivity {

    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_text_content)
    EditText etTextContent;
    @Bind(R.id.tv_num_count)
    TextView tvNumCount;
    /**
     * These keys serve both as Intent extras and as keys in the saved-state Bundle.
     */
    public static final String TITLE = "title";
    public static final String REMIND_INFO = "remindInfo";
    public static final String CONTENT = "content";
    public static final String VIEW_ID = "viewId";
    private static final int REQUEST_CODE = 0xc8;

    private String title;
    private String remindStr;
    private String contentStr;
    private int viewId;

    /**
     * The caller gets the edited text back through setResult: an Activity caller starts this for a
     * result with request code 0xc8 (the code ResumeBaseInfoActivity.onActivityResult handles);
     * from any other Context no result reaches the caller.
     */
    public static void newInstance(Context context, String title, String remindinfo, String content, int viewId) {
        Intent intent = new Intent(context, MultiEditInfoActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(REMIND_INFO, remindinfo);
        intent.putExtra(CONTENT, content);
        intent.putExtra(VIEW_ID, viewId);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected int getView() {
        return R.layout.activity_multi_edit_info;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra(TITLE);
            remindStr = intent.getStringExtra(REMIND_INFO);
            contentStr = intent.getStringExtra(CONTENT);
            // Without the extra, viewId becomes -1, and that value is what the result carries
            // back.
            viewId = intent.getIntExtra(VIEW_ID, -1);
            tvTiitleText.setText(title);
            etTextContent.setHint(remindStr);
            etTextContent.setText(contentStr);
        }
        // The counter shows the current length over 300, e.g. "42/300" for 42 characters. The code
        // here only displays the 300 and does not enforce it.
        String s = etTextContent.getText().toString().length()+"/300";
        tvNumCount.setText(s);
    }

    @Override
    protected void initData() {
        rlRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
    }

    @Override
    protected void initListerner() {
        etTextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the counter always matches the text.
                String s2 = s.length()+"/300";
                tvNumCount.setText(s2);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Restores the four values written by onSaveInstanceState when the activity is recreated.
        if (savedInstanceState!=null){
            title = savedInstanceState.getString(TITLE);
            remindStr = savedInstanceState.getString(REMIND_INFO);
            contentStr = savedInstanceState.getString(CONTENT);
            viewId = savedInstanceState.getInt(VIEW_ID);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TITLE,title);
        outState.putString(REMIND_INFO,remindStr);
        outState.putString(CONTENT,contentStr);
        outState.putInt(VIEW_ID,viewId);
    }


    @OnClick(R.id.rl_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_right:
                Intent intent = new Intent();
                // The "value" and "viewId" keys are what the caller reads; "viewId" is the same
                // string as VIEW_ID.
                intent.putExtra("value", etTextContent.getText().toString().trim());
                intent.putExtra("viewId", viewId);
                // RESULT_OK is set only here, so leaving any other way gives the caller the
                // default cancelled result.
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyBackClick() {
        // The prompt appears only when the text is non-empty and differs from the content passed
        // in. With "abc" passed in, "abcd" prompts, but clearing the field leaves at once. If no
        // content was passed, contentStr is null and any non-empty text prompts.
        if (!etTextContent.getText().toString().equals("")&&!etTextContent.getText().toString().equals(contentStr)){
            showIsExitDialog();
        }else {
            // This calls the base onMyBackClick, not the override below, which avoids running the
            // same check twice.
            return super.onMyBackClick();
        }
        // Returning true consumes the back press while the dialog decides.
        return true;
    }
    @Override
    public boolean onMyBackClick(){
        if (!etTextContent.getText().toString().equals("")&&!etTextContent.getText().toString().equals(contentStr)){
            showIsExitDialog();
        }else {
            return super.onMyBackClick();
        }
        return true;
    }
    private void showIsExitDialog() {
        // Choosing to give up only finishes the activity; no result is set, so the caller keeps
        // its old text.
        BaseDialog.showDialg(context, "内容尚未保存，是否放弃？", "放弃", "点错了", new BaseDialog.SubmitClickListner() {
            @Override
            public void click() {
                finish();
            }
        });
    }
}
