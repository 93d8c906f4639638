/*
 * Builds the request arguments for the app's server calls and sends each one through the shared
 * HttpDataTask instance. Every method is public static and takes a Context. Most fill a fresh
 * HashMap, a few fill a JSONObject, and the method posts to one fixed endpoint. Identifiers such
 * as user, project, phase and apply ids usually pass through MyRsaUtils.encryptByPublic before
 * they go into the map, while text, paging values and flags stay as given. The class holds no
 * state of its own: shared inputs come from SpUtil (the stored "instaill" value), UserInfoManager
 * (the signed-in user id) and Utils (phone model and device id). Results reach the caller only
 * through the HttpTaskListener or UpLoadListener it passes in.
 */
package com.fenronia.csjt.request;

import android.content.Context;
import android.text.TextUtils;

import com.fenronia.csjt.net.HttpDataTask;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.net.UpLoadListener;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.Utils;
import com.magic.cube.utils.SpUtil;
import com.magic.cube.utils.rsaUtils.MyRsaUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * The class declares no fields and every method is static, so it needs no instance. Each call
 * builds its own argument map, which means two concurrent calls share nothing here except the
 * object returned by HttpDataTask.getInstance(context). Most methods follow one pattern: create
 * the map, put encrypted identifiers and plain values, then post with the caller's loading flag or
 * a fixed true/false. Any new request should copy that pattern so its arguments are encoded the
 * same way as its neighbours.
 */
public class UserRequest {

    /***
     * 登录接口
     * @param account
     * @param password
     * @param listener
     */
    public static void login(Context context,String account,String password,HttpTaskListener listener){
        // The stored "instaill" value is read first because it is sent as inviteCode. Unlike
        // LoginByPhone, this overload puts the key whatever SpUtil returns, so an empty stored
        // value still produces an inviteCode entry. Account and password both go through
        // encryptByPublic here.
        String instaill = SpUtil.getString(context, "instaill");
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("account",MyRsaUtils.encryptByPublic(account));
        requestArgs.put("password", MyRsaUtils.encryptByPublic(password));
        // userType and registerSource are put as the String "2". LoginByPhone instead puts
        // userType "1" and registerSource as the Integer 2, so the value types in the two login
        // maps differ even where the number matches.
        requestArgs.put("userType", "2");
        requestArgs.put("inviteCode", instaill);
        requestArgs.put("registerSource", "2");
        // The phone model and device id from Utils are attached here, and again in the accessToken
        // overload and LoginByPhone. The three login paths therefore report the same device
        // details.
        requestArgs.put("userAgent", Utils.getPhoneModel());
        requestArgs.put("userAgentId", Utils.getDeviceId(context));
        // This overload passes a literal true where the other methods pass isShowLoading, so the
        // caller cannot turn off the loading behaviour for this login.
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/LoginValidate",requestArgs,true,listener);
    }

    /**
     * This is the overload that adds an accessToken and lets the caller pick the loading flag. It
     * sends no inviteCode, and it is the only login variant here whose password skips
     * encryptByPublic. The account is still encrypted, as in the first overload.
     */
    public static void login(Context context,String account,String accessToken,String password,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("account",MyRsaUtils.encryptByPublic(account));
        requestArgs.put("accessToken", accessToken);
        // The password goes into the map exactly as received. A caller moving between the two
        // login overloads must hand in the value each one expects, because only the first overload
        // encrypts it.
        requestArgs.put("password", password);
        requestArgs.put("userType", "2");
        requestArgs.put("registerSource", "2");
        requestArgs.put("userAgent", Utils.getPhoneModel());
        requestArgs.put("userAgentId", Utils.getDeviceId(context));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/LoginValidate",requestArgs,isShowLoading,listener);
    }

    /**
     * Login by phone and code: only the phone number goes through encryptByPublic. validateCode
     * and key are sent as given, the same pair that regist, reSetPassw, bandingPhone, bindingEmail
     * and msgCodeValidate also carry. The ip is whatever string the caller supplies.
     */
    public static void LoginByPhone(Context context,String phone,String validateCode,String key,String ip,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("phone",MyRsaUtils.encryptByPublic(phone));
        requestArgs.put("userType", "1");
        requestArgs.put("validateCode", validateCode);
        requestArgs.put("key", key);
        requestArgs.put("ip", ip);
        // registerSource is put as the Integer 2 here, not the String "2" used by login and
        // regist.
        requestArgs.put("registerSource", 2);
        requestArgs.put("userAgent", Utils.getPhoneModel());
        requestArgs.put("userAgentId", Utils.getDeviceId(context));
        // The invite value is read after the other fields and is added only when it is non-empty.
        // TextUtils.isEmpty treats null and "" alike, so in either case inviteCode is left out of
        // the map entirely instead of being sent blank.
        String instaill = SpUtil.getString(context, "instaill");
        if(!TextUtils.isEmpty(instaill)){
            requestArgs.put("inviteCode", instaill);
        }
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/LoginByPhone",requestArgs,isShowLoading,listener);
    }

    /**
     * This is the only method in the class that returns the Callback.Cancelable from post. A
     * caller can keep the handle and cancel this ad request. Every other method here discards the
     * value.
     */
    public static Callback.Cancelable getAdsMicroknow(Context context,boolean  isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        // appType is fixed at the Integer 1; getMicroknows sends the same constant.
        param.put("appType", 1);
        return HttpDataTask.getInstance(context).post("https://api.designhub.example/Ads/GetAdsMicroknow", param, isShowLoading, listener);
    }

    /**
     * Both upid and userId go through encryptByPublic before posting. Neither value is checked for
     * null or empty here.
     */
    public static void GetApplyInfo(Context context, String upid , String userId, boolean  isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("upid",MyRsaUtils.encryptByPublic(upid));
        param.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Job/GetApplyInfo", param, isShowLoading, listener);
    }

    /**
     * The int named pageId goes under "id" and the one named mId under "page", so argument order
     * matters. For example, getMicroknows(ctx, 7, 2, …) posts id=7, page=2 and appType=1.
     */
    public static void getMicroknows(Context context, int pageId, int mId ,boolean  isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("id", pageId);
        param.put("page", mId);
        param.put("appType", 1);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Ads/GetMicroknows", param, isShowLoading, listener);
    }
    
    /**
     * The caller's userId is encrypted and sent under the key shopId. pageNumber and PageSize pass
     * through unchanged as Integers under pageNo and pageSize.
     */
    public static void GetPrivateShopWhiteList(Context context, String userId, int pageNumber, int PageSize ,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("shopId", MyRsaUtils.encryptByPublic(userId));
        param.put("pageNo", pageNumber);
        param.put("pageSize", PageSize);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/PrivateShop/GetPrivateShopWhitelist", param, isShowLoading, listener);
    }

