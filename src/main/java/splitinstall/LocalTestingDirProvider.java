package splitinstall;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.io.File;

import common.ConfigProvider;

/**
 * 读取清单中的 local_testing_dir 元数据，返回本地测试目录；未配置时返回 null。
 */
public final class LocalTestingDirProvider implements ConfigProvider {
    public final ConfigProvider<Context> contextProvider;

    @Override
    @Nullable
    public final Object get() {
        Context context = ((ContextProvider) contextProvider).get();
        File file = null;
        Bundle metaData;
        try {
            metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            if (metaData == null) {
                return file;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return file;
        }
        String dirName = metaData.getString("local_testing_dir");
        if (dirName != null) {
            file = new File(context.getExternalFilesDir(null), dirName);
        }
        return file;
    }

    public LocalTestingDirProvider(ConfigProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
