package ad.sdk.support;

import android.os.Environment;
import android.os.StatFs;

import com.brivatix.utils.DeviceUtils;

/** Re-reads the size of the data partition (total and free bytes) into DeviceUtils. */
public class RefreshTask implements Runnable {
    @Override
    public void run() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        DeviceUtils.storageSize = stat.getTotalBytes();
        DeviceUtils.dataSize = stat.getAvailableBytes();
    }
}
