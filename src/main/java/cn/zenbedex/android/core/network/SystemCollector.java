/*
 * Watches connectivity broadcasts through one shared receiver instance and passes each change to
 * registered callbacks. register subscribes that instance with the decoded action and broadcast
 * permission, then replays any sticky intent it gets back, so listeners learn the current state at
 * once. onReceive asks NetworkTypes for the current type, and dispatch fires callbacks only when
 * that type differs from the last one seen. The listener list and last type live in the singleton,
 * so listeners added after register miss the initial replay.
 */
package cn.zenbedex.android.core.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.zenbedex.android.core.probe.NetworkTypes;

import java.util.ArrayList;
import java.util.List;

public class SystemCollector extends BroadcastReceiver {
    /**
     * Guards unregister so unregisterReceiver runs only after register, and at most once per
     * register.
     */
    private static boolean registered;
    private List<CollectorCallback> listeners = new ArrayList<>();
    /**
     * -1 means no type seen yet, so the first type other than -1 counts as a change.
     */
    private int lastNetworkType = -1;

    public interface CollectorCallback {
        void onUnavailable();

        void onNetworkChanged();

        void onNetworkAvailable();
    }

    /**
     * The nested holder class is initialized on the first getInstance call, and class
     * initialization yields a single instance.
     */
    public static class Holder {
        private static final SystemCollector INSTANCE = new SystemCollector();

        public static SystemCollector getInstance() {
            return INSTANCE;
        }
    }

    // Decodes a hex string whose bytes are XOR-chained with the given key.
    private static String decode(String origin, int initKey) {
        try {
            String symbol = "0123456789abcdef";
            int len = origin.length() / 2;
            char[] chars = origin.toCharArray();
            byte[] result = new byte[len];
            int i = 0;
            while (i < len) {
                result[i] = (byte) ((symbol.indexOf(chars[i * 2]) << 4) | symbol.indexOf(chars[(i * 2) + 1]));
                i++;
            }
            byte key = (byte) (initKey ^ 40);
            result[0] = (byte) (result[0] ^ 58);
            byte pre = result[0];
            for (i = 1; i < len; i++) {
                byte tmp = result[i];
                result[i] = (byte) ((tmp ^ pre) ^ key);
                pre = result[i];
            }
            return new String(result, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void register(Context context) {
        // The returned intent is the current sticky broadcast for the filter, or null if there is
        // none. Passing it to onReceive delivers the present state immediately. registered is set
        // even when null is returned.
        Intent intent = context.registerReceiver(Holder.getInstance(), new IntentFilter(decode("5b383d212a313a7d773c266d7a3b3637775a3b36373c31202a28282a3a312b3c3e383e35", 31)), decode("593937766b20222a312f352f3334757925283b30323727326f6f25", 29), null);
        if (intent != null) {
            Holder.getInstance().onReceive(context, intent);
        }
        registered = true;
    }

    public static void unregister(Context context) {
        if (registered) {
            context.unregisterReceiver(Holder.getInstance());
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with any other action are ignored.
        if (intent != null && decode("5b3e3b272c373c7b713a206b7c3d3031715c3d30313a37262c2e2e2c3c372d3a383e3833", 25).equals(intent.getAction())) {
            dispatch(context, NetworkTypes.getNetworkType(context));
        }
    }

    private void dispatch(Context context, int iNetworkType) {
        // Nothing is sent when the type is unchanged. Which callbacks fire depends on
        // NetworkTypes.isConnected rather than on the type value itself.
        if (this.lastNetworkType != iNetworkType) {
            if (NetworkTypes.isConnected(context)) {
                for (CollectorCallback listener : this.listeners) {
                    listener.onNetworkChanged();
                }
                // onNetworkAvailable fires only when the previous type was 0, and after
                // onNetworkChanged. Starting from -1 does not trigger it.
                if (this.lastNetworkType == 0) {
                    for (CollectorCallback listener2 : this.listeners) {
                        listener2.onNetworkAvailable();
                    }
                }
            } else {
                for (CollectorCallback listener3 : this.listeners) {
                    listener3.onUnavailable();
                }
            }
            // The type is stored in both branches, so a later connection is compared against the
            // disconnected type.
            this.lastNetworkType = iNetworkType;
        }
    }

    public static void addListener(CollectorCallback callback) {
        if (callback == null) {
            return;
        }
        // Each callback is added at most once, compared by equals, and the singleton keeps it,
        // since nothing here removes listeners.
        if (!Holder.getInstance().listeners.contains(callback)) {
            Holder.getInstance().listeners.add(callback);
        }
    }
}
