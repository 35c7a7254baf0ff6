/*
 * Gathers device facts such as ids, memory, storage, sensors, screen class, time zone and ABIs
 * into public static fields that serve as a process-wide cache. Most getters check their field
 * first, then a SettingsStore or SharedPreferences entry, and only then ask the system, writing a
 * usable result back so later calls and later processes skip the query. The Android ID and
 * advertising id getters return "" whenever Analytics disallows id collection, before any cache is
 * consulted. Storage and data size getters only return their fields and, when the shared
 * refreshLimiter permits, submit a RefreshTask to TaskExecutor.
 */
package com.brivatix.utils;

import analytics.Analytics;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;

import task.TaskExecutor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;
import prefs.SettingsStore;
import ad.sdk.support.RefreshTask;
import app.device.AdIdProvider;

import throttle.RateLimiter;

public final class DeviceUtils {

	// the storage card's CID serial (HeaderEntity's "cid_sn"), once found
	public static String cidSn;

	/** The "cid" file of an mmc/sd block device folder, or null. */
	public static java.io.File findCidFile(java.io.File dir) {
		java.io.File cid = new java.io.File(dir, "cid");
		return cid.isFile() && cid.canRead() ? cid : null;
	}

	/**
	 * Cached ids; the getters test them with TextUtils.isEmpty, so both null and "" mean not yet
	 * resolved.
	 */
	public static String advertisingId;
	public static String androidId;
	/**
	 * In MB; any value of 0 or below counts as unresolved in getMemorySize.
	 */
	public static long memorySize;
	public static String supportSensors;
	/**
	 * Shared by getDataSize and getStorageSize, so a permit taken by either one also covers the
	 * other; the interval passed in is five minutes.
	 */
	public static final RateLimiter refreshLimiter = new RateLimiter(null, true, TimeUnit.MINUTES.toMillis(5L));
    /**
     * Start at -1, and the getters return them unchanged until something assigns them.
     */
    public static long storageSize = -1;
    public static long dataSize = -1;
	public static Pair<Integer, Integer> screenSize = null;
	public static String cachedModel = null;
	public static String serialNumber = null;
	/**
	 * -1 marks "not read yet"; a failed read stores 0, so a failure is cached for the rest of the
	 * process too.
	 */
	public static long cachedMemTotal = -1;

    /**
     * @return device serial number, cached in the device settings
     */
    public static String getSerialNumber() {
        if (!TextUtils.isEmpty(serialNumber)) {
            return serialNumber;
        }

        // Lookup order is field, then the "build_sn" entry, then Build.SERIAL read through
        // reflection.
        serialNumber = new SettingsStore(AppContext.context, "device_settings").getString("build_sn", "");
        if (!TextUtils.isEmpty(serialNumber)) {
            return serialNumber;
        }

		try {
			Class<Build> clazz = Build.class;
			Field serialString = clazz.getDeclaredField("SERIAL");
			// SERIAL is a static field, so Field.get ignores the object passed to it.
			serialNumber = (String) serialString.get(Build.class);
			// Only a non-empty serial is persisted, so an empty result is looked up again on the
			// next call.
			if (!TextUtils.isEmpty(serialNumber)) { 
				new SettingsStore(AppContext.context, "device_settings").putString("build_sn", serialNumber);
			}
		} catch (Exception e) {
			// Returns null here, although the field keeps whatever the settings lookup left in it.
			return null;
		}

        return serialNumber;
    }
	/**
	 * @return Android ID
	 */
	public static String getAndroidId(Context context) {
		// The consent check comes before the caches, so a previously cached id is not handed out
		// once collection is disallowed.
		if (!Analytics.isIdCollectionAllowed()) {
			return "";
		}
		if (!TextUtils.isEmpty(androidId)) {
			return androidId;
		}
		androidId = new SettingsStore(AppContext.context, "device_settings").getString("android_id", "");
		if (!TextUtils.isEmpty(androidId)) {
			return androidId;
		}

		String aid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		//android_id 可能为空，需要做容错处理。
		if (TextUtils.isEmpty(aid) || TextUtils.isEmpty(aid.trim())) {
			// Returns null rather than "", and nothing is cached, so the next call queries the
			// system again.
			return null;
		} else {
			androidId = aid;
			if (!TextUtils.isEmpty(androidId)) {
				new SettingsStore(AppContext.context, "device_settings").putString("android_id", androidId);
			}
		}

		return androidId;
	}
    /**
     * @return cached data size; schedules a background refresh when the limiter allows it
     */
    public static long getDataSize() {
        // Returns the current field at once while the refresh runs in the background, so an early
        // call can still see -1.
        if (refreshLimiter.tryAcquire()) {
            TaskExecutor.getInstance().execute(new RefreshTask(), 2);
        }
        return dataSize;
    }

