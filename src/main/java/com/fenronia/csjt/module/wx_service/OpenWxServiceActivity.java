/*
 * Shows whether the account is bound to the WeChat service and offers three actions: saving a QR
 * code, opening WeChat or unbinding. initView picks one of two panels from the stored binding
 * flag, and button taps reach onViewClicked through the view binder. Saving first fetches the QR
 * content from the server. EncodeQRCodeTask then draws it with a logo off the main thread and
 * writes the image, with loadingDialog shown meanwhile. Opening WeChat and unbinding each wait for
 * a confirm dialog first.
 */
package com.fenronia.csjt.module.wx_service;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.CommonRsBean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.LoadingDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.FilesUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.zxing.encoding.EncodingHandler;

/**
 * Describe: (开通微信服务界面)
 */
public class OpenWxServiceActivity extends BaseActivity{
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_save_qr_code)
    TextView tvSaveQrCode;
    @Bind(R.id.tv_open_wx)
    TextView tvOpenWx;
    @Bind(R.id.tv_unbind_wx_service)
    TextView tvUnbindWxService;
    @Bind(R.id.rl_no_open_service)
    RelativeLayout rlNoOpenService;
    @Bind(R.id.rl_has_open_service)
    RelativeLayout rlHasOpenService;
    /**
     * Created in initData, and null-checked by EncodeQRCodeTask before it is shown or hidden.
     */
    LoadingDialog loadingDialog;

    public static void newInstance(Context context){
        context.startActivity(new Intent(context, OpenWxServiceActivity.class));
    }

    /**
     * Filled in initView from the stored user info and used there only to choose the visible
     * panel.
     */
    private boolean isHasOPenWxService = false;//是否开通微信服务
    @Override
    protected int getView() {
        return R.layout.activity_open_wx_service;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("开通微信服务");
        // The save button starts green and enabled each time the screen is created; a successful
        // save greys it out and disables it.
        tvSaveQrCode.setBackgroundResource(R.drawable.shape_round_green1);
        tvSaveQrCode.setEnabled(true);
        isHasOPenWxService = UserInfoManager.getInstance(this).isHasWeChatBinding();
        // Exactly one of the two panels is visible after this branch.
        if(isHasOPenWxService){//已经开通微信服务了
            rlHasOpenService.setVisibility(View.VISIBLE);
            rlNoOpenService.setVisibility(View.GONE);
        }else{//没有开通微信服务
            rlHasOpenService.setVisibility(View.GONE);
            rlNoOpenService.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        rlRight.setVisibility(View.GONE);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initListerner() {

    }

    @OnClick({R.id.tv_unbind_wx_service, R.id.tv_save_qr_code, R.id.tv_open_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save_qr_code://保存二维码
                //保存二维码，就需要先获取二维码的URL
                getQrCodeUrl();
                break;
            case R.id.tv_open_wx://开通微信
                BaseDialog.showDialg(OpenWxServiceActivity.this, "是否离开此页面，前往微信", "前往", "再想想", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        toWeChatApp();
                    }
                });
                break;
            case R.id.tv_unbind_wx_service://解除绑定
                BaseDialog.showDialg(context, "解除绑定可能会错过重要消息通知商机，是否确定进行解绑？",
                        "解绑", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                unbindWxService();
                            }
                        });


                break;
        }
    }

    /**
     * Keeps the last URL fetched; the same value is also handed straight to the task.
     */
    private String qrCodeUrl = "";
    /**
     * 获取二维码的URL
     */
    private void getQrCodeUrl(){
        UserRequest.GetQrCodeUrl(OpenWxServiceActivity.this, UserInfoManager.getInstance(OpenWxServiceActivity.this).getUserId(), true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonRsBean bean = new Gson().fromJson(result,CommonRsBean.class);
                // Example: flag 1 with an empty rs is still treated as failure and shows the retry
                // toast; only flag 1 together with a non-empty URL starts encoding.
                if(bean!=null&&bean.getFlag()==1&&!TextUtils.isEmpty(bean.getRs())){
                    qrCodeUrl = bean.getRs();
                    // A fresh task is created per request because an AsyncTask instance can run
                    // only once.
                    new EncodeQRCodeTask().execute(qrCodeUrl);
                }else{
                    ToastUtils.showBottomToast("获取二维码失败，请重试");
                }
            }
            @Override
            public void dataError(String pMessage) {
                ToastUtils.showBottomToast("获取二维码失败，请重试");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // Handled the same way as dataSucceed, so a flag-0 callback whose body still
                // parses to flag 1 with a URL also saves.
                CommonRsBean bean = new Gson().fromJson(result,CommonRsBean.class);
                if(bean!=null&&bean.getFlag()==1&&!TextUtils.isEmpty(bean.getRs())){
                    qrCodeUrl = bean.getRs();
                    new EncodeQRCodeTask().execute(qrCodeUrl);
                }else{
                    ToastUtils.showBottomToast("获取二维码失败，请重试");
                }
            }
        });
    }
    /**
     * 保存二维码任务
     */
    private class EncodeQRCodeTask extends AsyncTask<String,Integer,Boolean>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(loadingDialog!=null){
                loadingDialog.showDialog();
            }
        }

        @Override
        protected Boolean doInBackground(String... params) {
            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.icon_qrcode_logo);
            Bitmap bitmap = EncodingHandler.createQRCodeWithLogo(params[0],1000,logoBitmap);
            // A null bitmap from encoding returns false without any save attempt.
            if(bitmap!=null){
                // Whatever FilesUtil.saveImage reports becomes the task result and picks the toast
                // in onPostExecute.
                return FilesUtil.saveImage(OpenWxServiceActivity.this,bitmap);
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if(loadingDialog!=null){
                loadingDialog.hideDialog();
            }
            if(aBoolean){
                ToastUtils.showBottomToast("保存成功");
                // Disabling the button stops the same code from being saved again until the screen
                // is created anew.
                tvSaveQrCode.setBackgroundResource(R.drawable.shape_round_gray2);
                tvSaveQrCode.setEnabled(false);
            }else{
                ToastUtils.showBottomToast("保存二维码失败，请重试");
            }
        }
    }

    /**
     * 前往微信
     */
    private void toWeChatApp() {
        try {
            // Targets WeChat's launcher activity by explicit component, and NEW_TASK starts it in
            // its own task.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(comp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showBottomToast("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * 解除绑定
     */
    private void unbindWxService(){
        UserRequest.UntieWechatBinding(OpenWxServiceActivity.this, UserInfoManager.getInstance(OpenWxServiceActivity.this).getUserId(), true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonBean bean = new Gson().fromJson(result,CommonBean.class);
                // On flag 1 the screen finishes, so the user returns to the previous screen.
                if(bean!=null&&bean.getFlag()==1){
                    ToastUtils.showBottomToast("解除绑定成功");
                    finish();
                }else{
                    ToastUtils.showBottomToast("解绑失败，请重试");
                }
            }
            @Override
            public void dataError(String pMessage) {
                ToastUtils.showBottomToast("解绑失败，请重试");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                CommonBean bean = new Gson().fromJson(result,CommonBean.class);
                if(bean!=null&&bean.getFlag()==1){
                    // On this path a successful unbind shows the toast but the screen stays open.
                    ToastUtils.showBottomToast("解除绑定成功");
                }else{
                    ToastUtils.showBottomToast("解绑失败，请重试");
                }
            }
        });
    }
}
