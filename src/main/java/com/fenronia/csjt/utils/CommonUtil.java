/*
 * Static helpers for an Android app, grouped only by convenience: checking and opening the
 * notification settings, sending fire-and-forget server requests, opening the invite and partner
 * web pages once the server time arrives, sharing a coupon link, building fixed option lists for
 * pickers and home tabs, reading city data from bundled assets, keeping saved search keywords,
 * checking for and launching other apps, logging out and downloading an image. The class keeps no
 * state of its own. Shared data comes from UserInfoManager, from the cached basic-info JSON
 * returned by AppUtils and from SharedPreferences through SpUtil. Several page builders read the
 * H5 site URL from that basic info and fall back to a fixed site when it is missing. The network
 * helpers return at once and act, if at all, only inside their HttpTaskListener or download
 * callbacks.
 */
package com.fenronia.csjt.utils;

import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.ShareManager;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.base.BaseWebActivity2;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.BottomItemBean;
import com.fenronia.csjt.bean.CityJsonBean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.bean.TabHomeBtnBean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.im.ImHelp;
import com.fenronia.csjt.im.db.InviteMessgeDao;
import com.fenronia.csjt.im.domain.InviteMessage;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.net.HttpUrlProvider;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;
import com.magic.cube.utils.SpUtil;
import com.magic.cube.utils.StringUtil;
import com.magic.cube.utils.rsaUtils.MyRsaUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Every member is static, so callers use it without creating an instance.
 */
public class CommonUtil {

    /**
     * Activity class that showInstalledAppDetails opens by explicit name on releases before
     * GINGERBREAD, where the settings action for app details is not used.
     */
    private static final String APP_DETAILS_CLASS_NAME = "com.android.settings.InstalledAppDetails";
    /**
     * Extra key for the package name on that old path for releases other than FROYO.
     */
    private static final String APP_PKG_NAME_21 = "com.android.settings.ApplicationPkgName";
    /**
     * Extra key that FROYO reads instead of the one above.
     */
    private static final String APP_PKG_NAME_22 = "pkg";
    private static final String APP_DETAILS_PACKAGE_NAME = "com.android.settings";
    /**
     * Scheme of the package URI passed to the settings action, giving a URI of the form
     * package:<name>.
     */
    private static final String SCHEME = "package";

