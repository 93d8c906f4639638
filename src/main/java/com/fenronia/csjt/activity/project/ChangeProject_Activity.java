/*
 * Sets up the project-change screen from activity_change_project_: a title bar with a text action
 * on the right, a modify row and a text input. Clicks on the right-hand text and on the modify row
 * both arrive at onClick, which switches on the view id.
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

/**
 * 变更项目
 */
public class ChangeProject_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_enterModify)
    RelativeLayout rlEnterModify;
    @Bind(R.id.et_content)
    EditText etContent;

    @Override
    protected void initListerner() {
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("变更项目");
        // INVISIBLE keeps the icon's space in the layout, unlike the GONE used on the comment
        // screen.
        ivRight.setVisibility(View.INVISIBLE);
        tvRight.setText("发布");
        tvRight.setVisibility(View.VISIBLE);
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
    protected int getView() {
        return R.layout.activity_change_project_;
    }


    @OnClick({R.id.tv_right, R.id.rl_enterModify})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
