/*
 * Shows either a web page or a raw HTML body in an AdvancedWebView, with a JavaScript bridge that
 * lets the page start sharing, login, coupon and partner screens. handleIntent copies intent
 * extras into title, url, body, suffix and flags. initView sets up the title bar, the WebView
 * settings and the clients. initData loads the body or the url and, for a logged-in user, builds a
 * referral link that urlTransToShortUrl may later swap for a short one. The bridge's coupon dialog
 * reads that link. Back presses close the screen at the suffix page, otherwise they step back
 * through page history.
 */
package com.fenronia.csjt.base;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.ShortUrlBean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.InviteFriendsMoreWayDialog;
import com.fenronia.csjt.module.coupon.buy.BuyCouponsActivity;
import com.fenronia.csjt.module.coupon.poster.PosterShareActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.module.partner.MyPartnerListActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.magic.cube.widget.AdvancedWebView;

import de.greenrobot.event.EventBus;

import java.net.URLDecoder;

public class BaseWebActivity2 extends BaseActivity {
    String userId = "0";
    //service获得时间
    String serviceTimeStamp = "";
    /**
     * Referral link for the coupon-share dialog. It stays empty unless initData builds it for a
     * logged-in user, and it may be replaced by the shortened form when that request returns.
     */
    private String linkUrl = "";
    @Bind(R.id.wv)
    AdvancedWebView wv;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;

