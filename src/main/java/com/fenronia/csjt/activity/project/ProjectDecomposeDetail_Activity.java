/*
 * Shows one stage of a project and offers a menu of project actions behind the right-hand icon.
 * The project comes as a JSON string and the stage as an index, both passed in the Intent.
 * initView parses the JSON into ProjectDetail_Bean, picks the stage at position, fills the text
 * views, counts days between the two dates and sets the icon's visibility from the project state.
 * Menu callbacks either open another screen carrying the project id, or call projectConfirm or
 * ApplyRestar. Those two report the outcome by toast and, on success, broadcast a refresh of the
 * project list. result, position and price go through the saved instance state.
 */
package com.fenronia.csjt.activity.project;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.me.OpenMember_Activity;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.ProjectDetail_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.dialog.MoreDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.magic.cube.utils.NumberFormatUtil;
import com.magic.cube.utils.TimeUtil;

import java.util.List;

public class ProjectDecomposeDetail_Activity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_title)
    TextView tvTitle;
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
    @Bind(R.id.tv_ProPortion)
    TextView tvProPortion;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    /**
     * The raw JSON from the "json" extra, kept as a string so it can be put into the saved state
     * and parsed again.
     */
    String result;
    /**
     * The index into rsBean.getStages() for the stage shown, reused by submitResult to pick the
     * same stage's id.
     */
    int position;
    ProjectDetail_Bean.RsBean rsBean;
    /**
     * Read from the "price" extra and carried through the saved state with the other two values.
     */
    int price;

    @Override
    protected int getView() {
        return R.layout.activity_project_decompose_detail_;
    }

    @Override
    protected void initView() {
        // A missing extra gives 0, so the first stage is shown.
        position = getIntent().getIntExtra("position", 0);
        price = getIntent().getIntExtra("price", 0);
        result = getIntent().getStringExtra("json");
        // getRs holds the project-level data. The stage list is indexed by position, which must be
        // inside the list or get throws IndexOutOfBoundsException.
        rsBean = new Gson().fromJson(result, ProjectDetail_Bean.class).getRs();
        ProjectDetail_Bean.RsBean.StagesBean stagesBean = rsBean.getStages().get(position);
        // The heading shows position plus one, so index 0 is labelled as stage 1.
        tvTiitleText.setText("阶段" + NumberFormatUtil.formatInteger(position + 1));
        tvTitle.setText(stagesBean.getTitle());
        tvStartTime.setText(stagesBean.getStartTime());
        tvEndTime.setText(stagesBean.getEndTime());
        // The dates are parsed back from the text just set, using the pattern yyyy-MM-dd, so the
        // stage's start and end strings must use that format for the day count to be right.
        long strat = TimeUtil.convert2long(tvStartTime.getText().toString(), "yyyy-MM-dd");
        long end = TimeUtil.convert2long(tvEndTime.getText().toString(), "yyyy-MM-dd");

        tvDayNum.setText(TimeUtil.getOffectDay(end, strat) + "天");
        tvContent.setText(stagesBean.getDelivery());
        // A delivery unit code of 1 shows 张. Any other value, including 0, shows 系列.
        if (stagesBean.getDeliveryUnit() == 1) {
            tvUnit.setText("张");
        } else {
            tvUnit.setText("系列");
        }
        // Appending "" makes a String, so setText shows the number as text instead of reading an
        // int as a resource id.
        tvCount.setText(stagesBean.getDeliveryNum() + "");
        tvInspected.setText(stagesBean.getAcceptLevel());
        // The percentage is shown as stored, so 30 becomes "30%".
        tvProPortion.setText(stagesBean.getPayPercent() + "%");
        tvPrice.setText("￥" + stagesBean.getAmount());
        ivRight.setImageResource(R.mipmap.ic_point);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new MoreDialog is built on each tap with the project's current state. Every
                // callback below dismisses the dialog itself once it has acted.
                new MoreDialog(context, rsBean.getState()).showDialog(new MoreDialog.MoreItemClickListner() {
                    @Override
                    public void change(Dialog dialog) {
                        startNewActicty(new Intent(context, ChangeProject_Activity.class));
                        dialog.dismiss();
                    }

                    @Override
                    public void stop(Dialog dialog) {
                        // The project id is turned into a String by appending "", and the pause,
                        // termination and comment screens read it under the key "pid".
                        startNewActicty(new Intent(context, PauseApply_Activity.class).putExtra("pid", rsBean.getPID() + ""));
                        dialog.dismiss();
                    }

                    @Override
                    public void termination(Dialog dialog) {
                        startNewActicty(new Intent(context, StopApply_Activity.class).putExtra("pid", rsBean.getPID() + ""));
                        dialog.dismiss();
                    }

                    @Override
                    public void openMember(Dialog dialog) {
                        startNewActicty(new Intent(context, OpenMember_Activity.class));
                        dialog.dismiss();
                    }

                    @Override
                    public void submitResult(Dialog dialog) {
                        // If there is no stage list, this returns early and leaves the dialog
                        // open.
                        List<ProjectDetail_Bean.RsBean.StagesBean> stages = rsBean.getStages();
                        if (stages == null || stages.size() == 0) {
                            return;
                        }

                        // This sends the id of the same stage shown on this screen, along with the
                        // project id and title, each as a String.
                        startNewActicty(new Intent(context, SubmitResult_Activity.class)
                                .putExtra("stagesId", stages.get(position).getStageID() + "")
                                .putExtra("pid", rsBean.getPID() + "")
                                .putExtra("title", rsBean.getTitle() + ""));
                        dialog.dismiss();
                    }

                    @Override
                    public void confirm(Dialog dialog) {
                        // Only the request is started here. The dialog closes at once, and the
                        // result arrives later as a toast from projectConfirm.
                        projectConfirm(UserInfoManager.getInstance(context).getUserId(), rsBean.getPID() + "");

                        dialog.dismiss();
                    }

                    @Override
                    public void comment(Dialog dialog) {
                        startNewActicty(new Intent(context, Comment_Activity.class).putExtra("pid", rsBean.getPID() + ""));
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void reStart(Dialog dialog) {
                        // The restart flag is always passed as true from this menu.
                        ApplyRestar(UserInfoManager.getInstance(context).getUserId(), rsBean.getPID() + "", true);
                        dialog.dismiss();
                    }
                });
            }
        });
        // show the "more" menu only for project states that offer actions
        switch (rsBean.getState()) {
            case 1:
                ivRight.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivRight.setVisibility(View.GONE);
                break;
            case 3:
                ivRight.setVisibility(View.VISIBLE);
                break;
            case 4:
                ivRight.setVisibility(View.GONE);
                break;
            case 5:
                ivRight.setVisibility(View.GONE);
                break;
            case 6:
                ivRight.setVisibility(View.VISIBLE);
                break;
            case 7:
                ivRight.setVisibility(View.VISIBLE);
                break;
            // For states 9, 10 and 12, the icon shows when the evaluate state is 0 and hides when
            // it is 1. Any other evaluate value, and any project state not listed here, such as 8
            // or 11, leaves the visibility unchanged.
            case 9:
                if (rsBean.getEvaluateState() == 0) {//未评价
                    ivRight.setVisibility(View.VISIBLE);
                } else if (rsBean.getEvaluateState() == 1) {
                    ivRight.setVisibility(View.GONE);
                }
                break;
            case 10:
                if (rsBean.getEvaluateState() == 0) {//未评价
                    ivRight.setVisibility(View.VISIBLE);
                } else if (rsBean.getEvaluateState() == 1) {
                    ivRight.setVisibility(View.GONE);
                }
                break;
            case 12:
                if (rsBean.getEvaluateState() == 0) {//未评价
                    ivRight.setVisibility(View.VISIBLE);
                } else if (rsBean.getEvaluateState() == 1) {
                    ivRight.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Empty, since initView does all the setup for this screen.
     */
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
        // The restore keys must match those written in onSaveInstanceState. rsBean is not stored,
        // because it is rebuilt from result.
        if (savedInstanceState != null) {
            price = savedInstanceState.getInt("price");
            position = savedInstanceState.getInt("position");
            result = savedInstanceState.getString("result");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the JSON string, index and price are saved, which is enough to rebuild every
        // displayed value.
        outState.putString("result", result);
        outState.putInt("position", position);
        outState.putInt("price", price);
    }

    /**
     * Sends the restart request through UserRequest.ApplyRestar. On success it shows 已重启 and
     * broadcasts the project-list refresh action. dataError and dataSucceedFlag0 both show the
     * same failure toast.
     */
    public void ApplyRestar(String userID, String pid, boolean restart) {
        UserRequest.ApplyRestar(context, userID, pid, restart, new HttpTaskListener() {
            @Override
            public void dataSucceed(String msg) {
                ToastUtils.showBottomToast("已重启");
                // Screens registered for RefresProjectListhReciver receive this action and can
                // reload their project list.
                context.sendBroadcast(new Intent(ReceiverActionConfig.RefresProjectListhReciver));

            }

            @Override
            public void dataError(String msg) {
                ToastUtils.showBottomToast("重启失败");
            }

            @Override
            public void dataSucceedFlag0(String msg) {
                ToastUtils.showBottomToast("重启失败");
            }
        });
    }

    /**
     * Follows the same pattern as ApplyRestar for confirming a project. Success shows 已确认 and
     * broadcasts the list refresh, and both failure callbacks show 确认失败.
     */
    public void projectConfirm(String userID, String pid) {
        UserRequest.projectConfirm(context, userID, pid, new HttpTaskListener() {
            @Override
            public void dataSucceed(String msg) {
                ToastUtils.showBottomToast("已确认");
                context.sendBroadcast(new Intent(ReceiverActionConfig.RefresProjectListhReciver));
            }

            @Override
            public void dataError(String msg) {
                ToastUtils.showBottomToast("确认失败");
            }

            @Override
            public void dataSucceedFlag0(String msg) {
                ToastUtils.showBottomToast("确认失败");
            }
        });
    }
}
