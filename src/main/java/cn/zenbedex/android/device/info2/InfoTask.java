package cn.zenbedex.android.device.info2;

class InfoTask implements Runnable {
    public final DeviceInfo2 deviceInfo;

    public InfoTask(DeviceInfo2 deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void run() {
        DeviceInfo2.getReporter(deviceInfo).report(InfoEncoder.encode(DeviceInfo2.collectInfo(deviceInfo)));
    }
}
