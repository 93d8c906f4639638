/*
 * Key names for entries kept in the app's SharedPreferences, covering login state, token,
 * password, nickname, current user and the contact tip flag.
 */
package com.fenronia.csjt.config;

/**
 * It holds only public static final String fields, and each value equals its field name.
 */
public class SharedPreferencesConfig {
	/**
	 * 注册成功后发送短信的Key
	 */
	public static final String registSmsKey="registSmsKey";
	/**
	 * 是否已登陆
	 */
	public static final String isLogin="isLogin";
	/**
	 * 用户accessToken
	 */
	public static final String access_token="access_token";
	/**
	 * 登录密码
	 */
	public static final String password = "password";
	/**
	 * 昵称
	 */
	public static final String nickname = "nickname";
	/**
	 * 登录用户的用户名
	 * 因为环信用的用户名是用户id。
	 * 所以怎讲userInfo转换成json存到
	 */
	public static final String currentUser="currentUser";
	/**
	 * 搜索人脉是否有未读消息的tip显示过。 如果显示过显示过了，就不显示了。
	 */
	public static final String newContactTip = "newContactTip";

}
