/*
 * Shows a popup with a single banner image and a close button, and turns a tap on the image into
 * an action chosen by the banner's link string. setData stores the banner and loads its image into
 * mIvBanner, which is assigned only in onCreateView, so the view must exist before setData runs. A
 * tap always dismisses first, then may start a course request, a server-time request followed by a
 * web page, the SMS login screen, or a shared service-time call. The course request caches course
 * details in SpUtil and broadcasts a refresh before it navigates.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CurriInfo_bean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.bean.HomeData_bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.UserInfoManager;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.google.gson.Gson;
import com.magic.cube.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BannerAdDialog extends com.flyco.dialog.widget.base.BaseDialog<BannerAdDialog> {
    private ImageView mIvBanner;
    private ImageView mIvClose;

    HomeData_bean.RsBean.AdvertisingListBean mBanner;
    private String h5SiteUrl = "";

    public BannerAdDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {

        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_banner_ad, null);

        mIvBanner = inflate.findViewById(R.id.iv_banner);
        mIvClose = inflate.findViewById(R.id.iv_close);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Fixes the image at 280 x 360 dp, whatever width widthScale gives the dialog.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimenUtil.dip2px(280), DimenUtil.dip2px(360));

        mIvBanner.setLayoutParams(layoutParams);

        // Reads the cached basic-info JSON; when it or its config part is missing, a built-in
        // address is used instead.
        BasicInfo_Bean basicInfo = new Gson().fromJson(AppUtils.getBasicInfo(mContext), BasicInfo_Bean.class);
        if (basicInfo != null && basicInfo.getRs() != null && basicInfo.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfo.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5SiteUrl = "http://m.portal.example/";
        }
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerAdDialog.this.dismiss();
            }
        });

        mIvBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerAdDialog.this.dismiss();
                // The checks run in this order, so an http link that contains "kecheng" opens as a
                // web page, and an exact "kecheng" never reaches the contains check. mBanner must
                // be set through setData before the image can be tapped.
                if (mBanner.getLinkUrl().equals("shejitong")) {
                    // Membership has no page in this version (BaseWebActivity's openMember does
                    // nothing either): like the home banners, this link only closes the popup.
                } else if (mBanner.getLinkUrl().equals("kecheng")) {
                    // An empty linkUrl makes getCourseInfo post the jump-to-course-main event
                    // instead of opening a lesson.
                    getCourseInfo(UserInfoManager.getInstance(mContext).getUserId(), true, true, "");
                } else if (mBanner.getLinkUrl().length() > 5 && mBanner.getLinkUrl().substring(0, 4).equals("http")) {
                    getServiceTime(mBanner.getLinkUrl(), mBanner.getBannerName());
                } else if (mBanner.getLinkUrl().contains("kecheng")) {
                    // Passes the whole link, for example "kecheng:42", so getCourseInfo can take
                    // the lesson id "42" after the colon.
                    getCourseInfo(UserInfoManager.getInstance(mContext).getUserId(), true, true, mBanner.getLinkUrl());
                } else if (mBanner.getLinkUrl().equals("zhuce")) {
                    SmsLoginActivity.newInstance(v.getContext(), false);
                } else if (mBanner.getLinkUrl().equals("inviteFriends") || mBanner.getLinkUrl().contains("inviteFriends")) {
                    CommonUtil.getServiceTime(mContext);
                }
            }
        });

    }

    public void setData(HomeData_bean.RsBean.AdvertisingListBean homeBanners) {
        this.mBanner = homeBanners;
        if (homeBanners != null) {

            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(homeBanners.getImgUrl(), mIvBanner, SampleApplicationLike.getApplicationLike().getOptions());

        }
    }

    /**
     * Fetches course info and acts only when the reply parses and has a non-empty types list. It
     * caches the purchase flag, image, title and fee under keys that start with the course id,
     * then broadcasts a refresh. When isJump is set, it either posts the course-main event or
     * opens the lesson player. Error and flag-0 replies do nothing.
     */
    private void getCourseInfo(String userId, final boolean showProgress, final boolean isJump, final String linkUrl) {
        UserRequest.getCourseInfo(mContext, userId, showProgress, new HttpTaskListener() {
            @Override
            public void dataSucceed(String message) {
                CurriInfo_bean curriInfo = new Gson().fromJson(message, CurriInfo_bean.class);
                if (curriInfo != null && curriInfo.getRs() != null) {
                    CurriInfo_bean.RsBean rs = curriInfo.getRs();
                    if (rs.getTypes() != null && rs.getTypes().size() > 0) {
                        // The purchase key also starts with the user id: user "7" and course 3
                        // give "73isBuy".
                        SpUtil.setBoolean(mContext, UserInfoManager.getInstance(mContext).getUserId() + rs.getCourseId() + "isBuy", rs.isIsBuy());
                        SpUtil.setString(mContext, rs.getCourseId() + "courseImg", rs.getCourseImg());
                        SpUtil.setString(mContext, rs.getCourseId() + "courseTitle", rs.getCourseTitle());
                        SpUtil.setString(mContext, rs.getCourseId() + "courseFee", rs.getCourseFee() + "");

                        mContext.sendBroadcast(new Intent(ReceiverActionConfig.RefreshCurriDataReceiver));

                        if (isJump) {
                            if (TextUtils.isEmpty(linkUrl)) {
                                List<String> typeId = new ArrayList<>();
                                List<String> typeName = new ArrayList<>();

                                for (CurriInfo_bean.RsBean.TypesBean type : rs.getTypes()) {
                                    typeId.add(type.getTypeId() + "");
                                    typeName.add(type.getTypeName());
                                }
                                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.jump2CoursrMain, null));
                            } else {
                                // Takes the lesson id from the text after the first colon. A link
                                // with no colon gives one piece, so nothing opens.
                                String[] split = linkUrl.split(":");
                                if (split.length > 1) {
                                    Intent intent = new Intent(mContext, CurriPlay_Activity.class);
                                    // The new-task flag lets the start succeed even when mContext
                                    // is not an Activity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("isBuy", rs.isIsBuy());
                                    intent.putExtra("courseFee", rs.getCourseFee());
                                    intent.putExtra("lessonId", split[1]);
                                    intent.putExtra("courseId", rs.getCourseId() + "");
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void dataError(String message) {
            }

            @Override
            public void dataSucceedFlag0(String message) {

            }
        });
    }

    /**
     * Requests the server time without a progress view, then opens BaseWebActivity with the link
     * as both url and suffix, the given title, the time stamp and sharing turned on. On an error
     * or flag-0 reply, no page opens.
     */
    private void getServiceTime(final String url, final String title) {
        UserRequest.getServiceTime(mContext, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String message) {
                GetServiceTime_Bean bean = new Gson().fromJson(message, GetServiceTime_Bean.class);
                // A body without rs leaves the time stamp null, and the page still opens.
                String unixServiceTimeStamp = (bean != null && bean.getRs() != null)
                        ? bean.getRs().getUnixServiceTimeStamp() : null;
                mContext.startActivity(new Intent(BannerAdDialog.this.mContext, BaseWebActivity.class)
                        .putExtra("title", title)
                        .putExtra("url", url)
                        .putExtra("suffix", url)
                        .putExtra("serviceTimeStamp", unixServiceTimeStamp)
                        .putExtra("isShare", true));
            }

            @Override
            public void dataError(String message) {
            }

            @Override
            public void dataSucceedFlag0(String message) {

            }
        });
    }
}
