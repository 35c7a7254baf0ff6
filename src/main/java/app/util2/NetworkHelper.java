/*
 * Static helpers that open the system settings screen and query network state through NetUtils.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Pair;

import com.melrora.base.core.net.NetUtils;

public class NetworkHelper {
    public static void openSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            // NEW_TASK lets a non-Activity context start the screen; any failure to launch is
            // silently ignored.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static boolean isAnyNetworkAvailable(Context context) {
        Pair<Boolean, Boolean> ret = NetUtils.getNetworkStatus(context);
        // True when either flag in the pair is true.
        return ret.first || ret.second;
    }

    public static boolean isConnected(Context context){
        NetworkInfo info = NetUtils.getActiveNetworkInfo(context);
        // With no active network there is nothing to query, so this returns false.
        if (info==null){
            return false;
        }
        return info.isConnected();
    }
}