    /**
     * 检测通知栏权限是否开启
     * @return 权限开启的状态
     * true：开启权限
     * false：关闭权限
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationEnabled(Context context) {

        // On KITKAT and later, the support library's areNotificationsEnabled gives the answer
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            return notificationManagerCompat.areNotificationsEnabled();
        } else {
            // Older path: checkOpNoThrow and OP_POST_NOTIFICATION are reached through reflection
            // rather than direct calls, using this app's uid and package name.
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE,
                        Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

                // The field is static, so the object passed to get is ignored and Integer.class
                // only fills that argument.
                int value = (int) opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled; any other mode the app-ops check returns
                // gives false.
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

            } catch (Exception e) {
                e.printStackTrace();
            }


            // A missing method or field, an access error or a failed invoke lands in the catch
            // above and reports notifications as off.
            return false;

        }
    }


    /**
     * 跳转到app通知权限页面
     */
    public static void showInstalledAppDetails(Context context) {

        Intent intent = new Intent();
        // NEW_TASK lets this start from a non-activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //app 权限详情 Intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // On GINGERBREAD and later, the standard details-settings action with a package URI
            // for this app opens its details screen.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts(SCHEME, "com.fenronia.csjt", null));
        } else {
            // Before GINGERBREAD, the settings screen reads the package name from an extra whose
            // key differs on FROYO.
            final String appPkgName = (Build.VERSION.SDK_INT == Build.VERSION_CODES.FROYO ? APP_PKG_NAME_22 : APP_PKG_NAME_21);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName(APP_DETAILS_PACKAGE_NAME, APP_DETAILS_CLASS_NAME);
            intent.putExtra(appPkgName, "com.fenronia.csjt");
        }
        // Unlike goToMarket, this does not catch ActivityNotFoundException, so a device without a
        // matching settings screen passes the exception to the caller.
        context.startActivity(intent);

    }

    public static boolean isVerify(Context context) {
        // Only the exact stored string "1" means verified; "0", an empty value or anything else
        // gives false.
        return UserInfoManager.getInstance(context).getIsVerify().equals("1");
    }


    /**
     * Returns the integer versionCode as text, so 42 becomes "42". If the package lookup fails,
     * the result stays the empty string.
     */
    public static String getVersionCode(Context context) {
        String version = "";
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packInfo.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }


    public static void addContact(Context context, String friendId, String memo) {
        // The request is sent and every outcome is dropped, because all three callbacks are empty;
        // the caller learns nothing about success or failure. The next three helpers follow the
        // same pattern.
        UserRequest.addContact(context, friendId, memo, new HttpTaskListener() {
            @Override
            public void dataSucceed(String content) {

            }

            @Override
            public void dataSucceedFlag0(String content) {

            }

            @Override
            public void dataError(String errMsg) {

            }
        });
    }


    public static void SetInteractiveRecord(Context context, String fuserid, int InteractiveType, String Source) {
        UserRequest.SetInteractiveRecord(context, fuserid, InteractiveType, Source, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String content) {

            }

            @Override
            public void dataSucceedFlag0(String content) {

            }

            @Override
            public void dataError(String errMsg) {

            }
        });
    }


    public static void ReadUserMsg(Context context, String userId) {
        UserRequest.ReadUserMsg(context, userId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String content) {

            }

            @Override
            public void dataSucceedFlag0(String content) {

            }

            @Override
            public void dataError(String errMsg) {

            }
        });
    }

    public static void UnAcceptHXFriend(Context context, String userid) {
        UserRequest.UnAcceptHXFriend(context, userid, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String content) {

            }

            @Override
            public void dataSucceedFlag0(String content) {

            }

            @Override
            public void dataError(String errMsg) {

            }
        });
    }


    /**
     * Fetches the server time, then builds the invite-friend page URL and opens it in
     * BaseWebActivity2 with that time stamp. The page opens only on dataSucceed; the flag-0 and
     * error callbacks are empty, so nothing appears in those cases.
     */
    public static void getServiceTime(Context mContext) {
        UserRequest.getServiceTime(mContext, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String content) {
                // Any missing level of the cached basic info (bean, rs or bdConfig) switches to
                // the fixed site below. A present but empty configured URL is kept as is, whereas
                // shareCoupon also checks for empty.
                BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(mContext), BasicInfo_Bean.class);
                String h5Url;
                if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
                    h5Url = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
                } else {
                    h5Url = "http://m.fenronia.cn/";
                }
                // A body without rs leaves the time stamp null, and the page still opens.
                GetServiceTime_Bean timeBean = new Gson().fromJson(content, GetServiceTime_Bean.class);
                String serviceTimeStamp = (timeBean != null && timeBean.getRs() != null)
                        ? timeBean.getRs().getUnixServiceTimeStamp() : null;
                String inviteUrl = "";
                int isPartner = UserInfoManager.getInstance(mContext).getIsPartner();
                String userId = UserInfoManager.getInstance(mContext).getUserId();
                // An empty user id or "0" counts as not logged in and sends an empty userId
                // parameter. Otherwise the id is encrypted with the RSA public key first. For
                // example, a real id with isPartner 1 gives h5Url +
                // "/product/PartnerNew/invite_friend.html?userId=" + encrypted id +
                // "&isPartner=1".
                if (!TextUtils.isEmpty(userId) && !userId.equals("0")) {
                    inviteUrl = h5Url + "/product/PartnerNew/invite_friend.html?userId=" + MyRsaUtils.encryptByPublic(userId) + "&isPartner=" + isPartner;
                } else {
                    inviteUrl = h5Url + "/product/PartnerNew/invite_friend.html?userId=&isPartner=" + isPartner;
                }
                // No NEW_TASK flag is set here, so mContext must be an activity. The url and
                // suffix extras carry the same string.
                mContext.startActivity(new Intent(mContext, BaseWebActivity2.class)
                        .putExtra("title", "邀请好友")
                        .putExtra("url", inviteUrl)
                        .putExtra("suffix", inviteUrl)
                        .putExtra("serviceTimeStamp", serviceTimeStamp)
                        .putExtra("isInvite", true));
            }

            @Override
            public void dataSucceedFlag0(String content) {

            }

            @Override
            public void dataError(String errMsg) {

            }
        });
    }


    /**
     * Makes the same server-time request as getServiceTime, but opens the partner application page
     * in BaseWebActivity with NEW_TASK set, so any context can start it.
     */
    public static void getServiceTimeToPartner(Context mContext) {
        UserRequest.getServiceTime(mContext, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String content) {
                BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(mContext), BasicInfo_Bean.class);
                String h5Url;
                if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
                    h5Url = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
                } else {
                    h5Url = "http://m.fenronia.cn/";
                }
                // A body without rs leaves the time stamp null, and the page still opens.
                GetServiceTime_Bean timeBean = new Gson().fromJson(content, GetServiceTime_Bean.class);
                String serviceTimeStamp = (timeBean != null && timeBean.getRs() != null)
                        ? timeBean.getRs().getUnixServiceTimeStamp() : null;

                Intent intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtra("title", "申请合伙人");
                // Unlike the invite page, this encrypts the stored user id without checking for
                // empty or "0", so it expects a logged-in user. The URL is built twice with
                // identical text for url and suffix.
                intent.putExtra("url", h5Url + "/product/PartnerNew/partner.html?userId=" + MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(mContext).getUserId()));
                intent.putExtra("suffix", h5Url + "/product/PartnerNew/partner.html?userId=" + MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(mContext).getUserId()));
                intent.putExtra("unoverload", true);
                intent.putExtra("serviceTimeStamp", serviceTimeStamp);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }

            @Override
            public void dataSucceedFlag0(String content) {

            }

            @Override
            public void dataError(String errMsg) {

            }
        });
    }


    /**
     * 优惠券分享
     *
     * @param mContext
     * @param userId
     */
    public static void shareCoupon(Context mContext, String userId) {

        // A user who is not logged in is sent to SMS login and nothing is shared, because the
        // share link embeds the stored user id.
        if (!UserInfoManager.getInstance(mContext).isLogin()) {
            SmsLoginActivity.newInstance(mContext, false);
            return;
        }

        ShareManager shareManager;
        String outerLink = "";
        String h5Url = "";
        // The configured H5 site from the cached basic info, else the fixed site URL.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(mContext), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
            h5Url = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        }
        // Unlike the server-time helpers, an empty configured URL also falls back to the fixed
        // site here.
        if (TextUtils.isEmpty(h5Url)) {
            h5Url = "http://m.fenronia.cn/";
        }
        // The link is the site plus "/SharePulse/" + id + "?share_puid=" + id, so id 57 gives
        // h5Url + "/SharePulse/57?share_puid=57". The id goes in as plain text, without
        // encryption.
        outerLink = h5Url + "/SharePulse/" + UserInfoManager.getInstance(mContext).getUserId() + "?share_puid=" + UserInfoManager.getInstance(mContext).getUserId() + "";
        // Both callbacks only show a bottom toast for success or failure; nothing else reacts to
        // the result.
        shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String text) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });


        String shareImg = "";
        String headerImg = UserInfoManager.getInstance(mContext).getHeaderImg();
        // An empty avatar and both forms of the default-avatar URL, with single or doubled slash,
        // all count as having no photo, and the fixed share icon is used instead.
        if (TextUtils.isEmpty(headerImg) || TextUtils.equals(headerImg, "http://tu.fenronia.cn/upload/avatars/default/default.png") || TextUtils.equals(headerImg, "http://tu.fenronia.cn//upload/avatars/default/default.png")) {
            shareImg = "http://tu.fenronia.cn/static/images/icon_share.jpg";
        } else {
            shareImg = headerImg;
        }
        // The userId argument is passed to showShare unchanged, while the link above uses the
        // stored user id. The title and subtitle come from string resources.
        shareManager.showShare(mContext, userId, false, outerLink, mContext.getResources().getString(R.string.coupon_share_title)
                , shareImg, mContext.getResources().getString(R.string.coupon_share_sub_title));
    }


    /**
     * Each BottomItemBean pairs an integer code with its label. Lists come back in insertion
     * order, so here code 1 is listed before code 0.
     */
    public static List<BottomItemBean> getSex() {
        List<BottomItemBean> list = new ArrayList<BottomItemBean>();
        list.add(new BottomItemBean(1, "男"));
        list.add(new BottomItemBean(0, "女"));
        return list;
    }

    /**
     * When needBu is true, a no-limit entry with code 0 is put first, giving 7 items instead of 6.
     * Codes 1 to 6 always map to the same labels either way.
     */
    public static List<BottomItemBean> getEdu(boolean needBu) {
        List<BottomItemBean> list = new ArrayList<BottomItemBean>();
        if (needBu) {
            list.add(new BottomItemBean(0, "不限"));
        }
        list.add(new BottomItemBean(1, "中专"));
        list.add(new BottomItemBean(2, "大专"));
        list.add(new BottomItemBean(3, "本科"));
        list.add(new BottomItemBean(4, "硕士"));
        list.add(new BottomItemBean(5, "博士"));
        list.add(new BottomItemBean(6, "博士后"));
        return list;
    }

    public static List<BottomItemBean> getMarriage() {
        List<BottomItemBean> list = new ArrayList<BottomItemBean>();
        list.add(new BottomItemBean(0, "未婚"));
        list.add(new BottomItemBean(1, "已婚"));
        return list;
    }


    /**
     * Order-taking status: code 1 is accepting orders and code 0 is not for now.
     */
    public static List<BottomItemBean> getJd() {
        List<BottomItemBean> list = new ArrayList<BottomItemBean>();
        list.add(new BottomItemBean(1, "接单"));
        list.add(new BottomItemBean(0, "暂不接单"));
        return list;
    }

    /**
     * Job-seeking status: codes 0 to 3, where only code 0 is someone not currently employed.
     */
    public static List<BottomItemBean> getQz() {
        List<BottomItemBean> list = new ArrayList<BottomItemBean>();
        list.add(new BottomItemBean(0, "离职,随时到岗"));
        list.add(new BottomItemBean(1, "在职,暂不考虑"));
        list.add(new BottomItemBean(2, "在职,考虑机会"));
        list.add(new BottomItemBean(3, "在职,月内到岗"));
        return list;
    }

    /**
     * Applies the same needBu rule as getEdu: the code-0 no-limit entry is added only when needBu
     * is true, ahead of the six range codes.
     */
    public static List<BottomItemBean> getExperience(boolean needBu) {
        List<BottomItemBean> list = new ArrayList<BottomItemBean>();
        if (needBu) {
            list.add(new BottomItemBean(0, "不限"));
        }
        list.add(new BottomItemBean(1, "1年及以下"));
        list.add(new BottomItemBean(2, "1-3年"));
        list.add(new BottomItemBean(3, "3-5年"));
        list.add(new BottomItemBean(4, "5-8年"));
        list.add(new BottomItemBean(5, "8-10年"));
        list.add(new BottomItemBean(6, "10年以上"));
        return list;
    }

    /**
     * 获取设计师排序
     *
     * @return
     */
    public static List<BottomItemBean> getDesignerSortList() {
        // Designer sort options with codes 0 to 3, listed in order.
        List<BottomItemBean> list = new ArrayList<BottomItemBean>();
        list.add(new BottomItemBean(0, "综合排序"));
        list.add(new BottomItemBean(1, "成交最多"));
        list.add(new BottomItemBean(2, "作品最多"));
        list.add(new BottomItemBean(3, "最新加入"));
        return list;
    }

    /**
     * 首页按钮信息
     *
     * @return
     */
    public static List<TabHomeBtnBean> getTabHomeBtnData() {
        // Each home button has a position index, an icon resource and its label, in that order.
        List<TabHomeBtnBean> list = new ArrayList<TabHomeBtnBean>();
        list.add(new TabHomeBtnBean(0, R.mipmap.ic_home1, "设计需求"));
        list.add(new TabHomeBtnBean(1, R.mipmap.ic_zsjs, "找设计师"));
        list.add(new TabHomeBtnBean(2, R.mipmap.ic_sjzp, "设计招聘"));
        list.add(new TabHomeBtnBean(3, R.mipmap.ic_home3, "设计干货"));
        list.add(new TabHomeBtnBean(4, R.mipmap.ic_home4, "收入排行"));
        return list;
    }


    public static List<TabHomeBtnBean> getDesignerPageLableData() {
        // Designer page tabs carry no icon, shown by the 0 resource, and use indices 0 to 6.
        List<TabHomeBtnBean> list = new ArrayList<TabHomeBtnBean>();
        list.add(new TabHomeBtnBean(0, 0, "服务报价"));
        list.add(new TabHomeBtnBean(1, 0, "案例"));
        list.add(new TabHomeBtnBean(2, 0, "作品"));
        list.add(new TabHomeBtnBean(3, 0, "策划案"));
        list.add(new TabHomeBtnBean(4, 0, "干货"));
        list.add(new TabHomeBtnBean(5, 0, "任务"));
        list.add(new TabHomeBtnBean(6, 0, "资料"));
        return list;
    }


    public static List<TabHomeBtnBean> getDesignerPageLableData2() {
        // This variant leaves out the works tab, so later tabs move down one index: the plans tab
        // is index 2 here but 3 in getDesignerPageLableData.
        List<TabHomeBtnBean> list = new ArrayList<TabHomeBtnBean>();
        list.add(new TabHomeBtnBean(0, 0, "服务报价"));
        list.add(new TabHomeBtnBean(1, 0, "案例"));
        list.add(new TabHomeBtnBean(2, 0, "策划案"));
        list.add(new TabHomeBtnBean(3, 0, "干货"));
        list.add(new TabHomeBtnBean(4, 0, "任务"));
        list.add(new TabHomeBtnBean(5, 0, "资料"));
        return list;
    }


    /**
     * 获取城市数据
     *
     * @param mContext
     * @return
     */
    public static List<CityJsonBean.CitylistBean> getCityData(Context mContext, boolean isAllAddress) {
        String JsonData = null;
        List<CityJsonBean.CitylistBean> list = new ArrayList<CityJsonBean.CitylistBean>();
        // isAllAddress chooses the full-area asset over the default one. A read or parse failure
        // in either reader returns an empty string, which leaves the returned list empty rather
        // than null.
        JsonData = isAllAddress ? initJsonDataAll(mContext) : initJsonData(mContext);
        if (!TextUtils.isEmpty(JsonData)) {
            CityJsonBean jsonBean = new Gson().fromJson(JsonData, CityJsonBean.class);
            if (jsonBean != null) {
                list.clear();
                list.addAll(jsonBean.getCitylist());
            }
        }
        return list;
    }

    /**
     * Reads the whole asset as GB2312 text, checks that it parses as a JSON object and returns
     * that object's string form. Any I/O or parse error returns the empty string.
     */
    private static String initJsonData(Context mContext) {//解析数据
        String JsonData = "";
        try {
            StringBuffer sb = new StringBuffer();
            InputStream is = mContext.getAssets().open("areajson.json");
            int len = -1;
            // The buffer is sized from available(), and each chunk that read returns is decoded
            // and appended in turn.
            byte[] buf = new byte[is.available()];
            while ((len = is.read(buf)) != -1) {
                sb.append(new String(buf, 0, len, "gb2312"));
            }
            is.close();
            // Passing the text through JSONObject rejects anything that is not a JSON object. The
            // result is the re-serialized form, not the raw file text.
            JSONObject jObj = new JSONObject(sb.toString());
            JsonData = jObj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return JsonData;
    }


    /**
     * Uses the same reading and checks as initJsonData, applied to the full-area asset.
     */
    private static String initJsonDataAll(Context mContext) {//解析数据
        String JsonData = "";
        try {
            StringBuffer sb = new StringBuffer();
            InputStream is = mContext.getAssets().open("areaJsonAll.json");
            int len = -1;
            byte[] buf = new byte[is.available()];
            while ((len = is.read(buf)) != -1) {
                sb.append(new String(buf, 0, len, "gb2312"));
            }
            is.close();
            JSONObject jObj = new JSONObject(sb.toString());
            JsonData = jObj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return JsonData;
    }

    /**
     * 获取合作单位
     *
     * @return
     */
    public static List<BasicInfo_Bean.RsBean.DesignerUnits> getDesignerUnits() {
        List<BasicInfo_Bean.RsBean.DesignerUnits> list = new ArrayList<BasicInfo_Bean.RsBean.DesignerUnits>();
        // Uses the application instance instead of a passed context. If basic info, rs or the unit
        // list is missing, it returns an empty list, never null.
        BasicInfo_Bean basicInfo = new Gson().fromJson(AppUtils.getBasicInfo(SampleApplicationLike.getInstance()), BasicInfo_Bean.class);
        if (basicInfo != null && basicInfo.getRs() != null && basicInfo.getRs().getDesignerUnits() != null) {
            list.addAll(basicInfo.getRs().getDesignerUnits());
        }
        return list;
    }

    public static List<String> getSearchKey(Context mContext) {
        List<String> keyWords = new ArrayList<String>();
        // Keywords are kept as a single comma-joined string under SEARCH_KEY, which saveKeyWords
        // writes in the same format. A keyword that itself contains a comma comes back as two
        // entries.
        String Keys = SpUtil.getString(mContext, "SEARCH_KEY");
        if (!TextUtils.isEmpty(Keys)) {
            keyWords = StringUtil.converStringToList(Keys, ",");
        }
        return keyWords;
    }


    public static void saveKeyWords(Context mContext, List<String> keys) {
        // A null list leaves the saved value untouched; an empty list is still converted and
        // written.
        if (keys != null) {
            SpUtil.setString(mContext, "SEARCH_KEY", StringUtil.converListToString(keys, ","));
        }
    }


    /**
     * 去登录
     *
     * @param mContext
     */
    public static void tologin(Context mContext) {
        SmsLoginActivity.newInstance(mContext, false);
    }

    /**
     * 正则表达式判断是否数字,返回true为数字，false为字符串
     **/
    public static boolean isNumeric(String str) {
        // Accepts only ASCII digits. Null and empty give false, so "0123" is true while "-1",
        // "1.5" and " 12" are false.
        if (str != null && !str.equals("")) {
            Pattern pattern = Pattern.compile("[0-9]*");
            if (!pattern.matcher(str).matches()) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * 判断是否安装了目标应用
     *
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            // A package that is not installed throws NameNotFoundException, which leaves
            // packageInfo null, so the method returns false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 打开指定APP
     *
     * @param packageName 目标应用安装后的包名
     */
    public static void openApp(Context context, String packageName) {
        // getLaunchIntentForPackage returns null for a package that is missing or has no launcher
        // activity, so callers should check with isAppInstalled before calling this.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        context.startActivity(intent);
    }

    /**
     * 跳转至应用商店
     */
    public static void goToMarket(Context context) {
        // The market URI opens the store listing for a fixed package id. If no store app handles
        // it, the ActivityNotFoundException is caught below and nothing happens.
        Uri uri = Uri.parse("market://details?id=com.fenronia.sjt");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {

        }
    }


    /**
     * 判断两个字符串是否相等,空和null认为是相等的
     *
     * @param value1
     * @param value2
     * @return
     */
    public static boolean equals(String value1, String value2) {
        // Null and empty strings compare equal, so equals(null, "") is true, equals(null, "a") is
        // false and equals("a", "a") is true.
        return nullToBlank(value1).equals(nullToBlank(value2));
    }


    /**
     * 将字符串中的空和null替换成空白字符
     *
     * @param value
     * @return
     */
    public static String nullToBlank(String value) {
        return value == null ? "" : value;
    }


    /**
     * 退出登录
     *
     * @param mContext
     */
    public static void loginOut(final Context mContext) {
        // Clears the push alias by setting it to an empty string with sequence number 0.
        JPushInterface.setAlias(mContext, 0, "");
        //清除登录信息,重置用户id
        UserInfoManager.getInstance(mContext).clearUserInfo();
        // Local user data and the friend list are reset before the event and broadcast below, so
        // listeners that read UserInfoManager already see the logged-out state.
        UserInfoManager.getInstance(mContext).setFriendList("");

        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.EXIT_LOGIN, null));
        // Broadcasts with newPush and NewMsgTip both false, so the new-message receiver gets
        // cleared flags after logout.
        Intent mIntent = new Intent(ReceiverActionConfig.NewMsgTipReceiver);
        mIntent.putExtra("newPush", false);
        mIntent.putExtra("NewMsgTip", false);
        mContext.sendBroadcast(mIntent);

        // The IM logout runs asynchronously. Stored friend invitations are deleted only in
        // onSuccess; on error they stay in the database.
        ImHelp.logout(mContext, new ImHelp.ImLogOutListener() {
            @Override
            public void onSuccess() {
                // 删除所有的好友申请
                InviteMessgeDao db = new InviteMessgeDao(mContext);
                List<InviteMessage> messages = db.getMessagesList();

                for (InviteMessage message : messages) {
                    db.deleteMessage(message.getFrom());
                }
            }

            @Override
            public void onError() {

            }
        });


    }

    /**
     * 下载图片
     *
     * @param imageUrl
     * @param path
     * @param name
     */
    public static void downLoadImage(String imageUrl, String path, String name) {
        // Starts the download and returns at once. Start, progress and failure callbacks are
        // empty, so only success gives feedback: a toast, then the saved path and name passed to
        // Utils.saveImageToMedia using the application context.
        HttpUrlProvider.getInstance().downLoadFile(
                imageUrl, path, name, new HttpUrlProvider.DownLoadCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onLoading(long current, long total, boolean isDownloading) {

                    }

                    @Override
                    public void onSuccess(File file, String path, String fileName) {
                        ToastUtils.showBottomToast("下载完成");
                        //下载完成进行相关逻辑操作
                        Utils.saveImageToMedia(SampleApplicationLike.getInstance().getApplicationContext(), path, fileName);
                    }

                    @Override
                    public void onFailure() {

                    }


                });
    }


}
