/*
 * Presents six service modes as toggle rows and returns the chosen set to the caller. The caller's
 * comma-separated string arrives in the serviceMode extra and is split into serviceModeList, whose
 * entries show matching check icons. Each row tap adds or removes its label and flips its icon,
 * keeping list and icons in step. Saving joins the list with commas and returns it with the
 * caller's viewId as RESULT_OK, while either back action returns code -100 with no data.
 */
package com.fenronia.csjt.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.utils.ToastUtils;
import com.magic.cube.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ServerMode_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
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

    List<String> serviceModeList = new ArrayList<>();
    /**
     * The six recognised labels are those in the switch in initView; any other entry in the
     * incoming string stays in the list and is returned on save, but shows no icon.
     */
    String serviceMode; //策划调研,设计,打样,打样指导,陈列,顾问咨询
    /**
     * Echoed unchanged in the result; it is 0 when the extra is missing.
     */
    int viewId;

    @Override
    protected void initView() {
        tvTiitleText.setText("服务模式");
        rlRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        tvRight.setTextColor(Color.parseColor("#333333"));
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        viewId = getIntent().getIntExtra("viewId", 0);
        serviceMode = getIntent().getStringExtra("serviceMode");
        // A missing or empty extra leaves the empty list and no icon changes. For example, "设计,陈列"
        // yields two entries and shows iv2 and iv5.
        if (!TextUtils.isEmpty(serviceMode)) {
            serviceModeList = StringUtil.converStringToList(serviceMode, ",");
            if (serviceModeList != null) {
                for (int i = 0; i < serviceModeList.size(); i++) {
                    String str = serviceModeList.get(i);
                    switch (str) {
                        case "策划调研":
                            iv1.setVisibility(View.VISIBLE);
                            break;
                        case "设计":
                            iv2.setVisibility(View.VISIBLE);
                            break;
                        case "打样":
                            iv3.setVisibility(View.VISIBLE);
                            break;
                        case "打样指导":
                            iv4.setVisibility(View.VISIBLE);
                            break;
                        case "陈列":
                            iv5.setVisibility(View.VISIBLE);
                            break;
                        case "顾问咨询":
                            iv6.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        // Refuses to save a null or empty selection. Otherwise the list is joined in its current
        // order, with tapped labels following the entries read from the extra.
        rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (serviceModeList == null || serviceModeList.size() == 0) {
                    ToastUtils.showBottomToast("请选择服务模式");
                    return;
                }
                String value = StringUtil.converListToString(serviceModeList, ",");
                Intent intent = new Intent();
                intent.putExtra("value", value);
                intent.putExtra("viewId", viewId);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Restores viewId and the incoming string after the activity is recreated.
        if(savedInstanceState!=null){
            serviceMode=savedInstanceState.getString("serviceMode");
            viewId=savedInstanceState.getInt("viewId");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the incoming string rather than serviceModeList, so toggles made on this screen
        // are not part of the saved state.
        outState.putString("serviceMode", serviceMode);
        outState.putInt("viewId", viewId);
    }

    @Override
    public boolean onKeyBackClick() {
        // Returns -100, which differs from RESULT_OK (-1), and no intent; onMyBackClick does the
        // same.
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

    /**
     * Each row toggles one label: if present it is removed and its icon hidden, otherwise it is
     * appended and its icon shown. For example, with ["设计"], tapping rl2 empties the list and then
     * tapping rl1 gives ["策划调研"].
     */
    @OnClick({R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl5, R.id.rl6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl1:
                if (serviceModeList.contains("策划调研")) {
                    iv1.setVisibility(View.GONE);
                    serviceModeList.remove("策划调研");
                } else {
                    iv1.setVisibility(View.VISIBLE);
                    serviceModeList.add("策划调研");
                }
                break;
            case R.id.rl2:
                if (serviceModeList.contains("设计")) {
                    iv2.setVisibility(View.GONE);
                    serviceModeList.remove("设计");
                } else {
                    iv2.setVisibility(View.VISIBLE);
                    serviceModeList.add("设计");
                }
                break;
            case R.id.rl3:
                if (serviceModeList.contains("打样")) {
                    iv3.setVisibility(View.GONE);
                    serviceModeList.remove("打样");
                } else {
                    iv3.setVisibility(View.VISIBLE);
                    serviceModeList.add("打样");
                }
                break;
            case R.id.rl4:
                if (serviceModeList.contains("打样指导")) {
                    iv4.setVisibility(View.GONE);
                    serviceModeList.remove("打样指导");
                } else {
                    iv4.setVisibility(View.VISIBLE);
                    serviceModeList.add("打样指导");
                }
                break;
            case R.id.rl5:
                if (serviceModeList.contains("陈列")) {
                    iv5.setVisibility(View.GONE);
                    serviceModeList.remove("陈列");
                } else {
                    iv5.setVisibility(View.VISIBLE);
                    serviceModeList.add("陈列");
                }
                break;
            case R.id.rl6:
                if (serviceModeList.contains("顾问咨询")) {
                    iv6.setVisibility(View.GONE);
                    serviceModeList.remove("顾问咨询");
                } else {
                    iv6.setVisibility(View.VISIBLE);
                    serviceModeList.add("顾问咨询");
                }
                break;
        }
    }

    @Override
    protected int getView() {
        return R.layout.activity_server_mode_select_;
    }
}
