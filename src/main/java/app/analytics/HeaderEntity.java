/*
 * Builds the common header sent with analytics reports. The constructors take app identity, OS and
 * locale values, then loadDeviceInfo fills in the device, network, screen and storage-ID fields
 * from the Android context and the static caches in DeviceUtils. toJson turns this snapshot into a
 * JSONObject, writing "unknown" for empty required strings, leaving out empty optional ones, and
 * adding user-tied fields only when Analytics allows user data collection. Screen size and the
 * storage CID stay cached in DeviceUtils statics, and the CID is also saved to settings, so later
 * instances skip the window query and the filesystem scan.
 */
package app.analytics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.WindowManager;

import com.brivatix.utils.BuildInfo;
import com.brivatix.utils.DeviceUtils;

import appinfo.AppInfoUtils;
import analytics.Analytics;

import java.io.File;
import java.io.FileInputStream;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import san.network.NetworkInfo;

import sdk.SdkInfo;

import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;
import prefs.SettingsStore;

import text.StringHelper;

import ads.worker.AdUtils;

public final class HeaderEntity {
    /**
     * Default for mSdkVer, used by the three-argument constructor.
     */
    public static final int SDK_VER = SdkInfo.VERSION_CODE;

    public int mSdkVer;

    /**
     * Raw UTC offset in milliseconds, without daylight saving.
     */
    public int mTimeZone;

    public String mCommitId;

    public String mPid;

    public String mAppId;

    public String mAppToken;

    public String mReleaseChannel;

    public int mAppVerCode;

    public String mAppVerName;

    public String mOsName;

    public String mOsVer;

    public String mLanguage;

    public String mCountry;

    public String mManufacture;

    public String mDeviceModel;

    public String mResolution;

    public NetworkInfo.NetType mNetType;

    public String mAccount;

    public String mCidSn;

    public String mBuildNum;

    public NetworkInfo.MobileDataType mMobileDataType;

    public String mPromotionChannel;

    public String mCarrier;

    public String mGAid;

    public String mBeylaId;

    /**
     * Convenience constructor that fills the remaining values from Build, the default TimeZone and
     * the AppInfoUtils statics. It always passes a null account, so toJson never writes "account"
     * for headers built this way. getRawOffset gives milliseconds, e.g. 19800000 for UTC+5:30.
     */
    public HeaderEntity(String pid, String language, String country) {
        this(SDK_VER, TimeZone.getDefault().getRawOffset(), BuildInfo.getCommitId(),
                pid, AppInfoUtils.appToken, AppInfoUtils.appId,
                AppInfoUtils.releaseChannel, AppInfoUtils.appVerCode, AppInfoUtils.appVerName,
                "android", String.valueOf(Build.VERSION.SDK_INT), language, country, Build.MANUFACTURER, Build.MODEL, null);
    }

    public HeaderEntity(int sdkVer, int timeZone, String commitId, String pid,
                         String appToken, String appId, String releaseChannel,
                         int appVerCode, String appVerName, String osName,
                         String osVer, String language, String country, String manufacture, String deviceModel, String account) {
        mSdkVer = sdkVer;
        mTimeZone = timeZone;
        mCommitId = commitId;
        mPid = pid;
        mAppToken = appToken;
        mAppId = appId;
        mReleaseChannel = releaseChannel;
        mAppVerCode = appVerCode;
        mAppVerName = appVerName;
        mOsName = osName;
        mOsVer = osVer;
        mLanguage = language;
        mCountry = country;
        mManufacture = manufacture;
        mDeviceModel = deviceModel;
        mAccount = account;

        // The device probe runs during construction with the global AppContext.context. While the
        // caches are empty, every new instance may query the window manager, read settings and
        // walk /sys/devices.
        loadDeviceInfo(AppContext.context);
    }