	/**
	 * @return device memory size in MB
	 */
	public static long getMemorySize() {
		if (memorySize > 0) {
			return memorySize;
		}

		SettingsStore mCache = new SettingsStore(AppContext.context, "Settings");
		// A stored 0 fails the > 0 test, so the total is recomputed on each call until a positive
		// value is found.
		memorySize = mCache.getLong("memory_size", 0L);
		if (memorySize > 0) {
			return memorySize;
		}

		memorySize = readTotalMemory();
		mCache.putLong("memory_size", memorySize);

		return memorySize;
	}

    /**
     * @return cached storage size; schedules a background refresh when the limiter allows it
     */
    public static long getStorageSize() {
        if (refreshLimiter.tryAcquire()) {
            TaskExecutor.getInstance().execute(new RefreshTask(), 2);
        }
        return storageSize;
    }

	/**
	 * @return advertisingId
	 */
	public static String getAdvertisingId(Context context) {
		if (!Analytics.isIdCollectionAllowed()) {
			return "";
		}
		if (!TextUtils.isEmpty(advertisingId)) {
			return advertisingId;
		}
		String idInfo = AdIdProvider.getAdvertisingId(context);
		// A null answer is cached as "", which the isEmpty check above treats as missing, so the
		// provider is asked again on the next call.
		if (idInfo != null) {
			advertisingId = idInfo;
		} else {
			advertisingId = "";
		}
		return advertisingId;
	}

