/*
 * Bottom sheet offering ways to invite friends: open the poster screen, share through WeChat,
 * WeChat Moments, QQ or QZone, or copy an invite link. setUiBeforShow resolves the H5 site base
 * URL from cached basic-info JSON before the sheet appears. When no link was passed in, copyLink
 * uses that base URL to build a per-user link. Every option tap goes through onClick, which acts
 * and then dismisses the sheet. Copying and the share helper both require a logged-in user and
 * otherwise open SMS login.
 */
package com.fenronia.csjt.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.ShareManager;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.module.coupon.poster.PosterShareActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.google.gson.Gson;

public class InviteFriendsMoreWayDialog extends BottomBaseDialog<InviteFriendsMoreWayDialog> implements View.OnClickListener{
    /**
     * Base for generated invite links. It stays empty until setUiBeforShow runs, and copyLink and
     * share fall back to the default host if it is still empty.
     */
    String h5SiteUrl = "";
    /**
     * Link supplied by the caller; when it is null or empty, copyLink copies the generated
     * per-user link instead.
     */
    String linkUrl  = "";
    public InviteFriendsMoreWayDialog(Context context, String linkUrl) {
        super(context);
        this.linkUrl = linkUrl;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_invite_friends_more_way, null);
        // Cancel dismisses directly, while the other six buttons share this class's onClick.
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

        view.findViewById(R.id.tv_poster).setOnClickListener(this);
        view.findViewById(R.id.tv_wx).setOnClickListener(this);
        view.findViewById(R.id.tv_pyq).setOnClickListener(this);
        view.findViewById(R.id.tv_qq).setOnClickListener(this);
        view.findViewById(R.id.tv_qqZone).setOnClickListener(this);
        view.findViewById(R.id.tv_copy).setOnClickListener(this);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        //配置信息获取
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(mContext), BasicInfo_Bean.class);
        // The cached JSON may give a null bean or a missing rs or bdConfig, and each of these
        // falls back to the default host.
        if (null != basicInfo_bean && null != basicInfo_bean.getRs() && null != basicInfo_bean.getRs().getBdConfig()) {
            this.h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        } else {
            this.h5SiteUrl = "http://m.sample-host.example/";
        }
    }

    @Override
    public void onClick(View view) {
        // Share targets are chosen by passing the platform's NAME constant to
        // CommonUtil.shareCoupon; an id not listed here still reaches dismiss.
        switch (view.getId()) {
            case R.id.tv_copy:
                copyLink(linkUrl);
                break;
            case R.id.tv_poster:
                mContext.startActivity(new Intent(mContext, PosterShareActivity.class));
                break;
            case R.id.tv_pyq:
                CommonUtil.shareCoupon(mContext, WechatMoments.NAME);
                break;
            case R.id.tv_qq:
                CommonUtil.shareCoupon(mContext, QQ.NAME);
                break;
            case R.id.tv_qqZone:
                CommonUtil.shareCoupon(mContext, QZone.NAME);
                break;
            case R.id.tv_wx:
                CommonUtil.shareCoupon(mContext, Wechat.NAME);
                break;
        }
        // This runs after every branch, so the sheet closes even when copying redirects to login.
        dismiss();
    }

    /**
     * 复制链接
     *
     * @param linkUrl
     */
    private void copyLink(String linkUrl) {
        // A logged-out user is sent to SMS login and nothing is copied.
        if (!UserInfoManager.getInstance(mContext).isLogin()) {
            SmsLoginActivity.newInstance(mContext, false);
            return;
        }
        ClipboardManager cm;
        ClipData mClipData;
        if (TextUtils.isEmpty(h5SiteUrl)) {
            h5SiteUrl = "http://m.sample-host.example/";
        }
        // For user id 42 this gives h5SiteUrl + "/SharePulse/42?share_puid=42", with the id
        // appearing both in the path and as the query value.
        String shareUrl = h5SiteUrl + "/SharePulse/" + UserInfoManager.getInstance(mContext).getUserId() + "?share_puid=" + UserInfoManager.getInstance(mContext).getUserId();
        if (TextUtils.isEmpty(linkUrl)) {
            String label = shareUrl;
            cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Text starting with http goes on the clipboard as a raw URI and anything else as
            // plain text; both use the clip label "Label".
            if (label.startsWith("http")) {
                mClipData = ClipData.newRawUri("Label", Uri.parse(label));
            } else {
                mClipData = ClipData.newPlainText("Label", label);
            }
        } else {
            String label = linkUrl;
            cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            if (label.startsWith("http")) {
                mClipData = ClipData.newRawUri("Label", Uri.parse(label));
            } else {
                mClipData = ClipData.newPlainText("Label", label);
            }
        }
        // The success toast appears only when the clipboard service was obtained.
        if (cm != null) {
            cm.setPrimaryClip(mClipData);
            ToastUtils.showBottomToast("链接复制成功");
        }
    }

    /**
     * 分享代金券
     *
     * @param type
     */
    private void share(String type) {
        // Same login gate and URL construction as copyLink. The share itself is handed to
        // ShareManager, whose callback shows a toast on success or failure.
        if (!UserInfoManager.getInstance(mContext).isLogin()) {
            SmsLoginActivity.newInstance(mContext, false);
            return;
        }
        if (TextUtils.isEmpty(h5SiteUrl)) {
            h5SiteUrl = "http://m.sample-host.example/";
        }
        String shareUrl = h5SiteUrl + "/SharePulse/" + UserInfoManager.getInstance(mContext).getUserId() + "?share_puid=" + UserInfoManager.getInstance(mContext).getUserId();
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String successLog) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });
        String headerImg = UserInfoManager.getInstance(mContext).getHeaderImg();
        // Without a user avatar, a fixed share icon URL is used as the share image.
        if (TextUtils.isEmpty(headerImg)) {
            //图标
            headerImg = "http://img.sample-host.example/static/images/icon_share.jpg";
        }
        shareManager.showShare(mContext, type, false, shareUrl, mContext.getResources().getString(R.string.coupon_share_title), headerImg, mContext.getResources().getString(R.string.coupon_share_sub_title));
    }


    public void showDialog() {
        show();
    }
}
