package sdk;

import android.content.Context;

import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;

/**
 * 启动 SAN SDK：记下 Context 与配置，广告请求的安装 id 从配置的来源取。
 */
public final class SdkInitializer {
    public static SdkConfig config;

    public static synchronized void init(Context context, SdkConfig sdkConfig) {
        if (AppContext.context == null) {
            AppContext.init(context.getApplicationContext());
        }
        config = sdkConfig;
        if (sdkConfig.idProvider != null) {
            AdRequestHelper.beylaIdSource = sdkConfig.idProvider;
        }
    }
}
