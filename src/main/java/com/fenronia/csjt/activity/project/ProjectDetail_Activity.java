/*
 * Shows one project's details, fetched from the server by project id, and offers state-dependent
 * actions through a menu icon. The id comes from the launching intent, or from saved state after
 * recreation. projectDetail runs from initData and again on every onResume: it parses the response
 * with Gson into rsBean, fills the bound text views, sets the status text and icon visibility from
 * the project state, and builds either a per-stage list or a single-delivery summary. The icon
 * opens MoreDialog, whose callbacks start follow-up screens or call projectConfirm and
 * ApplyRestar; both of those reload the page on success and broadcast a project-list refresh.
 */
package com.fenronia.csjt.activity.project;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.me.OpenMember_Activity;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.ProjectDetail_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.dialog.MoreDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ImageLoadUtils.CircleBitmapDisplayer;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.StageView;
import com.google.gson.Gson;
import com.magic.cube.utils.NumberFormatUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class ProjectDetail_Activity extends BaseActivity {

    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ll_nodecompose)
    LinearLayout llNodecompose;
    @Bind(R.id.ll_stage)
    LinearLayout llStage;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_companyName)
    TextView tvCompanyName;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_designerName)
    TextView tvDesignerName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_startTime)
    TextView tvStartTime;
    @Bind(R.id.tv_endTime)
    TextView tvEndTime;
    @Bind(R.id.tv_dayNum)
    TextView tvDayNum;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.tv_inspected)
    TextView tvInspected;
    @Bind(R.id.tv_pCode)
    TextView tvPCode;
    @Bind(R.id.iv_designerAvatar)
    ImageView ivDesignerAvatar;
    @Bind(R.id.tv_stutas)
    TextView tvStutas;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    ImageView iv1;
    /**
     * Project id from the intent extra "pid", or 0 when the extra is absent. It is sent as a
     * string to each request and restored from saved state.
     */
    int pid;
    String title;
    /**
     * Last successfully parsed project data. It is null until the first detail response arrives
     * and is replaced on each reload; every menu action reads it.
     */
    ProjectDetail_Bean.RsBean rsBean;
    String status;
    /**
     * 1 means the project is shown stage by stage. It is copied from each response and kept across
     * recreation through the saved state.
     */
    int IsStages;


    @Override
    protected int getView() {
        return R.layout.activity_project_detail_;
    }

    @Override
    protected void initView() {
        // The loading helper works over llParent, so that view must already be bound here.
        // projectDetail moves it between the loading, error, empty and dismissed states.
        mLoadHelpView = new LoadHelpView(llParent);
        pid = getIntent().getIntExtra("pid", 0);
        title = getIntent().getStringExtra("title");

        tvTiitleText.setText("项目详情");
        ivRight.setImageResource(R.mipmap.ic_point);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rsBean is filled only by a successful detail response. Until then it is null, so
                // a tap on the icon does nothing.
                if (rsBean == null) {
                    return;
                }
                // The dialog receives the current project state along with the listener below.
                // Every callback reads rsBean, which the null check above guarantees is set when
                // the dialog opens. Each callback dismisses the dialog after acting, except for
                // the early return in submitResult.
                new MoreDialog(context, rsBean.getState()).showDialog(new MoreDialog.MoreItemClickListner() {
                    @Override
                    public void change(Dialog dialog) {//变更申请
                        startNewActicty(new Intent(context, ChangeProject_Activity.class));
                        dialog.dismiss();
                    }

                    @Override
                    public void stop(Dialog dialog) {//暂停申请
                        // Project ids travel as strings, made by appending an empty string to the
                        // numeric id.
                        startNewActicty(new Intent(context, PauseApply_Activity.class).putExtra("pid", rsBean.getPID() + ""));
                        dialog.dismiss();
                    }

                    @Override
                    public void termination(Dialog dialog) {//终止申请
                        startNewActicty(new Intent(context, StopApply_Activity.class).putExtra("pid", rsBean.getPID() + ""));
                        dialog.dismiss();
                    }

                    @Override
                    public void openMember(Dialog dialog) {//开通会员
                        startNewActicty(new Intent(context, OpenMember_Activity.class));
                        dialog.dismiss();
                    }

                    @Override
                    public void submitResult(Dialog dialog) {//分结果交付
                        // One result stage goes straight to the submit screen with that stage's
                        // id. Two or more are serialized to JSON and handed to a list screen; for
                        // three stages, that screen receives a JSON array of three entries and tag
                        // "2". With no stages the method returns before dismissing, which leaves
                        // the dialog open.
                        List<ProjectDetail_Bean.RsBean.ResultStagesBean> resultStages = rsBean.getResultStages();
                        if (resultStages == null || resultStages.size() == 0) {
                            return;
                        }
                        if (resultStages.size() == 1) {
                            startNewActicty(new Intent(context, SubmitResult_Activity.class)
                                    .putExtra("stagesId", resultStages.get(0).getStageID() + "")
                                    .putExtra("pid", rsBean.getPID() + "")
                                    .putExtra("title", rsBean.getTitle() + ""));

                        } else {
                            Gson gson = new Gson();
                            String s = gson.toJson(resultStages);
                            startNewActicty(new Intent(context, SubmitResultList_Activity.class)
                                    .putExtra("stageJson", s)
                                    .putExtra("pid", rsBean.getPID() + "")
                                    .putExtra("title", rsBean.getTitle() + "")
                                    .putExtra("tag", "2"));
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void confirm(Dialog dialog) {//确认
                        // Sends the confirmation with the stored user id. The result is handled
                        // asynchronously in projectConfirm, which reloads the page on success.
                        projectConfirm(UserInfoManager.getInstance(context).getUserId(), rsBean.getPID() + "");
                        dialog.dismiss();
                    }

                    @Override
                    public void comment(Dialog dialog) {//去评价
                        startNewActicty(new Intent(context, Comment_Activity.class).putExtra("pid", rsBean.getPID() + ""));
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void reStart(Dialog dialog) {//请求重启
                        // restart is always true from this menu and is passed unchanged to the
                        // request.
                        ApplyRestar(UserInfoManager.getInstance(context).getUserId(), rsBean.getPID() + "", true);
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
        // First load of the details for the pid taken from the intent.
        projectDetail(UserInfoManager.getInstance(context).getUserId(), "" + pid);
    }


    @Override
    protected void onResume() {
        super.onResume();
        projectDetail(UserInfoManager.getInstance(context).getUserId(), "" + pid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, the values stored by onSaveInstanceState overwrite title, pid and
        // IsStages after super.onCreate has run. A fresh launch passes null here and keeps
        // whatever the intent supplied.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            pid = savedInstanceState.getInt("pid");
            IsStages = savedInstanceState.getInt("IsStages");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the id, title and stage flag, so a recreated activity can reload the same project.
        outState.putString("title", title);
        outState.putInt("pid", pid);
        outState.putInt("IsStages", IsStages);
    }


    /**
     * Fetches and renders one project. The loading view appears immediately, and success fills
     * every section and then dismisses it. A failed request shows an error view, and a response
     * flagged 0 shows an empty view; each has a retry that repeats this call with the same pID.
     */
    public void projectDetail(String userId, final String pID) {
        mLoadHelpView.showLoading("");
        UserRequest.projectDetail(context, userId, pID, new HttpTaskListener() {

            @Override
            public void dataSucceed(final String strData) {

                Gson gson = new Gson();
                // The whole response is parsed into ProjectDetail_Bean, but only its rs part is
                // kept. Assigning rsBean here is what enables the menu actions.
                final ProjectDetail_Bean bean = gson.fromJson(strData, ProjectDetail_Bean.class);
                rsBean = bean.getRs();
                final List<ProjectDetail_Bean.RsBean.StagesBean> stages = rsBean.getStages();

                tvTitle.setText(rsBean.getTitle());
                tvCompanyName.setText(rsBean.getCompanyName());
                // Labels are added around raw values: the creation time gets a trailing label, the
                // price a yuan-sign prefix, and the duration a day unit, so a duration of 30 shows
                // as "30天".
                tvTime.setText(rsBean.getCreateTime() + "创建");
                tvDesc.setText(rsBean.getIntro());
                tvDesignerName.setText(rsBean.getDesignerName());
                tvPrice.setText("￥" + rsBean.getItemAmount());
                tvPCode.setText("项目单号:" + rsBean.getPCode());
                tvDesignerName.setText(rsBean.getDesignerName());
                tvStartTime.setText(rsBean.getStartTime());
                tvEndTime.setText(rsBean.getEndTime());
                tvDayNum.setText(rsBean.getDuration() + "天");

                // The state sets both the status text and whether the menu icon is visible. For
                // example, state 6 shows the in-progress text with the icon, while state 4 hides
                // the icon. A state without a case, such as 8 or 11, leaves the text and icon as
                // they were from the layout or the previous load.
                int state = rsBean.getState();
                switch (state) {
                    case 1:
                        tvStutas.setText("双方都未确认");
                        ivRight.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tvStutas.setText("对方未确认");
                        ivRight.setVisibility(View.GONE);
                        break;
                    case 3:
                        tvStutas.setText("我未确认");
                        ivRight.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        tvStutas.setText("双方已确认");
                        ivRight.setVisibility(View.GONE);
                        break;
                    case 5:
                        tvStutas.setText("等待对方支付");
                        ivRight.setVisibility(View.GONE);
                        break;
                    case 6:
                        tvStutas.setText("进行中");
                        ivRight.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        tvStutas.setText("暂停中");
                        ivRight.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        // For states 9, 10 and 12, evaluate state 0 keeps the icon visible and 1
                        // hides it. Any other evaluate state changes neither the text nor the
                        // icon.
                        if (rsBean.getEvaluateState() == 0) {
                            tvStutas.setText("待评价");
                            ivRight.setVisibility(View.VISIBLE);
                        } else if (rsBean.getEvaluateState() == 1) {
                            tvStutas.setText("待评价");
                            ivRight.setVisibility(View.GONE);
                        }
                        break;
                    case 10:
                        if (rsBean.getEvaluateState() == 0) {
                            tvStutas.setText("待评价");
                            ivRight.setVisibility(View.VISIBLE);
                        } else if (rsBean.getEvaluateState() == 1) {
                            tvStutas.setText("待评价");
                            ivRight.setVisibility(View.GONE);
                        }
                        break;
                    case 12:
                        if (rsBean.getEvaluateState() == 0) {
                            tvStutas.setText("待评价");
                            ivRight.setVisibility(View.VISIBLE);
                        } else if (rsBean.getEvaluateState() == 1) {
                            tvStutas.setText("待评价");
                            ivRight.setVisibility(View.GONE);
                        }
                        break;
                }

                // The avatar loads asynchronously with circular display options. Only failure is
                // handled: it loads a local drawable into the same view with the same circular
                // options.
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage
                        (rsBean.getDesignerImg(), ivDesignerAvatar, SampleApplicationLike.getApplicationLike().getOptions(new CircleBitmapDisplayer()), new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                //加载失败时显示默认头像
                                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage
                                        ("drawable://2131623943", ivDesignerAvatar, SampleApplicationLike.getApplicationLike().getOptions(new CircleBitmapDisplayer()));
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {

                            }
                        });


                //1：按阶段展示，否则只展示第一项的交付内容
                IsStages = rsBean.getIsStages();
                // If IsStages is 1, the single-delivery block is hidden and one clickable
                // StageView is added per stage. Any other value shows only the first stage's
                // delivery details.
                if (IsStages == 1) {
                    llNodecompose.setVisibility(View.GONE);
                    llStage.setVisibility(View.VISIBLE);
                    // Cleared first because this code runs on every reload; otherwise each
                    // onResume would append another copy of every stage.
                    llStage.removeAllViews();
                    for (int i = 0; i < stages.size(); i++) {
                        // The label uses the 1-based stage number, so the first stage is labelled
                        // with formatInteger(1).
                        StageView stageView = new StageView(context, "第" + NumberFormatUtil.formatInteger(i + 1) + "阶段");
                        // A final copy of the loop index, so the click listener captures this
                        // stage's own position.
                        final int finalI = i;
                        stageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The stage screen receives the raw response JSON plus the index,
                                // and parses the stage it needs itself.
                                startNewActicty(new Intent(context, ProjectDecomposeDetail_Activity.class)
                                        .putExtra("position", finalI)
                                        .putExtra("json", strData)
                                        .putExtra("price", rsBean.getItemAmount()));
                            }
                        });
                        llStage.addView(stageView);
                    }
                } else {
                    llNodecompose.setVisibility(View.VISIBLE);
                    llStage.setVisibility(View.GONE);
                    // Projects that are not staged show only the first entry of stages.
                    ProjectDetail_Bean.RsBean.StagesBean stagesBean = stages.get(0);
                    tvContent.setText(stagesBean.getDelivery());
                    // Delivery unit 1 is shown as "张"; every other value shows "系列".
                    if (stagesBean.getDeliveryUnit() == 1) {
                        tvUnit.setText("张");
                    } else {
                        tvUnit.setText("系列");
                    }
                    tvCount.setText(stagesBean.getDeliveryNum() + "");
                    tvInspected.setText(stagesBean.getAcceptLevel());
                }

                // The loading view is dismissed only at the end of a success, after every view has
                // been filled.
                mLoadHelpView.dismiss();

            }

            @Override
            public void dataError(String asd) {
                // The error view's retry reruns the same request with the pID captured from this
                // call.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        projectDetail(UserInfoManager.getInstance(context).getUserId(), pID);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String message) {
                // A response flagged 0 shows the empty view, whose retry also reruns the same
                // request.
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        projectDetail(UserInfoManager.getInstance(context).getUserId(), pID);
                    }
                });
            }
        });
    }

    /**
     * Asks the server to restart the project. On success, the page reloads using the field pid
     * rather than projectId, and a broadcast tells the project list to refresh. A failure or a
     * response flagged 0 only shows a toast.
     */
    public void ApplyRestar(String userId, String projectId, final boolean restart) {
        UserRequest.ApplyRestar(context, userId, projectId, restart, new HttpTaskListener() {
            @Override
            public void dataSucceed(String str) {
                ToastUtils.showBottomToast("已重启");
                projectDetail(UserInfoManager.getInstance(context).getUserId(), "" + pid);
                ((BaseActivity) context).sendBroadcast(new Intent(ReceiverActionConfig.RefresProjectListhReciver));
            }

            @Override
            public void dataError(String asd) {
                ToastUtils.showBottomToast("重启失败");
            }

            @Override
            public void dataSucceedFlag0(String message) {
                ToastUtils.showBottomToast("重启失败");

            }
        });
    }

    /**
     * Confirms the project for this user. Success is handled as in ApplyRestar: a toast, a reload
     * of this page and a project-list refresh broadcast. A failure or a response flagged 0 only
     * shows a toast.
     */
    public void projectConfirm(String userId, String projectId) {
        UserRequest.projectConfirm(context, userId, projectId, new HttpTaskListener() {

            @Override
            public void dataSucceed(String str) {
                ToastUtils.showBottomToast("已确认");
                projectDetail(UserInfoManager.getInstance(context).getUserId(), "" + pid);
                ((BaseActivity) context).sendBroadcast(new Intent(ReceiverActionConfig.RefresProjectListhReciver));
            }

            @Override
            public void dataError(String asd) {
                ToastUtils.showBottomToast("确认失败");
            }

            @Override
            public void dataSucceedFlag0(String message) {
                ToastUtils.showBottomToast("确认失败");
            }
        });
    }

}