	/**
	 * @return flag string built from the camera checks, the gravity sensor and the gyroscope, cached in the settings
	 */
	public static String getSupportSensors() {
		if (!TextUtils.isEmpty(supportSensors)) {
			return supportSensors;
		}

		// 先从缓存中取
		SettingsStore mCache = new SettingsStore(AppContext.context, "Settings");
		supportSensors = mCache.getString("support_sensors", "");
		if (!TextUtils.isEmpty(supportSensors)) {
			return supportSensors;
		}

		boolean isSupporRear;
		boolean isSupportCurrent;
		boolean gravity = false;
		boolean gyroscope = false;

		// the helper's branch state decides which camera facing is probed and whether this call fails
		int branch = AdRequestHelper.branchSeed + 91;
		AdRequestHelper.branchState = branch % 128;
		isSupporRear = branch % 2 == 0
				? AdRequestHelper.hasCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK)
				: AdRequestHelper.hasCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);

		branch = AdRequestHelper.branchSeed + 125;
		AdRequestHelper.branchState = branch % 128;
		isSupportCurrent = AdRequestHelper.hasCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK);

		branch = AdRequestHelper.branchSeed + 83;
		AdRequestHelper.branchState = branch % 128;
		if (branch % 2 == 0) {
			throw new NullPointerException();
		}

		// Each scan fetches the full sensor list on its own; a missing service or any Throwable
		// leaves the list null and that flag false.
		List<Sensor> sensors = null;
		try {
			SensorManager sensorManager = (SensorManager) AppContext.context.getSystemService(Context.SENSOR_SERVICE);
			if (sensorManager != null) {
				sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
			}
		} catch (Throwable e) {
		}

		if (sensors != null) {
			for (Sensor sensor : sensors) {
				if (sensor.getType() == Sensor.TYPE_GRAVITY) {
					gravity = true;
					break;
				}
			}
		}
		
		sensors = null;
		try {
			SensorManager sensorManager = (SensorManager) AppContext.context.getSystemService(Context.SENSOR_SERVICE);
			if (sensorManager != null) {
				sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
			}
		} catch (Throwable e) {
		}

		if (sensors != null) {
			for (Sensor sensor : sensors) {
				if (sensor.getType() == Sensor.TYPE_GYROSCOPE) {
					gyroscope = true;
					break;
				}
			}
		}

		StringBuilder sb = new StringBuilder();
		sb.append(isSupporRear ? "" : "");
		sb.append(isSupportCurrent ? "" : "");
		if (gravity) {
			sb.append("");
		} else {
			sb.append("");
		}
		if (gyroscope) {
			sb.append("");
		} else {
			sb.append("");
		}

		supportSensors = sb.toString();
		// Persisted under "support_sensors"; the check at the top treats an empty stored value as
		// absent.
		mCache.putString("support_sensors", supportSensors);

		return supportSensors;
	}

	/**
	 * @return  时区名称
	 */
	public static String getTimeZoneName() {
		String timeZoneName = "";
		try {
			TimeZone tz = TimeZone.getDefault();
			// Short name for standard time (the daylight flag is false) in English; any failure
			// leaves "".
			timeZoneName = tz.getDisplayName(false, TimeZone.SHORT, Locale.ENGLISH);
		} catch (Throwable e) {
		}

		return timeZoneName;
	}

    /**
     * @return 指示设备类型.
     */
    public static DeviceType getDeviceType(Context context) {
        double size = 0;
        try {
            DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
            // Physical size in inches is pixels divided by the larger of densityDpi and the axis
            // dpi; the diagonal follows by Pythagoras. Example: 1080x2340 at densityDpi 420 (xdpi
            // 400) gives 2.57 and 5.57 inches, a diagonal of about 6.14, so the result is phone.
            double x = Math.pow(dm.widthPixels / (dm.densityDpi > dm.xdpi ? dm.densityDpi : dm.xdpi), 2);
            double y = Math.pow(dm.heightPixels / (dm.densityDpi > dm.ydpi ? dm.densityDpi : dm.ydpi), 2);
            size = Math.sqrt(x + y);
        } catch (Exception e) {
            // Any failure reading the metrics counts as a phone.
            return DeviceType.DEVICE_PHONE;
        }

        if (size >= 6.5) {
            return DeviceType.DEVICE_PAD;
        } else {
            return DeviceType.DEVICE_PHONE;
        }

    }

	public static File getExistingFile(File path) {
		if (path.getName().equals("")) {
			File existingPath = new File(path.getAbsolutePath() + "");
			if (existingPath.exists() && existingPath.canRead()) {
				return existingPath;
			}
		}
		return null;
	}

	public enum DeviceType {
		DEVICE_PHONE("phone"),
		DEVICE_PAD("");

		private String mValue;

		DeviceType(String val) {
			mValue = val;
		}

		@Override
		public final String toString() {
			return mValue;
		}

		/**
		 * Keyed by each constant's toString value; a later constant with the same string replaces
		 * an earlier one.
		 */
		private static final Map<String, DeviceType> VALUES = new HashMap<String, DeviceType>();

		static {
			for (DeviceType type : values()) {
				VALUES.put(type.toString(), type);
			}
		}

		/**
		 * Lower-cases the input, so "PHONE" finds DEVICE_PHONE; an unknown string gives null and a
		 * null argument throws NullPointerException.
		 */
		public static DeviceType fromString(String value) {
			return VALUES.get(value.toLowerCase());
		}
	}
	
	public static boolean supports64BitAbi() {
		for (String s : Build.SUPPORTED_ABIS) {
			// Substring match, so "arm64-v8a" and "x86_64" both count.
			if (s.contains("64")) {
				return true;
			}
		}
		return false;
	}
	
	public static JSONArray getSupportedAbis() {
		JSONArray supportedAbis = new JSONArray();
		// Keeps the Build.SUPPORTED_ABIS order, which lists the most preferred ABI first.
		for (String s : Build.SUPPORTED_ABIS) {
			supportedAbis.put(s);
		}
		return supportedAbis;
	}
	
	
	public static long readTotalMemory() {
		if (cachedMemTotal == -1) {
			long mTotal = 0;
			FileReader localFileReader = null;
			BufferedReader localBufferedReader = null;
			try {
				// Only the first line of /proc/meminfo is read.
				localFileReader = new FileReader("/proc/meminfo");
				localBufferedReader = new BufferedReader(localFileReader);
				String str1 = localBufferedReader.readLine();
				if (!TextUtils.isEmpty(str1)) {
					String[] arrayOfString = str1.split("");
					// The kernel reports kB, so integer division by 1024 yields MB; for example,
					// 3906244 kB gives 3814.
					mTotal = Long.valueOf(arrayOfString[1]).longValue() / 1024L;
				}
			} catch (Exception ignore) {
			} finally {
				if (localBufferedReader != null) {
					try {
						localBufferedReader.close();
					} catch (Throwable ex) {
					}
				}
				if (localFileReader != null) {
					try {
						localFileReader.close();
					} catch (Throwable e) {
					}
				}
			}
			
			// Cached even when zero, so a failed read is not retried in this process.
			cachedMemTotal = mTotal;
		}

		return cachedMemTotal;
	}

	// The device id stored as "<tag>.<id>", made from the first id source that works
	public static String deviceId;

	public enum IDType {
		/**
		 * Each tag is the prefix of the stored device id; getDeviceId uses only MAC, ANDROID and
		 * UUID.
		 */
		IMEI("i"), SOC("s"), MAC("m"), UUID("u"), ANDROID("a"), BUILD("b");

		private final String mTag;

		IDType(String tag) {
			mTag = tag;
		}

		public String getTag() {
			return mTag;
		}
	}

	// The device id kept in "device_settings": the MAC address, else the android id, else a random UUID, with its type tag
	public static String getDeviceId(Context context) {
		if (!TextUtils.isEmpty(deviceId)) {
			return deviceId;
		}
		android.content.SharedPreferences settings = context.getSharedPreferences("device_settings", Context.MODE_PRIVATE);
		String storedId = settings.getString("device_id", "");
		// The bad-id checks use endsWith, so they also catch the tagged stored form, such as "m."
		// followed by the placeholder MAC, and force a new id.
		if (TextUtils.isEmpty(storedId) || isBadMacAddress(storedId) || isBadAndroidId(storedId)) {
			IDType type = IDType.MAC;
			String id;
			try {
				id = getMacAddress(context);
				if (TextUtils.isEmpty(id)) {
					type = IDType.ANDROID;
					// getAndroidId can give "" (collection disallowed) or null; either one falls
					// through to the UUID branch.
					id = getAndroidId(context);
					if (isBadAndroidId(id)) {
						id = null;
					}
				}
			} catch (Exception e) {
				// An exception from either lookup also ends in a random UUID.
				id = null;
			}
			if (TextUtils.isEmpty(id)) {
				type = IDType.UUID;
				id = getRandomUuid();
			}
			// Produces, for example, "u." followed by 32 hex digits when no hardware-based id was
			// available.
			storedId = type.getTag() + "." + id;
			// apply() writes asynchronously, while the static field below makes the new id visible
			// at once.
			settings.edit().putString("device_id", storedId).apply();
		}
		deviceId = storedId;
		return deviceId;
	}

	public static int getScreenWidth(Context context) {
		// Width in pixels as the current display metrics report it.
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static String getMacAddress(Context context) throws Exception {
		for (java.net.NetworkInterface nif : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
			// Only the interface named wlan0 with a hardware address is used; other interfaces are
			// skipped.
			if (!"wlan0".equalsIgnoreCase(nif.getName()) || nif.getHardwareAddress() == null) {
				continue;
			}
			StringBuilder sb = new StringBuilder();
			for (byte b : nif.getHardwareAddress()) {
				// %02X writes a negative byte as its unsigned value, so the bytes 0x02 and 0xAB
				// become "02:AB:" before the trailing colon is removed.
				sb.append(String.format("%02X:", b));
			}
			if (sb.length() > 0) {
				sb.deleteCharAt(sb.length() - 1);
			}
			String mac = sb.toString();
			// The first matching wlan0 settles the result; a placeholder address gives null
			// without trying other interfaces.
			return isBadMacAddress(mac) ? null : mac;
		}
		return null;
	}

	// empty, or the placeholder that Android 6+ returns
	public static boolean isBadMacAddress(String mac) {
		return TextUtils.isEmpty(mac) || mac.endsWith("02:00:00:00:00:00");
	}

	// empty, or the id many old devices share
	public static boolean isBadAndroidId(String androidId) {
		return TextUtils.isEmpty(androidId) || androidId.endsWith("9774d56d682e549c");
	}

	public static String getRandomUuid() {
		// Gives 32 lowercase hex digits with the dashes removed.
		return java.util.UUID.randomUUID().toString().replace("-", "");
	}
}
