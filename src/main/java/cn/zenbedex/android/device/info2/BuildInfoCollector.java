package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class BuildInfoCollector implements SystemCollector {
    private static BuildInfoCollector instance = new BuildInfoCollector();

    private BuildInfoCollector() {
    }

    public static BuildInfoCollector getInstance() {
        return instance;
    }

    public static BuildInfoCollector create() {
        return new BuildInfoCollector();
    }

    @Override
    public Object collect() {
        return DeviceInfo2.getBuildInfo();
    }
}
