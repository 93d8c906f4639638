/*
 * Reads facts about the running app (version name, version code, package name, label and integer
 * meta-data) through the package manager of the application instance held by
 * SampleApplicationLike. It also inspects an APK archive and the top activity of the current task.
 * Meta-data reads check an in-process Bundle filled by setMetaData before the manifest's
 * meta-data. compare takes the result of getApkInfo and checks it against getVersionName to decide
 * whether the archive carries a different version of this same app.
 */
package com.fenronia.csjt.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.fenronia.csjt.base.SampleApplicationLike;

import java.util.List;

public class AppInfoUtils {
	// Values stored by setMetaData, read back by getMetaData before the manifest values.
	private static final Bundle sMetaDataOverrides = new Bundle();

	// 获取当前程序的版本名
	// return 当前应用的版本名
	public static String getVersionName() {
		// Any exception during the lookup yields an empty string instead of propagating, so
		// callers such as AppUtils.getVersion always get a String.
		try {
			PackageManager packageManager = SampleApplicationLike.getInstance().getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(SampleApplicationLike.getInstance().getPackageName(),
					0);
			return packInfo.versionName;
		} catch (Exception e) {
			return "";
		}
	}

	public static int getVersionCode() {
		// Stays 0 when the lookup throws, so a return value of 0 means the version could not be
		// read.
		int version = 0;
		try {
			PackageManager packageManager = SampleApplicationLike.getInstance().getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(SampleApplicationLike.getInstance().getPackageName(),
					0);
			version = packInfo.versionCode;
			return version;
		} catch (Exception e) {
		}
		return version;
	}

	public static String getPackageName() {
		// Reads the package name back from the package info, and returns an empty string on
		// failure; getMetaData and setMetaData use this value for their lookups.
		try {
			PackageManager packageManager = SampleApplicationLike.getInstance().getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(SampleApplicationLike.getInstance().getPackageName(),
					0);
			return packInfo.packageName;
		} catch (Exception e) {
			return "";
		}
	}

	/*
	 * 获取应用名称
	 */
	public static String getApplicationName() {
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			packageManager = SampleApplicationLike.getInstance().getPackageManager();
			applicationInfo = packageManager
					.getApplicationInfo(SampleApplicationLike.getInstance().getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			applicationInfo = null;
		}
		return (String) packageManager.getApplicationLabel(applicationInfo);
	}

	public static int getMetaData(String metaName) {
		// An override wins: after setMetaData("X", 5), getMetaData("X") returns 5 without reading
		// the manifest.
		if (sMetaDataOverrides.containsKey(metaName)) {
			return sMetaDataOverrides.getInt(metaName);
		}
		ApplicationInfo appInfo = null;
		try {
			appInfo = SampleApplicationLike.getInstance().getPackageManager()
					.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			appInfo = null;
		}
		// Bundle.getInt returns 0 when the manifest has no entry under that name.
		return appInfo.metaData.getInt(metaName);
	}

	public static void setMetaData(String metaName, int code) {
		ApplicationInfo appInfo = null;
		try {
			appInfo = SampleApplicationLike.getInstance().getPackageManager()
					.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			appInfo = null;
		}
		// The ApplicationInfo copy fetched just above is not kept, so the value is also held in
		// sMetaDataOverrides for later getMetaData calls in this process.
		sMetaDataOverrides.putInt(metaName, code);
		appInfo.metaData.putInt(metaName, code);
	}

	/*
	 * 获取Apk文件的程序信息
	 */
	public static PackageInfo getApkInfo(Context ctx, String apkfile) {
		PackageManager PackageManager = ctx.getPackageManager();
		// Parses the archive at the given path without installing it, with its activities
		// included; the result is null when the file cannot be parsed.
		PackageInfo packageInfo = PackageManager.getPackageArchiveInfo(apkfile, PackageManager.GET_ACTIVITIES);
		if (packageInfo != null) {
			return packageInfo;
		}
		return null;
	}

	// 比较Apk文件与已安装软件的版本信息
	public static boolean compare(PackageInfo packageInfo, Context context) {// Apk文件的包信息
		boolean isDiff = false;
		// A null archive result counts as "no difference".
		if (packageInfo == null)
			return false;
		String localPackage = context.getPackageName();
		// An archive for another package is never reported as different, whatever its version.
		if (packageInfo.packageName.equals(localPackage)) { // 如果获取的信息包名和本地程序相同，则比较版本
			PackageInfo packageInfo2;
			try {
				packageInfo2 = context.getPackageManager().getPackageInfo(localPackage, 0);
				// Version names are compared as plain strings, so "1.2" and "1.2.0" count as
				// different.
				if (!packageInfo.versionName.equals(getVersionName())) {
					isDiff = true; // 如果版本不同则返回真
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

		}
		return isDiff;
	}

	/**
	 * 获取当前界面的类名
	 */
	public static String getClassName(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for at most one task, the most recent, and reads the class of its top activity.
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
		return runningTaskInfos.get(0).topActivity.getClassName();
	}

}
