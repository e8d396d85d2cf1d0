/*
 * Reads this app's version code and version name from the package manager.
 */
package com.base.hkw.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 读取本程序的版本号与版本名。
 */
public class VersionUtil {
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Falls back to an empty string when the package cannot be found.
			return "";
		}
	}
}
