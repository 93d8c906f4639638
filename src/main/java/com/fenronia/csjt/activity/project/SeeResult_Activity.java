/*
 * Shows the result submitted for one stage, identified by the stagesId extra. It queries the
 * submission and fills in the submitter's name, avatar, time, description and an image grid, then
 * sets the tip and accept/refuse views from the returned state. Tapping an image opens the picture
 * viewer at that position, and tapping accept or refuse posts the decision with status 1 or 2 and
 * closes the screen on success. The loading helper covers llParent with loading, empty or error
 * states, each with a retry that repeats the same query. stagesId is kept across recreation
 * through the saved-state bundle.
 */
package com.fenronia.csjt.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.SeeResult_Adapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.SeeResult_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.widget.NoScrollGridView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：查看提交成果
 */

public class SeeResult_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_userName)
    TextView tvUserName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.gv_imags)
    NoScrollGridView gvImags;
    @Bind(R.id.tv_accept)
    TextView tvAccept;
    @Bind(R.id.tv_refuse)
    TextView tvRefuse;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Stage id used both for the query and for the accept/refuse request; read from the intent in
     * initView and restored from the bundle in onCreate.
     */
    String stagesId;
    /**
     * Image URLs shared by the adapter and the picture viewer intent, so the position passed on a
     * tap indexes into this same list.
     */
    ArrayList<String> imags;
    SeeResult_Adapter seeResult_adapter;

    @Override
    protected int getView() {
        return R.layout.activity_see_result_;
    }

    @Override
    protected void initView() {
        // Loading, empty and error states are drawn over llParent, so that view must already be
        // bound here.
        mLoadHelpView = new LoadHelpView(llParent);
        tvTiitleText.setText("查看成果");
        // INVISIBLE hides the right-hand area while still keeping its space in the layout.
        rlRight.setVisibility(View.INVISIBLE);
        stagesId = getIntent().getStringExtra("stagesId");
        imags = new ArrayList<>();
        // The adapter is built on the same empty list that dataSucceed later fills.
        seeResult_adapter = new SeeResult_Adapter(context, imags);
        gvImags.setAdapter(seeResult_adapter);

    }

    @Override
    protected void initListerner() {
        gvImags.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the whole URL list plus the tapped index; tapping the third image sends
                // position 2.
                startNewActicty(new Intent(context, PictureReference_Activity.class).putStringArrayListExtra("pictureReference", imags).putExtra("position", position));
            }
        });
    }

    @Override
    protected void initData() {
        seeResult(stagesId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated activity takes the id back from the bundle written in onSaveInstanceState.
        if (savedInstanceState != null) {
            stagesId = savedInstanceState.getString("stagesId");
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("stagesId", this.stagesId);
    }

    @OnClick({R.id.tv_accept, R.id.tv_refuse})
    public void onClick(View view) {
        // Accept sends status 1 and refuse sends status 2; any other view id does nothing.
        switch (view.getId()) {
            case R.id.tv_accept:
                checkResult(stagesId, "1");
                break;
            case R.id.tv_refuse:
                checkResult(stagesId, "2");
                break;
        }
    }

    //查询成果提交情况
    public void seeResult(final String phaseId) {
        // Shown before the request so the content stays covered until one of the callbacks
        // replaces this state.
        mLoadHelpView.showLoading("");
        UserRequest.seeResult(context, phaseId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String string) {
                // A null body or a missing rs object falls through to the empty state with retry
                // instead of filling the views.
                SeeResult_Bean seeResult_bean = new Gson().fromJson(string, SeeResult_Bean.class);
                if (seeResult_bean != null && seeResult_bean.getRs() != null) {
                    List<SeeResult_Bean.RsBean.AttachInfoBean> attachInfo = seeResult_bean.getRs().getAttachInfo();
                    // Each attachment contributes its image URL in the order the server returned
                    // them.
                    for (SeeResult_Bean.RsBean.AttachInfoBean attachInfoBean : attachInfo) {
                        imags.add(attachInfoBean.getImgUrl());
                    }
                    // The adapter is given the list and then told to redraw so the grid picks up
                    // the new URLs.
                    seeResult_adapter.addImags(imags);
                    seeResult_adapter.notifyDataSetChanged();
                    tvContent.setText(seeResult_bean.getRs().getDescription());
                    tvTime.setText(seeResult_bean.getRs().getAddTime());
                    tvUserName.setText(seeResult_bean.getRs().getDesignerName());
                    // The avatar loads through the application-wide image loader with its shared
                    // display options.
                    SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(seeResult_bean.getRs().getDesignerImg(), ivAvatar, SampleApplicationLike.getApplicationLike().getOptions());
                    // States 0, 1 and 2 all hide the accept and refuse views, and only state 2
                    // shows the tip; any other value leaves these views as the layout defined
                    // them.
                    switch (seeResult_bean.getRs().getCurstate()) {
                        case 0:
                            tvTip.setVisibility(View.GONE);
                            tvAccept.setVisibility(View.GONE);
                            tvRefuse.setVisibility(View.GONE);
                            break;
                        case 1:
                            tvTip.setVisibility(View.GONE);
                            tvAccept.setVisibility(View.GONE);
                            tvRefuse.setVisibility(View.GONE);
                            break;
                        case 2:
                            tvTip.setVisibility(View.VISIBLE);
                            tvAccept.setVisibility(View.GONE);
                            tvRefuse.setVisibility(View.GONE);

                            break;
                    }
                    // The loading cover is removed only after all views are filled.
                    mLoadHelpView.dismiss();
                } else {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            seeResult(phaseId);
                        }
                    });
                }
            }

            @Override
            public void dataError(String errStr) {
                // On a request error the retry reruns the query with the same phaseId captured by
                // this callback.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        seeResult(phaseId);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String errStr) {
                // A reply flagged 0 is shown as empty, with the same retry.
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        seeResult(phaseId);
                    }
                });
            }
        });
    }

    //提交成果确认结果（1 接受，2 拒绝）
    public void checkResult(String stagesId, String status) {
        // No loading state is shown for this request; its outcome is reported only by toast.
        UserRequest.checkResult(context, stagesId, status, new HttpTaskListener() {
            @Override
            public void dataSucceed(String string) {
                ToastUtils.showBottomToast("提交成功");
                // Closes the screen after a successful submission; both failure callbacks keep it
                // open so the user can try again.
                finish();
            }

            @Override
            public void dataError(String errStr) {
                ToastUtils.showBottomToast("提交失败");

            }

            @Override
            public void dataSucceedFlag0(String errStr) {
                ToastUtils.showBottomToast("提交失败");
            }
        });
    }
}
