/*
 * Keeps the app identity that init stores in static fields and returns it to the reporter, along
 * with the device ABI list. The getters return empty strings until init runs, so init must be
 * called before any report is built.
 */
package cn.zenbedex.android.bugly.appinfo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.Arrays;

public class AppInfo {
	
	
	private static String packageName = "";
	private static String appId = "";
	private static String versionName = "";
	private static String appKey = "";
	/**
	 * @return 接入类型：appId 与包名一致时为 1，否则为 2
	 */
	public static int getAppType(){
		if(isValidAppId()){
			return 1;
		}else{
			return 2;
		}
	}
	
	public static void init(Context context,String appId,String key){
		AppInfo.appKey = key;
		AppInfo.appId = appId;
		AppInfo.packageName = context.getPackageName();
		// If the package lookup fails, versionName keeps its earlier value, which is empty on the
		// first init, and the failure is only printed.
		try {
			AppInfo.versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	public static String getAppId() {
		return appId;
	}
	
	public static String getVersionName(){
		return versionName;
	}

	public static String getPackageName() {
		return packageName;
	}

	public static boolean isValidAppId() {
		return !TextUtils.isEmpty(appId) && appId.equals(packageName);
	}
	
	public static String getSupportedAbis(){
		// Arrays.toString gives a bracketed, comma-separated list such as "[arm64-v8a,
		// armeabi-v7a]".
		return Arrays.toString(Build.SUPPORTED_ABIS);
	}
	
	public static String getAppKey(){
		return appKey;
	}

}
