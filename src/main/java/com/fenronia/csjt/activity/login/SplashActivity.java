/*
 * Runs the launch screen: it requests runtime permissions, may show a server-supplied advert with
 * a five-second countdown, and then leaves for the guide screen, the main screen or a page the
 * advert points to. initView creates MyHandler and sends the permission request, and initData
 * either fetches the advert or posts message 1 at once. Every automatic exit, whether the advert
 * is missing, its image fails or its countdown ends, posts message 1. MyHandler re-posts that
 * message each second until a permission callback sets isApplyPermission, and only then calls
 * startMainActivity. Taps on the advert skip that wait and route by the advert's type and url,
 * usually opening MainActivity beneath the target screen.
 */
package com.fenronia.csjt.activity.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.MicroknowActivity;
import com.fenronia.csjt.activity.curri.CurriList_Activity2;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.base.BaseWebActivity2;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.AdsMicroknowBean;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CurriInfo_bean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.module.cases.CasesDetActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.countdownview.CountdownView;
import com.google.gson.Gson;
import com.magic.cube.utils.SpUtil;
import com.magic.cube.utils.rsaUtils.MyRsaUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class SplashActivity extends BaseActivity {

    @Bind(R.id.iv_banner)
    ImageView ivBanner;
    @Bind(R.id.countdownView)
    CountdownView mCountDownView;
    @Bind(R.id.skip_ll)
    LinearLayout skipLl;
    @Bind(R.id.layout_ad_view)
    LinearLayout mLayoutAdView;
    @Bind(R.id.tv_share)
    TextView mTvShare;

    /**
     * Every listener that ends the splash posts to this handler; onDestroy removes its pending
     * messages.
     */
    private MyHandler myHandler;
    /**
     * Holds the parsed advert; hasMiscroKnow turns true only when flag is 1 and rs is non-null, so
     * the click handler reads getRs() only after that check has passed.
     */
    AdsMicroknowBean adsMicroknowBean = null;
    private boolean hasMiscroKnow = false;

    @SuppressLint("HandlerLeak")
    static class MyHandler extends Handler {
        private WeakReference<Activity> reference;

        private MyHandler(Activity mActivity) {
            reference = new WeakReference<Activity>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            SplashActivity sa = (SplashActivity) reference.get();
            if (sa == null) {
                return;
            }
            // Only message 1 is handled; any other what value is ignored.
            switch (msg.what) {
                case 1:
                    // Until the permission prompt has been answered, the handler re-posts itself
                    // every second. Once it has been answered, startMainActivity() runs and no
                    // repeat is posted.
                    if (sa.isApplyPermission) {
                        sa.startMainActivity();
                        break;
                    }
                    // The repeat is posted only while the prompt is still unanswered.
                    sendEmptyMessageDelayed(1, 1000);
                    break;
            }
        }
    }

    @Override
    protected int getView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        myHandler = new MyHandler(SplashActivity.this);
        // The permission request runs alongside the advert loading, and its answer is what ends
        // MyHandler's one-second wait.
        setNeedPermission();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //无标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Full screen and no title are set ahead of super.onCreate, since a window feature can
        // only be requested before content is placed in the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate lets SplashActivity$$ViewBinder search the inflated layout;
        // a missing required view fails at this call.
        ButterKnife.bind(this);
    }

    /**
     * Seven permissions are requested in one prompt; this class does not check which of them were
     * granted.
     */
    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA};

    /**
     * Both permission callbacks set this flag, so a denial ends the wait just as a grant does; the
     * static MyHandler reads it through its activity reference.
     */
    private boolean isApplyPermission = false;

    private void setNeedPermission() {
        requestRuntimePermission(permissions, new PermissionListener() {
            @Override
            public void onGranted() {
                isApplyPermission = true;
            }

            @Override
            public void onDenied(Activity mActivity, List<String> deniedPermission) {
                isApplyPermission = true;
            }
        });
    }

    @Override
    protected void initData() {
        //判断是否是第一次开启应用
        boolean isFirstOpen = SpUtil.getBoolean(context, "firstInstall", true);
        //如果用户不是第一次开启应用，则直接加载广告条目
        if (!isFirstOpen) {
            // From the second launch on, the advert is fetched; both failure callbacks post
            // message 1, so the splash still ends without an advert.
            cancelable = UserRequest.getAdsMicroknow(this, false, new HttpTaskListener() {
                @Override
                public void dataSucceed(String response) {
                    getAdsSuccess(response);
                }

                @Override
                public void dataError(String errorCode) {
                    myHandler.sendEmptyMessage(1);
                }

                @Override
                public void dataSucceedFlag0(String errorCode) {
                    myHandler.sendEmptyMessage(1);
                }
            });
        } else {
            // A first launch never requests the advert and only waits for the permission answer.
            myHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Assigned only when the advert request is sent; onDestroy cancels it if it is still running.
     */
    private org.xutils.common.Callback.Cancelable cancelable;

    @Override
    protected void initListerner() {
    }

    //广告回调
    private void getAdsSuccess(String response) {
        Gson gson = new Gson();
        adsMicroknowBean = gson.fromJson(response, AdsMicroknowBean.class);
        // The advert is used only when flag is 1 and rs is present; any other body, including an
        // empty response that Gson parses to null, posts message 1 at once.
        if (adsMicroknowBean != null &&
                (adsMicroknowBean.getFlag() == 1) & (adsMicroknowBean.getRs() != null)) {
            hasMiscroKnow = true;
            // A type 1 advert shows the share text as a second tap target; other types hide it.
            if (adsMicroknowBean.getRs().getType() == 1){
                mTvShare.setVisibility(View.VISIBLE);
            }else{
                mTvShare.setVisibility(View.GONE);
            }
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(adsMicroknowBean.getRs().getImg(),
                    ivBanner, SampleApplicationLike.getApplicationLike().getOptions(), new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            // A failed or cancelled image load ends the splash through message 1
                            // instead of showing an empty advert.
                            myHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            // The advert layout becomes visible only after the image has loaded.
                            if (mLayoutAdView != null) {
                                mLayoutAdView.setVisibility(View.VISIBLE);
                            }

                            // If the bound field is null, the view is looked up again; if it is
                            // still absent, message 1 is posted straight away.
                            if (mCountDownView == null) {
                                mCountDownView = findViewById(R.id.countdownView);
                            }

                            if (mCountDownView != null) {
                                // When the 5000 ms countdown ends, onEnd posts message 1, which
                                // still waits for the permission answer before leaving.
                                mCountDownView.start(5000);
                                mCountDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {

                                    @Override
                                    public void onEnd(CountdownView cv) {
                                        myHandler.sendEmptyMessage(1);
                                    }

                                });
                            } else {
                                myHandler.sendEmptyMessage(1);
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            myHandler.sendEmptyMessage(1);
                        }
                    });
        } else {
            myHandler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Removing all messages stops the one-second re-post, so startMainActivity cannot run
        // after the activity is destroyed.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }

        // The advert request is cancelled only if it was sent and is not already cancelled.
        if (cancelable != null && !cancelable.isCancelled()) {
            cancelable.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_banner, R.id.skip_ll, R.id.tv_share})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_banner:
            case R.id.tv_share:
                // Banner and share taps do nothing until getAdsSuccess has accepted an advert, so
                // taps on the placeholder image are ignored.
                if (!hasMiscroKnow){
                    return;
                }
                if (adsMicroknowBean == null) {
                    startMainActivity();
                    return;
                }
                if (mCountDownView != null) {
                    mCountDownView.stop();
                }
                // Type 1 opens MicroknowActivity with the advert id; startActivities stacks
                // MainActivity beneath it, so Back from the target lands on the main screen.
                if (adsMicroknowBean.getRs().getType() == 1) {
                    Intent intent_Main = new Intent(context, MainActivity.class);
                    Intent intent = new Intent(context, MicroknowActivity.class);
                    intent.putExtra("id", adsMicroknowBean.getRs().getId());
                    Intent[] intents = {intent_Main, intent};
                    context.startActivities(intents);
                    finish();
                } else {
                    // Other types route on the url string, and the checks run in order, so exact
                    // matches and the http prefix win over the substring tests below; a url that
                    // starts with http and also contains kecheng opens the web page, not the
                    // course player.
                    String url = adsMicroknowBean.getRs().getUrl();
                    // An empty or null url goes straight to startMainActivity.
                    if (TextUtils.isEmpty(adsMicroknowBean.getRs().getUrl())) {
                        startMainActivity();
                        return;
                    }
                    if (url.equals("kecheng")) {
                        String userId = UserInfoManager.getInstance(context).getUserId();
                        // The exact string kecheng opens the full course list, because
                        // getCourseInfo gets an empty link.
                        getCourseInfo(userId, true, true, "");
                    } else if (url.length() >= 4 && url.substring(0, 4).equals("http")) {
                        getServiceTime(url, adsMicroknowBean.getRs().getName());
                    } else if (url.contains("kecheng")) {
                        String userId = UserInfoManager.getInstance(context).getUserId();
                        // Any other url containing kecheng is passed whole as the link, and
                        // getCourseInfo takes the lesson id after the first colon: "kecheng:42"
                        // splits into [kecheng, 42] and gives lessonId 42.
                        getCourseInfo(userId, true, true, url);
                    } else if (url.equals("zhuce")) {
                        Intent intent_Main = new Intent(context, MainActivity.class);
                        Intent intent = new Intent(context, SmsLoginActivity.class);
                        // SmsLoginActivity opens above MainActivity with start_to_main set to
                        // false.
                        intent.putExtra("start_to_main", false);
                        Intent[] intents = {intent_Main, intent};
                        context.startActivities(intents);
                        finish();
                    } else if (url.contains("shejishi")) {
                        // The designer id is the text after the first colon: "shejishi:7" gives
                        // designer_id 7. Without a colon the split has one element, and the main
                        // screen opens instead.
                        String[] urls = url.split(":");
                        if (urls.length > 1) {
                            Intent intent_Main = new Intent(context, MainActivity.class);
                            Intent intent = new Intent(context, DesignerHomePageActivity.class);
                            intent.putExtra("designer_id", "" + urls[1]);
                            Intent[] intents = {intent_Main, intent};
                            context.startActivities(intents);
                            finish();
                        } else {
                            startMainActivity();
                        }
                    } else if (url.contains("cehuaan")) {
                        String[] urls = url.split(":");
                        if (urls.length > 1) {
                            Intent intent_Main = new Intent(context, MainActivity.class);
                            Intent intent = new Intent(context, CasesDetActivity.class);
                            // Same split rule as the designer branch, with the id passed as
                            // case_id and an empty designerId.
                            intent.putExtra("case_id", "" + urls[1]);
                            intent.putExtra("designerId", "");
                            Intent[] intents = {intent_Main, intent};
                            context.startActivities(intents);
                            finish();
                        } else {
                            startMainActivity();
                        }
                    } else if (url.contains("siguan") || url.equals("dingyue")) {
                        if (mCountDownView != null) {
                            mCountDownView.stop();
                        }
                        // These urls only leave the splash for the normal next screen.
                        startMainActivity();
                    } else if (url.equals("inviteFriends") || url.contains("inviteFriends")) {
                        // Invite urls build the invite page in getServiceTimeCoupon after the
                        // server time has been fetched.
                        getServiceTimeCoupon(context);
                    } else {
                        startMainActivity();
                    }
                }
                break;
            case R.id.skip_ll:
                // Skip stops the countdown and leaves at once, without the permission wait that
                // message 1 goes through.
                if (mCountDownView != null) {
                    mCountDownView.stop();
                }
                startMainActivity();
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    //裹着外链跳转webview
    private void getServiceTime(final String wholeUrl, final String title) {
        // Opens an http advert url in BaseWebActivity above MainActivity once the server time
        // arrives; the full url is sent as both url and suffix, and the advert name is the title.
        Gson gson = new Gson();
        String basicInfo = AppUtils.getBasicInfo(context);
        final BasicInfo_Bean basicInfoBean = gson.fromJson(basicInfo, BasicInfo_Bean.class);
        String h5SiteUrl = "";
        if (null != basicInfoBean) {
            if (basicInfoBean.getRs() != null) {
                BasicInfo_Bean.RsBean rsBean = basicInfoBean.getRs();
                if (rsBean.getBdConfig() != null) {
                    h5SiteUrl = rsBean.getBdConfig().getH5SiteUrl();
                }
            }
        }
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                Gson gson = new Gson();
                GetServiceTime_Bean serviceTimeBean = gson.fromJson(response, GetServiceTime_Bean.class);
                // A body without rs leaves the time stamp null, and the page still opens.
                String  serviceTimeStamp = (serviceTimeBean != null && serviceTimeBean.getRs() != null)
                        ? serviceTimeBean.getRs().getUnixServiceTimeStamp() : null;
                Intent mainIntent = new Intent(SplashActivity.this.context, MainActivity.class);
                Intent intent = new Intent(SplashActivity.this.context, BaseWebActivity.class);
                intent.putExtra("title",title);
                intent.putExtra("url", wholeUrl);
                intent.putExtra("suffix", wholeUrl);
                intent.putExtra("serviceTimeStamp", serviceTimeStamp);
                Intent[] intents = {mainIntent, intent};
                SplashActivity.this.context.startActivities(intents);
                SplashActivity.this.finish();
            }

            @Override
            public void dataError(String errorCode) {

            }

            @Override
            public void dataSucceedFlag0(String errorCode) {

            }
        });

    }

    private void toMain() {
        // Fades the banner in over 2000 ms, keeps the final alpha, and calls startMainActivity
        // when the fade ends; with no banner view no animation starts, so that call never comes.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 启动主界面
                startMainActivity();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        if (ivBanner != null) {
            ivBanner.startAnimation(alphaAnimation);
        }
    }

    /**
     * 启动主界面
     */
    private void startMainActivity() {
        // Uses the same firstInstall flag as initData: a first launch goes to Guide_Activity
        // through the base class's startNewActicty, and any other launch goes to MainActivity.
        boolean isFirstOpen = SpUtil.getBoolean(context, "firstInstall", true);
        if (isFirstOpen) {
            Intent intent = new Intent(context, Guide_Activity.class);
            startNewActicty(intent);
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            // An EXTRA_BUNDLE from the intent that launched the splash is passed on to
            // MainActivity, so that data still reaches the main screen.
            if (getIntent().getBundleExtra("EXTRA_BUNDLE") != null){
                intent.putExtra("EXTRA_BUNDLE", getIntent().getBundleExtra("EXTRA_BUNDLE"));
            }
            startActivity(intent);
        }
        // The splash finishes on both paths, so it is not left in the back stack.
        finish();
    }

    /**
     * Fetches course info for userId, with isBuy forwarded to the request. When rs has at least
     * one type, it caches purchase state and course details in SpUtil, broadcasts the curriculum
     * refresh action and, if isJump is set, opens the course list or the player. A response with
     * no types is dropped.
     */
    private void getCourseInfo(final String userId, final boolean isBuy, final boolean isJump, final String link) {
        UserRequest.getCourseInfo(context, userId, isBuy, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                Gson gson = new Gson();
                CurriInfo_bean curriInfoBean = gson.fromJson(response, CurriInfo_bean.class);
                if (null != curriInfoBean) {
                    if (curriInfoBean.getRs() != null) {
                        CurriInfo_bean.RsBean rsBean = curriInfoBean.getRs();
                        if (rsBean.getTypes() != null && rsBean.getTypes().size() > 0) {
                            // The isBuy key joins the user id, the course id and a suffix: user u5
                            // and course 12 give "u512isBuy". The image, title and fee keys use
                            // only the course id.
                            SpUtil.setBoolean(context, UserInfoManager.getInstance(context).getUserId() + rsBean.getCourseId() + "isBuy", rsBean.isIsBuy());
                            SpUtil.setString(context, rsBean.getCourseId() + "courseImg", rsBean.getCourseImg());
                            SpUtil.setString(context, rsBean.getCourseId() + "courseTitle", rsBean.getCourseTitle());
                            SpUtil.setString(context, rsBean.getCourseId() + "courseFee", rsBean.getCourseFee() + "");
                            context.sendBroadcast(new Intent(ReceiverActionConfig.RefreshCurriDataReceiver));
                            if (isJump) {
                                if (TextUtils.isEmpty(link)) {
                                    //跳转全部课程
                                    ArrayList<String> typeIds = new ArrayList<>();
                                    // typeIds and typeNames are filled in the same loop, so index
                                    // i of each list describes the same type.
                                    ArrayList<String> typeNames = new ArrayList<>();
                                    for (CurriInfo_bean.RsBean.TypesBean typesBean : rsBean.getTypes()) {
                                        typeIds.add(typesBean.getTypeId() + "");
                                        typeNames.add(typesBean.getTypeName());
                                    }
                                    Intent mainIntent = new Intent(SplashActivity.this.context, MainActivity.class);
                                    Intent intent = new Intent(SplashActivity.this.context, CurriList_Activity2.class);
                                    intent.putExtra("courseId", rsBean.getCourseId() + "");
                                    intent.putExtra("isBuy", rsBean.isIsBuy() + "");
                                    intent.putExtra("courseFee", rsBean.getCourseFee());
                                    intent.putStringArrayListExtra("typeIds", typeIds);
                                    intent.putStringArrayListExtra("typeNames", typeNames);
                                    Intent[] intents = {mainIntent, intent};
                                    SplashActivity.this.context.startActivities(intents);
                                    SplashActivity.this.finish();
                                } else {
                                    // The lesson id is the text after the first colon of link; if
                                    // link has no colon, no screen is started.
                                    String[] urls = link.split(":");
                                    if (urls.length > 1) {
                                        Intent mainIntent = new Intent(SplashActivity.this.context, MainActivity.class);
                                        Intent intent = new Intent(SplashActivity.this.context, CurriPlay_Activity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("isBuy", rsBean.isIsBuy());
                                        intent.putExtra("courseFee", rsBean.getCourseFee());
                                        intent.putExtra("lessonId", urls[1]);
                                        intent.putExtra("courseId", rsBean.getCourseId() + "");
                                        Intent[] intents = {mainIntent, intent};
                                        SplashActivity.this.context.startActivities(intents);
                                        SplashActivity.this.finish();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void dataError(String errorCode) {

            }

            @Override
            public void dataSucceedFlag0(String errorCode) {

            }
        });
    }

    /**
     * The context parameter hides the activity's field, and this method uses it for preferences,
     * user info and starting the activities.
     */
    private void getServiceTimeCoupon(final Context context) {
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                Gson gson = new Gson();
                String basicInfo = AppUtils.getBasicInfo(context);
                BasicInfo_Bean basicInfoBean = gson.fromJson(basicInfo, BasicInfo_Bean.class);
                // This default site address is kept unless basic info supplies a bdConfig H5 site
                // url.
                String h5SiteUrl = "http://m.site.example/";
                if (null != basicInfoBean) {
                    if (basicInfoBean.getRs() != null) {
                        BasicInfo_Bean.RsBean rsBean = basicInfoBean.getRs();
                        if (rsBean.getBdConfig() != null) {
                            h5SiteUrl = rsBean.getBdConfig().getH5SiteUrl();
                        }
                    }
                }
                gson = new Gson();
                GetServiceTime_Bean serviceTimeBean = gson.fromJson(response, GetServiceTime_Bean.class);
                // A body without rs leaves the time stamp null, and the page still opens.
                String  serviceTimeStamp = (serviceTimeBean != null && serviceTimeBean.getRs() != null)
                        ? serviceTimeBean.getRs().getUnixServiceTimeStamp() : null;

                int isPartner = UserInfoManager.getInstance(context).getIsPartner();
                String userId = UserInfoManager.getInstance(context).getUserId();
                String wholeUrl;
                // With no user id or an id of "0" the userId parameter stays empty; any other id
                // is passed through MyRsaUtils.encryptByPublic. With isPartner 1 and nobody logged
                // in, the query ends in userId=&isPartner=1.
                if (TextUtils.isEmpty(userId) || userId.equals("0")) {
                    wholeUrl = h5SiteUrl + "/product/Partner/invite_friend.html?" + "userId=" + "&isPartner=" + isPartner;
                } else {
                    wholeUrl = h5SiteUrl + "/product/Partner/invite_friend.html?" + "userId=" + MyRsaUtils.encryptByPublic(userId) + "&isPartner=" + isPartner;
                }

                Intent mainIntent = new Intent(context, MainActivity.class);
                Intent intent = new Intent(context, BaseWebActivity2.class);
                intent.putExtra("title", "邀请好友");
                intent.putExtra("url", wholeUrl);
                intent.putExtra("suffix", wholeUrl);
                intent.putExtra("serviceTimeStamp", serviceTimeStamp);
                // isInvite is set to true for BaseWebActivity2, along with the built invite url.
                intent.putExtra("isInvite", true);
                Intent[] intents = {mainIntent, intent};
                context.startActivities(intents);
                SplashActivity.this.finish();
            }

            @Override
            public void dataError(String errorCode) {
                // If the time request fails, the splash falls back to its normal exit instead of
                // opening the invite page.
                startMainActivity();

            }

            @Override
            public void dataSucceedFlag0(String errorCode) {
                startMainActivity();

            }
        });
    }
}
