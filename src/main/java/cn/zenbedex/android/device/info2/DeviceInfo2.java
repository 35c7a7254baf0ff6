package cn.zenbedex.android.device.info2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import cn.zenbedex.android.collect.CollectorManager;
import cn.zenbedex.android.collect.EventBuffer;
import cn.zenbedex.android.core.probe.NetworkTypes;
import cn.zenbedex.android.core.probe.Permissions;
import cn.zenbedex.android.core.probe.StringUtils;
import cn.zenbedex.android.core.probe.TelephonyCollector;
import cn.zenbedex.android.device.info2.collector.SystemCollector;
import cn.zenbedex.android.readphone.device.TelephonyInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The device-info report of the fingerprint SDK: one reader per field, run through the
 * collector adapters of this package, each guarded so that a failing field is left out.
 */
public class DeviceInfo2 {

    /** Receives the encoded report. */
    public interface Reporter {
        void report(String info);
    }

    private static Context appContext;

    private final Context context;
    private final Reporter reporter;

    public DeviceInfo2(Context context, Reporter reporter) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.reporter = reporter;
        appContext = this.context;
    }

    /** Collects the report on a worker thread and hands it to the reporter. */
    public void collect() {
        new Thread(new InfoTask(this)).start();
    }

    public static Reporter getReporter(DeviceInfo2 info) {
        return info.reporter;
    }

    public static Map collectInfo(DeviceInfo2 info) {
        return (Map) value(DeviceInfoProvider2.create(info.context));
    }

    public static Map collectInfo(Context ctx) {
        if (appContext == null) {
            appContext = ctx.getApplicationContext();
        }
        Map<String, Object> map = new LinkedHashMap<>();
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        WifiManager wm = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        put(map, "build", BuildInfoCollector.create());
        put(map, "fingerprint", BuildInfoSupplier.create());
        put(map, "hardware", DeviceHolder.getInstance());
        put(map, "kernel", DeviceInfoCollector.getInstance());
        put(map, "screen", DeviceInfoProvider.of(ctx));
        put(map, "brightness", ScreenCollector.create(ctx));
        put(map, "cpuCount", InstanceHolder.getInstance());
        put(map, "cpuInfo", ProviderHolder.getInstance());
        put(map, "cpuModel", ServiceHolder.getInstance());
        put(map, "serial", SerialSupplier.create());
        put(map, "serialNo", SerialInfoCollector.create(ctx));
        put(map, "androidId", SettingsIdSupplier.create(ctx));
        put(map, "adid", AdvertisingIdSupplier.create(ctx));
        put(map, "imei", ContextProvider.create(ctx));
        put(map, "emulator", EmulatorCollector.create(ctx));
        put(map, "app", AppInfoCollector.create(ctx));
        put(map, "appLabel", AppContextProvider.create(ctx));
        put(map, "package", PackageInfoProvider.create(ctx));
        put(map, "dataDir", AppContextCollector.create(ctx));
        put(map, "filesDir", ContextValueProvider.of(ctx));
        put(map, "installer", ContextInfoCollector.create(ctx));
        put(map, "appCount", ContextCollectorC.create(ctx));
        put(map, "cameras", ContextCollectorD.create(ctx));
        put(map, "battery", ContextCollectorE.create(ctx));
        put(map, "volume", ContextCollectorF.create(ctx));
        put(map, "keyguard", ContextCollectorG.create(ctx));
        put(map, "adb", SettingsInfoHolder.getInstance());
        put(map, "devOptions", SettingsInfoCollector.create(ctx));
        put(map, "autoTime", SystemInfoCollector.create(ctx));
        put(map, "services", SystemServiceLookup.create(ctx));
        put(map, "storage", StorageCollector.create(ctx));
        put(map, "bluetooth", BluetoothCollector.create(ctx));
        put(map, "sensors", SensorInfoCollector.getInstance());
        put(map, "sensorData", CollectorCallback.getInstance());
        put(map, "language", DefaultCollector.getInstance());
        put(map, "timeZone", DefaultProvider.getInstance());
        put(map, "bootTime", ElapsedTimeCollector.create(ctx));
        put(map, "upTime", NoArgCollector.create());
        put(map, "pid", ProcessInfoCollector.getInstance());
        put(map, "processes", ProcessInfoProvider.create(ctx, am));
        put(map, "tasks", RunningAppCollector.create(ctx, am));
        put(map, "debugger", SingletonCollector.getInstance());
        put(map, "proxyHost", SingletonCollector2.getInstance());
        put(map, "proxyPort", SingletonCollectorB.getInstance());
        put(map, "buildTags", SingletonInfoProvider.getInstance());
        put(map, "vm", SingletonProvider.getInstance());
        put(map, "su", ThrowingCollector.create());
        put(map, "phoneCount", PhoneInfoHolder.getInstance());
        put(map, "telephony", TelephonyInfoCollector.create(ctx, tm));
        put(map, "operator", TelephonyLookup.create(ctx));
        put(map, "networkType", NetworkCollector.create(ctx));
        put(map, "connected", NetworkFlagProvider.of(ctx));
        put(map, "network", NetworkInfoCollector.create(ctx, wm, cm, tm));
        put(map, "activeNetwork", ConnectivityStatusProvider.of(ctx, cm));
        put(map, "wifi", NetworkWifiSupplier.create(ctx, cm, wm));
        put(map, "bssid", WifiInfoLookup.getInstance());
        put(map, "ssid", WifiSsidCollector.create(ctx, wm));
        put(map, "wifiOn", WifiStateCollector.create(ctx, wm));
        put(map, "gateway", WifiInfoCollector.create(ctx, wm));
        put(map, "wifiScan", WifiScanLookup.getInstance());
        put(map, "wifiConfigs", WifiConfigLookup.getInstance());
        put(map, "location", LocationLookup.create(ctx, lm));
        put(map, "gps", LocationStatusProvider.of(ctx, lm));
        put(map, "cookieId", (SystemCollector) () -> DeviceIdCache.getInstance().getDeviceId(ctx));
        put(map, "mdid", ConfigHolder.create(CollectorManager.getInstance()));
        return map;
    }

    private static void put(Map map, String key, Object collector) {
        Object value = value(collector);
        if (value != null) {
            map.put(key, value);
        }
    }

    private static Object value(Object collector) {
        try {
            if (collector instanceof SystemCollector) {
                return ((SystemCollector) collector).collect();
            }
            return ((ValueSupplier) collector).get();
        } catch (Throwable t) {
            return null;
        }
    }

    /** The vendor ids (OAID/AAID/VAID) that the last run of the collector manager found, as "mdid". */
    public static Object getConfig(CollectorManager manager) {
        EventBuffer buffer = manager.getEventBuffer();
        return buffer == null ? null : buffer.build();
    }

    // ---- build and hardware ----

    public static Object getBuildInfo() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("brand", Build.BRAND);
        map.put("model", Build.MODEL);
        map.put("manufacturer", Build.MANUFACTURER);
        map.put("device", Build.DEVICE);
        map.put("product", Build.PRODUCT);
        map.put("release", Build.VERSION.RELEASE);
        map.put("sdk", Build.VERSION.SDK_INT);
        return map;
    }

    public static Object buildInfo() {
        return Build.FINGERPRINT;
    }

    public static Object getDeviceInfo() {
        return Build.HARDWARE + "," + Build.BOARD + "," + Build.BOOTLOADER;
    }

    public static Object deviceInfo() {
        return System.getProperty("os.arch") + "," + System.getProperty("os.version");
    }

    public static String getDeviceInfo(Context ctx) {
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels + "," + metrics.densityDpi;
    }

    public static Object collectScreenValue(Context ctx) {
        return Settings.System.getInt(ctx.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
    }

    public static Object getHolderValue() {
        return Runtime.getRuntime().maxMemory();
    }

    public static Object getDeviceInfoValue() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static Object getProviderInfo() {
        return new ConfigMapHandler(new String[]{"Hardware", "Processor"}).invoke();
    }

    public static Object getServiceInfo() {
        return new StringTableProvider(new String[]{"model name", "CPU implementer"}).invoke();
    }

    @SuppressLint("HardwareIds")
    public static Object serial() {
        return Build.SERIAL;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static Object getSerial(Context ctx) {
        if (Permissions.isSdkAtLeast(26) && Permissions.hasPermission(ctx, Manifest.permission.READ_PHONE_STATE)) {
            return Build.getSerial();
        }
        return Build.SERIAL;
    }

    // ---- identifiers ----

    @SuppressLint("HardwareIds")
    public static Object settingsId(Context ctx) {
        return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static Object advertisingId(Context ctx) {
        return Settings.Secure.getString(ctx.getContentResolver(), "advertising_id");
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static Object getDeviceId(Context ctx) {
        if (!Permissions.hasPermission(ctx, Manifest.permission.READ_PHONE_STATE)) {
            return null;
        }
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getDeviceId();
    }

    public static Boolean isEmulator(Context ctx) {
        return TelephonyCollector.isEmulator(ctx, (String) getDeviceId(ctx));
    }

    // ---- application ----

    public static Object getAppInfo(Context ctx) {
        return String.valueOf(ctx.getPackageManager().getApplicationLabel(ctx.getApplicationInfo()));
    }

    public static Object getPackageInfo(Context ctx) {
        PackageInfo info;
        try {
            info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return ctx.getPackageName() + "," + info.versionName + "," + info.firstInstallTime + "," + info.lastUpdateTime;
    }

    public static Object collectAppContextValue(Context ctx) {
        return ctx.getApplicationInfo().dataDir;
    }

    public static Object getContextValue(Context ctx) {
        return ctx.getFilesDir().getAbsolutePath();
    }

    public static Object getContextInfo(Context ctx) {
        return ctx.getPackageManager().getInstallerPackageName(ctx.getPackageName());
    }

    public static Object collectContextValueC(Context ctx) {
        return ctx.getPackageManager().getInstalledPackages(0).size();
    }

    public static Object collectContextValueD(Context ctx) {
        CameraManager manager = (CameraManager) ctx.getSystemService(Context.CAMERA_SERVICE);
        try {
            return manager.getCameraIdList().length;
        } catch (Exception e) {
            return null;
        }
    }

    public static Object collectContextValueE(Context ctx) {
        Intent battery = ctx.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery == null ? null : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    }

    public static Object collectContextValueF(Context ctx) {
        AudioManager audio = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static Object collectContextValueG(Context ctx) {
        KeyguardManager keyguard = (KeyguardManager) ctx.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard.isKeyguardSecure();
    }

    // ---- settings and runtime ----

    public static Object getSettingsInfo() {
        return Settings.Global.getInt(appContext.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
    }

    public static Object getSettingsInfo(Context ctx) {
        return Settings.Global.getInt(ctx.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
    }

    public static Object getSystemInfo(Context ctx) {
        return Settings.Global.getInt(ctx.getContentResolver(), Settings.Global.AUTO_TIME, 0);
    }

    public static Object getDefaultValue() {
        return Locale.getDefault().toString();
    }

    public static Object collectDefaultInfo() {
        return TimeZone.getDefault().getID();
    }

    public static Long getElapsedTime(Context ctx) {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public static Object collectNoArgValue() {
        return SystemClock.uptimeMillis();
    }

    public static Object getSingletonValue() {
        return Debug.isDebuggerConnected();
    }

    public static Object collectSingletonValue() {
        return System.getProperty("http.proxyHost");
    }

    public static Object collectSingletonValueB() {
        return System.getProperty("http.proxyPort");
    }

    public static Object getSingletonInfo() {
        return Build.TAGS;
    }

    public static Object collectSingletonInfo() {
        return System.getProperty("java.vm.version");
    }

    public static Object collectThrowingValue() {
        return new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
    }

    public static Object getStorageInfo(Context ctx) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getTotalBytes() + "," + stat.getAvailableBytes();
    }

    // ---- processes ----

    public static Object getProcessInfo() {
        return Process.myPid() + "," + Process.myUid();
    }

    public static Object getRunningProcesses(Context ctx, ActivityManager am) {
        List<String> names = new ArrayList<>();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            names.add(info.processName);
        }
        return names;
    }

    public static Object getRunningApps(Context ctx, ActivityManager am) {
        List<String> names = new ArrayList<>();
        for (ActivityManager.RunningTaskInfo info : am.getRunningTasks(5)) {
            if (info.topActivity != null) {
                names.add(info.topActivity.getPackageName());
            }
        }
        return names;
    }

    public static Object serviceInfo(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        return am.getRunningServices(100).size();
    }

    // ---- sensors and bluetooth ----

    public static Object getSensorInfo() {
        SensorManager manager = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
        List<String> names = new ArrayList<>();
        for (Sensor sensor : manager.getSensorList(Sensor.TYPE_ALL)) {
            names.add(sensor.getName());
        }
        return names;
    }

    public static Object getCallbackInfo() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("accelerometer", SensorDataCollector.getAccelerometerData());
        map.put("gyroscope", SensorDataCollector.getGyroscopeData());
        map.put("magnetic", SensorDataCollector.getMagneticData());
        map.put("gravity", SensorDataCollector.getGravityData());
        map.put("light", SensorDataCollector.getLightData());
        return map;
    }

    @SuppressLint("MissingPermission")
    public static Object collectBluetooth(Context ctx) {
        if (!Permissions.hasPermission(ctx, Manifest.permission.BLUETOOTH)) {
            return null;
        }
        BluetoothAdapter adapter = (BluetoothAdapter) new BluetoothInvoker().invoke();
        return adapter == null ? null : adapter.getName();
    }

    // ---- telephony ----

    public static Object getPhoneInfo() {
        TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        return new PhoneCountHandler(tm).invoke();
    }

    public static Object getTelephonyInfo(Context ctx, TelephonyManager tm) {
        return TelephonyInfo.collectAll(ctx, new HashMap(), tm);
    }

    public static Object telephonyInfo(Context ctx) {
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getNetworkOperator() + "," + tm.getNetworkOperatorName();
    }

    // ---- network and wifi ----

    public static Object getNetworkInfo(Context ctx) {
        return NetworkTypes.getNetworkType(ctx);
    }

    public static Boolean getNetworkFlag(Context ctx) {
        return NetworkTypes.isConnected(ctx);
    }

    public static Object getConnectivityStatus(Context ctx, ConnectivityManager cm) {
        NetworkInfo info = (NetworkInfo) new ActiveNetworkHandler(cm).invoke();
        return info == null ? null : info.getTypeName();
    }

    public static Object getNetworkInfo(Context ctx, WifiManager wm, ConnectivityManager cm, TelephonyManager tm) {
        NetworkInfo info = (NetworkInfo) new NetworkInfoHandler(cm).invoke();
        return (info == null ? "" : info.getTypeName() + ":" + info.getSubtypeName()) + ","
                + new WifiEnabledChecker(wm).invoke() + "," + tm.getNetworkType();
    }

    public static Object networkWifi(Context ctx, ConnectivityManager cm, WifiManager wm) {
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info == null || !info.isConnected()) {
            return null;
        }
        WifiInfo wifi = (WifiInfo) new WifiInfoInvoker(wm).invoke();
        return wifi == null ? null : wifi.getRssi() + "," + wifi.getLinkSpeed();
    }

    private static WifiManager wifiManager() {
        return (WifiManager) appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @SuppressLint("HardwareIds")
    public static Object wifiInfo() {
        WifiInfo wifi = (WifiInfo) new WifiInfoHandler(wifiManager()).invoke();
        return wifi == null ? null : wifi.getBSSID();
    }

    @SuppressLint("MissingPermission")
    public static Object scanInfo() {
        List<String> list = new ArrayList<>();
        for (ScanResult result : wifiManager().getScanResults()) {
            list.add(result.BSSID);
        }
        return list;
    }

    @SuppressLint("MissingPermission")
    public static Object configInfo() {
        return wifiManager().getConfiguredNetworks().size();
    }

    public static String getWifiSsid(Context ctx, WifiManager wm) {
        WifiInfo wifi = (WifiInfo) new WifiInfoInvoker(wm).invoke();
        return wifi == null ? null : (String) new WifiSsidHandler(wifi).invoke();
    }

    public static Object getWifiState(Context ctx, WifiManager wm) {
        return new WifiEnabledHandler(wm).invoke();
    }

    public static Object getWifiInfo(Context ctx, WifiManager wm) {
        DhcpInfo dhcp = (DhcpInfo) new DhcpInfoCollector(wm).invoke();
        return dhcp == null ? null : StringUtils.intToIp(dhcp.gateway) + "," + StringUtils.intToIp(dhcp.dns1);
    }

    // ---- location ----

    @SuppressLint("MissingPermission")
    public static Object locationInfo(Context ctx, LocationManager lm) {
        if (!Permissions.hasPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return null;
        }
        Location location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        return location == null ? null : location.getLatitude() + "," + location.getLongitude();
    }

    /** 1: GPS on, 2: network location on. */
    public static Integer getLocationStatus(Context ctx, LocationManager lm) {
        return (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? 1 : 0)
                | (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? 2 : 0);
    }
}
