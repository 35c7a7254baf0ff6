/*
 * Wraps an application Context so that collecting returns the app info DeviceInfo2.getAppInfo
 * builds from it. Instances come only from create, because the constructor is private.
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

/**
 * 获取App相关参数的Provider
 */
final class AppContextProvider implements SystemCollector {

    /** context 应用Context */
    private final Context context;


    /**
     * 私有构造
     *
     * @param context 应用Context
     */
    private AppContextProvider(Context context) {
        this.context = context;
    }

    /**
     * 创建实例
     *
     * @param context 应用Context
     * @return AppContextProvider
     */
    public static AppContextProvider create(Context context) {
        return new AppContextProvider(context);
    }

    /**
     * Each call asks DeviceInfo2 again with the stored context, and nothing is cached here.
     */
    @Override
    public Object collect() {
        return DeviceInfo2.getAppInfo(context);
    }
}
