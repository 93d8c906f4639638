/*
 * Shows a list of occupation choices and returns the user's pick to the caller. initView reads the
 * current status and a caller-supplied viewId from the intent, then shows the marker next to the
 * matching row. Tapping a row finishes with RESULT_OK, the chosen text under "value" and the same
 * viewId. Going back finishes with result code -100 and no data.
 */
package com.fenronia.csjt.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;

public class WorkingStatus_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.iv3)
    ImageView iv3;
    @Bind(R.id.iv4)
    ImageView iv4;
    @Bind(R.id.iv5)
    ImageView iv5;
    @Bind(R.id.iv6)
    ImageView iv6;
    int viewId;
    String workingStatus;

    @Override
    protected void initView() {
        tvTiitleText.setText("职业状态");
        // viewId is not used on this screen; it is only echoed back so the caller can tell which
        // of its fields started the pick.
        viewId = getIntent().getIntExtra("viewId",0);
        workingStatus = getIntent().getStringExtra("workingStatus");
        // Each known status text shows one marker; no status shows iv3, and an unknown or missing
        // status shows none.
        if (workingStatus != null && !workingStatus.equals("")) {
            if (workingStatus.equals("在校生")){
                iv1.setVisibility(View.VISIBLE);
            }else if (workingStatus.equals("在职")){
                iv2.setVisibility(View.VISIBLE);
            }else if (workingStatus.equals("自由设计师")){
                iv4.setVisibility(View.VISIBLE);
            }else if (workingStatus.equals("设计师工作室")){
                iv5.setVisibility(View.VISIBLE);
            }else if (workingStatus.equals("设计公司")){
                iv6.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            // Restores both values from the keys written in onSaveInstanceState.
            workingStatus = savedInstanceState.getString("workingStatus");
            viewId = savedInstanceState.getInt("viewId");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("workingStatus", workingStatus);
        outState.putInt("viewId",viewId);
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getView() {
        return R.layout.activity_working_status_select_;
    }


    @OnClick({R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl5, R.id.rl6})
    public void onClick(View view) {
        // rl3 and any other id keep this empty string, so that tap still returns RESULT_OK, but
        // with an empty value.
        String status = "";
        switch (view.getId()) {
            case R.id.rl1:
                status = "在校生";
                break;
            case R.id.rl2:
                status = "在职";
                break;
            case R.id.rl4:
                status = "自由设计师";
                break;
            case R.id.rl5:
                status = "设计师工作室";
                break;
            case R.id.rl6:
                status = "设计公司";
                break;
            default:
                break;
        }
        // The result carries the status text itself, not a row index, so the caller receives the
        // same strings that initView compares against.
        Intent intent = new Intent();
        intent.putExtra("value", status);
        intent.putExtra("viewId",viewId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyBackClick() {
        // Both the key back and the on-screen back return -100 instead of RESULT_OK, so the caller
        // keeps its previous status.
        setResult(-100);
        finish();
        return true;
    }

    @Override
    public boolean onMyBackClick() {
        setResult(-100);
        finish();
        return true;
    }
}