    /**
     * Fills the fields that depend on the device and network state. The screen size and the CID
     * are computed once and then reused through DeviceUtils statics. Serial number and advertising
     * ID are fetched again on each call.
     */
    public final void loadDeviceInfo(Context context) {
        mBeylaId = AdRequestHelper.getBeylaId();

        NetworkInfo appInfo = NetworkInfo.get(context);
        mNetType = appInfo.netType;
        mMobileDataType = appInfo.mobileDataType;
        mCarrier = appInfo.carrier;
        mPromotionChannel = AppInfoUtils.promotionChannel;
        // Only the first caller measures the display. Later calls reuse the cached pair, even if
        // the orientation has changed since.
        if (DeviceUtils.screenSize == null) {
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            if (windowManager != null && windowManager.getDefaultDisplay() != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(metrics);
                DeviceUtils.screenSize = new Pair<>(metrics.widthPixels, metrics.heightPixels);
            }
        }
        Pair<Integer, Integer> screenSize = DeviceUtils.screenSize;
        // Formats the cached pair as width x height, e.g. a width of 1080 and a height of 2340
        // give "1080x2340".
        mResolution = (new StringBuilder()).append(((Integer) screenSize.first).intValue()).append("x").append(((Integer) screenSize.second).intValue()).toString();

        // Storage CID: cached value first, then the saved setting, then a scan of /sys/devices
        String cidSn;
        if (!TextUtils.isEmpty(DeviceUtils.cidSn)) {
            cidSn = DeviceUtils.cidSn;
        } else {
            // Also stores the saved value, or "", back into the static cache. An empty result
            // falls through to the filesystem scan.
            DeviceUtils.cidSn = new SettingsStore(AppContext.context, "device_settings").getString("storage_cid", "");
            if (!TextUtils.isEmpty(DeviceUtils.cidSn)) {
                cidSn = DeviceUtils.cidSn;
            } else {
                cidSn = null;
                File cidFile = null;
                // Walks at most three directory levels below /sys/devices and asks findCidFile at
                // each directory. The labeled break leaves all the loops at the first match, so
                // the first hit in listing order wins.
                File[] level1 = new File("/sys/devices").listFiles();
                search:
                if (level1 != null) {
                    for (File dir1 : level1) {
                        if (dir1.isFile()) {
                            continue;
                        }
                        cidFile = DeviceUtils.findCidFile(dir1);
                        if (cidFile != null) {
                            break search;
                        }
                        File[] level2 = dir1.listFiles();
                        if (level2 == null) {
                            continue;
                        }
                        for (File dir2 : level2) {
                            if (dir2.isFile()) {
                                continue;
                            }
                            cidFile = DeviceUtils.findCidFile(dir2);
                            if (cidFile != null) {
                                break search;
                            }
                            File[] level3 = dir2.listFiles();
                            if (level3 == null) {
                                continue;
                            }
                            // Unlike the two outer levels, third-level entries go to findCidFile
                            // without the isFile filter.
                            for (File dir3 : level3) {
                                cidFile = DeviceUtils.findCidFile(dir3);
                                if (cidFile != null) {
                                    break search;
                                }
                            }
                        }
                    }
                }
                if (cidFile != null) {
                    FileInputStream stream = null;
                    try {
                        stream = new FileInputStream(cidFile);
                        byte[] buffer = new byte[128];
                        // Reads at most 128 bytes in one call. For an empty file read returns -1,
                        // the String constructor throws, and the catch below leaves cidSn null.
                        int read = stream.read(buffer, 0, 128);
                        String content = new String(buffer, 0, read);
                        // The length check is made on the untrimmed text. Content with a run of
                        // twenty '0' characters is rejected and leaves cidSn null.
                        if (content.length() >= 32 && !content.contains("00000000000000000000")) {
                            char[] chars = content.trim().toUpperCase(Locale.US).toCharArray();
                            // Keeps characters 0–5 and 16–25 of the trimmed, upper-cased text, 16
                            // characters in all. For example, "0123456789abcdefGHIJKLMNOPQRSTUV"
                            // gives "012345GHIJKLMNOP". Text shorter than 26 characters after
                            // trimming makes append throw, and the catch swallows it.
                            DeviceUtils.cidSn = new StringBuilder().append(chars, 0, 6).append(chars, 16, 10).toString();
                            if (!TextUtils.isEmpty(DeviceUtils.cidSn)) {
                                // Saves the derived value so that later processes find it in
                                // settings and skip the scan.
                                new SettingsStore(AppContext.context, "device_settings").putString("storage_cid", DeviceUtils.cidSn);
                            }
                            cidSn = DeviceUtils.cidSn;
                        }
                    } catch (Exception e) {
                        // unreadable CID file: no value
                    } finally {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                }
            }
        }
        mCidSn = cidSn;
        // Serial number and advertising ID are read through DeviceUtils on every loadDeviceInfo
        // call and are not cached here.
        mBuildNum = DeviceUtils.getSerialNumber();
        mGAid = DeviceUtils.getAdvertisingId(context);
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("sdk_ver", mSdkVer);
            json.put("time_zone", mTimeZone);
            json.put("commit_id", mCommitId);
            json.put("pid", mPid);
            // Taken when toJson runs, not when the header was built, so two serializations of one
            // instance carry different times.
            json.put("commit_time", System.currentTimeMillis());
            json.put("app_token", mAppToken);
            json.put("app_id", mAppId);
            if (!TextUtils.isEmpty(mBeylaId)) {
                json.put("beyla_id", mBeylaId);
            }
            // Required string keys are always present and fall back to "unknown" when null or
            // empty.
            json.put("release_channel", TextUtils.isEmpty(mReleaseChannel) ? "unknown" : mReleaseChannel);
            json.put("app_ver_code", mAppVerCode);
            json.put("app_ver_name", TextUtils.isEmpty(mAppVerName) ? "unknown" : mAppVerName);
            json.put("os_name", TextUtils.isEmpty(mOsName) ? "unknown" : mOsName);
            json.put("os_ver", TextUtils.isEmpty(mOsVer) ? "unknown" : mOsVer);
            json.put("language", TextUtils.isEmpty(mLanguage) ? "unknown" : mLanguage);

            json.put("manufacture", TextUtils.isEmpty(mManufacture) ? "unknown" : mManufacture);
            json.put("device_model", TextUtils.isEmpty(mDeviceModel) ? "unknown" : mDeviceModel);
            json.put("resolution", TextUtils.isEmpty(mResolution) ? "unknown" : mResolution);
            // The network type has no null check and is always written through its getValue code.
            json.put("net_type", mNetType.getValue());
            // Storage, free space, memory and sensors are not held in fields. They are read again
            // from DeviceUtils on every toJson call.
            json.put("rom", DeviceUtils.getStorageSize());
            json.put("free_rom", DeviceUtils.getDataSize());
            json.put("ram", DeviceUtils.getMemorySize());
            json.put("sensors", DeviceUtils.getSupportSensors());
            // Optional keys are written only when they have a value. An UNKNOWN mobile data type
            // is treated the same way and left out.
            if (!TextUtils.isEmpty(mCidSn)) {
                json.put("cid_sn", mCidSn);
            }
            if (!TextUtils.isEmpty(mBuildNum)) {
                json.put("build_num", mBuildNum);
            }
            NetworkInfo.MobileDataType mobileDataType = mMobileDataType;
            if (mobileDataType != NetworkInfo.MobileDataType.UNKNOWN) {
                json.put("mobile_data_type", mobileDataType.getValue());
            }
            if (!TextUtils.isEmpty(mPromotionChannel)) {
                json.put("promotion_channel", mPromotionChannel);
            }
            if (!TextUtils.isEmpty(mCarrier)) {
                json.put("carrier", mCarrier);
            }
            // account, gaid and country are included only when Analytics.canCollectUserData()
            // returns true. Otherwise even country is dropped rather than set to "unknown".
            if (Analytics.canCollectUserData()) {
                if (!TextUtils.isEmpty(mAccount)) {
                    json.put("account", mAccount);
                }
                if (!TextUtils.isEmpty(mGAid)) {
                    json.put("gaid", mGAid);
                }
                json.put("country", TextUtils.isEmpty(mCountry) ? "unknown" : mCountry);
            }

            json.put("pcount", 32);
        } catch (JSONException e) {
            // Any JSONException is logged, and the object built so far is still returned.
            AdUtils.log("impossible");
        }

        return json;
    }

