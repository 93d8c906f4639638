/*
 * Shows the screen after a sign-up, picking one follow-up panel from an int code in the launching
 * Intent and one prompt from the WeChat binding and notification state. initView reads the code,
 * sets up the ad list and starts the ad request. initData then uses that code, so it depends on
 * initView having run first. Loaded ads fill mData, the list the adapter displays. Tapping an ad
 * sends its url string through goToUrlPage, which either opens a screen directly or first makes a
 * course-info or service-time request and opens the target from the callback.
 */
package com.fenronia.csjt.module.demand.signUpDemand;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.activity.me.MyPersonInfoActivity;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.CommonAdsBean;
import com.fenronia.csjt.bean.CurriInfo_bean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.module.assure.JoinServiceAssureActivity;
import com.fenronia.csjt.module.cases.CasesDetActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.module.wx_service.OpenWxServiceActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.magic.cube.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SignUpSuccessActivity extends BaseActivity {
    @Bind(R.id.imv_back)
    ImageView imvBack;
    @Bind(R.id.ll_open_msg_notice)
    LinearLayout llOpenMsgNotice;
    @Bind(R.id.ll_open_wx_service)
    LinearLayout llOpenWxService;
    @Bind(R.id.tv_finish)
    TextView tvFinish;
    @Bind(R.id.ad_recycler_view)
    RecyclerView adRecyclerView;
    @Bind(R.id.ll_show_works)
    LinearLayout llShowWorks;
    @Bind(R.id.ll_case_too_little)
    LinearLayout llCaseTooLittle;
    @Bind(R.id.ll_no_works)
    LinearLayout llNoWorks;
    @Bind(R.id.ll_perfect_info)
    LinearLayout llPerfectInfo;
    @Bind(R.id.tv_perfect_info)
    TextView tvPerfectInfo;
    @Bind(R.id.ll_service_ensure)
    LinearLayout llServiceEnsure;
    @Bind(R.id.tv_service_ensure)
    TextView tvPerviceEnsure;

    /**
     * Created in initView. initListerner calls a method on it, so it must not run before initView.
     */
    private AdsAfterSignUpAdapter adsAfterSignUpAdapter;

    /**
     * The adapter is given this list, so it is updated in place with clear and addAll rather than
     * replaced. Assigning a new list here would leave the adapter showing the old one.
     */
    private List<CommonAdsBean.RsBean> mData = new ArrayList<>();

    /**
     * Panel selector: 0 to 4 each show one panel, and any other value acts like 0.
     */
    private int code;

    /**
     * The caller picks the panel through code. For example, newInstance(ctx, 3) ends up showing
     * llPerfectInfo.
     */
    public static void newInstance(Context context, int code) {
        Intent intent = new Intent(context, SignUpSuccessActivity.class);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            // A missing extra reads as 0, which shows the works panel.
            code = getIntent().getIntExtra("code", 0);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adRecyclerView.setLayoutManager(linearLayoutManager);
        adRecyclerView.setNestedScrollingEnabled(false);
        adRecyclerView.setHasFixedSize(true);
        // The adapter starts over the empty mData. Rows appear only after getAfterSignUpAds fills
        // it.
        adsAfterSignUpAdapter = new AdsAfterSignUpAdapter(mData);
        adRecyclerView.setAdapter(adsAfterSignUpAdapter);

        // The request starts after the adapter exists because its success callback notifies the
        // adapter.
        getAfterSignUpAds();
    }

    @Override
    protected void initData() {
        //是否绑定微信服务号
        boolean hasWeChatBinding = UserInfoManager.getInstance(this).isHasWeChatBinding();
        //是否打开通知
        boolean isNotificationEnabled = CommonUtil.isNotificationEnabled(this);
        // At most one prompt shows. Not bound to WeChat shows the WeChat prompt. Bound but
        // notifications off shows the notice prompt. Bound with notifications on shows neither.
        if (!hasWeChatBinding) {
            llOpenWxService.setVisibility(View.VISIBLE);
            llOpenMsgNotice.setVisibility(View.GONE);
        } else {
            if (!isNotificationEnabled) {
                llOpenWxService.setVisibility(View.GONE);
                llOpenMsgNotice.setVisibility(View.VISIBLE);
            } else {
                llOpenWxService.setVisibility(View.GONE);
                llOpenMsgNotice.setVisibility(View.GONE);
            }
        }

        // Each case hides four panels and shows one. For example, code 2 leaves only llNoWorks
        // visible.
        switch (code) {
            case 0:
                llShowWorks.setVisibility(View.VISIBLE);
                llCaseTooLittle.setVisibility(View.GONE);
                llNoWorks.setVisibility(View.GONE);
                llPerfectInfo.setVisibility(View.GONE);
                llServiceEnsure.setVisibility(View.GONE);
                break;
            case 1:
                llShowWorks.setVisibility(View.GONE);
                llCaseTooLittle.setVisibility(View.VISIBLE);
                llNoWorks.setVisibility(View.GONE);
                llPerfectInfo.setVisibility(View.GONE);
                llServiceEnsure.setVisibility(View.GONE);
                break;
            case 2:
                llShowWorks.setVisibility(View.GONE);
                llCaseTooLittle.setVisibility(View.GONE);
                llNoWorks.setVisibility(View.VISIBLE);
                llPerfectInfo.setVisibility(View.GONE);
                llServiceEnsure.setVisibility(View.GONE);
                break;
            case 3:
                llShowWorks.setVisibility(View.GONE);
                llCaseTooLittle.setVisibility(View.GONE);
                llNoWorks.setVisibility(View.GONE);
                llPerfectInfo.setVisibility(View.VISIBLE);
                llServiceEnsure.setVisibility(View.GONE);
                break;
            case 4:
                llShowWorks.setVisibility(View.GONE);
                llCaseTooLittle.setVisibility(View.GONE);
                llNoWorks.setVisibility(View.GONE);
                llPerfectInfo.setVisibility(View.GONE);
                llServiceEnsure.setVisibility(View.VISIBLE);
                break;
            // Unknown codes such as 7 or -1 fall back to the same layout as 0.
            default:
                llShowWorks.setVisibility(View.VISIBLE);
                llCaseTooLittle.setVisibility(View.GONE);
                llNoWorks.setVisibility(View.GONE);
                llPerfectInfo.setVisibility(View.GONE);
                llServiceEnsure.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initListerner() {
        adsAfterSignUpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData directly, which matches the rows because the adapter
                // displays that same list.
                CommonAdsBean.RsBean rsBean = mData.get(position);
                goToUrlPage(rsBean.getUrl(), rsBean.getDescription());
            }
        });
    }

    private void goToUrlPage(String url, String title) {
        // Ads with a null or empty url do nothing on tap.
        if (url == null || "".equals(url)) {
            return;
        }
        // Branch order matters. The exact "kecheng" check must precede the contains check, and any
        // url containing "kecheng", even one starting with http, takes the course branch before
        // the http test.
        if (url.equals("kecheng")) {//我的课程
            getCourseInfo(UserInfoManager.getInstance(context).getUserId(), "");
        } else if (url.contains("kecheng")) {//课程播放页面
            getCourseInfo(UserInfoManager.getInstance(context).getUserId(),url);
        } else if (url.length() >= 4 && url.substring(0, 4).equals("http")) {//自定义跳转网页（获取serviceTime）
            getServiceTime(url, title);
        } else if (url.equals("zhuce")) {//注册登录页面
            SmsLoginActivity.newInstance(context, false);
        } else if (url.contains("shejishi")){//设计师详情页
            // The id is the text after the first colon. For example, "shejishi:42" opens designer
            // "42", and any further ":" parts are dropped. A url with no colon does nothing.
            String[] split = url.split(":");
            if (split.length > 1){
                DesignerHomePageActivity.newInstance(context, split[1]+"");
            }
        } else if (url.contains("cehuaan")){//案例详情页
            String[] split = url.split(":");
            if (split.length > 1){
                CasesDetActivity.newInstance(context, split[1]+"", false,"");
            }
        } else if (url.equals("inviteFriends") || url.contains("inviteFriends")) {//邀请好友
            CommonUtil.getServiceTime(context);
        }
    }

    @OnClick({R.id.imv_back, R.id.ll_open_msg_notice, R.id.ll_open_wx_service, R.id.tv_finish, R.id.tv_perfect_info, R.id.tv_service_ensure})
    public void onViewClicked(View view) {
        // Ids not listed here are never routed to this method, since only the six bound views call
        // it.
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                // Back and the finish button behave the same: close this screen, then run the exit
                // animation.
                outAnimation();
                break;
            case R.id.ll_open_msg_notice:
                // CommonUtil.showInstalledAppDetails is called with this activity, whose prompt
                // shows only when notifications are off.
                CommonUtil.showInstalledAppDetails(this);
                break;
            case R.id.ll_open_wx_service:
                startNewActicty(new Intent(context, OpenWxServiceActivity.class));
                break;
            case R.id.tv_finish:
                finish();
                outAnimation();
                break;
            case R.id.tv_perfect_info:
                startNewActicty(new Intent(context, MyPersonInfoActivity.class));
                break;
            case R.id.tv_service_ensure:
                startNewActicty(new Intent(context, JoinServiceAssureActivity.class));
                break;
        }
    }

    /**
     * Static, so the adapter keeps no reference to the activity and takes its rows only from the
     * list passed in.
     */
    static class AdsAfterSignUpAdapter extends BaseQuickAdapter<CommonAdsBean.RsBean, CustomerViewHold> {
        private AdsAfterSignUpAdapter(List<CommonAdsBean.RsBean> data) {
            super(R.layout.item_ads_after_sign_up, data);
        }

        @Override
        protected void convert(CustomerViewHold holder, CommonAdsBean.RsBean item) {
            TextView tv_description = holder.getView(R.id.tv_description);
            // Visibility is set in both branches because holders are reused. A row without a
            // description would otherwise keep the state left by an earlier row.
            if (TextUtils.isEmpty(item.getDescription())) {
                tv_description.setVisibility(View.GONE);
            } else {
                tv_description.setVisibility(View.VISIBLE);
                tv_description.setText(item.getDescription());
            }

            ImageView img = holder.getView(R.id.img);
            // dontAnimate makes Glide show the image without a fade when it loads into the reused
            // ImageView.
            Glide.with(mContext).load(item.getImgUrl()).dontAnimate().into(img);
        }
    }

    private void getAfterSignUpAds() {
        // The fixed arguments 41 and false are passed as given. On success, the response is parsed
        // into CommonAdsBean.
        UserRequest.GetCommonAds(this, UserInfoManager.getInstance(this).getUserId(), 41, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                Gson gson = new Gson();
                CommonAdsBean adsBean = gson.fromJson(response, CommonAdsBean.class);
                if (adsBean == null) {
                    return;
                }

                // Only flag 1 with a non-empty rs replaces the list. An empty or missing rs leaves
                // the current rows, initially none, unchanged.
                if (adsBean.getFlag() == 1) {
                    if (adsBean.getRs() != null && adsBean.getRs().size() > 0 && mData != null && adsAfterSignUpAdapter != null) {
                        mData.clear();
                        mData.addAll(adsBean.getRs());
                        adsAfterSignUpAdapter.notifyDataSetChanged();
                    }
                }
            }

            // Failures are ignored, so the list simply stays empty while the panels still show.
            @Override
            public void dataError(String response) {

            }

            @Override
            public void dataSucceedFlag0(String response) {

            }
        });
    }

    private void getCourseInfo(String userId, final String contentLink) {
        // A single request serves both course branches. contentLink decides afterwards whether to
        // open the course module or one lesson.
        UserRequest.getCourseInfo(context, userId, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                CurriInfo_bean curriInfo_bean = new Gson().fromJson(response, CurriInfo_bean.class);
                if (curriInfo_bean != null && curriInfo_bean.getRs() != null) {
                    CurriInfo_bean.RsBean rs = curriInfo_bean.getRs();
                    if (rs.getTypes() != null && rs.getTypes().size() > 0) {
                        // The purchase flag is cached under userId + courseId + "isBuy". For
                        // example, user "u1" and course 5 give the key "u15isBuy". The image,
                        // title and fee are keyed by course id alone.
                        SpUtil.setBoolean(context,
                                UserInfoManager.getInstance(context).getUserId()
                                        + rs.getCourseId()
                                        + "isBuy",
                                rs.isIsBuy());
                        SpUtil.setString(context, rs.getCourseId() + "courseImg", rs.getCourseImg());
                        SpUtil.setString(context, rs.getCourseId() + "courseTitle", rs.getCourseTitle());
                        SpUtil.setString(context, rs.getCourseId() + "courseFee", rs.getCourseFee() + "");
                        /**
                         * 发送刷新数据广播
                         */
                        context.sendBroadcast(new Intent(ReceiverActionConfig.RefreshCurriDataReceiver));
                        //-------------------------------------点击事件处理--------------------------------------
                        if (TextUtils.isEmpty(contentLink)) {//跳转到我的课程模块
                            // An empty contentLink, from the exact "kecheng" url, posts an event
                            // asking for a jump to the course module instead of opening a page
                            // here.
                            EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.jump2CoursrMain, null));
                        } else {//进入直接到某个课程播放页面
                            // The lesson id is the part after the first colon. For example,
                            // "kecheng:17" opens lesson "17". A link with no colon opens nothing,
                            // though the cache and broadcast above have already happened.
                            String[] split = contentLink.split(":");
                            if (split.length > 1) {
                                Intent intent = new Intent(context, CurriPlay_Activity.class);
                                // The new-task flag is set because the intent is started through
                                // context and not through an activity-specific call.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("isBuy", rs.isIsBuy());
                                intent.putExtra("courseFee", rs.getCourseFee());
                                intent.putExtra("lessonId", split[1]);
                                intent.putExtra("courseId", rs.getCourseId() + "");
                                context.startActivity(intent);
                            }
                        }
                        //-------------------------------------------------------------------------------------
                    }
                }
            }

            // On failure no cache is written and no screen opens.
            @Override
            public void dataError(String response) {

            }

            @Override
            public void dataSucceedFlag0(String response) {

            }
        });
    }

    private void getServiceTime(final String baseUrl, final String title) {
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                Gson gson = new Gson();
                GetServiceTime_Bean getServiceTime_bean = gson.fromJson(response, GetServiceTime_Bean.class);
                // A body without rs leaves the time stamp null, and the page still opens.
                String serviceTimeStamp = (getServiceTime_bean != null && getServiceTime_bean.getRs() != null)
                        ? getServiceTime_bean.getRs().getUnixServiceTimeStamp() : null;
                // The page opens even if parsing fails. baseUrl goes into both "url" and "suffix",
                // and sharing is always enabled for these pages.
                context.startActivity(new Intent(context, BaseWebActivity.class)
                        .putExtra("title", title)
                        .putExtra("url", baseUrl)
                        .putExtra("suffix", baseUrl)
                        .putExtra("serviceTimeStamp", serviceTimeStamp)
                        .putExtra("isShare", true));
            }

            // If the service-time request fails, the web page is not opened at all.
            @Override
            public void dataError(String response) {

            }

            @Override
            public void dataSucceedFlag0(String response) {

            }
        });
    }

    @Override
    protected int getView() {
        return R.layout.activity_sign_up_success;
    }
}
