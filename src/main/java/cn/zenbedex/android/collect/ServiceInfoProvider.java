package cn.zenbedex.android.collect;

import androidx.annotation.Nullable;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public interface ServiceInfoProvider {

    void setExecutor(ScheduledThreadPoolExecutor executor);

    String getServiceName();

    @Nullable
    String getVersion();

    @Nullable
    String getPackageName();

    @Nullable
    String getLog();

    @Nullable
    String getErrorInfo();

    boolean isConnected();

    @Nullable
    String getExtra();
}
