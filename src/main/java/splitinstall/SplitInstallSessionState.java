package splitinstall;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个不可变的对象，描述特定拆分安装会话的状态。
 *
 */
public abstract class SplitInstallSessionState {
    /**
     * 返回会话ID。
     */
    public abstract int getSessionId();

    /**
     * 返回当前安装状态。
     */
    public abstract int getStatus();

    /**
     * 返回已下载的字节数。
     */
    public abstract long getBytesDownloaded();

    /**
     * 返回需要下载的总字节数。
     */
    public abstract long getTotalBytesToDownload();

    /**
     * 返回模块名称列表，为空时返回空列表。
     */
    @NonNull
    public List<String> getModuleNames() {
        return this.getModuleNamesNullable() == null ? new ArrayList() : new ArrayList<>(this.getModuleNamesNullable());
    }

    /**
     * 返回错误码。
     */
    public abstract int getErrorCode();

    /**
     * 返回模块名称列表，可能为 null。
     */
    @Nullable
    public abstract List<String> getModuleNamesNullable();

    /**
     * 返回语言列表，可能为 null。
     */
    @Nullable
    public abstract List<String> getLanguagesNullable();

    /**
     * 返回处理此会话所需的 PendingIntent。
     */
    @Deprecated
    @Nullable
    public abstract PendingIntent getResolutionIntent();

    /**
     * 返回拆分文件的 Intent 列表。
     */
    @Nullable
    public abstract List<Intent> getSplitFileIntents();
}
