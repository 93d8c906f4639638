/*
 * Bridges JavaScript running in a WebView to native app features: each @JavascriptInterface method
 * can be called from page scripts to show toasts, open the SMS login screen, read and write shared
 * preferences, finish the host activity or send HTTP requests. h5Request passes a JSON string to
 * baseRequest, which builds an xUtils request, adds the stored access token, and on success runs
 * the named JavaScript callback in the WebView and notifies the optional h5RequestListener. The
 * login-info methods RSA-encrypt the user id joined to a timestamp with "+". The constructor
 * chosen decides the shared state: only the WebView constructor enables callbacks to the page, and
 * only the timestamp constructor sets serviceTimeStamp.
 */
package com.fenronia.csjt.base;

import com.fenronia.csjt.config.UrlConfig;
import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.fenronia.csjt.dialog.CallDialog;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.JsonUtil.JsonFactory;
import com.fenronia.csjt.utils.JsonUtil.JsonPersistence;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.magic.cube.utils.SpUtil;
import com.magic.cube.utils.rsaUtils.MyRsaUtils;

import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BaseH5callAndroid {
    /**
     * Used for preferences, user info, dialogs and login navigation; backAction casts it to
     * BaseActivity.
     */
    Context context;
    /**
     * Stays null unless the WebView constructor is used, and then request results are never
     * delivered back to page JavaScript.
     */
    WebView wv;
    /**
     * 反射js时所在对象的名字
     */
    public static String objects = "control";
    /**
     * Empty by default; appLoginInfo falls back to the current time when it is empty, but both
     * checkAppLoginInfo methods use it as it is.
     */
    String serviceTimeStamp = "";
     String result;
     /**
      * Optional; every use checks it for null first.
      */
     h5RequestListener requestListener;

    public BaseH5callAndroid(Context context)
    {
        this.context=context;
    }

    public BaseH5callAndroid(Context context,WebView wv)
    {
        this.context=context;
        this.wv=wv;
    }

    public BaseH5callAndroid(Context context,String serviceTimeStamp)
    {
        this.context=context;
        this.serviceTimeStamp=serviceTimeStamp;
    }

    public void setRequestListener(h5RequestListener requestListener)
    {
        this.requestListener=requestListener;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @JavascriptInterface
    public void showToast(String str){
        ToastUtils.showBottomToast(str);
    }

    @JavascriptInterface
    public void showDialog(String params){
        Log.i("kun","showDialog:"+params);
    }

    @JavascriptInterface
    public void h5Request(String jsonString){
        baseRequest(jsonString);

    }

    @JavascriptInterface
    public void shareGanHuoForAndroid(String title, String content, String pushUrls, String shareUrls){

    }

    @JavascriptInterface
    public void onShare() {
        Log.i("kun","onShare:");
    }

    @JavascriptInterface
    public String getVersionForAndroid(){
        return CommonUtil.getVersionCode(context);
    };

    @JavascriptInterface
    public void CheckPassCallback() {

    }

    @JavascriptInterface
    public void openDefaultBrowser(String url){

    }

    @JavascriptInterface
    public void jumpBeeInfoPage(int bezhuId){

    }

    @JavascriptInterface
    public void openBuyer(String uId){
        Log.i("kun","openBuyer:"+uId);
    }

    @JavascriptInterface
    public void jumpChatPage(int userId){};

    @JavascriptInterface
    public int getJobId() {
        return 0;
    }

    @JavascriptInterface
    public void jumpToDesignForAndroid(String type){

    }

    @JavascriptInterface
    public void nextStep(String type) {

    }

    @JavascriptInterface
    public void CallPhoneForAndroid() {
        CallDialog.showDialg(context,"","400-555-0100");
    }


    @JavascriptInterface
    public String checkAppLoginInfo(){
        Log.i("kun","checkAppLoginInfo");
        // When not logged in, opens the SMS login screen with true and returns "", so the page
        // must read an empty string as not logged in.
        if (!UserInfoManager.getInstance(context).isLogin()){
            SmsLoginActivity.newInstance(context,true);
            return "";

        }else {
           // Plain text is userId + "+" + serviceTimeStamp; with the one- or two-argument
           // constructors the time part is empty, e.g. "42+".
           return MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()+"+"+serviceTimeStamp);
        }
    }

    @JavascriptInterface
    public String checkAppLoginInfo(String type){
        if (!UserInfoManager.getInstance(context).isLogin()){
            // Only type "1" opens the login screen; any other value just returns "". A null type
            // throws at equals.
            if (type.equals("1")){
                SmsLoginActivity.newInstance(context,false);
            }
            return "";
        }else {
            return MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()+"+"+serviceTimeStamp);

        }
    }

    @JavascriptInterface
    public String appLoginInfo(){
        // Does not check login; the time part is serviceTimeStamp when set, otherwise
        // System.currentTimeMillis, e.g. "42+1700000000000".
        if (serviceTimeStamp!=null&&!serviceTimeStamp.equals("")){
            return MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()+"+"+serviceTimeStamp);

        }else {
            return MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()+"+"+System.currentTimeMillis());

        }
    }

    @JavascriptInterface
    public void openMember(){
    }

    /**
     * Throws ClassCastException if context is not a BaseActivity.
     */
    @JavascriptInterface
    public  void backAction(){

        ((BaseActivity)context).finish();

    }

    @JavascriptInterface
    public void onAutoHire() {
    }

    @JavascriptInterface
    public void setValueForKey(String value,String key){
        // The page passes value first and key second; SpUtil takes key before value.
        SpUtil.setString(context, key, value);
    }

    @JavascriptInterface
    public  String getValueForKey(String key){
        return SpUtil.getString(context, key);
    }

    private void baseRequest(String jsonString) {

        JsonPersistence json=JsonFactory.instantce();
        Map<String,Object> map=json.getMap(jsonString);
        HttpMethod method;
        // Comparison is case-sensitive: "POST" or any other value becomes GET, and a missing
        // "method" key throws NullPointerException.
        if (((String)map.get("method")).equals("post"))
        {
            method=HttpMethod.POST;

        }else
        {
            method=HttpMethod.GET;
        }
        // url and callback are final so the anonymous callback below can use them.
        final String url="https://api.studio.example/"+(String)map.get("uri");
        final String callback=(String)map.get("callback");
        // "params" is itself a JSON string nested in the outer JSON and is parsed separately; each
        // of its values must be a String or the cast in the loop fails.
        Map<String,Object> map1=json.getMap((String)map.get("params"));
        RequestParams params=new RequestParams(UrlConfig.toServer(url));

        for(Object key:map1.keySet()){
            params.addBodyParameter((String)key, (String)map1.get(key));
        }

        // Added after the page's own parameters and taken from the "access_token" preference.
        params.addBodyParameter("access_token", SpUtil.getString(context, "access_token"));
        x.http().request(method, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (wv!=null) {
                    // The result is inserted raw into a javascript: URL, e.g. callback "onData"
                    // with result {"a":1} runs onData({"a":1}), so the response must be a valid
                    // JavaScript expression.
                    wv.loadUrl("javascript:" + callback + "(" + result + ")");
                }
                if (requestListener!=null){
                    // The listener gets the url built above, not the value returned by
                    // UrlConfig.toServer.
                    requestListener.Success(url,result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (requestListener!=null){
                    requestListener.Failure();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }

        });
    }

    /**
     * Lets native code see baseRequest outcomes; Success gets the request url and the raw response
     * body.
     */
    public interface h5RequestListener {

        void Success(String url,String result);

        void Failure();
    }

    public interface RequestListener {
        void RequestResult(String result);
    }
}
