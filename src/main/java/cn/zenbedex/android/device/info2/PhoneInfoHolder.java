/*
 * Shared collector returning DeviceInfo2.getPhoneInfo, passing any Throwable on to the caller.
 * getInstance returns the eagerly created instance, though the constructor is public.
 */
package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class PhoneInfoHolder implements SystemCollector {
    private static PhoneInfoHolder instance = new PhoneInfoHolder();

    public PhoneInfoHolder() {}

    public static PhoneInfoHolder getInstance() {
        return instance;
    }

    @Override
    public Object collect() throws Throwable {
        return DeviceInfo2.getPhoneInfo();
    }


}
