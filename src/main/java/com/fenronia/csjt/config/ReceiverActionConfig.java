/*
 * String constants that serve as broadcast action identifiers. Every one except
 * RegistSuccessReceiver is built by prefixing the value held in type.
 */
package com.fenronia.csjt.config;

/**
 *
 * @Description: 广播接收者所需的标识常量
 */

public class ReceiverActionConfig {
	/**
	 * This is the only action without the type prefix, so its text is exactly its field name.
	 */
	public static final String RegistSuccessReceiver = "RegistSuccessReceiver";
	/**
	 * This field must stay above the constants that read it, because Java rejects a forward
	 * reference to a static field by simple name. It is not final, so those constants are computed
	 * once at class initialisation and do not follow a later change to type.
	 */
	private static String type = "c";
	public static final String WinXinPayStatusReciver = type + "WinXinPayStatusReciver";
	public static final String RefresProjectListhReciver = type + "RefresProjectListhReciver";
	public static final String RefreshUserInfo = type + "RefreshUserInfo";
	public static final String RefreshConversationAvatar = type + "RefreshConversationAvatar";
	public static final String RefreshContactList = type + "RefreshContactList";
	public static final String FinishCreateProjectPageReceive = type + "FinishCreateProjectPageReceive";
	public static final String NewContactReceive = type + "NewContactReceive";
	public static final String NewMsgTipReceiver = type + "NewMsgTipReceiver";
	public static final String LoginSuccessReceiver = type + "LoginSuccessReceiver";
	public static final String RefreshCurriDataReceiver = type + "RefreshCurriDataReceiver";
	public static final String RefreshWorksDataReceiver = type + "RefreshWorksDataReceiver";
}
