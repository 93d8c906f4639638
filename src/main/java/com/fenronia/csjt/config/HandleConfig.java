package com.fenronia.csjt.config;

/**
 *
 * @Description handler消息标识
 */
public class HandleConfig {
	//倒计时标识
	public static final int COUNTDOWN = 10001;
	//完成
	public static final int COMPLETE = 10002;
	//失败
	public static final int FAILED = 10003;
}
