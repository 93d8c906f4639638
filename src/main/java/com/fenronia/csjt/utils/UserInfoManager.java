/*
 * Persists the signed-in user's profile and flags in one private preferences file, behind a single
 * shared instance. A login reply fills the core profile fields at once through saveUserInfo, and
 * the other fields are set one by one by their setters. Every getter reads back with a fixed
 * default. Each write opens its own editor and applies it, so the in-memory values change at once
 * and the disk write happens in the background. After clearUserInfo, every getter returns its
 * default again.
 */
package com.fenronia.csjt.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenronia.csjt.bean.Login_Bean;

/**
 * Keeps the signed-in user's fields in SharedPreferences. A user counts as signed in while a
 * user id other than "0" is stored; signed out, getUserId returns "0".
 */
public class UserInfoManager {

    /**
     * Name of the preferences file; renaming it or any key below leaves values already saved on
     * devices unread.
     */
    private static final String PREFS = "userInfo";

    /**
     * IS_MASTER, IS_PARTNER, JOB_STATE and REMIND_STATUS hold ints; HAS_PASSWORD through
     * IS_COMPLETE_OFFER hold booleans; every other key, IS_VERIFY and SHOP_ID included, holds a
     * string. Reading a key with a getter of another type throws ClassCastException.
     */
    private static final String USER_ID = "userId";
    private static final String ACCESS_TOKEN = "accessToken";
    private static final String HX_ID = "hxId";
    private static final String PASSWORD = "password";
    private static final String USER_TYPE = "userType";
    private static final String HEADER_IMG = "headerImg";
    private static final String USER_NAME = "userName";
    private static final String NICKNAME = "nickname";
    private static final String MOBILE = "mobile";
    private static final String EMAIL = "email";
    private static final String IS_VERIFY = "isVerify";
    private static final String MEMBER_TYPE = "memberType";
    private static final String IS_MASTER = "isMaster";
    private static final String IS_PARTNER = "isPartner";
    private static final String SHOP_ID = "shopId";
    private static final String JOB_STATE = "jobState";
    private static final String REMIND_STATUS = "remindStatus";
    private static final String HAS_PASSWORD = "hasPassword";
    private static final String IS_COMPLETE = "isComplete";
    private static final String HAS_WECHAT_BINDING = "hasWeChatBinding";
    private static final String IS_ORDER = "isOrder";
    private static final String IS_ENSURE = "isEnsure";
    private static final String IS_PRIVACY_OVER = "isPrivacyOver";
    private static final String IS_ONE_LOGIN = "isOneLogin";
    private static final String IS_INDUSTRY_SERVICE = "isIndustryService";
    private static final String IS_COMPLETE_OFFER = "isCompleteOffer";
    /** The IM friend list as the JSON text the server returned. */
    private static final String FRIEND_LIST = "friendList";

    /**
     * Created on the first call to getInstance and shared by every caller after that.
     */
    private static UserInfoManager instance;

    private final SharedPreferences sp;

    /**
     * Synchronized so that two threads making the first call cannot build two instances. Only the
     * first caller's Context is used, reduced to its application Context so the instance holds no
     * Activity.
     */
    public static synchronized UserInfoManager getInstance(Context context) {
        if (instance == null) {
            instance = new UserInfoManager(context.getApplicationContext());
        }
        return instance;
    }

