/*
 * Lists a project's result stages, passed in as JSON, and opens the result screen for the row
 * tapped. initView parses the "stageJson" extra into a list of ResultStagesBean. It then adds one
 * StageView per entry to llList, labelled with that entry's stage number. Each row starts
 * SeeResult_Activity with its entry's stage id. stageJson is written into the saved state and read
 * back in onCreate.
 */
package com.fenronia.csjt.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.ProjectList_Bean;
import com.fenronia.csjt.widget.StageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.magic.cube.utils.NumberFormatUtil;

import java.lang.reflect.Type;
import java.util.List;

public class SeeResultList_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ll_list)
    LinearLayout llList;
    String stageJson;

    @Override
    protected int getView() {
        return R.layout.activity_see_result_list_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("查看成果");
        stageJson = getIntent().getStringExtra("stageJson");
        // The anonymous TypeToken subclass keeps the generic list type at runtime, so Gson builds
        // ResultStagesBean elements rather than generic maps.
        Type type = new TypeToken<List<ProjectList_Bean.RsBean.ResultStagesBean>>() {
        }.getType();

        final List<ProjectList_Bean.RsBean.ResultStagesBean> resultStagesBean = new Gson().fromJson(stageJson, type);
        for (int i = 0; i < resultStagesBean.size(); i++) {
            // The label uses the entry's getStageNO, not the loop index, so an entry whose number
            // is 3 is labelled as stage 3 even if it is first in the list.
            StageView stageView = new StageView(context, "第" + NumberFormatUtil.formatInteger(resultStagesBean.get(i).getStageNO()) + "阶段");
            // The anonymous listener can only capture a final local, so the loop index is copied
            // here for use when the row is tapped.
            final int finalI = i;
            stageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startNewActicty(new Intent(context, SeeResult_Activity.class)
                            .putExtra("stagesId", resultStagesBean.get(finalI).getStageID() + ""));
                }
            });
            // Rows are appended in list order, so the screen shows the stages in the order the
            // JSON gives them.
            llList.addView(stageView);
        }
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The key must match the one used in onSaveInstanceState.
        if(savedInstanceState!=null){
            stageJson=savedInstanceState.getString("stageJson");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("stageJson", stageJson);
    }
}
