/*
 * Lets the user choose one city and hands it back as a shield entry. A tap on the area row opens a
 * CityChooseDialog, and its choice is kept in areaId and areaName and shown in tvArea. A tap on
 * shield requires a chosen name, then posts the entry on the default EventBus under the event code
 * from AddShieldCompanyActivity and closes. The two add screens share that code, and "type" tells
 * an area entry from a company entry.
 */
package com.fenronia.csjt.module.shield.add;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.dialog.CityChooseDialog;
import com.fenronia.csjt.utils.EventObject;
import com.magic.cube.utils.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * Picks a province and city to be shielded. The pick is posted as EventObject 35 with "type" 2,
 * "id" (the city id) and "name" ("province city").
 */
public class AddShieldAreaActivity extends BaseActivity {

    private TextView tvArea;
    /**
     * Both stay null until a city is picked, and a later pick replaces both.
     */
    private String areaId;
    private String areaName;

    @Override
    protected int getView() {
        return R.layout.activity_add_shield_area;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_tiitle_text)).setText("新增屏蔽地区");
        // No right title button on this screen.
        findViewById(R.id.rl_right).setVisibility(View.GONE);
        tvArea = findViewById(R.id.tv_area);
    }

    @Override
    protected void initListerner() {
        findViewById(R.id.rl_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityChooseDialog dialog = new CityChooseDialog(context, false, false);
                dialog.show();
                // The listener is attached after show and runs only when the user picks.
                dialog.setOnItemChoose(new CityChooseDialog.OnItemChoose() {
                    @Override
                    public void onItemChoose(String province, String city, String district,
                                             String provinceId, String cityId, String districtId) {
                        // The district is ignored, so the entry is city-wide.
                        areaId = cityId;
                        // Example: province "Guangdong" and city "Shenzhen" give "Guangdong
                        // Shenzhen", while province "Beijing" and city "Beijing" give just
                        // "Beijing".
                        areaName = TextUtils.equals(province, city) ? city : province + " " + city;
                        tvArea.setText(areaName);
                    }
                });
            }
        });
        findViewById(R.id.tv_shield).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name is checked, since both fields are filled at the same time.
                if (TextUtils.isEmpty(areaName)) {
                    ToastUtils.showBottomToast("请选择要屏蔽的地区");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("id", areaId);
                bundle.putString("name", areaName);
                // Uses the company screen's constant so both add screens post under one code.
                EventBus.getDefault().post(new EventObject(AddShieldCompanyActivity.EVENT_SHIELD_ADDED, bundle));
                // Closes only after a successful post. Without a pick, the screen stays open.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