    /**
     * Only shopid goes through encryptByPublic; userid goes into the map exactly as passed.
     */
    public static void PostInvitationBusiness(Context context, String shopid , String userId, boolean  isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("shopid",MyRsaUtils.encryptByPublic(shopid));
        param.put("userid", userId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/PrivateShop/PostInvitationBusiness", param, isShowLoading, listener);
    }

    /**
     * Takes the same arguments in the same form as PostInvitationBusiness (encrypted shopid, plain
     * userid). Only the target endpoint differs.
     */
    public static void RemoveWhiteList(Context context, String shopid , String userId, boolean  isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("shopid",MyRsaUtils.encryptByPublic(shopid));
        param.put("userid", userId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/PrivateShop/RemoveWhitelist", param, isShowLoading, listener);
    }


    /**
     * The encrypted userId is sent as userid along with Integer paging values. GetOrder below
     * builds an identical map for a different endpoint.
     */
    public static void GetServiceOrder(Context context, String userId, int pageNo, int pageSize, boolean  isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("userid",MyRsaUtils.encryptByPublic(userId));
        param.put("pageNo", pageNo);
        param.put("pageSize", pageSize);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/PrivateShop/GetServiceOrder", param, isShowLoading, listener);
    }


    /**
     * The map is the same as in GetServiceOrder: encrypted userid, then pageNo and pageSize. Only
     * the endpoint differs.
     */
    public static void GetOrder(Context context, String userId, int pageNo, int pageSize, boolean  isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("userid",MyRsaUtils.encryptByPublic(userId));
        param.put("pageNo", pageNo);
        param.put("pageSize", pageSize);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/PrivateShop/GetOrder", param, isShowLoading, listener);
    }

    /**
     * text is the caller's search string, sent unencrypted next to the encrypted userid and the
     * two paging Integers.
     */
    public static void GetInviteCompanies(Context context, String userId, String text, int pageNo, int pageSize, boolean  isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("userid",MyRsaUtils.encryptByPublic(userId));
        param.put("text",text);
        param.put("pageNo", pageNo);
        param.put("pageSize", pageSize);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/PrivateShop/GetInviteCompanies", param, isShowLoading, listener);
    }

    /**
     * Builds the same map as GetPrivateShopWhiteList (userId encrypted as shopId, then pageNo and
     * pageSize). Only the endpoint differs.
     */
    public static void GetPrivateShopApplyFor(Context context, String userId, int pageNumber, int PageSize ,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("shopId", MyRsaUtils.encryptByPublic(userId));
        param.put("pageNo", pageNumber);
        param.put("pageSize", PageSize);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/PrivateShop/GetPrivateShopApplyFor", param, isShowLoading, listener);
    }


    /**
     * userId is encrypted; aId goes in plain under the mixed-case key "aID". action is sent as an
     * Integer exactly as passed.
     */
    public static void AuditVisitApply(Context context, String userId, String aId, int action, boolean  isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("userId", MyRsaUtils.encryptByPublic(userId));
        param.put("aID", aId);
        param.put("action", action);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/PrivateShop/AuditVisitApply", param, isShowLoading, listener);
    }


    /**
     * The encrypted userId travels under the lowercase key shopid. The whitelist methods above
     * spell that key shopId.
     */
    public static void GetCountShopApplyFor(Context context, String userId, boolean  isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("shopid", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/PrivateShop/GetCountShopApplyFor", param, isShowLoading, listener);
    }


    /**
     * Only userid is encrypted. url, title and content pass through, and the parameter named
     * keyword is sent under the key "reason".
     */
    public static void DesignerAppliesPrivate(Context context, String userid, String url, String title, String content, String keyword, boolean  isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("userid", MyRsaUtils.encryptByPublic(userid));
        param.put("url", url);
        param.put("title", title);
        param.put("content", content);
        param.put("reason", keyword);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/PrivateShop/DesignerAppliesPrivate", param, isShowLoading, listener);
    }


    /**
     * The encrypted userId is the only argument this check sends.
     */
    public static void getIsPrivateShop(Context context, String userId, boolean  isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/PrivateShop/GetIsPrivateShop", param, isShowLoading, listener);
    }


    /**
     * claimType goes in as a plain Integer. Both urId and userId go through encryptByPublic before
     * posting.
     */
    public static void ClaimResume(Context context,int claimType, String urId, String userId, boolean  isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("claimType", claimType);
        param.put("urId", MyRsaUtils.encryptByPublic(urId));
        param.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Job/ClaimResume", param, isShowLoading, listener);
    }


    /**
     * There is no loading parameter; a literal true is passed to post for that flag.
     */
    public static void UpdJobStateTime(Context context, String userId, HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Job/UpdJobStateTime", param, true, listener);
    }



    /**
     * userId is encrypted but shopId goes in as given, which differs from the other private-shop
     * calls that encrypt the shop identifier.
     */
    public static void GetPrivateShopDetail(Context context, String userId,String shopId, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("userId", MyRsaUtils.encryptByPublic(userId));
        param.put("shopId", shopId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/PrivateShop/GetPrivateShopDetail", param, isShowLoading, listener);
    }


    /***
     * 获取二维码链接
     * @param context
     * @param userId
     * @param listener
     */
    public static void GetQrCodeUrl(Context context,String userId,boolean isShowLoading,HttpTaskListener listener){
        // The encrypted userId is the only argument sent. The caller decides the loading flag.
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/GetQrCodeUrl", param, isShowLoading, listener);
    }

    /***
     * 解除微信绑定
     * @param context
     * @param userId
     * @param isShowLoading
     * @param listener
     */
    public static void UntieWechatBinding(Context context,String userId,boolean isShowLoading,HttpTaskListener listener){
        // Sends only the encrypted userId. The endpoint name is spelled as it stands in the string
        // and must match the server route exactly.
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/UntieWechatBindding", param, isShowLoading, listener);
    }


    /**
     * The message type key is spelled "UserType" with a capital U, while SetMsgIgnore uses
     * "userType". HashMap keys are case-sensitive, so the two calls send differently named keys,
     * both with the Integer 1.
     */
    public static void getMsgCount(Context context,String userId,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("userId", MyRsaUtils.encryptByPublic(userId));
        param.put("UserType", 1);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Message/GetMsgCountNew", param, isShowLoading, listener);
    }



    /**
     * Posts the encrypted userId and the Integer 1 under lowercase userType.
     */
    public static void SetMsgIgnore(Context context,String userId,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("userId", MyRsaUtils.encryptByPublic(userId));
        param.put("userType", 1);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Message/SetMsgIgnore", param, isShowLoading, listener);
    }



    /**
     * Pulls one page of push messages. MsgType carries the caller's type, pageIndex and pageSize
     * are Integers, and UserType is fixed at 1 with a capital U, as in getMsgCount.
     */
    public static void GetPushMsg(Context context,String userId, int type, int page, int pageSize,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("userId", MyRsaUtils.encryptByPublic(userId));
        param.put("UserType", 1);
        param.put("MsgType", type);
        param.put("pageIndex", page);
        param.put("pageSize", pageSize);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Message/GetPushMsg", param, false, listener);
    }


    /**
     * Only userId is encrypted; page is an Integer. The loading flag is a literal false.
     */
    public static void GetPurchaseLessons(Context context, String userId, int page, HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("userId", MyRsaUtils.encryptByPublic(userId));
        param.put("page", page);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Course/GetPurchaseLessons", param, false, listener);
    }


    /***
     * 文章列表
     * @param context
     * @param userId
     * @param cataId
     * @param keyword
     * @param pageNumber
     * @param PageSize
     * @param isPullToRefresh
     * @param listener
     */
    public static void GetArticleList(Context context, String userId, int cataId,
                                      String keyword, int pageNumber, int PageSize, boolean isPullToRefresh, HttpTaskListener listener){
        // The parameter isPullToRefresh sits in post's loading-flag position. cataId and the
        // paging values are Integers, and keyword is passed unencrypted, including when it is null
        // or empty.
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("userId", MyRsaUtils.encryptByPublic(userId));
        param.put("cataId", cataId);
        param.put("keyword", keyword);
        param.put("pageIndex", pageNumber);
        param.put("pageSize", PageSize);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Article/GetArticleList",param,isPullToRefresh,listener);
    }




    /***
     * 设计师详细信息
     * @param context
     * @param userId
     * @param duserId
     * @param listener
     */
    public static void DesignerIndex(Context context, String userId, String duserId, boolean isShowLoading,HttpTaskListener listener){
        // Both userId and duserId go through encryptByPublic, so each reaches the server in the
        // same encoded form as every other encrypted identifier in this class.
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("userId", MyRsaUtils.encryptByPublic(userId));
        param.put("duserId", MyRsaUtils.encryptByPublic(duserId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Designer/DesignerIndex",param,isShowLoading,listener);
    }
    /**
     * Only duserId is encrypted; pageIndex and pageSize are Integers.
     */
    public static void DesignerOrder(Context context, String duserId, int pageIndex, int pageSize, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("duserId", MyRsaUtils.encryptByPublic(duserId));
        param.put("pageIndex", pageIndex);
        param.put("pageSize", pageSize);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Designer/DesignerOrder",param,isShowLoading,listener);
    }
    /**
     * Posts the encrypted duserId and nothing else.
     */
    public static void DesignerIntro(Context context, String duserId, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("duserId", MyRsaUtils.encryptByPublic(duserId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Designer/DesignerIntro",param,isShowLoading,listener);
    }

    /***
     * 获取用户之间关系接口
     * @param context
     * @param userId
     * @param rUserId 对方id
     * @param listener
     */
    public static void GetUserRelaction(Context context,String userId,String rUserId,HttpTaskListener listener){
        // userId is encrypted into a local before the map is built, and rUserId is encrypted under
        // the key searchId. The loading flag is a literal true.
        String userEncry = MyRsaUtils.encryptByPublic(userId);
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",userEncry);
        requestArgs.put("searchId",MyRsaUtils.encryptByPublic(rUserId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/GetUserRelaction",requestArgs,true,listener);
    }
    /***
     * 作品列表
     * @param context
     * @param duserId
     * @param type
     * @param designArea
     * @param adaptMark
     * @param pageIndex
     * @param pageSize
     * @param isShowLoading
     * @param listener
     */
    public static void GetDesignerThemeList(Context context,String duserId,String type,String designArea,String adaptMark,int pageIndex,int pageSize,boolean isShowLoading,HttpTaskListener listener){
        // titleInput is put as an empty string on every call, so this method never filters by
        // title. type, designArea and adaptMark are strings passed unencrypted, and duserId is
        // encrypted and added last. Insertion order has no effect on a HashMap.
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("type", type);
        param.put("designArea", designArea);
        param.put("adaptMark", adaptMark);
        param.put("titleInput", "");
        param.put("pageIndex", pageIndex);
        param.put("pageSize", pageSize);
        param.put("duserId", MyRsaUtils.encryptByPublic(duserId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Theme/GetThemeList",param,isShowLoading,listener);
    }
    /***
     * 作品详情
     * @param context
     * @param themeId
     * @param listener
     */
    public static void CaseInst(Context context, String themeId, boolean isShowLoading,HttpTaskListener listener){
        // There is no user id parameter: UserInfoManager supplies the signed-in id at call time,
        // which is then encrypted. CaseInst, CaseDesc, CaseYunyong and CaseProduct share this
        // pattern, so each reflects whichever user is stored when it runs. themeId goes in
        // unencrypted.
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        param.put("themeId", themeId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Theme/GetThemeInfo",param,isShowLoading,listener);
    }
    /**
     * Builds the same map as CaseInst (stored user id, encrypted, plus plain themeId) for a
     * different endpoint.
     */
    public static void CaseDesc(Context context, String themeId, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        param.put("themeId", themeId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Theme/GetThemeDetail",param,isShowLoading,listener);
    }
    /**
     * Builds the same map as CaseInst; only the endpoint differs.
     */
    public static void CaseYunyong(Context context, String themeId, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        param.put("themeId", themeId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Theme/GetThemeServies",param,isShowLoading,listener);
    }
    /**
     * Builds the same map as CaseInst; only the endpoint differs.
     */
    public static void CaseProduct(Context context, String themeId, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        param.put("themeId", themeId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Theme/GetThemeCreation",param,isShowLoading,listener);
    }
    /***
     * 作品收藏
     * @param context
     * @param type
     * @param themeId
     * @param isShowLoading
     * @param listener
     */
    public static void ThemeFollows(Context context,int type, String themeId, boolean isShowLoading,HttpTaskListener listener){
        // type is an Integer passed as-is, themeId goes in plain, and the user is read from
        // UserInfoManager, so no user id is taken as an argument.
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("type", type);
        param.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        param.put("themeId", themeId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Theme/ThemeFollows",param,isShowLoading,listener);
    }


    /**
     * 发送验证码请求接口
     * @param smsType
     * @param listener 监听
     */
    public static void getVcode(Context context,String phone,String smsType,int codeWay,HttpTaskListener listener){
        // Only the phone number is encrypted. smsType goes in as a String and codeWay as an
        // Integer, both unchanged. The loading flag is a literal true, so the caller cannot
        // suppress it.
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("phone",MyRsaUtils.encryptByPublic(phone));
        requestArgs.put("smsType",smsType);
        requestArgs.put("codeWay",codeWay);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/GetSmsCode",requestArgs,true,listener);
    }
    /**
     * Reads the stored "instaill" value and always sends it as inviteCode, as the first login
     * overload does. The password goes through encryptByPublic. userType is the String "1",
     * registerSource the String "2", and validateCode, key and ip are sent as given.
     */
    public static void regist(Context context, String phone, String username, String vcode, String key, String password, String ip, HttpTaskListener listener){
        String instaill = SpUtil.getString(context, "instaill");
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("account",MyRsaUtils.encryptByPublic(phone));
        requestArgs.put("phone",MyRsaUtils.encryptByPublic(username));
        requestArgs.put("validateCode", vcode);
        requestArgs.put("key", key);
        requestArgs.put("password", MyRsaUtils.encryptByPublic(password));
        requestArgs.put("userType", "1");
        requestArgs.put("inviteCode", instaill);
        requestArgs.put("registerSource", "2");
        requestArgs.put("ip", ip);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/Register",requestArgs,true,listener);
    }
    /**
     * The acting user comes from UserInfoManager and is encrypted. The invitation id goes in plain
     * under "id".
     */
    public static void AcceptInvite(Context context, String id, HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        requestArgs.put("id",id);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Demand/AcceptInvite",requestArgs,true,listener);
    }
    /**
     * The user is the stored signed-in id. option is an Integer and reason is free text, both sent
     * unchanged with the plain invitation id.
     */
    public static void RefuseInvite(Context context, String id, int option, String reason, HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        requestArgs.put("id",id);
        requestArgs.put("option",option);
        requestArgs.put("reason",reason);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Demand/RefuseInvite",requestArgs,true,listener);
    }
    /**
     * The map stays empty, so the post carries no arguments at all. The loading flag is still
     * chosen by the caller.
     */
    public static void getServiceTime(Context context,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Support/GetServiceTime",requestArgs,isShowLoading,listener);
    }
    /**
     * The map's userId entry is the fixed string "0". The account to reset is identified by the
     * encrypted phone together with validateCode and key, and the new password is encrypted too.
     */
    public static void reSetPassw(Context context, String userId, String phone, String vcode, String key, String password, HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId","0");
        requestArgs.put("phone",MyRsaUtils.encryptByPublic(phone));
        requestArgs.put("validateCode", vcode);
        requestArgs.put("key", key);
        requestArgs.put("password", MyRsaUtils.encryptByPublic(password));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/FindPasswordReset",requestArgs,true,listener);
    }
    /**
     * userId is encrypted while userName and headImg are sent as given.
     */
    public static void FinishInfo(Context context, String userId, String username, String headImg, String recommendPsn, boolean  isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("userName",username);
        requestArgs.put("headImg", headImg);
        // recommendPsn is encrypted and added only when it is non-empty, so null or "" leaves the
        // key out rather than sending an encrypted empty value.
        if (!TextUtils.isEmpty(recommendPsn)) {
            requestArgs.put("recommendPsn", MyRsaUtils.encryptByPublic(recommendPsn));
        }
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/FinishInfo",requestArgs,isShowLoading,listener);
    }
    /**
     * The position argument is sent under the key userType, the only value in this request.
     */
    public static void bannerList(Context context,String position,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userType",position);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Discovery/BannerList",requestArgs,true,listener);
    }

    /**
     * Like getServiceTime it posts an empty map, but here the loading flag is a literal true.
     */
    public static void getThemes(Context context,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Discovery/GetThemes",requestArgs,true,listener);
    }

    /**
     * userId is encrypted; searchName goes in as typed, including when it is empty.
     */
    public static void searchContact(Context context,String userId,String searchName,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("searchName",searchName);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Contact/GetSearch",requestArgs,true,listener);
    }

    /**
     * The encrypted userId is the only argument; the caller sets the loading flag.
     */
    public static void getCourseInfo(Context context,String userId,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Course/GetCourseInfo",requestArgs,isShowLoading,listener);
    }

    /**
     * Only userId is encrypted. courseId is a plain String, and pageSize and pageIndex are
     * Integers.
     */
    public static void getLessonList(Context context,String userId,String courseId,int pageIndex,int pageSize,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("courseId",courseId);
        requestArgs.put("pageSize",pageSize);
        requestArgs.put("pageIndex",pageIndex);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Course/GetLessonList",requestArgs,isShowLoading,listener);
    }

    /**
     * Neither value in this map goes through encryptByPublic; both are put exactly as passed.
     */
    public static void getLessonsByType(Context context,String userId,String courseId,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("typeId",userId);
        requestArgs.put("courseId",courseId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Course/GetLessonsByType",requestArgs,isShowLoading,listener);
    }

    /**
     * userId is encrypted, lessonId and videoId are plain Strings, and lvid is an Integer.
     */
    public static void GetVideoAuth(Context context,String userId,String lessonId,String videoId,int lvid,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("lessonId",lessonId);
        requestArgs.put("lvid",lvid);
        requestArgs.put("videoId",videoId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Course/GetVideoAuth",requestArgs,isShowLoading,listener);
    }

    /**
     * Posts the encrypted userId and the plain lessonId.
     */
    public static void getLessonPlayInfo(Context context,String userId,String lessonId,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("lessonId",lessonId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Course/GetLessonPlayInfo",requestArgs,isShowLoading,listener);
    }

    /**
     * Takes the same lessonId and lvid pair as GetVideoAuth, without videoId. Only userId is
     * encrypted.
     */
    public static void likeLesson(Context context,String userId,String lessonId,int lvid,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("lessonId",lessonId);
        requestArgs.put("lvid",lvid);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Course/LikeLesson",requestArgs,isShowLoading,listener);
    }

    /**
     * type and page are Strings here, unlike the Integer paging used by most list calls. userId is
     * encrypted and lessonId is plain.
     */
    public static void getCommentList(Context context,String userId,String lessonId,String type,String page,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("lessonId",lessonId);
        requestArgs.put("type",type);
        requestArgs.put("page",page);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Course/GetCommentList",requestArgs,isShowLoading,listener);
    }

    /**
     * Only userId is encrypted. lessonId, content, commentId, level and actionType all pass
     * through as given Strings, so an empty commentId is sent as an empty value, not left out.
     */
    public static void addComment(Context context,String userId,String lessonId,String content,String commentId,String level,String actionType,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("lessonId",lessonId);
        requestArgs.put("content",content);
        requestArgs.put("commentId",commentId);
        requestArgs.put("level",level);
        requestArgs.put("actionType",actionType);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Course/AddComment",requestArgs,isShowLoading,listener);
    }

    /**
     * Posts the encrypted userId and the plain commentId.
     */
    public static void likeComment(Context context,String userId,String commentId,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("commentId",commentId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Course/LikeComment",requestArgs,isShowLoading,listener);
    }

    /**
     * lvid is the only Integer. type, playTime, studyTime and studyStatus are Strings the caller
     * must already have formatted, because nothing here converts them.
     */
    public static void addPlayRecord(Context context,String userId,String type,String lessonId,int lvid,String playTime,String studyTime,String studyStatus,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("type",type);
        requestArgs.put("lessonId",lessonId);
        requestArgs.put("lvid",lvid);
        requestArgs.put("playTime",playTime);
        requestArgs.put("studyTime",studyTime);
        requestArgs.put("studyStatus",studyStatus);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Course/AddPlayRecord",requestArgs,isShowLoading,listener);
    }

    /**
     * Both ids are encrypted, pId under the key "pID". The loading flag is a literal false.
     */
    public static void projectDetail(Context context, String userId, String pId, HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("pID",MyRsaUtils.encryptByPublic(pId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Project/Detail",requestArgs,false,listener);
    }
    /**
     * state, pageNo and pageSize are Strings passed unchanged. The loading flag is fixed false.
     */
    public static void getProjectList(Context context, String userId, String state, String pageNo, String pageSize, HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("state",state);
        requestArgs.put("pageNo",pageNo);
        requestArgs.put("pageSize",pageSize);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Project/GetProjectList",requestArgs,false,listener);
    }
    /**
     * Posts only the encrypted userId, with the loading flag fixed true.
     */
    public static void getUserInfoDetail(Context context, String userId, HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/GetEnterpriseDetials",requestArgs,true,listener);
    }
    /**
     * getUserInfoFalse builds the identical map for the same endpoint. The two differ only in
     * passing true here and false there for the loading flag.
     */
    public static void getUserInfo(Context context, String userId, HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/GetUserInfo",requestArgs,true,listener);
    }
    /**
     * Same request as getUserInfo, but with a literal false in the loading-flag position.
     */
    public static void getUserInfoFalse(Context context, String userId, HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/GetUserInfo",requestArgs,false,listener);
    }
    /**
     * Only userId is encrypted. Several parameter names differ from their keys: nickName goes to
     * company, workDate to designTime, address to enterpriseAddress, phone to enterpriseTel, fax
     * to enterpriseFax, domain to enterpriseUrl, weibo to enterpriseWeibo and wechat to
     * enterpriseWetchat.
     */
    public static void reSetUserInfo(Context context, String userId, String nickName, String companyType, String companyScale, String workDate, String address, String phone, String fax, String domain, String weibo, String wechat, HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("company", nickName);
        requestArgs.put("companyType", companyType);
        requestArgs.put("companyScale", companyScale);
        requestArgs.put("designTime", workDate);
        requestArgs.put("enterpriseAddress", address);
        requestArgs.put("enterpriseTel", phone);
        requestArgs.put("enterpriseFax", fax);
        requestArgs.put("enterpriseUrl", domain);
        requestArgs.put("enterpriseWeibo", weibo);
        requestArgs.put("enterpriseWetchat", wechat);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/EnterpriseInfoRest",requestArgs,true,listener);
    }
    /**
     * Both userId and phone are encrypted. key and vcode (sent as validateCode) stay plain, as in
     * the other code-checked calls.
     */
    public static void bandingPhone(Context context, String userId, String phone, String key, String vcode, HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("phone", MyRsaUtils.encryptByPublic(phone));
        requestArgs.put("key",key);
        requestArgs.put("validateCode",vcode);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/BandingPhone",requestArgs,true,listener);
    }
    /**
     * The parameter named phone carries the value sent, encrypted, under the key "email". key and
     * vcode accompany it unencrypted.
     */
    public static void bindingEmail(Context context, String userId, String phone, String key, String vcode, HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("email", MyRsaUtils.encryptByPublic(phone));
        requestArgs.put("key",key);
        requestArgs.put("validateCode",vcode);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/UpdateBindingEmail",requestArgs,true,listener);
    }
    /**
     * Posts only the encrypted userId; the caller chooses the loading flag.
     */
    public static void GetPrivacySet(Context context, String userId, boolean isShowLoading, HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/GetPrivacySet",requestArgs,isShowLoading,listener);
    }
    /**
     * Only userId is encrypted. setType is sent every time, and the switch below decides which of
     * the three settings also go.
     */
    public static void SetPrivacy(Context context, String userId, int type, boolean order, int subscribe, int phone, HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("setType",type);
        // setType selects the payload. Value 1 adds only isOrder, 2 only jobState, 3 only
        // telSetting, and 0 adds all three. Any other value matches no case, so only userId and
        // setType are posted. For example, type 3 with phone 1 gives {userId, setType:3,
        // telSetting:1}, and order and subscribe are dropped.
        switch (type){
            case 1:
                // order is put as a Boolean, while jobState and telSetting are Integers.
                requestArgs.put("isOrder",order);
                break;
            case 2:
                requestArgs.put("jobState",subscribe);
                break;
            case 3:
                requestArgs.put("telSetting", phone);
                break;
            case 0:
                requestArgs.put("isOrder",order);
                requestArgs.put("jobState",subscribe);
                requestArgs.put("telSetting", phone);
                break;
        }
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/SetPrivacy",requestArgs,true,listener);
    }


    /**
     * email is encrypted; emailType is sent as a plain String.
     */
    public static void getEmailCode(Context context, String email, String emailType, HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("email", MyRsaUtils.encryptByPublic(email));
        requestArgs.put("emailType", emailType);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/GetEmailCode",requestArgs,true,listener);
    }



    /**
     * The argument named userId is encrypted and sent under the key "pID". payType goes in as
     * given.
     */
    public static void getPayInfo(Context context, String userId,String payType, HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("pID", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("payType", payType);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Project/ProjectPay",requestArgs,true,listener);
    }



    /**
     * userId is encrypted and payType is a plain String. The loading flag is fixed true.
     */
    public static void vipRechargePay(Context context, String userId,String payType, HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("payType", payType);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/VipRechargePay",requestArgs,true,listener);
    }
    /**
     * Uses the same endpoint and map as getHXUser, but always passes true for the loading flag
     * instead of taking it as an argument.
     */
    public static void getFindsList(Context context, String userId, HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Easemob/GetHXUser",requestArgs,true,listener);
    }

    /**
     * Uploads go through upLoadImage with an UpLoadListener instead of post. The map holds only
     * the encrypted userId as a form field, and paths names the files to send. This overload
     * passes no compression flag.
     */
    public static void upLoadImag(Context context,String userId,ArrayList<String> paths,UpLoadListener upLoadListener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",  MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).upLoadImage("https://api.designhub.example/User/UploadFile",requestArgs,paths,upLoadListener);
    }
    /**
     * This overload forwards isCompress as the last argument to upLoadImage. The arguments shift
     * after the listener, so it is easy to call the wrong overload if the listener position is
     * misremembered.
     */
    public static void upLoadImag(Context context,String userId,ArrayList<String> paths,boolean isCompress,UpLoadListener upLoadListener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",  MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).upLoadImage("https://api.designhub.example/User/UploadFile",requestArgs,paths,upLoadListener,isCompress);
    }
    /**
     * Same target as upLoadImag, plus a plain module field. The Java overload set is resolved by
     * parameter types, and this one is distinguished by its own name.
     */
    public static void upLoadImagResume(Context context,String userId,String module,ArrayList<String> paths,UpLoadListener upLoadListener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",  MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("module", module);
        HttpDataTask.getInstance(context).upLoadImage("https://api.designhub.example/User/UploadFile",requestArgs,paths,upLoadListener);
    }
    /**
     * uploadType is an Integer placed before paths. Because its parameter order differs from the
     * isCompress overload, (String, int, ArrayList, listener) and (String, ArrayList, boolean,
     * listener) cannot collide.
     */
    public static void upLoadImag(Context context,String userId,int uploadType,ArrayList<String> paths,UpLoadListener upLoadListener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",  MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("uploadType", uploadType);
        HttpDataTask.getInstance(context).upLoadImage("https://api.designhub.example/User/UploadFile",requestArgs,paths,upLoadListener);
    }
    
    /**
     * userId, pId (as "pID") and price (as "amount") are all encrypted. reason is the only plain
     * value.
     */
    public static void stopApply(Context context,String userId,String pId,String reason,String price,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("pID",MyRsaUtils.encryptByPublic(pId));
        requestArgs.put("reason", reason);
        requestArgs.put("amount",MyRsaUtils.encryptByPublic(price));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Project/StopApply",requestArgs,true,listener);
    }
    /**
     * The argument named phaseId is encrypted and sent under "pID", the same key the project-level
     * calls use.
     */
    public static void pauseApply(Context context,String userId,String phaseId,String reason,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("pID",MyRsaUtils.encryptByPublic(phaseId));
        requestArgs.put("reason", reason);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Project/PauseApply",requestArgs,true,listener);
    }
    /**
     * Sends only the encrypted phaseId; the loading flag is fixed true.
     */
    public static void seeResult(Context context,String phaseId,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("phaseId", MyRsaUtils.encryptByPublic(phaseId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Project/ViewResult",requestArgs,true,listener);
    }
    /**
     * phaseId is encrypted and state is sent as checkState unchanged.
     */
    public static void checkResult(Context context,String phaseId,String state,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("phaseId", MyRsaUtils.encryptByPublic(phaseId));
        requestArgs.put("checkState",state);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Project/CheckResult",requestArgs,true,listener);
    }
    /**
     * Both ids are encrypted, with pId under "pID".
     */
    public static void projectConfirm(Context context,String userId,String pId,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",  MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("pID",MyRsaUtils.encryptByPublic(pId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Project/Confirm",requestArgs,true,listener);
    }
    /**
     * Neither value is encrypted. The order number goes under "orderNO", with that exact casing;
     * rechargePayResult and paymentPayResult use "OrderNO".
     */
    public static void payResult(Context context,String orderId,String payType,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("orderNO",  orderId);
        requestArgs.put("payType",payType);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Project/ProjectPayResult",requestArgs,true,listener);
    }


    /**
     * Posts only the encrypted userId.
     */
    public static void getBasicInfo(Context context,String userId,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",  MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Support/GetBasicInfo",requestArgs,isShowLoading,listener);
    }
    /**
     * Posts only the encrypted userId; the loading flag is fixed true.
     */
    public static void getEvaluateTag(Context context,String userId,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",  MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Support/GetEvaluateTag",requestArgs,true,listener);
    }
    /**
     * userId and pId are encrypted. score goes under star and tag under tags as Strings, content
     * becomes message, and isAnonymity is sent as a Boolean under anonymous.
     */
    public static void projectEvaluate(Context context,String userId,String pId,String score,String tag,String content,boolean isAnonymity, HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",  MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("pID",  MyRsaUtils.encryptByPublic(pId));
        requestArgs.put("star",score);
        requestArgs.put("tags",tag);
        requestArgs.put("message",content);
        requestArgs.put("anonymous",isAnonymity);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Project/Evaluate",requestArgs,true,listener);
    }
    /**
     * Same shape as upLoadImag but aimed at the head-image endpoint. Only the encrypted userId
     * travels as a form field.
     */
    public static void uploadHeadImg(Context context,String userId,ArrayList<String> paths,UpLoadListener upLoadListener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",  MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).upLoadImage("https://api.designhub.example/User/UploadHeadImg",requestArgs,paths,upLoadListener);
    }
    /**
     * Head-image upload that also forwards isCompress to upLoadImage after the listener.
     */
    public static void uploadHeadImg(Context context,String userId,ArrayList<String> paths,boolean isCompress,UpLoadListener upLoadListener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",  MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).upLoadImage("https://api.designhub.example/User/UploadHeadImg",requestArgs,paths,upLoadListener,isCompress);
    }

    /**
     * Paging values are Strings here. Only userId is encrypted.
     */
    public static void getRechargeLog(Context context,String userId,String pageIndex,String pageSize,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",  MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("pageIndex",   pageIndex);
        requestArgs.put("pageSize",   pageSize);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/GetRechargeLog",requestArgs,isShowLoading,listener);
    }
    /**
     * walletType is sent under the key "type". The loading flag is a literal false.
     */
    public static void getUserBalance(Context context,String userId,String walletType,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",  MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("type",   walletType);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/GetUserBalance",requestArgs,false,listener);
    }
    /**
     * type, pageNo and pageSize are Strings passed unchanged beside the encrypted userId.
     */
    public static void getEnterpriseRecordList(Context context,String userId,String type,String pageNo,String pageSize,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",  MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("type",  type);
        requestArgs.put("pageNo",   pageNo);
        requestArgs.put("pageSize",   pageSize);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/GetEnterpriseRecordList",requestArgs,isShowLoading,listener);
    }

    /**
     * userId and cost are both encrypted, cost under "amount". payType is plain.
     */
    public static void rechargePay(Context context,String userId,String payType,String cost,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",  MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("payType",   payType);
        requestArgs.put("amount",MyRsaUtils.encryptByPublic(cost));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/RechargePay",requestArgs,true,listener);
    }
    /**
     * The order number is the only argument, unencrypted, under "OrderNO" with a capital O.
     */
    public static void rechargePayResult(Context context,String orerId,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("OrderNO",   orerId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/RechargePayResult",requestArgs,true,listener);
    }

    /**
     * All three values are encrypted: userId, the old password under "password" and the new one
     * under "newPassword".
     */
    public static void changePasswordReset(Context context,String userId,String oldPw,String newPw,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("password", MyRsaUtils.encryptByPublic(oldPw));
        requestArgs.put("newPassword",MyRsaUtils.encryptByPublic(newPw));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/ChangePasswordReset",requestArgs,true,listener);
    }


    /**
     * type is fixed at the Integer 2. img1 and img2 go in as given under the two image keys, and
     * certifyInfoStr is sent as an already-serialized String under saveJson.
     */
    public static void subUserCertify(Context context,String userId,String img1,String img2,String certifyInfoStr,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("idCardOneImg", img1);
        requestArgs.put("idCardTwoImg", img2);
        requestArgs.put("type",2);
        requestArgs.put("saveJson",certifyInfoStr);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/SubUserCertify",requestArgs,true,listener);
    }
    /**
     * Fixes type at the Integer 2. getUserCertify further down takes type as a String argument
     * instead, so the two send the same key with different value types.
     */
    public static void GetUserCertify(Context context,String userId,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("type",2);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/GetUserCertify",requestArgs,true,listener);
    }
    /**
     * bankId is the only argument and is sent unencrypted.
     */
    public static void GetBankInfo(Context context,String bankId,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("bankId", bankId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/GetBankInfo",requestArgs,true,listener);
    }
    /**
     * Only userId goes through encryptByPublic; every other field is put as received. bankInfo is
     * placed in the map as the JSONObject itself, nested under one key, not flattened into
     * separate entries.
     */
    public static void SubBankCertify(Context context,String userId,String name,String idCard,String cardNumber
            ,String phone,String address,JSONObject bankInfo,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("name", name);
        requestArgs.put("idCard", idCard);
        requestArgs.put("bankCardNum", cardNumber);
        requestArgs.put("tel", phone);
        requestArgs.put("openAddress", address);
        requestArgs.put("bankInfo", bankInfo);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/SubBankCertify",requestArgs,true,listener);
    }
    /**
     * acountId is sent under "ucid" and address under "openBankAddr", both plain.
     */
    public static void ResetBankAddress(Context context,String userId,String acountId,String address,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("ucid", acountId);
        requestArgs.put("openBankAddr", address);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/ResetBankAddress",requestArgs,true,listener);
    }
    /**
     * Posts only the encrypted userId.
     */
    public static void GetUserBankInfo(Context context,String userId,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/GetUserBankInfo",requestArgs,true,listener);
    }

    //公司首页
    public static void getCompanyMainPage(Context context,String userId,String companyId,HttpTaskListener listener){
        // companyId is encrypted and sent as ruserId, the key the contact calls also use for the
        // other party.
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("ruserId",MyRsaUtils.encryptByPublic(companyId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/GetEnterpriseIndex",requestArgs,true,listener);
    }
    //公司首页查看更多
    public static void getMoreComment(Context context,String userId,String pageSize,String pageIndex,HttpTaskListener listener){
        // pageSize and pageIndex are Strings. The loading flag is a literal false.
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("pageSize",pageSize);
        requestArgs.put("pageIndex",pageIndex);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/GetMoreComment",requestArgs,false,listener);
    }

    //设计师搜索
    public static  void designerSearchList(Context context,String userId ,String cateId ,
                                           String area,String orderBy,String keywords,int isSign
            ,int isEnsure,int isMaster,int isForeign,int serviceId,int industryId,String pageSize,String pageIndex
            ,boolean isShowLoading,HttpTaskListener listener){
        // Only userId is encrypted. cateId, area, orderBy, keywords and the paging values are
        // Strings. isSign, isEnsure, isMaster, isForeign, serviceId and industryId are Integers
        // passed unchanged.
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("cateId",cateId);
        requestArgs.put("area",area);
        requestArgs.put("orderBy",orderBy);
        requestArgs.put("keywords",keywords);
        requestArgs.put("pageSize",pageSize);
        requestArgs.put("pageIndex",pageIndex);
        requestArgs.put("isSign",isSign);
        requestArgs.put("isEnsure",isEnsure);
        requestArgs.put("isMaster",isMaster);
        requestArgs.put("isForeign",isForeign);
        requestArgs.put("serviceId",serviceId);
        requestArgs.put("industryId",industryId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Discovery/DesignerList",requestArgs,isShowLoading,listener);
    }
    //个人，公司通讯录邀请栏接口
    public static void inviteContact(Context context,String userId,String inviteUserId,HttpTaskListener listener){
        // Both values go through encryptByPublic before posting. The loading flag is fixed true.
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("phone",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("inviteUserId",MyRsaUtils.encryptByPublic(inviteUserId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Contact/InviteContact",requestArgs,true,listener);
    }
    /**
     * pageIndex and pageSize are Strings. Only userId is encrypted.
     */
    public static void getDemandList(Context context,String userId,String pageIndex,String pageSize,boolean isShowLoading,HttpTaskListener listener) {
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("pageIndex",pageIndex);
        requestArgs.put("pageSize",pageSize);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Demand/DesignDemandList",requestArgs,true,listener);
    }
    /**
     * did is the only argument and goes in unencrypted.
     */
    public static void getDemandDetail(Context context,String did,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("did",did);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Demand/DemandDetail",requestArgs,true,listener);
    }
    /***
     *
     * @param context
     * @param type
     * @param pageIndex
     * @param pageSize
     * @param isShowLoading
     * @param listener
     */
    public static void findDemandList(Context context,String userId,String type, String type1, String sort,String pageIndex, String pageSize, boolean isShowLoading, HttpTaskListener listener){
        // Only userId is encrypted. type is sent as designType, type1 as orderType and sort as
        // keyword, followed by the String paging values.
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("designType", type);
        requestArgs.put("orderType", type1);
        requestArgs.put("keyword", sort);
        requestArgs.put("pageIndex", pageIndex);
        requestArgs.put("pageSize", pageSize);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Demand/DemandList",requestArgs,isShowLoading,listener);
    }
    /**
     * did is sent under "id" without encryption. The loading flag is a literal false.
     */
    public static void designForDemand(Context context,String userId,String did,HttpTaskListener listener) {
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("id",did);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Demand/DesignForDemand",requestArgs,false,listener);
    }

    /**
     * The body is built as a JSONObject so the referImg JSONArray can be nested in it, and post is
     * then called through its JSONObject overload. candoUserId is encrypted, quoteManner takes the
     * int type, and designQuote and candoDescribe are the caller's strings.
     */
    public static  void cando(Context context, String userId, String did, int type
            , String value, String text, JSONArray jsonArray, HttpTaskListener listener){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("candoUserId",MyRsaUtils.encryptByPublic(userId));
            jsonObject.put("id", did);
            jsonObject.put("quoteManner", type);
            jsonObject.put("designQuote", value);
            jsonObject.put("candoDescribe", text);
            jsonObject.put("referImg",jsonArray);
        }catch (Exception exception){
            exception.printStackTrace();
        }
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Demand/Cando",jsonObject,true,listener);
    }

    //阶段Id
    public static void submitResult(Context context,String userId,String pId,String title,String content,JSONArray jsonArray,HttpTaskListener listener){
        // Like cando, this uses a JSONObject so attachInfo can carry the JSONArray. The two
        // encrypted values go under projectId and phaseId. A failure inside the try only prints
        // its trace and the partial object is still sent.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("projectId",MyRsaUtils.encryptByPublic(userId));
            jsonObject.put("phaseId",MyRsaUtils.encryptByPublic(pId));
            jsonObject.put("title",title);
            jsonObject.put("description", content);
            jsonObject.put("attachInfo", jsonArray);
        }catch (Exception exception){
            exception.printStackTrace();
        }
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Project/SubmitResult",jsonObject,true,listener);

    }

    public static void restDesignInfo(Context context, String userId, String nickName, String designfield, String heardpro
            , String headImg,String groupgood,String sex,String address,String introduce,String service,String idea,HttpTaskListener listener){
        // Eleven profile values are posted, and only userId goes through encryptByPublic. Every
        // other argument is put as received under the key on its own line.
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("userName",nickName);
        requestArgs.put("designRange",designfield);
        requestArgs.put("designOfGood",heardpro);
        requestArgs.put("workYear", headImg);
        requestArgs.put("professionalStatus", groupgood);
        requestArgs.put("serviceMod", sex);
        requestArgs.put("area", address);
        requestArgs.put("infoProfile", introduce);
        requestArgs.put("serviceAngancy", service);
        requestArgs.put("serviceClick", idea);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/DesignInfoRest",requestArgs,true,listener);
    }
    public static void getDesignDetials(Context context, String userId, HttpTaskListener listener){
        // Posts only the encrypted userId.
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/GetDesignDetials",requestArgs,true,listener);
    }
    /**
     * Both userId and amount are encrypted, so the amount leaves this method as an encrypted
     * string, not a number.
     */
    public static void withdrawal(Context context, String userId, String amount, HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("amount",MyRsaUtils.encryptByPublic( amount));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/Withdrawal",requestArgs,true,listener);
    }

    /***
     *
     * @param context
     * @param userId
     * @param type
     * @param pageNo
     * @param pageSize
     * @param isShowLoading
     * @param listener
     */
    public static void getDesignerRecordList(Context context, String userId, String type,String pageNo,String pageSize, boolean isShowLoading, HttpTaskListener listener){
        // type and the paging values are Strings. userId is the only encrypted field.
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("type",type);
        requestArgs.put("pageNo",pageNo);
        requestArgs.put("pageSize",pageSize);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/GetDesignerRecordList",requestArgs,false,listener);
    }

    /***
     * 评论详情
     * @param context
     * @param userId
     * @param evaluateId
     * @param isShowLoading
     * @param listener
     */
    public static void evaluateDetail(Context context,String userId,String evaluateId, boolean isShowLoading, HttpTaskListener listener){
        // Both userId and evaluateId are encrypted.
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("evaluateId",MyRsaUtils.encryptByPublic(evaluateId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Project/EvaluateDetail",requestArgs,isShowLoading,listener);
    }

    /**
     * pId is encrypted and sent under "mID".
     */
    public static void MessageRead(Context context,String userId,String pId, boolean isShowLoading, HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("mID",MyRsaUtils.encryptByPublic(pId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Message/MessageRead",requestArgs,isShowLoading,listener);
    }

    /**
     * The argument named pageNo is sent under the key "pageIndex"; pageSize keeps its name. Both
     * are Strings.
     */
    public static void getProjectMessageList(Context context,String userId,String pageNo,String pageSize, boolean isShowLoading, HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("pageIndex",pageNo);
        requestArgs.put("pageSize",pageSize);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Project/Message",requestArgs,false,listener);
    }

    /**
     * Both ids are encrypted, applyId under "applyID".
     */
    public static void getProjectApplyDetail(Context context,String userId,String applyId, HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("applyID", MyRsaUtils.encryptByPublic(applyId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Project/ApplyDetail",requestArgs,false,listener);
    }

    /**
     * userId and applyId are encrypted. replyContent and handleState are plain Strings.
     */
    public static void getProjectApplyHandle(Context context,String userId,String applyId,String replyContent,String handleState, HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("applyID", MyRsaUtils.encryptByPublic(applyId));
        requestArgs.put("replyContent", replyContent);
        requestArgs.put("handleState", handleState);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Project/ApplyHandle",requestArgs,true,listener);
    }
    /**
     * Three values are encrypted: userId, applyId and amount, the last under "replyAmount".
     * replyContent is plain.
     */
    public static void projectStopCompensate(Context context,String userId,String applyId,String replyContent,String amount, HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("applyID", MyRsaUtils.encryptByPublic(applyId));
        requestArgs.put("replyContent", replyContent);
        requestArgs.put("replyAmount", MyRsaUtils.encryptByPublic(amount));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Project/StopCompensate",requestArgs,true,listener);
    }
    /**
     * Both the user and the other party are encrypted, the other as ruserId.
     */
    public static void addContact(Context context,String userId,String rUserId, HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("ruserId", MyRsaUtils.encryptByPublic(rUserId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Easemob/AddHXFriend",requestArgs,true,listener);
    }

    /**
     * Posts only the encrypted userId; getFindsList targets the same endpoint with a fixed loading
     * flag.
     */
    public static void getHXUser(Context context,String userId, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Easemob/GetHXUser",requestArgs,isShowLoading,listener);
    }
    /**
     * Uses the same userId and ruserId pair as addContact, both encrypted.
     */
    public static void delFriend(Context context,String userId,String rUserId, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("ruserId", MyRsaUtils.encryptByPublic(rUserId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Easemob/DeleteHXFriend",requestArgs,isShowLoading,listener);
    }
    /**
     * rUserId is encrypted and sent as setUserId instead of ruserId.
     */
    public static void setFreeContact(Context context,String userId,String rUserId, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("setUserId", MyRsaUtils.encryptByPublic(rUserId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Contact/SetFreeContact",requestArgs,isShowLoading,listener);
    }

    /**
     * Neither value is encrypted: the key returned by the code flow and the code are sent as
     * given.
     */
    public static void msgCodeValidate(Context context,String msgKey, String code, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("key", msgKey);
        requestArgs.put("validateCode", code);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/MsgCodeValidate",requestArgs,isShowLoading,listener);
    }
    /**
     * type is a caller-supplied String here, while GetUserCertify fixes it at the Integer 2.
     */
    public static void getUserCertify(Context context,String userId, String type, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("type", type);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/GetUserCertify",requestArgs,isShowLoading,listener);
    }
    /**
     * Both values are sent as plain Strings.
     */
    public static void getVersionInfo(Context context,String packageName, String versionNo, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("packageName", packageName);
        requestArgs.put("versionNo", versionNo);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Support/GetVersionInfo",requestArgs,isShowLoading,listener);
    }
    /**
     * Both ids are encrypted, pId under "pID".
     */
    public static void ApplyRestar(Context context,String userId, String pId, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("pID", MyRsaUtils.encryptByPublic(pId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Project/ApplyRestar",requestArgs,isShowLoading,listener);
    }
    /**
     * The roles are inverted compared with addContact. The argument is sent as userId, and the
     * signed-in user from UserInfoManager becomes ruserId.
     */
    public static void UnAcceptHXFriend(Context context,String userId, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("ruserId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Easemob/UnAcceptHXFriend",requestArgs,isShowLoading,listener);
    }
    /**
     * The user is taken from UserInfoManager. pageNo is sent under "pageIndex" as an Integer.
     */
    public static void UserInteractiveList(Context context,int pageNo,int pageSize, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        requestArgs.put("pageSize", pageSize);
        requestArgs.put("pageIndex", pageNo);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Easemob/UserInteractiveList",requestArgs,isShowLoading,listener);
    }

    /**
     * As in UnAcceptHXFriend, the signed-in user is sent as ruserId and the argument as userId.
     */
    public static void ReadUserMsg(Context context,String userId, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("ruserId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Message/ReadUserMsg",requestArgs,isShowLoading,listener);
    }
    /**
     * The signed-in user is userId here and the argument is ruserId, the reverse of ReadUserMsg.
     * type is an Integer and msg a plain String.
     */
    public static void SetInteractiveRecord(Context context,String userId, int type, String msg, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        requestArgs.put("ruserId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("interactiveType",  type);
        requestArgs.put("interactiveMsg",msg);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Message/SetInteractiveRecord",requestArgs,isShowLoading,listener);
    }
    /**
     * Posts only the encrypted userId.
     */
    public static void GetResume(Context context,String userId,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Job/GetResume",requestArgs,isShowLoading,listener);
    }
    /**
     * The resume calls address data by the encrypted rUserId under "urid" plus a plain item id
     * under "id". Every Get/Save pair below follows that scheme.
     */
    public static void GetResumeWork(Context context,String rUserId,String workId,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("urid", MyRsaUtils.encryptByPublic(rUserId));
        requestArgs.put("id",workId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Job/GetResumeWork",requestArgs,isShowLoading,listener);
    }
    /**
     * startYear and endYear go in as Strings under startTime and endTime. work is sent as position
     * and mission as content.
     */
    public static void SaveResumeWork(Context context, String rUserId, String refId, String startYear, String endYear, String company, String work, String mission, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("urid", MyRsaUtils.encryptByPublic(rUserId));
        requestArgs.put("id",refId);
        requestArgs.put("startTime", startYear);
        requestArgs.put("endTime", endYear);
        requestArgs.put("company", company);
        requestArgs.put("position", work);
        requestArgs.put("content", mission);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Job/SaveResumeWork",requestArgs,isShowLoading,listener);
    }
    /**
     * Same urid-plus-id addressing as GetResumeWork, for education entries.
     */
    public static void GetResumeEdu(Context context,String rUserId,String educationId,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("urid", MyRsaUtils.encryptByPublic(rUserId));
        requestArgs.put("id",educationId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Job/GetResumeEdu",requestArgs,isShowLoading,listener);
    }
    /**
     * Start and end values map to startTime and endTime. school, major and education pass through
     * as Strings.
     */
    public static void SaveResumeEdu(Context context,String rUserId,String id,String startYear,String endYear,String school,String major,String education,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("urid", MyRsaUtils.encryptByPublic(rUserId));
        requestArgs.put("id",id);
        requestArgs.put("startTime", startYear);
        requestArgs.put("endTime",endYear);
        requestArgs.put("school", school);
        requestArgs.put("major", major);
        requestArgs.put("education", education);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Job/SaveResumeEdu",requestArgs,isShowLoading,listener);
    }
    /**
     * Same urid-plus-id addressing, for training entries.
     */
    public static void GetResumeTrain(Context context,String rUserId,String trainId, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("urid", MyRsaUtils.encryptByPublic(rUserId));
        requestArgs.put("id",trainId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Job/GetResumeTrain",requestArgs,isShowLoading,listener);
    }
    /**
     * school is sent under "jigou", punish under "subject" and certificate unchanged. start and
     * end map to startTime and endTime.
     */
    public static void SaveResumeTrain(Context context,String rUserId,String id,String start,String end,String school,String punish,String certificate,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("urid", MyRsaUtils.encryptByPublic(rUserId));
        requestArgs.put("id",id);
        requestArgs.put("startTime", start);
        requestArgs.put("endTime",end);
        requestArgs.put("jigou", school);
        requestArgs.put("subject", punish);
        requestArgs.put("certificate", certificate);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Job/SaveResumeTrain",requestArgs,isShowLoading,listener);
    }
    /**
     * position and locationCode are Strings under the want-prefixed keys. The two int arguments go
     * in as Integers.
     */
    public static void SaveResumeWant(Context context,String rUserId,String position,String locationCode,int startAge,int endAge,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("urid", MyRsaUtils.encryptByPublic(rUserId));
        requestArgs.put("wantPosition",position);
        requestArgs.put("wantLocationCode", locationCode);
        requestArgs.put("wantMinSalary", startAge);
        requestArgs.put("wantMaxSalary", endAge);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Job/SaveResumeWant",requestArgs,isShowLoading,listener);
    }
    /**
     * Same urid-plus-id addressing, for project entries.
     */
    public static void GetResumeProject(Context context,String rUserId,String id,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("urid", MyRsaUtils.encryptByPublic(rUserId));
        requestArgs.put("id",id);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Job/GetResumeProject",requestArgs,isShowLoading,listener);
    }
    /**
     * projectName becomes project, companyName company, projectRole role and description content.
     * The id stays plain as in the other Save calls.
     */
    public static void SaveResumeProject(Context context,String rUserId,String projectId,String startTime,String endTime,String projectName,String companyName,String projectRole,String description,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("urid", MyRsaUtils.encryptByPublic(rUserId));
        requestArgs.put("id",projectId);
        requestArgs.put("startTime",startTime);
        requestArgs.put("endTime",endTime);
        requestArgs.put("project",projectName);
        requestArgs.put("company",companyName);
        requestArgs.put("role",projectRole);
        requestArgs.put("content",description);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Job/SaveResumeProject",requestArgs,isShowLoading,listener);
    }
    /**
     * Unlike the Get and Save resume calls, which send the item id plain, this delete encrypts the
     * id it sends.
     */
    public static void DeleteResumeExp(Context context,String projectId, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("id",MyRsaUtils.encryptByPublic(projectId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Job/DeleteResumeExp",requestArgs,isShowLoading,listener);
    }
    /**
     * Only the urid is encrypted. sex, education, workAge and workState are Integers, birth is a
     * String under birthday, and phone goes under mobile.
     */
    public static void SaveResumeBase(Context context,String rUserId,String headImg,String realName,int sex,int education,int workAge,String birth,int workState,String phone,String email,String evaluate,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("urid", MyRsaUtils.encryptByPublic(rUserId));
        requestArgs.put("realImg",headImg);
        requestArgs.put("realName",realName);
        requestArgs.put("sex",sex);
        requestArgs.put("education",education);
        requestArgs.put("workAge",workAge);
        requestArgs.put("birthday",birth);
        requestArgs.put("marry",workState);
        requestArgs.put("mobile",phone);
        requestArgs.put("email",email);
        requestArgs.put("evaluation",evaluate);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Job/SaveResumeBase",requestArgs,isShowLoading,listener);
    }
    /**
     * Both ids are encrypted, mainId under urid and rUserId under userId. preView is sent as the
     * Integer isDoClaim.
     */
    public static void ResumePreview(Context context,String mainId,String rUserId,int preView,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("urid", MyRsaUtils.encryptByPublic(mainId));
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(rUserId));
        requestArgs.put("isDoClaim",preView);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Job/ResumePreviewNew",requestArgs,isShowLoading,listener);

    }

    public static void GetJobList(Context context, String userId, String address, String addressCode
            , int salaryMin, int salaryMax, int education, int workAge, String industry, String keyword
            , int pageNum, int pageSize, boolean isShowLoading, HttpTaskListener listener){
        // Only userId is encrypted. industry is sent under "kwids" and pageNum under "page". The
        // salary, education and workAge bounds pass through as Integers.
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("workArea",address);
        requestArgs.put("workAreaCode",addressCode);
        requestArgs.put("salaryMin",salaryMin);
        requestArgs.put("salaryMax",salaryMax);
        requestArgs.put("education",education);
        requestArgs.put("workAge",workAge);
        requestArgs.put("kwids",industry);
        requestArgs.put("keyword",keyword);
        requestArgs.put("page",pageNum);
        requestArgs.put("pageSize",pageSize);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Job/GetJobList",requestArgs,isShowLoading,listener);
    }

    /**
     * homeId is encrypted as userId, homeType is sent as "curstate" and homePageNum as "page".
     */
    public static void GetMyJobList(Context context,String homeId,int homeType,int homePageNum,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(homeId));
        requestArgs.put("curstate",homeType);
        requestArgs.put("page",homePageNum);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Job/GetMyJobList",requestArgs,isShowLoading,listener);
    }
    /**
     * Both the position id (under "pid") and userId are encrypted.
     */
    public static void GetPositionInfo(Context context,String pId,String userId,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("pid", MyRsaUtils.encryptByPublic(pId));
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Job/GetPositionInfo",requestArgs,isShowLoading,listener);
    }
    /**
     * Posts only the encrypted position id under "pid".
     */
    public static void GetSimilarJobs(Context context,String pId,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("pid", MyRsaUtils.encryptByPublic(pId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Job/GetSimilarJobs",requestArgs,isShowLoading,listener);
    }
    /**
     * Same pair as GetPositionInfo, both encrypted, sent to the delivery endpoint.
     */
    public static void DeliveryResume(Context context,String pId,String userId,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("pid", MyRsaUtils.encryptByPublic(pId));
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Job/DeliveryResume",requestArgs,isShowLoading,listener);
    }
    /**
     * userId is encrypted and artId is sent plain.
     */
    public static void GetDetail(Context context,String userId,String artId,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("artId",artId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Creation/GetDetailNew",requestArgs,isShowLoading,listener);
    }
    public static void getCreationList(Context context,String userId
            ,String cId,String page,String pageSize,String keyword,String sjlx
            ,String sysc,String jgfw,String ztys,String gnx,String cpcz,String sjfg
            ,String orderBy,boolean isShowLoading,HttpTaskListener listener){
        // Every filter is a caller-supplied String sent unchanged. cId goes under "type", page
        // under "pageIndex" and orderBy under lowercase "orderby". Only userId is encrypted.
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("type", cId);
        requestArgs.put("pageIndex", page);
        requestArgs.put("pageSize", pageSize);
        requestArgs.put("keyword", keyword);
        requestArgs.put("sjlx",sjlx);
        requestArgs.put("sysc",sysc);
        requestArgs.put("jgfw",jgfw);
        requestArgs.put("ztys", ztys);
        requestArgs.put("gnx", gnx);
        requestArgs.put("cpcz", cpcz);
        requestArgs.put("sjfg", sjfg);
        requestArgs.put("orderby", orderBy);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Creation/GetCreationList",requestArgs,isShowLoading,listener);
    }

    /**
     * Reuses getCreationList's endpoint with fixed defaults: keyword "", each filter key set to
     * the Integer 0 where getCreationList sends Strings, and a constant orderby. duserId carries
     * the encrypted designerId. page and pageSize are Integers.
     */
    public static void getDesignerCreationList(Context context,String designerId,String userId,String cId,int page,int pageSize,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("pageIndex", page);
        requestArgs.put("pageSize", pageSize);
        requestArgs.put("type", cId);
        requestArgs.put("keyword", "");
        requestArgs.put("sjlx", 0);
        requestArgs.put("sysc", 0);
        requestArgs.put("jgfw", 0);
        requestArgs.put("ztys", 0);
        requestArgs.put("gnx", 0);
        requestArgs.put("cpcz", 0);
        requestArgs.put("sjfg", 0);
        requestArgs.put("orderby", "zxzp");
        requestArgs.put("duserId", MyRsaUtils.encryptByPublic(designerId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Creation/GetCreationList",requestArgs,isShowLoading,listener);
    }

    /**
     * Nothing in this map goes through encryptByPublic. All three values are sent as passed.
     */
    public static void getSearchItem(Context context,String userId,String keyword,String type,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("type",userId);
        requestArgs.put("keyword", keyword);
        requestArgs.put("sjlx", type);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Creation/GetSearchItem",requestArgs,isShowLoading,listener);
    }

    /**
     * userId and goodId are encrypted; payType is plain. The loading flag is fixed true.
     */
    public static void unifiedOrder(Context context,String userId,String payType,String goodId,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("goodId",MyRsaUtils.encryptByPublic(goodId));
        requestArgs.put("payType",payType);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Course/CourseOrder",requestArgs,true,listener);
    }
    /**
     * The order number is sent unencrypted under "OrderNO", the same key rechargePayResult uses.
     */
    public static void paymentPayResult(Context context,String orerId,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("OrderNO",   orerId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Payment/PayResult",requestArgs,true,listener);
    }
    /**
     * userId is encrypted; pageSize is a String passed unchanged.
     */
    public static void getDesignHome(Context context,String userId,String pageSize,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("pageSize", pageSize);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Home/GetDesignNewHome",requestArgs,isShowLoading,listener);
    }

    /**
     * Only userId is encrypted. courseId and lessonId pass through as given.
     */
    public static void courseSharedLog(Context context,String userId,String courseId,String lessonId,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId", MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("courseId", courseId);
        requestArgs.put("lessonId", lessonId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Course/CourseSharedLog",requestArgs,isShowLoading,listener);
    }

    /***
     * 确认支付
     * @param context
     * @param userId
     * @param pId
     * @param payType
     * @param coupon
     * @param listener
     */
    public static void EnsureProjectPay(Context context,String userId,String pId,int payType,int coupon,HttpTaskListener listener){
        // pId is encrypted and sent as goodId. coupon goes under "count" and payType is an
        // Integer. The loading flag is fixed true.
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("goodId",MyRsaUtils.encryptByPublic(pId));
        requestArgs.put("payType",payType);
        requestArgs.put("count",coupon);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Designer/EnsureProjectPay",requestArgs,true,listener);
    }
    /***
     * 获取优惠劵列表
     * @param context
     * @param userId
     * @param type
     * @param state
     * @param page
     * @param pageSize
     * @param isPullToRefresh
     * @param listener
     */
    public static void GetCouponsList(Context context,String userId,String type,int state,int page,int pageSize,boolean isPullToRefresh,HttpTaskListener listener){
        // type is a String, while state and the paging values are Integers. isPullToRefresh sits
        // in the loading-flag position.
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("type",type);
        requestArgs.put("state",state);
        requestArgs.put("pageIndex",page);
        requestArgs.put("pageSize",pageSize);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Coupons/GetCouponsList",requestArgs,isPullToRefresh,listener);
    }
    /**
     * The user comes from UserInfoManager, and type is the fixed comma-separated String "1,2".
     */
    public static void GetCouponseDetail(Context context,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        requestArgs.put("type","1,2");
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Coupons/GetCouponseDetail",requestArgs,isShowLoading,listener);
    }
    /**
     * Mirrors EnsureProjectPay's keys: couponseId is encrypted as goodId, and payType and count
     * are Integers.
     */
    public static void CouponseOrder(Context context,String userId ,String couponseId,int payType,int count,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("goodId",MyRsaUtils.encryptByPublic(couponseId));
        requestArgs.put("payType",payType);
        requestArgs.put("count",count);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Coupons/CouponseOrder",requestArgs,isShowLoading,listener);
    }

    /**
     * Posts only the encrypted userId.
     */
    public static void GetCouponReceiveLog(Context context,String userId,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Coupons/GetCouponReceiveLog",requestArgs,isShowLoading,listener);
    }
    /**
     * userId, pId (as relationId) and couponId (as designId) are all encrypted. status is sent
     * under "type".
     */
    public static void IsUseCouponse(Context context,String userId,String pId,String couponId,int status,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("relationId",MyRsaUtils.encryptByPublic(pId));
        requestArgs.put("designId",MyRsaUtils.encryptByPublic(couponId));
        requestArgs.put("type",status);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/2.0.0/Coupons/IsUseCouponse",requestArgs,isShowLoading,listener);
    }

    /**
     * userId, pId (relationId) and designId are encrypted, while the int couponId goes in plain as
     * userCouponseId.
     */
    public static void UseCouponse(Context context,String userId,String pId,int type,int couponId,String designId,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("relationId",MyRsaUtils.encryptByPublic(pId));
        requestArgs.put("type",type);
        requestArgs.put("userCouponseId",couponId);
        requestArgs.put("designId",MyRsaUtils.encryptByPublic(designId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/2.0.0/Coupons/UseCouponse",requestArgs,isShowLoading,listener);
    }
    /***
     * 合作伙伴列表
     * @param context
     * @param userId
     * @param type
     * @param page
     * @param pageSize
     * @param isPullToRefresh
     * @param listener
     */
    public static void PartnerList(Context context,String userId,int type,int page,int pageSize,boolean isPullToRefresh,HttpTaskListener listener){
        // type and the paging values are Integers. isPullToRefresh again fills the loading-flag
        // position.
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("type",type);
        requestArgs.put("pageIndex",page);
        requestArgs.put("pageSize",pageSize);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Coupons/PartnerList",requestArgs,isPullToRefresh,listener);
    }

    /**
     * The value passed as shortUrl goes into the map under the key "longUrl", the only argument
     * sent.
     */
    public static void GetShortUrl(Context context,String shortUrl,boolean  isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("longUrl", shortUrl);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Support/GetShortUrl", param, isShowLoading, listener);
    }
    /**
     * Posts only the encrypted userId.
     */
    public static void GetCouponPoster(Context context,String userId,boolean  isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Coupons/GetCouponPoster", param, isShowLoading, listener);
    }
    /**
     * ProtocolChangeId starts with a capital P and is an Integer. equipment and edition are plain
     * Strings.
     */
    public static void AddProtocolConfirm(Context context, String userId, int protocolChangeId, String equipment, String edition, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> param=new HashMap<String,Object>();
        param.put("userId", MyRsaUtils.encryptByPublic(userId));
        param.put("ProtocolChangeId", protocolChangeId);
        param.put("equipment", equipment);
        param.put("edition", edition);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/AddProtocolConfirm", param, isShowLoading, listener);
    }
    /**
     * userId is encrypted and artId is sent plain.
     */
    public static void CareCreation(Context context,String userId,String artId,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("artId",artId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Creation/CareCreation",requestArgs,isShowLoading,listener);
    }
    public static void MyCollectionList(Context context,String userId,int pageIndex,String type,boolean isShowLoading,HttpTaskListener listener){
        // The map is declared as a raw HashMap, so values are unchecked. pageIndex is turned into
        // a String by concatenation: pageIndex 3 is sent as "3".
        HashMap requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("pageIndex","" + pageIndex);
        requestArgs.put("type",type);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/user/MyCollection",requestArgs,isShowLoading,listener);
    }
    /**
     * demandId is an Integer sent unencrypted beside the encrypted userId.
     */
    public static void DemandCare(Context context,int demandId,String userId,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("demandId",demandId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Demand/DemandCare",requestArgs,isShowLoading,listener);
    }
    /**
     * page is an Integer sent beside the encrypted userId.
     */
    public static void MyDemandCareList(Context context,String userId,int page,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("page",page);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Demand/MyDemandCareList",requestArgs,isShowLoading,listener);
    }
    /**
     * The equipment key is fixed to the String "2", and the parameter named equipment fills
     * "type". The loading flag is a literal false.
     */
    public static void creationViewLog(Context context, String userId, String artId,String equipment,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("artId",artId);
        // touristID, taken from Utils.getDeviceId, is added only when userId is non-empty. With a
        // null or empty userId the key is left out.
        if (!TextUtils.isEmpty(userId)) {
            requestArgs.put("touristID", Utils.getDeviceId(context));
        }
        requestArgs.put("equipment","2");
        requestArgs.put("type",equipment);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Creation/ViewLog",requestArgs,false,listener);
    }
    /**
     * Only userId is encrypted. artId is an Integer, and the contact fields pass through as given.
     */
    public static void AddComplain(Context context, String userId, int artId, String content, String name, String contact, String email, List<String> list, boolean isShowLoading,HttpTaskListener listener) {
        HashMap<String, Object> requestArgs = new HashMap<String, Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("artId",artId);
        requestArgs.put("description",content);
        requestArgs.put("complainName",name);
        requestArgs.put("complainPhone",contact);
        requestArgs.put("complainEmail",email);
        // photos is added only for a non-null, non-empty list. The List object itself is put into
        // the map, not a copy made here.
        if (null != list && list.size() > 0) {
            requestArgs.put("photos",list);
        }
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Creation/AddComplain",requestArgs,isShowLoading,listener);
    }
    /**
     * userId and both password values are encrypted, as password1 and password2.
     */
    public static void SetPassword(Context context, String userId, String password1, String password2, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("password1",MyRsaUtils.encryptByPublic(password1));
        requestArgs.put("password2",MyRsaUtils.encryptByPublic(password2));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/SetPassword",requestArgs,isShowLoading,listener);
    }
    /**
     * zoneId is an Integer sent beside the encrypted userId.
     */
    public static void GetCommonAds(Context context, String userId, int zoneId, boolean isShowLoading,HttpTaskListener listener) {
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("zoneId",zoneId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Ads/GetAds",requestArgs,isShowLoading,listener);
    }
    /**
     * The encrypted userId is the only argument; isPullToRefresh fills the loading-flag position.
     */
    public static void GetIndustryService(Context context, String userId,boolean isPullToRefresh,HttpTaskListener listener) {
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/GetIndustryService",requestArgs,isPullToRefresh,listener);
    }
    /**
     * type is an Integer and nameId is sent as the String "ids" unchanged.
     */
    public static void SaveIndustryService(Context context, String userId, int type, String nameId, boolean isPullToRefresh,HttpTaskListener listener) {
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("type",type);
        requestArgs.put("ids",nameId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/User/SaveIndustryService",requestArgs,isPullToRefresh,listener);
    }
    /**
     * Built as a JSONObject so serviceOfferList can hold the caller's JSONArray. A failed put only
     * prints its trace, and the partial object is still posted.
     */
    public static void BatchAddServiceOffer(Context context,String userId,JSONArray addList,boolean isShowLoading,HttpTaskListener listener){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userId",MyRsaUtils.encryptByPublic(userId));
            jsonObject.put("serviceOfferList", addList);
        }catch (Exception exception){
            exception.printStackTrace();
        }
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Designer/BatchAddServiceOffer",jsonObject,isShowLoading,listener);
    }
    /**
     * status is sent as an Integer under "IsOrder" with a capital I.
     */
    public static void GetDesignerServiceTypeList(Context context, String userId, int status, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",  MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("IsOrder",   status);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Designer/GetDesignerServiceTypeList",requestArgs,isShowLoading,listener);
    }
    /**
     * offerId, areaId and type are Integers, sent as offerid, kwid and type.
     */
    public static void DeleteServiceOffer(Context context,String userId,int offerId,int areaId,int type,boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",  MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("offerid",   offerId);
        requestArgs.put("kwid",   areaId);
        requestArgs.put("type",   type);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/2.0.0/Designer/DeleteServiceOffer",requestArgs,isShowLoading,listener);
    }
    /**
     * minPrice and maxPrice are Integers under price and maxPrice. toatlAreaId goes to kwid, area
     * to remark and serviceId to offerid, all plain.
     */
    public static void AddServiceOffer(Context context, String userId, int minPrice, int maxPrice, String unit , String toatlAreaId , String area, String serviceId, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",  MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("price",   minPrice);
        requestArgs.put("maxPrice",   maxPrice);
        requestArgs.put("unit",   unit);
        requestArgs.put("kwid",   toatlAreaId);
        requestArgs.put("remark",   area);
        requestArgs.put("offerid",   serviceId);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/Designer/AddServiceOffer",requestArgs,isShowLoading,listener);
    }

    /**
     * kwid is a plain String and status is put as a Boolean.
     */
    public static void UpdateServiceStatus(Context context,String userId, String kwid, boolean status, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",  MyRsaUtils.encryptByPublic(userId));
        requestArgs.put("kwid",   kwid);
        requestArgs.put("status",   status);
        HttpDataTask.getInstance(context).post("https://api.designhub.example/2.0.0/Designer/UpdateServiceStatus",requestArgs,isShowLoading,listener);
    }

    /**
     * Posts only the encrypted userId; the caller sets the loading flag.
     */
    public static void GetDesignerDetail(Context context, String userId, boolean isShowLoading,HttpTaskListener listener){
        HashMap<String,Object> requestArgs=new HashMap<String,Object>();
        requestArgs.put("userId",  MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.designhub.example/2.0.0/Designer/GetDesignerDetail",requestArgs,isShowLoading,listener);
    }
}
