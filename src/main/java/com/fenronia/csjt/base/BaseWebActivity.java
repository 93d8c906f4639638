/*
 * Shows a web page in an AdvancedWebView and connects it to native actions: opening the browser,
 * sharing, designer profiles, chat and friend invitations. initView reads the intent extras, sets
 * up the WebView and its navigation and progress clients, and shows or hides the footer and share
 * buttons. initListerner registers a script bridge. initData loads the body or url that initView
 * stored. The string fields and isDesignerMainPage are saved in onSaveInstanceState and restored
 * in onCreate. Both back handlers apply one exit policy: leave on marker URLs built from tag or
 * suffix, or on the original URL when isFinishJudge is set; otherwise go back through the WebView
 * history.
 */
package com.fenronia.csjt.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.ContactList_Bean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.bean.GetUserInfo_Bean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.im.DemoHelper;
import com.fenronia.csjt.im.ImHelp;
import com.fenronia.csjt.im.ui.ChatActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.magic.cube.widget.AdvancedWebView;

import java.net.URLDecoder;

/**
 * webview的基类
 */
public class BaseWebActivity extends BaseActivity{

    /**
     * Set up in initView, loaded in initData, and read by both back handlers through getUrl and
     * canGoBack.
     */
    @Bind(R.id.wv)
    AdvancedWebView wv;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_invitationDeginer)
    TextView tvInvitationDeginer;
    @Bind(R.id.tv_sendMeg)
    TextView tvSendMeg;
    @Bind(R.id.rl_footerBtn)
    RelativeLayout rlFooterBtn;

    // 服务时间戳
    String serviceTimeStamp = "";
    /**
     * Set later by the getUserInfo callback, and only when the response has a non-null rs; until
     * then it stays null.
     */
    GetUserInfo_Bean.RsBean userInfoBean;
    String title = "";
    String url = "";
    String body = "";
    /**
     * The back handlers leave the page when the decoded current URL equals suffix + "?type=app" or
     * suffix + "&type=app".
     */
    String suffix = "";
    boolean isDesignerMainPage = false;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    boolean isShare = false;
    /**
     * Taken from the "unoverload" extra; when true, both back handlers call finish() before their
     * other checks.
     */
    private boolean unOverLoad = false;

    String designID = "";
    String designHeanImg = "";
    String designNickName = "";

    /**
     * Id of the user whose page is shown; it is compared with the stored friend list and with the
     * logged-in user's id.
     */
    String fromUserId = "";
    /**
     * "1" hides the invite button, so only the send/add-friend button stays in the footer.
     */
    String myUserType = "";

    @Override
    protected int getView() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void initView() {
        // Passed to the script bridge's constructor in initListerner.
        serviceTimeStamp = getIntent().getStringExtra("serviceTimeStamp");
        isFinishJudge = getIntent().getBooleanExtra("isFinishJudge", false);
        unOverLoad = getIntent().getBooleanExtra("unoverload", false);
        isDesignerMainPage = getIntent().getBooleanExtra("isDesignerMainPage", false);

        // The footer is shown only for a designer page that has a non-empty fromUserId; with an
        // empty id it is hidden.
        if (isDesignerMainPage) {
            fromUserId = getIntent().getStringExtra("fromUserId");
            if (fromUserId != null && !fromUserId.equals("")) {
                getUserInfo(context, fromUserId);
                rlFooterBtn.setVisibility(View.VISIBLE);
                myUserType = getIntent().getStringExtra("myUserType");
                if (myUserType.equals("1")) {
                    tvInvitationDeginer.setVisibility(View.GONE);
                    tvSendMeg.setVisibility(View.VISIBLE);
                    // The button's label picks the branch onClick takes later: a friend gets the
                    // send-message label, anyone else the add-friend label.
                    if (isFriends(fromUserId)) {
                        tvSendMeg.setText("发消息");
                    } else {
                        tvSendMeg.setText("加好友");
                    }
                } else {
                    tvInvitationDeginer.setVisibility(View.VISIBLE);
                    tvSendMeg.setVisibility(View.VISIBLE);
                    if (isFriends(fromUserId)) {
                        tvSendMeg.setText("发消息");
                    } else {
                        tvSendMeg.setText("加好友");
                    }
                }
            } else {
                rlFooterBtn.setVisibility(View.GONE);
            }
        }
        tag = getIntent().getStringExtra("tag");
        suffix = getIntent().getStringExtra("suffix");
        // title and url keep their "" defaults when the extra is absent.
        if (getIntent().getStringExtra("title") != null)
            title = getIntent().getStringExtra("title");
        if (getIntent().getStringExtra("url") != null)
            url = getIntent().getStringExtra("url");
        Log.i("kun", "1");

        if (getIntent().getStringExtra("body") != null) {
            body = getIntent().getStringExtra("body");
            Log.i("kun", "body:" + body);
        }
        //移除Cookie
        CookieManager.getInstance().removeSessionCookie();
        tvTiitleText.setText(title);

        WebSettings wsettings = wv.getSettings();
        // Script must be on for the bridge registered in initListerner to be reachable from the
        // page.
        wsettings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        wsettings.setSupportZoom(true);
        // 设置出现缩放工具
        wsettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        wsettings.setDisplayZoomControls(false);

        // 扩大比例的缩放，为了能够显示完全屏幕
        wsettings.setUseWideViewPort(true);
        // 自适应屏幕
        wsettings.setLoadWithOverviewMode(true);
        // No cache mode, together with the history, form-data and cache clearing below, makes each
        // load fetch fresh content.
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        wv.clearHistory(); // (清除历史记录)
        wv.clearFormData(); // 清除自动完成填充的表单库
        wv.clearCache(true); // 清除缓存
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String newUrl) {
                // Here url is the activity field, the starting address, not a WebView parameter;
                // when it is empty (only body was given) its host is null, so no navigation is
                // handed off.
                String host = Uri.parse(url).getHost();
                String newHost = Uri.parse(newUrl).getHost();
                // For example, starting on host a and tapping a link to host b sends the link to
                // an outside app through ACTION_VIEW. Hosts are compared without regard to case.
                if (host != null && newHost != null && !newHost.equalsIgnoreCase(host)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returning true stops the WebView from loading the URL itself, even if no app
                    // could open it and the exception was only logged.
                    return true;
                }
                // Links on the same host, or with no host, load inside the WebView.
                return false;
            }
        });
        wv.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url,
                                     String message, JsResult result) {
                return false;
            }

        });
        final ProgressBar progressBar = findViewById(R.id.myProgressBar);

        wv.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. For 40, a hidden bar is shown again and set to 40.
                if (newProgress == 100) {
                    // 网页加载完成
                    progressBar.setVisibility(View.GONE);
                } else {
                    // 加载中
                    if (View.GONE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }

                super.onProgressChanged(view, newProgress);
            }
        });

        isShare = getIntent().getBooleanExtra("isShare", false);
        // Sharing mode shows the right-hand area with only the share icon; tapping it calls share
        // with the page's url and title.
        if (isShare) {
            rlRight.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.ic_curri_share);
        } else {
            rlRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListerner() {
        // The anonymous subclass is exposed to page script under the name in
        // BaseH5callAndroid.objects, with the serviceTimeStamp read in initView.
        wv.addJavascriptInterface(new BaseH5callAndroid(context, serviceTimeStamp) {

            // An override does not inherit method annotations in Java, so each bridge method
            // repeats @JavascriptInterface to stay callable from script, even when it only calls
            // super.
            @Override
            @JavascriptInterface
            public String appLoginInfo() {
                return super.appLoginInfo();
            }

            @Override
            @JavascriptInterface
            public void openMember() {
                // Requests the server time, tagged with the membership label, the same path as the
                // membership dialogs in onClick.
                BaseWebActivity.this.getServiceTime("开通会员");
            }

            @Override
            @JavascriptInterface
            public void openDefaultBrowser(String url) {
                // An empty or null url is ignored; any other value opens in an outside app.
                if (TextUtils.isEmpty(url))
                    return;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                BaseWebActivity.this.startActivity(intent);
            }

            @Override
            @JavascriptInterface
            public void shareGanHuoForAndroid(String url, String title, String image, String detail) {

                // The sharer's user id is appended with the right separator: "p?a=1" becomes
                // "p?a=1&share_puid=<id>", and "p" becomes "p?share_puid=<id>".
                if (url.contains("?"))
                    url = url + "&share_puid=" + UserInfoManager.getInstance(context).getUserId();
                else
                    url = url + "?share_puid=" + UserInfoManager.getInstance(context).getUserId();
                // A null platform is passed, and share fills in a default image, title and detail
                // when they are empty.
                BaseWebActivity.this.share(null, url, title, image, detail);
            }

            @Override
            @JavascriptInterface
            public void jumpToDesignForAndroid(String uid) {
                // An empty uid is ignored; otherwise the designer's home page opens.
                if (!TextUtils.isEmpty(uid))
                    DesignerHomePageActivity.newInstance(BaseWebActivity.this, uid);
            }

            @Override
            @JavascriptInterface
            public String getVersionForAndroid() {
                return super.getVersionForAndroid();
            }

            @Override
            @JavascriptInterface
            public void CallPhoneForAndroid() {
                super.CallPhoneForAndroid();
            }

            @Override
            @JavascriptInterface
            public String checkAppLoginInfo() {
                return super.checkAppLoginInfo();
            }

            @Override
            @JavascriptInterface
            public void openBuyer(String value) {
                super.openBuyer(value);
            }

            @Override
            @JavascriptInterface
            public void backAction() {
                super.backAction();
            }
        }, BaseH5callAndroid.objects);
    }

    @Override
    protected void initData() {
        // Inline HTML in body takes priority; the url is loaded only when body is null or empty.
        if (body != null && !body.equals(""))
            wv.loadData(body, "text/html", "UTF-8");
        else
            wv.loadUrl(url);
    }

    @OnClick({R.id.tv_invitationDeginer, R.id.tv_sendMeg, R.id.rl_right})
    public void onClick(View view) {
        // Dispatch is by view id; the three ids bound to this method are listed in the annotation
        // above.
        switch (view.getId()) {
            case R.id.tv_sendMeg:
                // A user who is not logged in is sent to SMS login instead.
                if (UserInfoManager.getInstance(context).isLogin()) {
                    // The label set in initView decides the action: chat with an existing friend,
                    // or start a friend request.
                    if (tvSendMeg.getText().toString().equals("发消息")) {
                        ContactList_Bean.RsBean contactsUserBean = null;
                        // The friend list is stored as JSON and parsed again on each tap; the
                        // match compares each userId, as text, with fromUserId.
                        String friendsList = UserInfoManager.getInstance(context).getFriendList();

                        ContactList_Bean contactList_bean = new Gson().fromJson(friendsList, ContactList_Bean.class);
                        if (contactList_bean != null && contactList_bean.getRs() != null && contactList_bean.getRs().size() != 0) {
                            for (ContactList_Bean.RsBean item : contactList_bean.getRs()) {
                                if ((item.getUserId() + "").equals(fromUserId)) {
                                    contactsUserBean = item;
                                    break;
                                }
                            }
                        }
                        // If the id is not in the stored list, the tap does nothing.
                        if (contactsUserBean == null) {
                            return;
                        }
                        startActivity(new Intent(context, ChatActivity.class)
                                .putExtra("userId", fromUserId)
                                .putExtra("nickName", contactsUserBean.getUserName())
                                .putExtra("headimg", contactsUserBean.getHeaderImg()));
                    } else {
                        // With no member type, a dialog offers the membership page; confirming it
                        // calls getServiceTime with the membership label.
                        String meberType = UserInfoManager.getInstance(context).getMeberType();
                        if (meberType == null || meberType.equals("")) {
                            BaseDialog.showDialg(context, "加好友是设计通高级会员特权功能，请先开通会员", "查看会员权益", "取消", new BaseDialog.SubmitClickListner() {
                                @Override
                                public void click() {
                                    getServiceTime("开通会员");
                                }
                            });
                            return;
                        }
                        // Member type "1" or lower gets the same dialog; "2" and above can send a
                        // request.
                        if (Integer.valueOf(meberType) <= 1) {
                            BaseDialog.showDialg(context, "加好友是设计通高级会员特权功能，请先开通会员", "查看会员权益", "取消", new BaseDialog.SubmitClickListner() {
                                @Override
                                public void click() {
                                    getServiceTime("开通会员");
                                }
                            });
                        } else {
                            // Sending a request to yourself, or to someone already in the chat
                            // helper's contact map, only shows a toast.
                            if (UserInfoManager.getInstance(context).getUserId().equals(fromUserId)) {
                                ToastUtils.showBottomToast("不能添加自己为好友");
                                return;
                            }
                            if (DemoHelper.getInstance().getContactList().containsKey(fromUserId)) {
                                ToastUtils.showBottomToast("已经是好友啦！");
                                return;
                            }
                            // Sends the request with an empty message.
                            inviteContact("", fromUserId);
                        }
                    }
                } else {
                    SmsLoginActivity.newInstance(context, true);
                }
                break;
            case R.id.rl_right:
                share(null, url, title, "", "");
                break;
        }
    }

    /**
     * 邀约
     */
    public void inviteContact(String message, final String inviteUserId) {
        // On success a toast is shown and the chat contact is added, unless the id is "0". On a
        // flag-0 reply the contact is added without a toast, and the "0" check is not made there.
        // The add-contact callbacks do nothing.
        UserRequest.inviteContact(context, message, inviteUserId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                ToastUtils.showBottomToast("发送成功");
                if (!inviteUserId.equals("0")) {
                    ImHelp.addContact(context, inviteUserId, "加个好友好不好", new ImHelp.AddContactListener() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            }

            @Override
            public void dataSucceedFlag0(String json) {
                ImHelp.addContact(context, inviteUserId, "加个好友好不好", new ImHelp.AddContactListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });
            }

            @Override
            public void dataError(String error) {
                ToastUtils.showBottomToast("发送失败");
            }
        });
    }

    /**
     * Returns true when the stored friend-list JSON has an entry whose userId, turned to text,
     * equals the given id; a null or empty list gives false.
     */
    private boolean isFriends(String toHuanXinID) {
        String friendsList = UserInfoManager.getInstance(context).getFriendList();
        ContactList_Bean contactList_bean = new Gson().fromJson(friendsList, ContactList_Bean.class);
        if (contactList_bean != null && contactList_bean.getRs() != null && contactList_bean.getRs().size() != 0) {
            for (ContactList_Bean.RsBean item : contactList_bean.getRs()) {
                if ((item.getUserId() + "").equals(toHuanXinID)) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * Loads the profile asynchronously into userInfoBean; error and flag-0 replies are ignored.
     */
    public void getUserInfo(final Context context, String userId) {
        UserRequest.getUserInfo(context, userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetUserInfo_Bean getUserInfo_bean = new Gson().fromJson(result, GetUserInfo_Bean.class);
                if (getUserInfo_bean.getRs() != null)
                    userInfoBean = getUserInfo_bean.getRs();
            }

            @Override
            public void dataError(String error) {
            }

            @Override
            public void dataSucceedFlag0(String json) {
            }
        });
    }

    private void getServiceTime(final String name) {
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(result, GetServiceTime_Bean.class);
                // Gets the server timestamp, or null when the response or its rs is missing.
                final String unixServiceTimeStamp = (getServiceTime_bean != null && getServiceTime_bean.getRs() != null)
                        ? getServiceTime_bean.getRs().getUnixServiceTimeStamp() : null;

                if (name.equals("开通会员")) {
                }
            }

            @Override
            public void dataError(String error) {

            }

            @Override
            public void dataSucceedFlag0(String json) {

            }
        });


    }

    /**
     * Read from the intent in initView; the back handlers build an exit URL from it.
     */
    String tag = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * From the "isFinishJudge" extra; when true, back leaves as soon as the current URL equals the
     * WebView's original URL.
     */
    private boolean isFinishJudge = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the bound view fields; a missing required view makes binding throw.
        ButterKnife.bind(this);

        // Each getString falls back to the current field value when the key is missing or its
        // value is null.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title", title);
            url = savedInstanceState.getString("url", url);
            body = savedInstanceState.getString("body", body);
            suffix = savedInstanceState.getString("suffix", suffix);
            isDesignerMainPage = savedInstanceState.getBoolean("isDesignerMainPage", isDesignerMainPage);
            designID = savedInstanceState.getString("designID", designID);
            designHeanImg = savedInstanceState.getString("designHeanImg", designHeanImg);
            designNickName = savedInstanceState.getString("designNickName", designNickName);
            tag = savedInstanceState.getString("tag", tag);
            fromUserId = savedInstanceState.getString("fromUserId", fromUserId);
            myUserType = savedInstanceState.getString("myUserType", myUserType);

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The keys written here match the ones read back in onCreate.
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("url", url);
        outState.putString("body", body);
        outState.putString("suffix", suffix);
        outState.putBoolean("isDesignerMainPage", isDesignerMainPage);
        outState.putString("designID", designID);
        outState.putString("designHeanImg", designHeanImg);
        outState.putString("designNickName", designNickName);
        outState.putString("tag", tag);
        outState.putString("fromUserId", fromUserId);
        outState.putString("myUserType", myUserType);
    }

    @Override
    public boolean onKeyBackClick() {
        Log.i("kun", "enterUrl:" + wv.getUrl());
        Log.i("kun", "suffix::" + suffix);
        Log.i("kun", "enterUrl::" + url);

        // finish() is called here, but the checks below still run and decide the return value.
        if (unOverLoad) {
            finish();
        }

        try {
            // Decoding lets encoded marker URLs match; for example, %2F in the address turns back
            // into /.
            String decodedUrl = URLDecoder.decode(wv.getUrl(), "UTF-8");
            if (tag != null && !tag.equals("") && decodedUrl != null) {
                // tag 形如 "前缀,主题ID"
                String[] temp = tag.split(",");
                // For tag "P,42" the exit URL is "PThemePower?returnUrl=/Theme/42", and the
                // decoded current URL must equal it exactly. A tag without a comma throws on
                // temp[1]; the catch below logs it, and the later checks still run.
                if ((temp[0] + "ThemePower?returnUrl=/Theme/" + temp[1]).equals(decodedUrl)) {
                    finish();
                    overridePendingTransition(R.anim.translate_horizontal_finish_in,
                            R.anim.translate_horizontal_finish_out);
                    return true;
                }
            }

            // For suffix "S", back leaves on "S?type=app" or "S&type=app".
            if (decodedUrl != null && (decodedUrl.equals(suffix + "?type=app") || decodedUrl.equals(suffix + "&type=app"))) {
                finish();
                overridePendingTransition(R.anim.translate_horizontal_finish_in,
                        R.anim.translate_horizontal_finish_out);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Leaves when the page is still the one first requested, rather than stepping back through
        // pages reached by redirects.
        if (isFinishJudge) {
            if (wv.getUrl().equals(wv.getOriginalUrl())) {
                finish();
                overridePendingTransition(R.anim.translate_horizontal_finish_in,
                        R.anim.translate_horizontal_finish_out);
                return true;
            }
        }
        // History is used unless the current URL contains the fixed host string; in that case, or
        // with no history, the activity closes with the horizontal slide animation.
        if (wv.canGoBack() && !wv.getUrl().contains("www.baidu.com")) {
            wv.goBack();
            return true;
        } else {
            finish();
            overridePendingTransition(R.anim.translate_horizontal_finish_in,
                    R.anim.translate_horizontal_finish_out);
            return true;
        }
    }

    @Override
    public boolean onMyBackClick() {
        // Uses the same exit steps as onKeyBackClick in the same order, so a change to one handler
        // must be made in the other as well.
        if (unOverLoad) {
            finish();
        }

        try {
            String decodedUrl = URLDecoder.decode(wv.getUrl(), "UTF-8");
            if (tag != null && !tag.equals("") && decodedUrl != null) {
                // tag 形如 "前缀,主题ID"
                String[] temp = tag.split(",");
                if ((temp[0] + "ThemePower?returnUrl=/Theme/" + temp[1]).equals(decodedUrl)) {
                    finish();
                    overridePendingTransition(R.anim.translate_horizontal_finish_in,
                            R.anim.translate_horizontal_finish_out);
                    return true;
                }
            }

            if (decodedUrl != null && (decodedUrl.equals(suffix + "?type=app") || decodedUrl.equals(suffix + "&type=app"))) {
                finish();
                overridePendingTransition(R.anim.translate_horizontal_finish_in,
                        R.anim.translate_horizontal_finish_out);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isFinishJudge) {
            if (wv.getUrl().equals(wv.getOriginalUrl())) {
                finish();
                overridePendingTransition(R.anim.translate_horizontal_finish_in,
                        R.anim.translate_horizontal_finish_out);
                return true;
            }
        }
        if (wv.canGoBack() && !wv.getUrl().contains("www.baidu.com")) {
            wv.goBack();
            return true;
        } else {
            finish();
            overridePendingTransition(R.anim.translate_horizontal_finish_in,
                    R.anim.translate_horizontal_finish_out);
            return true;
        }
    }

    /**
     * Fills defaults before showing the share UI: a fixed icon when image is empty, a fixed app
     * title when title is empty, and "" when detail is null. The callback reports the result as a
     * toast.
     */
    private void share(String platform, String url, String title, String image, String detail) {

        if (TextUtils.isEmpty(image))
            image = "http://tu.fenronia.cn/static/images/icon_share.jpg";
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String platform) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });
        if (TextUtils.isEmpty(title))
            title = "彩虹设计通";
        if (TextUtils.isEmpty(detail))
            detail = "";
        // The platform is passed through unchanged; both callers give null.
        shareManager.showShare(context, platform, false, url, title, image, detail);
    }
}