    @Override
    public final String toString() {
        // Lists every field, including mAccount and mGAid. The final builder, mGAid and the
        // closing "]" go through StringHelper.appendAll.
        return StringHelper.appendAll((new StringBuilder("HeaderEntity [mSdkVer=")).append(mSdkVer).append(", mTimeZone=").append(mTimeZone).append(", mCommitId=").append(mCommitId).append(", mPid=")
                .append(mPid).append(", mAppToken=").append(mAppToken).append(", mAppId=").append(mAppId).append(", mReleaseChannel=").append(mReleaseChannel).append(", mAppVerCode=").append(mAppVerCode)
                .append(", mAppVerName=").append(mAppVerName).append(", mOsName=").append(mOsName).append(", mOsVer=").append(mOsVer).append(", mLanguage=").append(mLanguage)
                .append(", mCountry=").append(mCountry).append(", mManufacture=").append(mManufacture).append(", mDeviceModel=").append(mDeviceModel).append(", mResolution=").append(mResolution)
                .append(", mNetType=").append(mNetType).append(", mAccount=").append(mAccount).append(", mCidSn=").append(mCidSn).append(", mBuildNum=").append(mBuildNum).append(", mMobileDataType=").append(mMobileDataType).append(", mPromotionChannel=").append(mPromotionChannel)
                .append(", mCarrier=").append(mCarrier).append(", mGAid="), mGAid, "]");
    }
}
