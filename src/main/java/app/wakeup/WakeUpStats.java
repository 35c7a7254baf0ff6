/*
 * Records wake-up analytics events, gated by a config flag read once at class load.
 * dispatchBroadcast maps broadcast names to portal labels and passes them to triggerWakeUp, which
 * hands only its first allowed call to recordWakeUp. Launch reports go straight to
 * recordLaunchWakeUp. Both paths build a key-value map and end in recordAliveWakeUp, which limits
 * the actual Alive_WakeUp event using a stored timestamp:count value. The static wakeUpDispatched
 * flag links the two paths: a launch report marks cold_boot true only if it set the flag itself.
 */
package app.wakeup;

import android.content.Context;
import android.text.TextUtils;

import com.melrora.base.core.stats.StatsManager;
import com.brivatix.utils.DeviceUtils;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import analytics.Analytics;
import ad.sdk.support.AppContext;
import config.ConfigHolder;
import logging.Logger;
import prefs.SettingsStore;
import util.DateUtils;

public class WakeUpStats {
    /**
     * Read once when the class loads, defaulting to true; when false, triggerWakeUp and
     * recordLaunchWakeUp record nothing.
     */
    public static final boolean statsWakeupAllowed = ConfigHolder.getBoolean(AppContext.context, "allow_stats_wakeup", true);
    /**
     * Starts false and is only ever set to true in this class, so after the first trigger or
     * launch report it stays set.
     */
    public static AtomicBoolean wakeUpDispatched = new AtomicBoolean(false);

    // Reports "Alive_WakeUp" at most twice a day, the second time only after 12 hours
    public static void recordAliveWakeUp(Context context, HashMap<String, String> keyValues) {
        // The value is expected as millis:count, such as t:1; an empty string means no report has
        // been saved yet.
        String prefValue = new SettingsStore(AppContext.context, "prefs_wake_up").getString("wake_up_msg", "");

        if(TextUtils.isEmpty(prefValue))
        {
            StatsManager.recordEvent(context, "Alive_WakeUp", keyValues);
            Analytics.saveWakeUpRecord(System.currentTimeMillis() + ":1");
            Logger.info("WakeUpStats", "WakeUp stats first time");
        }
        else
        {
            // A value without a colon makes array[1] throw ArrayIndexOutOfBoundsException, and
            // non-numeric parts throw NumberFormatException.
            String[] array = prefValue.split(":");
            long prevTimeStamp = Long.parseLong(array[0]);
            int wakeUpCount = Integer.parseInt(array[1]);

            if(DateUtils.isSameDay(prevTimeStamp))
            {
                // A count of 0 or below on the same day matches no branch and records nothing.
                if(wakeUpCount == 1)
                {
                    long currentTimeStamp = System.currentTimeMillis();
                    // 12 hours is 43,200,000 ms, well within int range.
                    int interval = 60*1000*60*12;

                    // The comparison is strict: after a first report at 08:00, a second is allowed
                    // any time after 20:00 but not at 20:00 exactly.
                    if(currentTimeStamp - prevTimeStamp > interval)
                    {
                        StatsManager.recordEvent(context, "Alive_WakeUp", keyValues);
                        Analytics.saveWakeUpRecord(System.currentTimeMillis() + ":2");
                        Logger.info("WakeUpStats", "WakeUp stats second time today");
                    }
                    else
                    {
                        Logger.info("WakeUpStats", "WakeUp stats interval 12 hours");
                    }
                }
                else if(wakeUpCount >= 2)
                {
                    Logger.info("WakeUpStats", "WakeUp stats twice only each day");
                }
            }
            else
            {
                // A stored timestamp from another day restarts the count at 1.
                StatsManager.recordEvent(context, "Alive_WakeUp", keyValues);
                Analytics.saveWakeUpRecord(System.currentTimeMillis() + ":1");
                Logger.info("WakeUpStats", "WakeUp stats first time today");
            }
        }
    }

    public static void dispatchBroadcast(Context context, String broadcastType)
    {
        // Matching is case-sensitive, and unknown names do nothing. A null broadcastType throws
        // NullPointerException from the string switch.
        switch (broadcastType)
        {
            case "MediaBrowser":
                triggerWakeUp(context,"broadcast_media_browser", null);
                break;
            case "PackageAdded":
                triggerWakeUp(context, "broadcast_package_added", null);
                break;
            case "PackageRemoved":
                triggerWakeUp(context,"broadcast_package_removed", null);
                break;
            case "PackageReplaced":
                triggerWakeUp(context, "broadcast_package_replaced", null);
                break;
            case "Unmounted":
                triggerWakeUp(context, "broadcast_media_unmounted", null);
                break;
            case "Mounted":
                triggerWakeUp(context, "broadcast_media_mounted", null);
                break;
            case "PowerConnected":
                triggerWakeUp(context, "broadcast_power_connected", null);
                break;
            case "WifiStateChanged":
                triggerWakeUp(context, "broadcast_network_changed", null);
                break;
            case "UserPresent":
                triggerWakeUp(context, "broadcast_user_present", null);
                break;
            case "OPPO":
                triggerWakeUp(context, "broadcast_oppo", null);
                break;
            case "VIVO":
                triggerWakeUp(context, "broadcast_vivo", null);
                break;
            case "Other":
                triggerWakeUp(context, "broadcast_other", null);
                break;
        }
    }

