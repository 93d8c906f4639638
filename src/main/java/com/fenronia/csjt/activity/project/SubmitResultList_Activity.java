/*
 * Lists a project's stages as tappable rows, each opening the result submission screen for that
 * stage with the project id and title. The stages arrive as a JSON array in the stageJson extra.
 * The tag extra picks the bean type it is parsed into: "1" selects the project-list shape and any
 * other value the project-detail shape. Both branches build rows the same way. pid, title and
 * stageJson are saved across recreation.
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
import com.fenronia.csjt.bean.ProjectDetail_Bean;
import com.fenronia.csjt.bean.ProjectList_Bean;
import com.fenronia.csjt.widget.StageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.magic.cube.utils.NumberFormatUtil;

import java.lang.reflect.Type;
import java.util.List;

public class SubmitResultList_Activity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ll_list)
    LinearLayout llList;
    String stageJson;
    String pid;
    String title;
    /**
     * Selects the JSON shape; it is compared with equals, so the intent must carry it.
     */
    String tag;

    @Override
    protected int getView() {
        return R.layout.activity_submit_result_list_;
    }

    @Override
    protected void initView() {
        pid = getIntent().getStringExtra("pid");
        title = getIntent().getStringExtra("title");
        tag = getIntent().getStringExtra("tag");
        tvTiitleText.setText("提交成果");
        stageJson = getIntent().getStringExtra("stageJson");
        if (tag.equals("1")){
            // The anonymous TypeToken subclass keeps the generic list type, so Gson builds
            // ResultStagesBean elements instead of plain maps.
            Type typeOfT = new TypeToken<List<ProjectList_Bean.RsBean.ResultStagesBean>>() {
            }.getType();
            final List<ProjectList_Bean.RsBean.ResultStagesBean> resultStagesBean = new Gson().fromJson(stageJson, typeOfT);
            for (int i = 0; i < resultStagesBean.size(); i++) {
                // The label puts the stage number, as formatted by formatInteger, between 第 and
                // 阶段.
                StageView stageView = new StageView(context, "第" + NumberFormatUtil.formatInteger(resultStagesBean.get(i).getStageNO()) + "阶段");
                // A final copy of i lets the listener find this row's stage; the stage id is
                // turned into a string by prefixing an empty string.
                final int index = i;
                stageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startNewActicty(new Intent(context, SubmitResult_Activity.class).putExtra("stagesId", "" + resultStagesBean.get(index).getStageID()).putExtra("pid", pid).putExtra("title", title));
                    }
                });
                // Rows are appended in array order, so stages appear in the order the JSON lists
                // them.
                llList.addView(stageView);
            }
        }else {
            // Same steps as the branch above, but parsed into the project-detail stage bean.
            Type typeOfT = new TypeToken<List<ProjectDetail_Bean.RsBean.ResultStagesBean>>() {
            }.getType();
            final List<ProjectDetail_Bean.RsBean.ResultStagesBean> resultStagesBean = new Gson().fromJson(stageJson, typeOfT);
            for (int i = 0; i < resultStagesBean.size(); i++) {
                StageView stageView = new StageView(context, "第" + NumberFormatUtil.formatInteger(resultStagesBean.get(i).getStageNO()) + "阶段");
                final int index = i;
                stageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startNewActicty(new Intent(context, SubmitResult_Activity.class).putExtra("stagesId", "" + resultStagesBean.get(index).getStageID()).putExtra("pid", pid).putExtra("title", title));
                    }
                });
                llList.addView(stageView);
            }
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
        // Puts the three saved strings back into the fields after super.onCreate returns.
        if (savedInstanceState != null) {
            stageJson = savedInstanceState.getString("stageJson");
            pid = savedInstanceState.getString("pid");
            title = savedInstanceState.getString("title");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("stageJson", this.stageJson);
        outState.putString("pid", this.pid);
        outState.putString("title", this.title);

    }
}
