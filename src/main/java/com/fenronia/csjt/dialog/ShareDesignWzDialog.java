/*
 * Bottom sheet that shares the image at the given url to one of four ShareSDK platforms, or
 * downloads it to a local file. Each platform view maps to a platform name passed to share, which
 * builds a ShareManager whose callback shows a success or failure toast. Every click handled by
 * onClick ends by dismissing the sheet.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;

import cn.sharesdk.ShareManager;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenronia.csjt.R;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.FilesUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;

public class ShareDesignWzDialog extends BottomBaseDialog<ShareDesignWzDialog> implements View.OnClickListener {
    /**
     * Used both as the image to share and as the download source; the constructor overwrites the
     * empty default.
     */
    private String url = "";
    public ShareDesignWzDialog(Context context,String url) {
        super(context);
        this.url = url;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_share_wz, null);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        inflate.findViewById(R.id.tv_wx).setOnClickListener(this);
        inflate.findViewById(R.id.tv_pyq).setOnClickListener(this);
        inflate.findViewById(R.id.tv_qq).setOnClickListener(this);
        inflate.findViewById(R.id.tv_qqZone).setOnClickListener(this);
        inflate.findViewById(R.id.layout_download).setOnClickListener(this);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wx:
                share(Wechat.NAME, url);
                break;
            case R.id.tv_pyq:
                share(WechatMoments.NAME, url);
                break;
            case R.id.tv_qq:
                share(QQ.NAME, url);
                break;
            case R.id.tv_qqZone:
                share(QZone.NAME, url);
                break;
            case R.id.layout_download:
                // Naming the file by the current milliseconds keeps repeated downloads from
                // reusing a name, e.g. 123456789.jpg.
                String imageName = System.currentTimeMillis() + ".jpg";
                String filePath = FilesUtil.isExist("caihong_wz_") + imageName;
                CommonUtil.downLoadImage(url, filePath, "caihong_wz_" + imageName);
                break;

            default:
                break;
        }
        // Runs for any clicked id, the download row included, so the sheet closes right after the
        // share or download starts.
        this.dismiss();
    }

    /**
     * A new ShareManager is built on each call, and the url is passed to shareImage as the image.
     */
    public void share(String platformName, String url) {
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String platformName) {
                ToastUtils.showBottomToast( "分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast( "分享失败");
            }
        });
        shareManager.shareImage(mContext, platformName, url);
    }
}
