/*
 * Shows home banner images in a pager that repeats them endlessly and sends each tap to a screen
 * chosen from the banner's link string. A tap may load course info, open a web page after fetching
 * the server time, open login, a designer home page, a case detail page or the invite flow, or do
 * nothing. Loading course info caches course fields in shared preferences and broadcasts a
 * refresh. After that it either posts an event that jumps to the course main screen or opens the
 * player at a lesson. The constructor also reads cached basic info to pick a site address, falling
 * back to a fixed one.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CurriInfo_bean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.bean.HomeData_bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.module.cases.CasesDetActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.magic.cube.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播适配器
 */
public class HomeBanner_Adapter extends PagerAdapter {

    Context context;
    List<HomeData_bean.RsBean.BannerListBean> imags;
    /**
     * Taken from the cached basic info when the response, its rs part and its config are all
     * present; otherwise the fixed fallback is used.
     */
    String h5SiteUrl;

    /**
     * Takes a raw List, but every element must be a BannerListBean, since instantiateItem reads
     * elements as that type.
     */
    public HomeBanner_Adapter(Context context, List imags) {
        this.context = context;
        this.imags = imags;

        String basicInfo = AppUtils.getBasicInfo(context);
        // Gson returns null for a null or empty string, which the null check below sends to the
        // fallback address.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(basicInfo,BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null){
            h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        }else {
            h5SiteUrl = "http://m.site.example/";
        }
    }

    @Override
    public int getCount() {
        // An empty list gives zero pages; one or more banners give Integer.MAX_VALUE pages, so the
        // pager can keep scrolling and wraps through the banners.
        return imags.size()<1?imags.size():Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the ImageView itself, so the view and key match by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 直接new一个ImageView对象，然后将其填充数据并且添加到ViewPager中
        ImageView imageView = new ImageView(context);
        //填充并实现缩放效果
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);


        // The huge page count is folded back onto the real list, e.g. 3 banners and page 7 shows
        // banner 7 % 3 = 1.
        final HomeData_bean.RsBean.BannerListBean bannerListBean = imags.get(position % imags.size());

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in this order, so an exact "kecheng" is caught before the
                // contains test, and a link that contains "kecheng" takes the course path even
                // when it starts with "http". "shejitong" deliberately matches and does nothing.
                if (bannerListBean.getLinkUrl().equals("shejitong")){
                }else if (bannerListBean.getLinkUrl().equals("kecheng")){
                    getCourseInfo(UserInfoManager.getInstance(context).getUserId(),true,true,"");
                }else if (bannerListBean.getLinkUrl().contains("kecheng")){
                    getCourseInfo(UserInfoManager.getInstance(context).getUserId(),true,true,bannerListBean.getLinkUrl());
                }else if (bannerListBean.getLinkUrl().length() >= 4 && bannerListBean.getLinkUrl().substring(0,4).equals("http")){
                    getServiceTime(bannerListBean.getLinkUrl(),bannerListBean.getBannerName());
                }else if (bannerListBean.getLinkUrl().equals("zhuce")){
                        SmsLoginActivity.newInstance(view.getContext(),false);
                }else if (bannerListBean.getLinkUrl().contains("shejishi")){
                    // Only the piece after the first colon is used as the id, e.g. "shejishi:25"
                    // opens designer "25"; a link without a colon does nothing.
                    String[] strings = bannerListBean.getLinkUrl().split(":");
                    if (strings.length > 1){
                        DesignerHomePageActivity.newInstance(context,""+strings[1]);
                    }

                }else if (bannerListBean.getLinkUrl().contains("cehuaan")){
                    String[] strings = bannerListBean.getLinkUrl().split(":");
                    if (strings.length > 1){
                        CasesDetActivity.newInstance(context,""+strings[1],false,"");

                    }
                }else if(bannerListBean.getLinkUrl().equals("inviteFriends") || bannerListBean.getLinkUrl().contains("inviteFriends")){
                    // Either an exact or a containing match goes to the shared invite flow.
                    CommonUtil.getServiceTime(context);
                }

            }
        });
        // The image loads asynchronously; the click listener is already set, so a tap works before
        // the image appears.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(bannerListBean.getImgUrl(), imageView, SampleApplicationLike.getApplicationLike().getOptions());
        // 将View对象添加到ViewPager中
        container.addView(imageView);

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    /**
     * Replaces the list without notifying the pager; the caller has to trigger a refresh.
     */
    public void addImags(List imags) {
        this.imags = imags;
    }

    /**
     * Set only after a successful course response with at least one type.
     */
    CurriInfo_bean curriInfo_bean;


    /**
     * 获取课程信息并缓存到本地
     */
    private void getCourseInfo(String userId, final boolean isShowDialog, final boolean isJump, final String linkUrl) {
        UserRequest.getCourseInfo(context, userId, isShowDialog, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonObject) {
                CurriInfo_bean curriInfo_bean = new Gson().fromJson(jsonObject, CurriInfo_bean.class);
                if (curriInfo_bean != null && curriInfo_bean.getRs()!=null) {
                        CurriInfo_bean.RsBean rsBean = curriInfo_bean.getRs();
                    // Nothing is cached, broadcast or opened unless the response has at least one
                    // course type.
                    if (rsBean.getTypes()!=null&&rsBean.getTypes().size()>0) {
                        HomeBanner_Adapter.this.curriInfo_bean = curriInfo_bean;
                        // The purchase flag key joins user id, course id and "isBuy", so it is per
                        // user; the image, title and fee keys are per course only.
                        SpUtil.setBoolean(context, UserInfoManager.getInstance(context).getUserId() + rsBean.getCourseId() + "isBuy", rsBean.isIsBuy());
                        SpUtil.setString(context, rsBean.getCourseId() + "courseImg", rsBean.getCourseImg());
                        SpUtil.setString(context, rsBean.getCourseId() + "courseTitle", rsBean.getCourseTitle());
                        SpUtil.setString(context, rsBean.getCourseId() + "courseFee", "" + rsBean.getCourseFee());

                        // Lets other registered screens reload course data from the values just
                        // cached.
                        context.sendBroadcast(new Intent(ReceiverActionConfig.RefreshCurriDataReceiver));

                    if (isJump) {

                            if (TextUtils.isEmpty(linkUrl)){
                                List<String> lessId = new ArrayList<String>();
                                List<String> lessName = new ArrayList<String>();
                                for (CurriInfo_bean.RsBean.TypesBean bean : rsBean.getTypes()){
                                    lessId.add(bean.getTypeId()+"");
                                    lessName.add(bean.getTypeName());
                                }
                                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.jump2CoursrMain,null));
                            }else {
                                // A link such as "kecheng:12" opens lesson "12"; a link without a
                                // colon opens nothing, though the cache and broadcast above have
                                // already happened.
                                String[] strings = linkUrl.split(":");
                                if (strings.length > 1){
                                    Intent intent = new Intent(context, CurriPlay_Activity.class);
                                    // Needed because the adapter's context may not be an Activity,
                                    // and starting an activity from such a context requires a new
                                    // task.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("isBuy",rsBean.isIsBuy());
                                    intent.putExtra("courseFee", rsBean.getCourseFee());
                                    intent.putExtra("lessonId", strings[1]);
                                    intent.putExtra("courseId", "" + rsBean.getCourseId());
                                    context.startActivity(intent);
                                }
                            }

                        }

                    }

                }
            }

            // Errors and flag-0 replies are ignored, so a failed request leaves the user on the
            // banner with no message.
            @Override
            public void dataError(String errorMessage) {
            }

            @Override
            public void dataSucceedFlag0(String message) {

            }
        });
    }

    /**
     * 获取到当前服务时间戳
     */
    private void getServiceTime(final String json,final String title){
        // The web page is opened only from the success callback, so a failed time request opens
        // nothing.
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonObject) {
                // The server timestamp is passed to the web page together with the url, which is
                // used as both "url" and "suffix". A body without rs leaves the time stamp null,
                // and the page still opens.
                GetServiceTime_Bean timeBean = new Gson().fromJson(jsonObject,GetServiceTime_Bean.class);
                String timeStr = (timeBean != null && timeBean.getRs() != null)
                        ? timeBean.getRs().getUnixServiceTimeStamp() : null;
                context.startActivity(new Intent(context,BaseWebActivity.class).putExtra("title",title).putExtra("url",json).putExtra("suffix",json).putExtra("serviceTimeStamp",timeStr).putExtra("isShare",true));
            }

            @Override
            public void dataSucceedFlag0(String message) {

            }

            @Override
            public void dataError(String errorMessage) {

            }
        });
    }
}
