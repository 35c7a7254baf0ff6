package sdk;

import provider.IdProvider;
import settings.AppSettings;

/**
 * SAN SDK 的启动配置：安装 id 的来源与宿主 App 的设置。
 */
public class SdkConfig {
    public final IdProvider idProvider;
    public final AppSettings settings;

    public SdkConfig(Builder builder, byte flags) {
        this.idProvider = builder.idProvider;
        this.settings = builder.settings;
    }

    public static final class Builder {
        public IdProvider idProvider;
        public AppSettings settings;
    }
}
