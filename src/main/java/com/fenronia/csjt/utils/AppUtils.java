/*
 * Small app helpers: a version string with the dots replaced, two string preferences kept through
 * SpUtil under fixed keys, and a running-state check based on the recent task list.
 */
package com.fenronia.csjt.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.magic.cube.utils.SpUtil;

import java.util.List;

public class AppUtils {
	public static String getVersion() {
		// For example, "2.3.1" becomes "2_3_1"; if the lookup fails, the empty string is returned
		// unchanged.
		return AppInfoUtils.getVersionName().replace(".", "_");
	}

	public static String getEvaluateTag(Context context) {
		// The getter and setter pairs must use identical key strings to share a value.
		return SpUtil.getString(context, "EvaluateTag");
	}

	public static void setEvaluateTag(Context context, String str) {
		SpUtil.setString(context, "EvaluateTag", str);
	}

	public static String getBasicInfo(Context context) {
		return SpUtil.getString(context, "BasicInfo");
	}

	public static void setBasicInfo(Context context, String str) {
		SpUtil.setString(context, "BasicInfo", str);
	}

	/*
	 * 返回应用程序在运行的状态 1：表示当前处于运行状态 2：表示处于后台运行 3：表示没有运行
	 */
	public static int getAppSatus(Context context, String packageName) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the 20 most recent tasks are examined, so a package whose task is older than these
		// is reported as 3.
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);
		// Only the first entry, the foreground task, means status 1; an empty list (the tap
		// itself starts the app) gives 3.
		if (!list.isEmpty() && list.get(0).topActivity.getPackageName().equals(packageName)) {
			return 1;
		}

		// The first entry has already failed the check above, so any match found here is at index
		// 1 or later and means background.
		for (ActivityManager.RunningTaskInfo info : list) {
			if (info.topActivity.getPackageName().equals(packageName)) {
				return 2;
			}
		}

		return 3;
	}

}
