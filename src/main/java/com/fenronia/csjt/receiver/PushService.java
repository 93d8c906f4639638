/*
 * Subclasses JPush's JCommonService without overriding anything, so base behavior applies.
 */
package com.fenronia.csjt.receiver;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
