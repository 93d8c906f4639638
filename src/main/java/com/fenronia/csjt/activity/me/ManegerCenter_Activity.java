/*
 * Shows the manager-center screen with a fixed title and a set of rows that can be tapped. getView
 * supplies the layout resource to BaseActivity, onCreate lets ButterKnife fill the annotated
 * fields, and initView writes the title. The @OnClick ids send taps from seven views to the single
 * onClick method. Any code that reads a field depends on ButterKnife.bind having run first, or the
 * field is still null.
 */
package com.fenronia.csjt.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;

public class ManegerCenter_Activity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_myorders)
    TextView tvMyorders;
    @Bind(R.id.tv_myorder)
    TextView tvMyorder;
    @Bind(R.id.rl_myorder)
    RelativeLayout rlMyorder;
    @Bind(R.id.tv_mydemands)
    TextView tvMydemands;
    @Bind(R.id.tv_mydemand)
    TextView tvMydemand;
    @Bind(R.id.rl_mydemand)
    RelativeLayout rlMydemand;
    @Bind(R.id.tv_my_purchaseWorks)
    TextView tvMyPurchaseWorks;
    @Bind(R.id.tv_purchaseWorks)
    TextView tvPurchaseWorks;
    @Bind(R.id.rl_my_purchaseWorks)
    RelativeLayout rlMyPurchaseWorks;
    @Bind(R.id.tv_frozenWorks)
    TextView tvFrozenWorks;
    @Bind(R.id.rl_myfrozenWorks)
    RelativeLayout rlMyfrozenWorks;
    @Bind(R.id.rl_myIndustrials)
    RelativeLayout rlMyIndustrials;
    @Bind(R.id.rl_my_hr)
    RelativeLayout rlMyHr;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.rl_evaluate)
    RelativeLayout rlEvaluate;
    @Bind(R.id.activity_maneger_center)
    RelativeLayout activityManegerCenter;

    @Override
    protected int getView() {
        return R.layout.activity_maneger_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds against the activity's own content, so the layout has to be set by the time
        // super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Uses tvTiitleText, which is null unless ButterKnife.bind has already run.
        tvTiitleText.setText("管理中心");
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }

    /**
     * These seven ids match the views that the generated binder gives click listeners, so every
     * tap arrives here and can only be told apart with view.getId().
     */
    @OnClick({R.id.rl_myorder, R.id.rl_mydemand, R.id.rl_myIndustrials, R.id.rl_my_purchaseWorks, R.id.rl_evaluate,R.id.tv_purchaseWorks,R.id.rl_myfrozenWorks})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