    @Override
    protected void initView() {
        // This registration is paired with the unregister in onDestroy; without it, login-success
        // events never reach onEventMainThread.
        EventBus.getDefault().register(this);
        handleIntent(getIntent());
        // title is filled by handleIntent just above, so the intent must be read first; when the
        // intent has no title extra, the title stays empty.
        tvTiitleText.setText(title);

        // Only screens opened with isInvite true show the right-hand button, as dark gray text in
        // place of the icon; a tap on it goes through onClick to the coupon purchase page.
        if(getIntent().getBooleanExtra("isInvite",false)){
            rlRight.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("购买");
            tvRight.setTextColor(Color.parseColor("#333333"));

        }else {
            rlRight.setVisibility(View.GONE);
        }

        userId = UserInfoManager.getInstance(this).getUserId();
        //Cookie处理
        CookieManager cookieManager = CookieManager.getInstance();
        // Removing session cookies here, together with clearing the cache, history and form data
        // below, means a page load does not reuse state from an earlier visit.
        cookieManager.removeSessionCookie();

        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);              //支持缩放
        settings.setBuiltInZoomControls(true);      //启用内置缩放装置
        settings.setDisplayZoomControls(false);     //关闭缩放按钮
        settings.setUseWideViewPort(true);          // 为图片添加放大缩小功能
        settings.setLoadWithOverviewMode(true);     //自适应的比例分辨率
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv.clearHistory();
        wv.clearFormData();
        wv.clearCache(true);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String newUrl) {
                // The comparison uses the host of the screen's starting url field, not that of the
                // page currently shown. If the start is m.webapp.example and a link points to
                // img.webapp.example, the link is handed to an external app and true stops the
                // WebView from loading it. A same-host link, or one where either host is null,
                // returns false and loads in place.
                String host = Uri.parse(url).getHost();
                String newHost = Uri.parse(newUrl).getHost();
                if (host != null && newHost != null && !newHost.equalsIgnoreCase(host)) {
                    try {
                        // If no app can open the link, the exception is printed and the link still
                        // does not load in the WebView.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }
        });
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return false;
            }
        });


        final ProgressBar bar = findViewById(R.id.myProgressBar);
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Below 100 it is shown again if an earlier load hid it, so
                // each new navigation displays its own progress.
                if (newProgress == 100) {
                    bar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == bar.getVisibility()) {
                        bar.setVisibility(View.VISIBLE);
                    }
                    bar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Clearing body first means a new intent with no body extra loads its url instead of the
        // previous HTML. title, url and suffix keep their old values when the new intent lacks
        // them.
        body = "";
        handleIntent(intent);
        if (body == null || body.equals("")) {
            wv.loadUrl(url);

        } else {
            wv.loadData(body, "text/html", "UTF-8");

        }
    }

    String title = "", url = "", body = "", suffix = "";
    private boolean unOverLoad = false;

    private void handleIntent(Intent intent) {
        if (intent != null) {
            // Unlike the string extras below, serviceTimeStamp is overwritten even when the extra
            // is missing and then becomes null; this field is what initListerner passes to the
            // bridge.
            serviceTimeStamp = intent.getStringExtra("serviceTimeStamp");
            // unoverload defaults to false; when it is true, both back handlers call finish before
            // checking the page.
            unOverLoad = intent.getBooleanExtra("unoverload", false);
            if (intent.getStringExtra("suffix") != null)
                suffix = intent.getStringExtra("suffix");

            if (intent.getStringExtra("title") != null)
                title = intent.getStringExtra("title");

            if (intent.getStringExtra("url") != null)
                url = intent.getStringExtra("url");
            if (intent.getStringExtra("body") != null)
                body = intent.getStringExtra("body");
        }

    }


    @Override
    protected void initData() {

        // A non-empty body takes priority, and loadData renders it without fetching url; a null or
        // empty body loads the page at url.
        if (body == null || body.equals("")) {
            wv.loadUrl(url);

        } else {
            wv.loadData(body, "text/html", "UTF-8");

        }
        //获得H5sit的Url
        BasicInfo_Bean bean = new Gson().fromJson(AppUtils.getBasicInfo(this), BasicInfo_Bean.class);
        String H5SiteUrl;
        if (bean == null || bean.getRs() == null || bean.getRs().getBdConfig() == null) {
            H5SiteUrl = "http://m.webapp.example/";
        } else {
            H5SiteUrl = bean.getRs().getBdConfig().getH5SiteUrl();
        }
        if (UserInfoManager.getInstance(this).isLogin()){
            if (H5SiteUrl.endsWith("/")){
                linkUrl = H5SiteUrl + "SharePulse/" + UserInfoManager.getInstance(this).getUserId();
            }else {
                linkUrl = H5SiteUrl + "/SharePulse/" + UserInfoManager.getInstance(this).getUserId();
            }

            // The request is asynchronous, so linkUrl holds the long link until a short one
            // arrives, and keeps it if the request fails.
            urlTransToShortUrl(linkUrl);
        }
    }


    @Override
    protected void initListerner() {
        // Each method marked JavascriptInterface can be called from page script under the name
        // held in BaseH5callAndroid.objects. WebView invokes these methods on a background thread,
        // not the main thread.
        wv.addJavascriptInterface(new BaseH5callAndroid(context, serviceTimeStamp) {


            @Override
            @JavascriptInterface
            public String appLoginInfo() {
                return super.appLoginInfo();
            }

            @JavascriptInterface
            @Override
            public void shareGanHuoForAndroid(final String desc, final String title, final String imgUrl, final String link) {
                // share receives a null type and fills in a default image and title when the page
                // leaves them empty.
                share(null, desc, title, imgUrl, link);
            }

            @JavascriptInterface
            @Override
            public void jumpToDesignForAndroid(String id) {
                // An empty id is ignored, so no designer page opens without a target.
                if (!TextUtils.isEmpty(id)) {
                    DesignerHomePageActivity.newInstance(BaseWebActivity2.this, id);
                }
            }


            @JavascriptInterface
            @Override
            public String getVersionForAndroid() {

                return super.getVersionForAndroid();
            }

            @Override
            @JavascriptInterface
            public String checkAppLoginInfo() {

                return super.checkAppLoginInfo();
            }


            // Overrides with empty bodies, here and below, make those page calls do nothing on
            // this screen.
            @Override
            @JavascriptInterface
            public void openMember() {
            }

            @JavascriptInterface
            public void setPriceForAndroid() {
            }

            @JavascriptInterface
            @Override
            public void openBuyer(String userId) {
                super.openBuyer(userId);
            }

            @JavascriptInterface
            public void SubPractiseResultForAndroid() {
            }

            @JavascriptInterface
            public void InviteFriendsForAndroid() {

            }

            @JavascriptInterface
            @Override
            public void openDefaultBrowser(String link) {
            // An empty link returns early; any other link is sent as ACTION_VIEW to whichever app
            // handles that URI.
            if (TextUtils.isEmpty(link)) return;
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse(link);
            intent.setData(uri);
            startActivity(intent);
            }

            @JavascriptInterface
            public void ShareCouponsForAndroid() {
                // Login is checked first because initData builds the referral link only for a
                // logged-in user; an anonymous tap opens SMS login instead of the dialog.
                if (!UserInfoManager.getInstance(context).isLogin()){
                    SmsLoginActivity.newInstance(context,false);
                    return;
                }
              InviteFriendsMoreWayDialog dialog = new InviteFriendsMoreWayDialog(context,linkUrl);
                dialog.showDialog();
            }

            @JavascriptInterface
            public void PosterInviteFriendsForAndroid() {
                startNewActicty(new Intent(context, PosterShareActivity.class));
            }

            @JavascriptInterface
            public void WXInviteFriendsForAndroid() {
                // This method and the next differ only in the platform name they pass, which sends
                // the coupon share to a WeChat chat or to Moments.
                CommonUtil.shareCoupon(context, Wechat.NAME);
            }

            @JavascriptInterface
            public void PengyouquanInviteFriendsForAndroid() {
                CommonUtil.shareCoupon(context, WechatMoments.NAME);
            }

            @JavascriptInterface
            @Override
            public void CheckPassCallback() {
                // Same login gate as the coupon share: without a login, the SMS login screen opens
                // in place of the partner list.
                if (!UserInfoManager.getInstance(context).isLogin()){
                    SmsLoginActivity.newInstance(context,false);
                    return;
                }

                startNewActicty(new Intent(context, MyPartnerListActivity.class));
            }

        }, BaseH5callAndroid.objects);

    }

    private void urlTransToShortUrl(String url){
        UserRequest.GetShortUrl(this, url, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ShortUrlBean bean = new Gson().fromJson(result, ShortUrlBean.class);
                // A missing level, a flag other than 1 or an empty short URL leaves linkUrl in its
                // long form.
                if (bean == null || bean.getFlag() != 1 || bean.getRs() == null || TextUtils.isEmpty(bean.getRs().getShortUrl())){
                    return;
                }

                linkUrl = bean.getRs().getShortUrl();
            }

            // Flag-0 responses and errors are ignored, so linkUrl also keeps its long form in
            // these cases.
            @Override
            public void dataSucceedFlag0(String result) {

            }

            @Override
            public void dataError(String error) {

            }
        });
    }










    /**
     * 接收其它页面传来的事件，what 为 3 时刷新服务时间并关闭页面
     * @param currentEvent
     */
    public void onEventMainThread(EventObject currentEvent) {
        // The wv check skips the event while the web view field is unset; on login success the
        // server time is refreshed and this screen closes.
        if (currentEvent.what == TagConfig.EventWhat.LOGINSUCCESS && wv != null) {
            CommonUtil.getServiceTime(this);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Restores the four strings stored by onSaveInstanceState, keeping the current value for
        // any key missing from the bundle.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title", title);
            url = savedInstanceState.getString("url", url);
            body = savedInstanceState.getString("body", body);
            suffix = savedInstanceState.getString("suffix", suffix);
        }
    }

    @Override
    protected int getView() {
        return R.layout.activity_base_web;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // unOverLoad and serviceTimeStamp are not saved here; after recreation they come only from
        // the intent.
        outState.putString("title", title);
        outState.putString("url", url);
        outState.putString("body", body);
        outState.putString("suffix", suffix);

    }

    @Bind({R.id.rl_footerBtn})
    RelativeLayout rlFooterBtn;
    @Bind(R.id.tv_invitationDeginer)
    TextView tvInvitationDeginer;
    @Bind(R.id.tv_sendMeg)
    TextView tvSendMeg;

    @Override
    public boolean onKeyBackClick() {

        // finish is requested when unoverload is set, but the method keeps going, so the checks
        // below still run.
        if (unOverLoad) {
            finish();
        }
        //可以返回操作
        try {
            String currentUrl = URLDecoder.decode(wv.getUrl(), "UTF-8");
            if ((currentUrl != null && currentUrl.equals(suffix + "?type=app"))
                    || (currentUrl != null && currentUrl.equals(suffix + "&type=app"))
                    ) {
                finish();
                overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no suffix match, back first steps through page history and closes the screen only
        // when no history is left. Every path returns true, so the caller treats the press as
        // handled.
        if (wv.canGoBack()) {
            wv.goBack();
            return true;
        } else {
            finish();
            overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
            return true;
        }
    }

    @Override
    public boolean onMyBackClick() {
        if(unOverLoad){
            finish();
        }
        //可以返回操作
        try {
            // Same flow as onKeyBackClick, for the title-bar back button, including the decode
            // failure falling through to the history check.
            String currentUrl = URLDecoder.decode(wv.getUrl(), "UTF-8");
            if (    (currentUrl != null && currentUrl.equals(suffix + "?type=app"))
                    || (currentUrl != null && currentUrl.equals(suffix + "&type=app"))
                    ) {
                finish();
                overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (wv.canGoBack()) {
            wv.goBack();
        } else {
            finish();
            overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
        }
        return true;
    }

    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;

    @OnClick({R.id.rl_right, R.id.tv_invitationDeginer})
    public void onClick(View view) {
        // Butter Knife sends both rl_right and tv_invitationDeginer here, but only rl_right has a
        // case, so a tap on tv_invitationDeginer does nothing.
        switch (view.getId()) {

            case R.id.rl_right://跳转礼券购买页面
                // Buying coupons needs a login, so an anonymous user is sent to SMS login and the
                // purchase page does not open.
                if (!UserInfoManager.getInstance(context).isLogin()){
                    SmsLoginActivity.newInstance(context,false);
                    return;
                }
                startNewActicty(new Intent(context, BuyCouponsActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * 分享
     *
     * @param type     //可以为空
     * @param comments //分享的文字
     * @param title    //分享的标题
     * @param photoIP  //分享的图片地址
     * @param url      //分享的链接
     */

    private void share(String type, String comments, String title, String photoIP, String url) {
        // An empty image or title falls back to a fixed share icon or app name, and a null link
        // becomes an empty string; comments is passed on as given.
        if (TextUtils.isEmpty(photoIP)) {
            photoIP = "http://img.webapp.example/static/images/icon_share.jpg";
        }

        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String Platform) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });
        if (TextUtils.isEmpty(title)) {
            title = "示例应用";
        }
        if (TextUtils.isEmpty(url)) {
            url = "";
        }

        // The result is reported only through the bottom toasts in the callback above.
        shareManager.showShare(context, type, false, url, title, photoIP, comments);
    }
}
