package v2;

import appinfo.BeylaIdProvider;

/**
 * 统计用的安装 id（beyla id）。
 */
public final class AnalyticsId {
    public static String get() {
        return BeylaIdProvider.getBeylaId();
    }
}
