/*
 * Shows one category of push messages in a paged, pull-to-refresh list and opens a target screen
 * when a message is tapped. The category comes from the msg_type extra, and initView sets the
 * title and requests the first page. Pull-to-refresh, load-more and both retry views all go
 * through getMsgDet, which shares pageIndex, RequestType and mData. A tap marks the message read,
 * then routes by the item's message type and content type to a web page, course player, coupon,
 * friend request, contact, demand detail or apply detail screen.
 */
package com.fenronia.csjt.activity.messge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.ContactList_Activity;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.activity.me.DemandDetailForDesiner_Activity;
import com.fenronia.csjt.adapter.MsgListAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CurriInfo_bean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.bean.MsgListBean;
import com.fenronia.csjt.im.ui.ApplyNewFriendActivity;
import com.fenronia.csjt.module.apply.MyApplyDetailsActivity;
import com.fenronia.csjt.module.coupon.MyCouponListActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class MsgActivity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    /**
     * Handed to MsgListAdapter when it is created; every change here is followed by a notify call
     * on the adapter.
     */
    private List<MsgListBean.RsBean> mData = new ArrayList<>();

    MsgListAdapter msgAdapter;
    /**
     * Stays 0 when the extra is absent, which selects the system message title and request.
     */
    private int mMsgType = 0;
    /**
     * Page number sent to GetPushMsg, starting at 1. Refresh and both retries reset it to 1, and
     * load-more raises it.
     */
    private int pageIndex = 1;
    /**
     * Type sent with every page request. It starts at 0 and is set in initView, and refresh,
     * load-more and retries reuse it, so one screen always asks for the same type.
     */
    private int RequestType = mMsgType;

    public static String MSG_TYPE = "msg_type";

    /**
     * Passing 0 opens system messages, and passing 15, 16 or 17 picks one of the other lists.
     */
    public static void newInstance(Context context, int msgType) {
        Intent intent = new Intent(context, MsgActivity.class);
        intent.putExtra(MSG_TYPE, msgType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getView() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initView() {

        mMsgType = getIntent().getIntExtra(MSG_TYPE, 0);
        // LoadHelpView wraps ptrLayout; showEmpty and showError later use it to show their retry
        // views.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setEmpty();
        msgAdapter = new MsgListAdapter(mData);
        mRecyclerView.setAdapter(msgAdapter);

        // A nonzero type other than 15, 16 or 17 matches no case, so the title stays unset and no
        // request is made.
        if (mMsgType != 0) {
            switch (mMsgType) {
                case 15://项目消息
                    tvTiitleText.setText("项目消息");
                    // Project messages are requested with type 99 rather than 15, and refresh and
                    // load-more keep using 99.
                    RequestType = 99;
                    getMsgDet(UserInfoManager.getInstance(this).getUserId(), RequestType, false);
                    break;
                case 16://订阅消息
                    tvTiitleText.setText("订阅消息");
                    RequestType = mMsgType;
                    getMsgDet(UserInfoManager.getInstance(this).getUserId(), RequestType, false);
                    break;
                case 17://职位消息
                    tvTiitleText.setText("职位消息");
                    RequestType = mMsgType;
                    getMsgDet(UserInfoManager.getInstance(this).getUserId(), RequestType, false);
                    break;
            }
        } else {
            tvTiitleText.setText("系统消息");
            RequestType = mMsgType;
            getMsgDet(UserInfoManager.getInstance(this).getUserId(), RequestType, false);
        }

    }

    @Override
    protected void initData() {
        // The cached basic-info JSON supplies the base for message detail pages. If it is missing
        // or has no site URL, the fixed default base is used.
        String basicInfo = AppUtils.getBasicInfo(context);
        BasicInfo_Bean basicBean = new Gson().fromJson(basicInfo, BasicInfo_Bean.class);
        if (basicBean != null && basicBean.getRs() != null && basicBean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicBean.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5SiteUrl = "http://m.site.example/";
        }
    }

    private String h5SiteUrl;

    @Override
    protected void initListerner() {

        // The item at the tapped position is read from mData, so the list and the adapter must
        // stay in step.
        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                // The item is marked read locally and redrawn first; setMsgRead then reports the
                // same id, and its result does not affect the row.
                mData.get(position).setState(1);//已读
                msgAdapter.notifyItemChanged(position);
                //访问接口改为已读
                setMsgRead("" + mData.get(position).getMsgId());

                // Routing uses each item's own messageType, not the screen's type, so items
                // fetched with type 99 still land in their own branch.
                switch (mData.get(position).getMessageType()) {
                    case 0://系统消息
                        // The URL flag is checked before any content type, so a URL message with
                        // content type 47 opens the web page and not the course.
                        if (mData.get(position).getIsUrl() == 1) {

                            getServiceTime(mData.get(position).getUrl(), "消息");

                        } else if (mData.get(position).getContentType() == 47) {

                            getCourseInfo(UserInfoManager.getInstance(MsgActivity.this).getUserId(), "" + mData.get(position).getDataId(), false);


                        } else if (mData.get(position).getContentType() == 64
                                || mData.get(position).getContentType() == 65
                                ) {
                            //我的优惠券
                            Intent intent = new Intent(context, MyCouponListActivity.class);
                            context.startActivity(intent);
                        } else if (mData.get(position).getContentType() == 51
                                || mData.get(position).getContentType() == 66
                                || mData.get(position).getContentType() == 67) {


                            Intent intent = new Intent(context, ApplyNewFriendActivity.class);
                            context.startActivity(intent);
                        } else if (mData.get(position).getContentType() == 68) {

                            //通讯录联系人列表
                            Intent intent = new Intent(context, ContactList_Activity.class);
                            context.startActivity(intent);

                        } else {
                            // The base must end with a slash: with msgId 42 the page is the base
                            // followed by "Message/Detail?id=42&type=app".
                            String actionUrl = h5SiteUrl + "Message/Detail?id=" + mData.get(position).getMsgId() + "&type=app";
                            SysMsgDetActivity.newInstance(view.getContext() ,  "" + mData.get(position).getMsgId(), actionUrl);
                        }
                        break;
                    case 16://订阅消息
                        if (mData.get(position).getIsUrl() == 1) {
                            getServiceTime(mData.get(position).getUrl(), "消息");
                        } else {
                            switch (mData.get(position).getContentType()) {
                                case 54:



                                    break;
                            }
                        }
                        break;
                    case 15://项目消息
                        if (mData.get(position).getIsUrl() == 1) {

                            getServiceTime(mData.get(position).getUrl(), "消息");

                        } else {

                            // Content types 49, 55, 60, 62 and 63 all open
                            // DemandDetailForDesiner_Activity with the item's dataId as "did";
                            // other content types open nothing.
                            switch (mData.get(position).getContentType()) {
                                case 49:
                                    Intent intent = new Intent(context, DemandDetailForDesiner_Activity.class);
                                    intent.putExtra("did", "" + mData.get(position).getDataId());
                                    context.startActivity(intent);
                                    break;
                                case 55:
                                    Intent intent1 = new Intent(context, DemandDetailForDesiner_Activity.class);
                                    intent1.putExtra("did", "" + mData.get(position).getDataId());
                                    context.startActivity(intent1);
                                    break;
                                case 60:
                                    Intent intent2 = new Intent(context, DemandDetailForDesiner_Activity.class);
                                    intent2.putExtra("did", "" + mData.get(position).getDataId());
                                    context.startActivity(intent2);
                                    break;
                                case 62:

                                    Intent WeiYue_intent = new Intent(context, DemandDetailForDesiner_Activity.class);
                                    WeiYue_intent.putExtra("did", "" + mData.get(position).getDataId());
                                    context.startActivity(WeiYue_intent);


                                    break;
                                case 63:

                                    Intent DWeiYue_intent = new Intent(context, DemandDetailForDesiner_Activity.class);
                                    DWeiYue_intent.putExtra("did", "" + mData.get(position).getDataId());
                                    context.startActivity(DWeiYue_intent);


                                    break;
                            }
                        }
                        break;
                    case 17://职位消息
                        // Job messages do not check the URL flag. Content types 53, 46, 58 and 36
                        // open the apply details with the item's dataId, and the rest do nothing.
                        switch (mData.get(position).getContentType()) {
                            case 53:
                            case 46:
                            case 58:
                            case 36:
                                MyApplyDetailsActivity.newInstance(context, "" ,  "" + mData.get(position).getDataId(), true);
                                break;
                        }
                        break;
                    // Any other message type navigates only for content type 60, to the same
                    // demand detail screen.
                    default:
                        if (mData.get(position).getContentType() == 60) {
                            Intent intent = new Intent(context, DemandDetailForDesiner_Activity.class);
                            intent.putExtra("did", "" + mData.get(position).getDataId());
                            context.startActivity(intent);
                        }
                        break;
                }
            }
        });

        // Pull-to-refresh is refused while mData is empty; then only the empty or error view's
        // retry can reload.
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                if (mData.size() <= 0) {
                    return false;
                } else {
                    return ViewUtil.booleanRefresh(mRecyclerView);
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refreshing restarts at page 1 with isLoadMore false, so the response replaces
                // the list instead of being appended.
                pageIndex = 1;
                getMsgDet(UserInfoManager.getInstance(MsgActivity.this).getUserId(), RequestType, false);
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // The page number goes up before the request. If it fails, dataError lowers it
                // again, so the next scroll asks for the same page: page 3 fails, the index goes
                // back to 2, and the next load-more asks for 3 again.
                pageIndex++;
                getMsgDet(UserInfoManager.getInstance(MsgActivity.this).getUserId(), RequestType, true);
            }
        });


    }

    /**
     * 获取消息
     */
    private void getMsgDet(String userid, int msgtype, final boolean isLoadMore) {
        // The page size of 20 here is also the threshold used below to detect the last page, so
        // both must change together.
        UserRequest.GetPushMsg(MsgActivity.this, userid, msgtype, pageIndex, 20, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                stopLoadData();
                MsgListBean bean = new Gson().fromJson(json, MsgListBean.class);

                if (bean.getRs() != null) {
                    // On the first page or a refresh, setLoading is called and mData is cleared
                    // before the new items are added.
                    if (!isLoadMore) {
                        mRecyclerView.setLoading();
                        mData.clear();
                    }

                    mData.addAll(bean.getRs());
                    msgAdapter.notifyDataSetChanged();

                    // With the first page empty, mData ends at 0 and the empty view shows. A page
                    // of 7 items sets the end footer, and a full page of 20 leaves load-more
                    // active. A load-more returning 0 items with older items still listed takes
                    // the end branch.
                    if (mData.size() == 0) {
                        mRecyclerView.setEmpty();
                        showEmpty();
                    } else if (bean.getRs().size() < 20) {
                        mRecyclerView.setEnd("没有更多数据");
                        mRecyclerView.setEndTextPadding();
                    }
                }
            }

            @Override
            public void dataError(String errorStr) {
                stopLoadData();
                // The pageIndex > 1 guard keeps the page number from dropping below 1.
                if (isLoadMore && pageIndex > 1) {
                    pageIndex--;
                }
                // The error view's retry ignores the failed page and reloads from page 1.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageIndex = 1;
                        getMsgDet(UserInfoManager.getInstance(MsgActivity.this).getUserId(), RequestType, false);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String response) {
                // A flag-0 response ends the refresh and shows the empty view, but leaves mData as
                // it was.
                stopLoadData();
                showEmpty();
            }
        });
    }

    /**
     * Every getMsgDet callback calls this, so the refresh header is released on success, error and
     * flag-0 alike.
     */
    public void stopLoadData() {
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    public void showEmpty() {
        // Retrying from the empty view shows the loading state, then reloads page 1 with the same
        // RequestType.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                pageIndex = 1;
                getMsgDet(UserInfoManager.getInstance(MsgActivity.this).getUserId(), RequestType, false);
            }
        });
    }

    /**
     * 获取服务器时间后打开网页
     */
    private void getServiceTime(String url, String title) {
        // The web page opens only after the server time arrives; on an error or flag-0 response
        // the tap opens nothing.
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                // A body without rs leaves the time stamp null, and the page still opens.
                GetServiceTime_Bean timeBean = new Gson().fromJson(json, GetServiceTime_Bean.class);
                // A body without rs leaves the stamp null, and the page still opens.
                String serviceTimeStamp = (timeBean != null && timeBean.getRs() != null)
                        ? timeBean.getRs().getUnixServiceTimeStamp() : null;
                // BaseWebActivity receives the title, the message URL, an empty suffix and the
                // server stamp, which may be null.
                startNewActicty(new Intent(context, BaseWebActivity.class).putExtra("title", title).putExtra("url", url).putExtra("suffix", "").putExtra("serviceTimeStamp", serviceTimeStamp));
            }

            @Override
            public void dataError(String errorStr) {

            }

            @Override
            public void dataSucceedFlag0(String response) {

            }
        });
    }

    /**
     * 获取课程信息，有分类时进入播放页
     */
    private void getCourseInfo(String userid, String did, boolean isLoadMore) {
        // The request is made with userid and isLoadMore only; did is carried into the player as
        // the lessonId extra.
        UserRequest.getCourseInfo(this, userid, isLoadMore, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                CurriInfo_bean bean = new Gson().fromJson(json, CurriInfo_bean.class);
                if (bean != null && bean.getRs() != null) {

                    CurriInfo_bean.RsBean rs = bean.getRs();
                    // The player opens only when the course lists at least one type; otherwise the
                    // tap leads nowhere.
                    if (rs.getTypes() != null && rs.getTypes().size() > 0) {
                        Intent intent = new Intent(context, CurriPlay_Activity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("isBuy", rs.isIsBuy());
                        intent.putExtra("courseFee", rs.getCourseFee());
                        intent.putExtra("lessonId", did);
                        intent.putExtra("courseId", "" + rs.getCourseId());
                        context.startActivity(intent);
                    }


                }
            }

            @Override
            public void dataError(String errorStr) {

            }

            @Override
            public void dataSucceedFlag0(String response) {

            }
        });
    }

    /*
    * 消息已读
    * */
    private void setMsgRead(String id) {

        // Every callback is empty, so a failed read report leaves the row marked read locally with
        // no message to the user.
        UserRequest.MessageRead(this, UserInfoManager.getInstance(this).getUserId(), id, false, new HttpTaskListener() {


            @Override
            public void dataError(String errorStr) {

            }

            @Override
            public void dataSucceed(String response) {

            }

            @Override
            public void dataSucceedFlag0(String response) {

            }
        });
    }

}
