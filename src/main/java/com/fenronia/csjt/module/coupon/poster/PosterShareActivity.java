/*
 * Shows a coupon poster full-screen and lets the user save it or share it. On create it binds the
 * views, sets up swipe-back, then requests the poster for the current user id. On success the
 * image URL is kept in posterUrl and loaded with Glide, and the share bar and message become
 * visible only once the bitmap is ready. Every failure path hides them and shows a toast. Close,
 * save and the four share targets all arrive at onViewClicked, and save and share both read
 * posterUrl.
 */
package com.fenronia.csjt.module.coupon.poster;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.CouponPosterBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.net.HttpUrlProvider;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.magic.cube.swipeback.SwipeBackActivity;
import com.magic.cube.swipeback.SwipeBackLayout;
import com.magic.cube.utils.KeyBoardUtils;

import java.io.File;

public class PosterShareActivity extends SwipeBackActivity {
    /**
     * Stays empty until a response with flag 1, a payload and a non-empty image URL arrives.
     */
    String posterUrl = "";
    @Bind(R.id.imv_hai_bao)
    ImageView imvHaiBao;
    @Bind(R.id.imv_close)
    ImageView imvClose;
    @Bind(R.id.tv_share_msg)
    TextView tvShareMsg;
    @Bind(R.id.ll_share_way)
    LinearLayout llShareWay;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.tv_qq)
    TextView tvQq;
    @Bind(R.id.tv_qqZone)
    TextView tvQqZone;
    @Bind(R.id.tv_wx)
    TextView tvWx;
    @Bind(R.id.tv_pyq)
    TextView tvPyq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The full-screen flag and the no-title feature are set before super.onCreate and
        // setContentView, because requestWindowFeature is rejected once content has been set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_share);
        // Binding must follow setContentView so the views exist to look up; initView,
        // initListerner and initData then run in that order.
        ButterKnife.bind(this);
        initView();
        initListerner();
        initData();
    }

    protected void initView() {
        SwipeBackLayout swipeBackLayout = getSwipeBackLayout();
        // Swipe-back is turned off only when the device runs exactly API 26; every other level
        // turns it on.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setSwipeBackEnable(false);
        } else {
            setSwipeBackEnable(true);
        }
        // A completed swipe gesture goes through onSwipeFinished, so the screen closes with the
        // swipe exit animation.
        swipeBackLayout.addOnFinishListner(new SwipeBackLayout.FinishListner() {
            @Override
            public void finished() {
                onSwipeFinished();
            }
        });
    }

    protected void initListerner() {
    }

    protected void initData() {
        // The request is asynchronous and keyed on the stored user id; the callbacks below change
        // this activity's views.
        UserRequest.GetCouponPoster(this, UserInfoManager.getInstance(this).getUserId(), false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CouponPosterBean couponPosterBean = new Gson().fromJson(result, CouponPosterBean.class);
                // A null parse result, a flag other than 1 or a missing rs payload are all handled
                // like dataError and dataSucceedFlag0.
                if (couponPosterBean == null || couponPosterBean.getFlag() != 1 || couponPosterBean.getRs() == null) {
                    ToastUtils.showBottomToast("获取海报失败，请返回重试");
                    llShareWay.setVisibility(View.GONE);
                    tvShareMsg.setVisibility(View.GONE);
                    return;
                }
                // With an empty image URL nothing more happens: posterUrl stays empty and the
                // share views keep whatever visibility they had.
                if (!TextUtils.isEmpty(couponPosterBean.getRs().getImgUrl())) {
                    posterUrl = couponPosterBean.getRs().getImgUrl();
                    // Loads the image as a bitmap, with the same background mipmap as both the
                    // placeholder and the error image.
                    Glide.with(PosterShareActivity.this).load(couponPosterBean.getRs().getImgUrl()).asBitmap()
                            .placeholder(R.mipmap.ic_haibao_bg).error(R.mipmap.ic_haibao_bg)
                            .listener(new RequestListener<String, Bitmap>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                    ToastUtils.showBottomToast("获取海报失败，请返回重试");
                                    llShareWay.setVisibility(View.GONE);
                                    tvShareMsg.setVisibility(View.GONE);
                                    // Returning false lets Glide carry on and show the error
                                    // image.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    llShareWay.setVisibility(View.VISIBLE);
                                    tvShareMsg.setVisibility(View.VISIBLE);
                                    // Only this path makes the share bar visible, and it slides it
                                    // in over 300 ms.
                                    viewMoveFromBottom(llShareWay,300L);
                                    // Returning false lets Glide put the bitmap into imvHaiBao
                                    // itself.
                                    return false;
                                }
                            }).into(imvHaiBao);
                }
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("获取海报失败，请返回重试");
                llShareWay.setVisibility(View.GONE);
                tvShareMsg.setVisibility(View.GONE);
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("获取海报失败，请返回重试");
                llShareWay.setVisibility(View.GONE);
                tvShareMsg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Slides the view from one full height of itself below its place up to its place. For example,
     * a 120 px tall bar starts 120 px lower and arrives after duration milliseconds.
     */
    private void viewMoveFromBottom(View view, long duration) {
        TranslateAnimation mHiddenAction = new TranslateAnimation(//初始位置
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        mHiddenAction.setDuration(duration);
        // Any earlier animation is cleared first. setAnimation only attaches this one, so it plays
        // when the view is next drawn, which here is right after it is made visible.
        view.clearAnimation();
        view.setAnimation(mHiddenAction);
    }

    @OnClick({R.id.imv_close, R.id.tv_wx, R.id.tv_pyq, R.id.tv_qq, R.id.tv_qqZone, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_close:
                finish();
                break;
            case R.id.tv_save:
                // Saves into a "fenronia" folder at the external storage root. The mkdir result is
                // not checked.
                File file = new File(Environment.getExternalStorageDirectory(), "fenronia");
                if (!file.exists()) {
                    file.mkdir();
                }
                // The name comes from the current millisecond count, so each save writes a new
                // file; a count of 1234 would give 1234.jpg.
                String fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
                file = new File(file, fileName);
                String path = file.getAbsolutePath();
                this.downLoadImage(posterUrl, path, file);
                break;
            case R.id.tv_qq:
                // Each share target starts sharing posterUrl and then finishes the screen at once,
                // without waiting for the share result.
                share(QQ.NAME, posterUrl);
                finish();
                break;
            case R.id.tv_qqZone:
                share(QZone.NAME, posterUrl);
                finish();
                break;
            case R.id.tv_wx:
                share(Wechat.NAME, posterUrl);
                finish();
                break;
            case R.id.tv_pyq://微信朋友圈
                share(WechatMoments.NAME, posterUrl);
                finish();
                break;
        }
    }

    /**
     * Every caller passes posterUrl as imagePath, and the result reaches the user only as a toast.
     */
    public void share(String sharePlatform, String imagePath) {
        new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String callBackString) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        }).shareImage(this, sharePlatform, imagePath);
    }

    /**
     * path is the absolute path of file, so the download and the media scan below refer to the
     * same location.
     */
    public void downLoadImage(String url, String path, final File file) {
        HttpUrlProvider.getInstance().downLoadFile(url, path, "", new HttpUrlProvider.DownLoadCallBack() {
            @Override
            public void onFailure() {
                ToastUtils.showBottomToast("保存失败,请重试");
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onStart() {
                ToastUtils.showBottomToast("正在下载...");
            }

            @Override
            public void onSuccess(File downloadedFile, String path, String fileName) {
                ToastUtils.showBottomToast("图片已保存至本地相册");
                // The scan URI is built from the file passed in, not from downloadedFile. The
                // broadcast asks the media scanner to index it so it appears in the gallery, and
                // then the screen closes.
                Uri uri = Uri.fromFile(file);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                finish();
            }
        });
    }

    /**
     * The keyboard is hidden before finishing. The transition is set after finish so the swipe
     * exit animations replace the default one.
     */
    public void onSwipeFinished() {
        KeyBoardUtils.hideKeyboard(this);
        finish();
        overridePendingTransition(R.anim.swipebacklayout_translate_horizontal_finish_in,
                R.anim.swipebacklayout_translate_horizontal_finish_out);
    }
}
