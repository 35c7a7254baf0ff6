package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import ad.sdk.support.AppContext;

/** Works out in the background whether this run is a new app version (DeviceInfo.version), and remembers the version code. */
public class VersionTask implements Runnable {
    @Override
    public void run() {
        Context context = AppContext.context;
        try {
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            SharedPreferences prefs = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
            DeviceInfo.version = prefs.getInt("last_version_code", versionCode) != versionCode;
            prefs.edit().putInt("last_version_code", versionCode).apply();
        } catch (Exception e) {
            DeviceInfo.version = false;
        }
    }
}