    private UserInfoManager(Context context) {
        // MODE_PRIVATE makes the file readable only by this app.
        sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Stores the user from a login reply. Only a reply with rs changes anything.
     */
    public void saveUserInfo(Login_Bean bean) {
        // A null bean or missing rs returns without writing, so every stored value, sign-in
        // included, stays as it was.
        if (bean == null || bean.getRs() == null) {
            return;
        }
        Login_Bean.RsBean rs = bean.getRs();
        // All nine fields go through one editor, so they change together. A field the reply lacks
        // becomes "" rather than keeping its old value; a null userId, for example, turns isLogin
        // false. Keys outside these nine, such as the password, shop id and flags, are left
        // untouched.
        sp.edit()
                .putString(USER_ID, text(rs.getUserId()))
                .putString(ACCESS_TOKEN, text(rs.getAccessToken()))
                .putString(HX_ID, text(rs.getHxId()))
                .putString(USER_TYPE, text(rs.getUserType()))
                .putString(HEADER_IMG, text(rs.getHeaderImg()))
                .putString(USER_NAME, text(rs.getUserName()))
                .putString(NICKNAME, text(rs.getNickName()))
                .putString(MOBILE, text(rs.getMobile()))
                .putString(EMAIL, text(rs.getEmail()))
                .apply();
    }

    /** Signs out: every stored field goes. */
    public void clearUserInfo() {
        // After this, getShopId and getIsVerify return "0" again, the int getters 0 and the
        // boolean getters false.
        sp.edit().clear().apply();
    }

    public boolean isLogin() {
        String userId = sp.getString(USER_ID, "");
        // An absent id, an empty id and the literal "0" all mean signed out; "1024" gives true.
        return !TextUtils.isEmpty(userId) && !"0".equals(userId);
    }

    public String getUserId() {
        String userId = sp.getString(USER_ID, "");
        // Maps an absent or empty id to "0", the same value isLogin treats as signed out, so this
        // never returns null or "".
        return TextUtils.isEmpty(userId) ? "0" : userId;
    }

    public String getAccessToken() {
        return sp.getString(ACCESS_TOKEN, "");
    }

    public void setAccessToken(String accessToken) {
        putString(ACCESS_TOKEN, accessToken);
    }

    public String getHxId() {
        return sp.getString(HX_ID, "");
    }

    public String getPassword() {
        return sp.getString(PASSWORD, "");
    }

    public void setPassword(String password) {
        putString(PASSWORD, password);
    }

    public String getUserType() {
        return sp.getString(USER_TYPE, "");
    }

    public String getHeaderImg() {
        return sp.getString(HEADER_IMG, "");
    }

    public void setHeaderImg(String headerImg) {
        putString(HEADER_IMG, headerImg);
    }

    public String getUserName() {
        return sp.getString(USER_NAME, "");
    }

    public void setUserName(String userName) {
        putString(USER_NAME, userName);
    }

    public String getNickname() {
        return sp.getString(NICKNAME, "");
    }

    public void setNickname(String nickname) {
        putString(NICKNAME, nickname);
    }

    public String getMobile() {
        return sp.getString(MOBILE, "");
    }

    public void setMobile(String mobile) {
        putString(MOBILE, mobile);
    }

    public String getEmail() {
        return sp.getString(EMAIL, "");
    }

    public void setEnail(String email) {
        putString(EMAIL, email);
    }

    /** "1" means verified; anything else, including the default "0", means not. */
    public String getIsVerify() {
        return sp.getString(IS_VERIFY, "0");
    }

    public void setIsVerify(String isVerify) {
        putString(IS_VERIFY, isVerify);
    }

    /** The member level as text; empty when no member type is known. */
    public String getMeberType() {
        return sp.getString(MEMBER_TYPE, "");
    }

    public void setMemberType(String memberType) {
        putString(MEMBER_TYPE, memberType);
    }

    public int getIsMaster() {
        return sp.getInt(IS_MASTER, 0);
    }

    public void setIsMaster(int isMaster) {
        sp.edit().putInt(IS_MASTER, isMaster).apply();
    }

    /** 1 for a partner. */
    public int getIsPartner() {
        return sp.getInt(IS_PARTNER, 0);
    }

    public void setIsPartner(int isPartner) {
        sp.edit().putInt(IS_PARTNER, isPartner).apply();
    }

    /** The user's own shop (pavilion) id, "0" when there is none. */
    public String getShopId() {
        return sp.getString(SHOP_ID, "0");
    }

    public void setShopId(String shopId) {
        putString(SHOP_ID, shopId);
    }

    public void setShopId(int shopId) {
        // The int is stored as text, so both overloads read back through getShopId; 12 becomes
        // "12".
        putString(SHOP_ID, String.valueOf(shopId));
    }

    public int getJobState() {
        return sp.getInt(JOB_STATE, 0);
    }

    public void setJobState(int jobState) {
        sp.edit().putInt(JOB_STATE, jobState).apply();
    }

    public void setRemindStatus(int remindStatus) {
        sp.edit().putInt(REMIND_STATUS, remindStatus).apply();
    }

    public String getFriendList() {
        return sp.getString(FRIEND_LIST, "");
    }

    public void setFriendList(String friendList) {
        putString(FRIEND_LIST, friendList);
    }

    public boolean isHasPassword() {
        return sp.getBoolean(HAS_PASSWORD, false);
    }

    public void setHasPassword(boolean hasPassword) {
        putBoolean(HAS_PASSWORD, hasPassword);
    }

    public boolean isComplete() {
        return sp.getBoolean(IS_COMPLETE, false);
    }

    public void setIsComplete(boolean isComplete) {
        putBoolean(IS_COMPLETE, isComplete);
    }

    public boolean isHasWeChatBinding() {
        return sp.getBoolean(HAS_WECHAT_BINDING, false);
    }

    public void setHasWeChatBinding(boolean hasWeChatBinding) {
        putBoolean(HAS_WECHAT_BINDING, hasWeChatBinding);
    }

    public boolean isOrder() {
        return sp.getBoolean(IS_ORDER, false);
    }

    public void setIsOrder(boolean isOrder) {
        putBoolean(IS_ORDER, isOrder);
    }

    public boolean isEnsure() {
        return sp.getBoolean(IS_ENSURE, false);
    }

    public void setIsEnsure(boolean isEnsure) {
        putBoolean(IS_ENSURE, isEnsure);
    }

    public void setIsPrivacyOver(boolean isPrivacyOver) {
        putBoolean(IS_PRIVACY_OVER, isPrivacyOver);
    }

    public void setIsOneLogin(boolean isOneLogin) {
        putBoolean(IS_ONE_LOGIN, isOneLogin);
    }

    public boolean isIndustryService() {
        return sp.getBoolean(IS_INDUSTRY_SERVICE, false);
    }

    public void setIsIndustryService(boolean isIndustryService) {
        putBoolean(IS_INDUSTRY_SERVICE, isIndustryService);
    }

    public boolean isCompleteOffer() {
        return sp.getBoolean(IS_COMPLETE_OFFER, false);
    }

    public void setIsCompleteOffer(boolean isCompleteOffer) {
        putBoolean(IS_COMPLETE_OFFER, isCompleteOffer);
    }

    private void putString(String key, String value) {
        // Null is written as "", so a string key written through this class never reads back as
        // null.
        sp.edit().putString(key, value == null ? "" : value).apply();
    }

    private void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /** Login fields may come as numbers or text; null is stored as empty. */
    private static String text(Object value) {
        // String.valueOf turns a number such as 1024 into "1024", so these keys stay strings
        // whatever type the bean field has.
        return value == null ? "" : String.valueOf(value);
    }
}
