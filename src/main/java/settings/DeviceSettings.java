package settings;

import appinfo.BeylaIdProvider;
import provider.IdProvider;

/**
 * 设备的安装 id（beyla id）作为 SAN SDK 的 id 来源。
 */
public class DeviceSettings implements IdProvider {
    @Override
    public String getId() {
        return BeylaIdProvider.getBeylaId();
    }

    @Override
    public void reset() {
        BeylaIdProvider.beylaId = null;
    }
}
