/*
 * Shows a paged list of project messages fetched from the server, with pull-to-refresh,
 * scroll-to-load-more, and a screen opened per message type when an item is tapped.
 * getProjectMessageList is the single fetch path: first-page requests replace rsBeanList,
 * load-more requests append to it, and the adapter is handed the list after each load. A tap
 * starts the target screen and then reports the message as read, and a successful read report
 * reloads page one. The pageIndex field is shared by refresh, load-more, the read callback and
 * saved instance state.
 */
package com.fenronia.csjt.activity.messge;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.project.CommentDetail_Activity;
import com.fenronia.csjt.activity.project.Comment_Activity;
import com.fenronia.csjt.activity.project.ProjectDetail_Activity;
import com.fenronia.csjt.activity.project.SeeResult_Activity;
import com.fenronia.csjt.adapter.ProjectMsgList_Adapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.CommentDetail_Bean;
import com.fenronia.csjt.bean.ProjectMsgList_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.example.loadmorelistview.EListView;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectMsg_Activity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.lv)
    EListView lv;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    /**
     * Backing list for the adapter: replaced on a first-page load, appended on load-more, and
     * indexed by click position.
     */
    List<ProjectMsgList_Bean.RsBean> rsBeanList;
    ProjectMsgList_Adapter projectMsgList_adapter;
    /**
     * 1-based page number sent to the server; every first-page load resets it to 1 and each
     * load-more adds 1.
     */
    int pageIndex = 1;

    @Override
    protected int getView() {
        return R.layout.activity_project_msg_;
    }

    @Override
    protected void initView() {
        // The loading, empty and error overlays are drawn over the refresh layout.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        rsBeanList = new ArrayList<>();
        //刷新下拉头
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        // The header is registered as the header view and also as a UI handler, so it receives
        // pull-progress callbacks.
        ptrLayout.addPtrUIHandler(header);
        tvTiitleText.setText("项目消息");
        // The adapter starts over the still-empty list; data arrives through setData after each
        // fetch.
        projectMsgList_adapter = new ProjectMsgList_Adapter(context, rsBeanList);
        lv.setAdapter(projectMsgList_adapter);

        //项目消息会话标为已读
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("23");
        // The lookup can yield null, in which case marking is skipped.
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page one each time the screen comes to the foreground, without the full-screen
        // loading overlay.
        pageIndex = 1;
        getProjectMessageList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", "15", false, false);
    }

    @Override
    protected void initListerner() {
        //跳转
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes rsBeanList directly.
                ProjectMsgList_Bean.RsBean rsBean = rsBeanList.get(position);
                int dataId = rsBean.getDataId();
                // The type picks the target, and dataId is passed in a form that depends on it: an
                // int "dataId" plus a title for StopProjectHandle_Activity, a string "stagesId"
                // for SeeResult_Activity, an int "pid" for ProjectDetail_Activity. A type with no
                // case opens nothing.
                switch (rsBean.getType()) {
                    case 2:  //暂停项目 收到暂停项目通知
                        Intent stopProjectJumpIntent = new Intent(context, StopProjectHandle_Activity.class);
                        startNewActicty(stopProjectJumpIntent.putExtra("title", "暂停项目").putExtra("dataId", dataId));

                        break;
                    case 4:  //重启项目 收到重启项目的通知
                        Intent resultJumpIntent = new Intent(context, SeeResult_Activity.class);
                        startNewActicty(resultJumpIntent.putExtra("stagesId", dataId + ""));
                        break;
                    case 5:  //结束项目 收到结束项目通知
                        Intent stopJumpIntent = new Intent(context, SeeResult_Activity.class);
                        startNewActicty(stopJumpIntent.putExtra("stagesId", dataId + ""));
                        break;
                    case 6:  //终止项目
                        Intent friendStopjectJumpIntent = new Intent(context, StopProjectHandle_Activity.class);
                        startNewActicty(friendStopjectJumpIntent.putExtra("title", "终止项目").putExtra("dataId", dataId));
                        break;
                    case 8:  //回顶点评
                        // This case opens no screen directly; evaluateDetail fetches first and
                        // picks the screen from the returned flag.
                        evaluateDetail(UserInfoManager.getInstance(context).getUserId(), dataId + "", true);
                        break;
                    case 10: //发起标签待添加/*普通*//*专属*/
                        Intent biaoqianIntent = new Intent(context, ProjectDetail_Activity.class);
                        startNewActicty(biaoqianIntent.putExtra("pid", dataId));
                        break;
                    case 11:   //标签审核通过/*普通*/
                        Intent tagPassIntent = new Intent(context, ProjectDetail_Activity.class);
                        startNewActicty(tagPassIntent.putExtra("pid", dataId));
                        break;
                    case 12:  //专属点评
                        Intent exclusiveReviewDetailIntent = new Intent(context, ProjectDetail_Activity.class);
                        startNewActicty(exclusiveReviewDetailIntent.putExtra("pid", dataId));
                        break;
                    case 13:  //提交初始报价
                        Intent initReviewIntent = new Intent(context, ProjectDetail_Activity.class);
                        startNewActicty(initReviewIntent.putExtra("pid", dataId));
                        break;
                    case 14:  //项目状态变更消息
                        Intent statusIntent = new Intent(context, ProjectDetail_Activity.class);
                        startNewActicty(statusIntent.putExtra("pid", dataId));
                        break;
                    case 15:   //悬赏

                        Intent xuanshangIntent = new Intent(context, ProjectDetail_Activity.class);
                        startNewActicty(xuanshangIntent.putExtra("pid", dataId));
                        break;
                    case 17:  //合作招标结束

                        Intent zhaobiaoIntent = new Intent(context, ProjectDetail_Activity.class);
                        startNewActicty(zhaobiaoIntent.putExtra("pid", dataId));
                        break;
                    case 18:  //暂停项目 终审 发起暂停申请

                        Intent friendpauseIntent = new Intent(context, StopProjectHandle_Activity.class);
                        startNewActicty(friendpauseIntent.putExtra("title", "暂停项目").putExtra("dataId", dataId));
                        break;
                    case 19:  //暂停项目 董事直接选择协商解决

                        Intent hemuIntent = new Intent(context, StopProjectHandle_Activity.class);
                        startNewActicty(hemuIntent.putExtra("title", "暂停项目").putExtra("dataId", dataId));
                        break;

                    case 20://终止项目 终审 申请终止项目

                        Intent friendIntent = new Intent(context, StopProjectHandle_Activity.class);
                        startNewActicty(friendIntent.putExtra("title", "终止项目").putExtra("dataId", dataId));
                        break;
                    case 21: //终止项目 董事处理终止申请

                        Intent terminationApplyIntent = new Intent(context, StopProjectHandle_Activity.class);
                        startNewActicty(terminationApplyIntent.putExtra("title", "终止项目").putExtra("dataId", dataId));
                        break;

                    case 22://终止项目 董事直接协商解决

                        Intent dongshiIntent = new Intent(context, StopProjectHandle_Activity.class);
                        startNewActicty(dongshiIntent.putExtra("title", "终止项目").putExtra("dataId", dataId));
                        break;

                    case 23:  //雇员项目消息
                        Intent employerJumpIntent = new Intent(context, ProjectDetail_Activity.class);
                        startNewActicty(employerJumpIntent.putExtra("pid", dataId));
                        break;
                }
                // Runs for every tap, after the target screen has been started, including types
                // that matched no case.
                messageRead(UserInfoManager.getInstance(context).getUserId(), (rsBean.getMsgId() + ""), false);
            }
        });
        //刷新
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is blocked while the list is empty; the empty and error overlays
                // carry their own retry instead.
                if (rsBeanList.size() <= 0) {
                    return false;
                }
                // Refresh starts only when the list sits at its very top. For example, if row 0 is
                // visible but scrolled up by 1px, its top is -1 and the pull goes to the list
                // instead.
                boolean canDoRefresh = lv.getFirstVisiblePosition() == 0
                        && (lv.getChildAt(0).getTop() == 0);
                return canDoRefresh;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The counter is reset so the next load-more asks for page 2.
                pageIndex = 1;
                getProjectMessageList(UserInfoManager.getInstance(context).getUserId(), "" + pageIndex, "15", false, false);
            }
        });
        lv.setLoadMoreListner(new EListView.LoadMoreListner() {
            @Override
            public void more() {
                // The counter is advanced before the request. After a first-page load, more() asks
                // for "2" and its rows are appended.
                pageIndex++;
                getProjectMessageList(UserInfoManager.getInstance(context).getUserId(), "" + pageIndex, "15", false, true);
            }
        });
    }

    @Override
    protected void initData() {
        pageIndex = 1;
        // Passing showLoading true shows the full-screen loading overlay and also passes the flag
        // to the request.
        getProjectMessageList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", "15", true, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the page counter saved in onSaveInstanceState.
            pageIndex = savedInstanceState.getInt("pageIndex");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("pageIndex", pageIndex);
    }

    /**
     * Fetches one page and applies it. isLoadmore chooses append over replace and suppresses the
     * empty overlay. The String parameter pageIndex shadows the field, so every retry closure
     * below re-requests the same page. For example, a failed load-more of page "3" retries "3"
     * with isLoadmore still true.
     */
    public void getProjectMessageList(String userId, final String pageIndex, final String pageSize, final boolean showLoading, final boolean isLoadmore) {
        if (showLoading) {   //首次加载显示进度条
            mLoadHelpView.showLoading("");
        }
        UserRequest.getProjectMessageList(context, userId, pageIndex, pageSize, showLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                // The refresh header and the load-more footer are stopped before parsing, whatever
                // the outcome.
                stopLoadData();
                ProjectMsgList_Bean projectMsg_bean = new Gson().fromJson(response, ProjectMsgList_Bean.class);
                // A null or empty page on load-more leaves the list untouched. On a first-page
                // load it shows the empty overlay with a retry.
                if (projectMsg_bean.getRs() == null || projectMsg_bean.getRs().size() == 0) {
                    if (isLoadmore) {
                        return;
                    }
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Here pageIndex is the captured string parameter, not the field, so
                            // the retry repeats this exact request.
                            getProjectMessageList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", pageSize, showLoading, isLoadmore);
                        }
                    });
                    return;
                }
                List<ProjectMsgList_Bean.RsBean> result = projectMsg_bean.getRs();
                if (isLoadmore) {
                    rsBeanList.addAll(result);
                } else {
                    // The field now refers to a different list, so it is handed to the adapter
                    // again just below.
                    rsBeanList = result;
                }
                projectMsgList_adapter.setData(rsBeanList);
                projectMsgList_adapter.notifyDataSetChanged();
                // The overlay is dismissed only once rows are in the adapter.
                mLoadHelpView.dismiss();
            }

            @Override
            public void dataError(String error) {

                stopLoadData();
                // The error overlay's retry repeats the request with the same captured arguments.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getProjectMessageList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", pageSize, showLoading, isLoadmore);
                    }
                });

            }

            @Override
            public void dataSucceedFlag0(String error) {
                stopLoadData();
                // In dataSucceedFlag0, a load-more request leaves the list as is. A first-page
                // request shows the empty overlay with the same retry.
                if (isLoadmore) {
                    return;
                }
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getProjectMessageList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", pageSize, showLoading, isLoadmore);
                    }
                });
            }

        });
    }

    public void stopLoadData() {
        // These guards cover a callback that arrives after unbind has nulled the bound views.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
        if (lv != null) {
            lv.stopLoadMore();
        }
    }

    /**
     * Fetches evaluation eid and routes on its flag. A flag of 0 or a missing rs gives a toast.
     * Flag 1 opens CommentDetail_Activity with eid as "pid". Flag 2 opens Comment_Activity with
     * the project id and eid as "evaluateId". Any other flag does nothing.
     */
    private void evaluateDetail(String uid, final String eid, boolean isDialog) {

        UserRequest.evaluateDetail(context, uid, eid, isDialog, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                CommentDetail_Bean commentDetail_bean = new Gson().fromJson(response, CommentDetail_Bean.class);
                if (commentDetail_bean.getFlag() == 0 || commentDetail_bean.getRs() == null) {
                    ToastUtils.showBottomToast("获取数据失败");
                    return;
                }
                if (commentDetail_bean.getFlag() == 1) {  //查看点评
                    startNewActicty(new Intent(context, CommentDetail_Activity.class).putExtra("pid", eid));
                } else if (commentDetail_bean.getFlag() == 2) { //点评
                    try {
                        // The project id is read from the raw JSON at rs.projectId. If it is
                        // absent, the JSONException is only printed and no screen opens.
                        int projectId = new JSONObject(response).getJSONObject("rs").getInt("projectId");
                        startNewActicty(new Intent(context, Comment_Activity.class)
                                .putExtra("pid", "" + projectId)
                                .putExtra("evaluateId", eid)
                        );
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void dataError(String error) {
                ToastUtils.showBottomToast("获取数据失败");
            }

            @Override
            public void dataSucceedFlag0(String error) {
                ToastUtils.showBottomToast("获取数据失败");
            }

        });
    }

    /**
     * Reports msgId as read. On success it resets the counter and refetches page one with the
     * loading overlay, which replaces the list. An error is ignored, and dataSucceedFlag0 only
     * logs the response.
     */
    private void messageRead(String userId, String msgId, boolean isDialog) {

        UserRequest.MessageRead(context, userId, msgId, isDialog, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                pageIndex = 1;
                getProjectMessageList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", "15", true, false);
            }

            @Override
            public void dataError(String error) {
            }

            @Override
            public void dataSucceedFlag0(String result) {
                Log.i("ProjectMsg", "result-2：" + result);
            }

        });
    }
}
