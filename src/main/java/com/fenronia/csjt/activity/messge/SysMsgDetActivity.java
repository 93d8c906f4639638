/*
 * Shows a message page in a WebView and, for a logged-in user, reports the message id as read with
 * a request whose outcome is ignored. newInstance packs the two extras, initView reads them and
 * configures the WebView, and initData loads the page and sends the read mark. Back presses walk
 * the page's history before leaving, and the WebView is destroyed together with the activity.
 */
package com.fenronia.csjt.activity.messge;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;

/**
 * A system message's detail page (the H5 page at MSG_URL). Opening it marks the message MSG_ID
 * read, also when it was opened from a push.
 */
public class SysMsgDetActivity extends BaseActivity {

    /**
     * Extra keys shared by newInstance and initView.
     */
    public static final String MSG_ID = "msgId";
    public static final String MSG_URL = "msgUrl";

    private WebView webView;
    private String msgId;
    private String url;

    /**
     * Starts the screen with both extras set; either one may be null, and initData then skips that
     * step.
     */
    public static void newInstance(Context context, String msgId, String url) {
        Intent intent = new Intent(context, SysMsgDetActivity.class);
        intent.putExtra(MSG_ID, msgId);
        intent.putExtra(MSG_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_sys_msg_det;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_tiitle_text)).setText("消息详情");
        findViewById(R.id.rl_right).setVisibility(View.GONE);
        msgId = getIntent().getStringExtra(MSG_ID);
        url = getIntent().getStringExtra(MSG_URL);
        webView = findViewById(R.id.wv);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are turned on so that script-driven H5 pages can render and
        // keep local state.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links inside the message stay in this page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this view and returning true keeps navigation inside the
                // page instead of handing it to a browser.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initListerner() {
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        // Without an id or a logged-in user no read mark is sent, but the page still loads.
        if (!TextUtils.isEmpty(msgId) && UserInfoManager.getInstance(context).isLogin()) {
            UserRequest.MessageRead(context, UserInfoManager.getInstance(context).getUserId(), msgId, false, new HttpTaskListener() {
                // All three callbacks are empty, so a failed read mark is neither retried nor
                // shown.
                @Override
                public void dataSucceed(String result) {
                }

                @Override
                public void dataSucceedFlag0(String result) {
                }

                @Override
                public void dataError(String result) {
                }
            });
        }
    }

    /**
     * Back goes back inside the page first.
     */
    @Override
    public boolean onKeyBackClick() {
        // Returns true only after stepping back in the page's history, and false when there is no
        // history left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView releases its page before the activity goes away.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