    public static void triggerWakeUp(final Context context, final String portal, String cause) {
        // The flag is set before recording, so only the first allowed call with a non-empty portal
        // reports. Later calls are dropped, including any made after recordLaunchWakeUp has set
        // the flag.
        if (statsWakeupAllowed && !TextUtils.isEmpty(portal) && !wakeUpDispatched.get()) {
            wakeUpDispatched.set(true);
            recordWakeUp(context, portal, cause, true);
        }
    }

    public static void recordWakeUp(final Context context, final String portal, String cause, boolean isFirstWakeUp) {
        Logger.debug("WakeUpStats", "Waken up by:\nportal: " + portal + "\ncause " + cause);

        HashMap<String, String> keyValues = new HashMap<>();
        keyValues.put("portal", portal);

        if (!TextUtils.isEmpty(cause)) {
            keyValues.put("cause", cause);
        }

        // wake_up_time defaults to 0 when unset. The first key is added only when
        // DateUtils.isSameDay rejects the stored time, and storing now keeps later same-day calls
        // from adding it again.
        long time = (new SettingsStore(AppContext.context, "prefs_wake_up")).getLong("wake_up_time", 0);

        if (isFirstWakeUp && !DateUtils.isSameDay(time)) {
            keyValues.put("first", Boolean.toString(true));
            long wakeUpTime = System.currentTimeMillis();
            (new SettingsStore(AppContext.context, "prefs_wake_up")).putLong("wake_up_time", wakeUpTime);
        }

        // recordAliveWakeUp decides on its own stored value whether the event is actually sent.
        recordAliveWakeUp(context, keyValues);
    }

    public static void recordLaunchWakeUp(final Context context, final String portal, String cause){
        if (statsWakeupAllowed && !TextUtils.isEmpty(portal)) {

            // True only when this call flips the shared flag from false, meaning no earlier
            // trigger or launch report since the class loaded. Later launches report
            // cold_boot=false.
            boolean isFirstLaunchEver = wakeUpDispatched.compareAndSet(false, true);

            HashMap<String, String> keyValues = new HashMap<>();
            keyValues.put("portal", portal);
            keyValues.put("cold_boot", Boolean.toString(isFirstLaunchEver));
            keyValues.put("gaid", DeviceUtils.getAdvertisingId(context));
            long notifyTime = (new SettingsStore(AppContext.context, "cmd")).getLong("last_show_notify_t", 0);
            // Math.abs keeps each age non-negative. With a stored default of 0, the age equals the
            // full current epoch time in milliseconds; the same holds for the two launch times
            // below.
            keyValues.put("time_from_last_push", String.valueOf(Math.abs(System.currentTimeMillis() - notifyTime)));

            long backgroundTime = (new SettingsStore(AppContext.context, "prefs_wake_up")).getLong("background_wake_up_time", 0);
            keyValues.put("time_from_background_launch", String.valueOf(Math.abs(System.currentTimeMillis() - backgroundTime)));

            long foregroundTime = (new SettingsStore(AppContext.context, "prefs_wake_up")).getLong("foreground_wake_up_time", 0);
            keyValues.put("time_from_foreground_launch", String.valueOf(Math.abs(System.currentTimeMillis() - foregroundTime)));

            if (!TextUtils.isEmpty(cause)) {
                keyValues.put("cause", cause);
            }

            long wakeUpTime = (new SettingsStore(AppContext.context, "prefs_wake_up")).getLong("wake_up_time", 0);

            // Unlike recordWakeUp, this adds first for the first report of a day without needing
            // any isFirstWakeUp argument.
            if (!DateUtils.isSameDay(wakeUpTime)) {
                keyValues.put("first", Boolean.toString(true));
                wakeUpTime = System.currentTimeMillis();
                (new SettingsStore(AppContext.context, "prefs_wake_up")).putLong("wake_up_time", wakeUpTime);
            }

            recordAliveWakeUp(context, keyValues);
        }
    }
}
