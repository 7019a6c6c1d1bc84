/*
 * Holds static state that the whole process shares: fixed server endpoints, the current user, the
 * device screen size, a JSON data array, a logo value and another string, each with plain static
 * getters and setters. Since every field is static, a value set by one screen is seen by all
 * others until it is overwritten, and it is gone when the process restarts. Two helpers read the
 * installed package's version name and version code from the PackageManager, with an empty string
 * or zero as the fallback.
 */
package com.torletec.zhuozanpad.dadaabchd.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import org.json.JSONArray;

public class Application {

	public static int DOWNLOADS=0;

	public static final String SPLASHPATH = "http://www.tutorapp.example/getversion/nav";

	public static final String LOGINPATH = "https://www.tutorapp.example/student_ipad/check_stu_login";

	/**
	 * This path ends in an open user= query parameter, so a value is appended to it before the
	 * request is made, and the same holds for COMPLAINPATH.
	 */
	public static final String INDEXPATH = "http://www.tutorapp.example/student_ipad/stu_goto/home/pad_index?user=";

	public static final String COMPLAINPATH = "http://www.tutorapp.example/student_ipad/stu_goto/welcome/suggest?user=";

	public static final String REGISTERPATH = "http://www.tutorapp.example/student_register.html";

	public static final String FORGET_PASSWORDPATH = "http://www.tutorapp.example/findPwd";

	/**
	 * Stays null until setUser is called, so readers must handle the not-logged-in case.
	 */
	public static String user=null;

	public static int deviceWidth;

	public static int deviceHeight;

	public static JSONArray data;

	public static String androiCode;

	public static String logo;

	public static JSONArray getData() {
		return data;
	}

	public static void setData(JSONArray data) {
		Application.data = data;
	}

	public static int getDeviceWidth() {
		return deviceWidth;
	}

	public static void setDeviceWidth(int deviceWidth) {
		Application.deviceWidth = deviceWidth;
	}

	public static String getAndroiCode() {
		return androiCode;
	}
	public static void setAndroiCode(String androiCode) {
		Application.androiCode = androiCode;
	}
	public static int getDeviceHeight() {
		return deviceHeight;
	}

	public static void setDeviceHeight(int deviceHeight) {
		Application.deviceHeight = deviceHeight;
	}
	public static String getLogo() {
		return logo;
	}
	public static void setLogo(String logo) {
		Application.logo = logo;
	}

	public static String getUser() {
		return user;
	}
	public static void setUser(String user) {
		Application.user = user;
	}
	public static String URL = "https://www.app.example";
	public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            // A missing or empty version name returns an empty string. A lookup exception is
            // logged and also falls through to the initial empty string.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }
	public static int getAppVersionCode(Context context) {
		// Zero is returned if the package lookup throws, so callers comparing versions will see
		// any real version as newer.
		int versioncode = 0;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versioncode = pi.versionCode;
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		return versioncode;
	}
}
