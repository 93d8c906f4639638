/*
 * Chat robot contact whose username is lowercased before reaching EaseUser.
 */
package com.fenronia.csjt.im.domain;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * robot user（robot :聊天机器人）
 *
 */
public class RobotUser extends EaseUser {
	public RobotUser(String username) {
		super(username.toLowerCase());
	}

}
