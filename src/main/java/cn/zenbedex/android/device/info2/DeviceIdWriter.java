/*
 * Runnable started by DeviceIdCache.persistAsync that copies the cache's current ID into the
 * preference store and then the file; it reads the ID when run, not when built, and discards any
 * exception.
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;

class DeviceIdWriter implements Runnable {

    public final DeviceIdCache cache;
    public final Context context;

    public DeviceIdWriter(final DeviceIdCache cache, final Context context) {
        this.cache = cache;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            DeviceIdCache.saveToPrefs(this.context, DeviceIdCache.cachedIdOf(cache));
            DeviceIdCache.saveToFile(this.context, DeviceIdCache.cachedIdOf(cache));
        } catch (Exception e) {
            // Silent Catch
        }
    }

}
