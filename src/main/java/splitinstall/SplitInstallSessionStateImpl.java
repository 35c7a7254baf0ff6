package splitinstall;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * 用于描述拆分安装请求状态的数据结构。
 *
 */
public final class SplitInstallSessionStateImpl extends SplitInstallSessionState {
    public final int sessionId;
    public final int status;
    public final int errorCode;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final List<String> moduleNamesNullable;
    public final List<String> languagesNullable;
    @Nullable
    public final PendingIntent resolutionIntent;
    public final List<Intent> splitFileIntents;

    public SplitInstallSessionStateImpl(int sessionId, int status, int errorCode, long bytesDownloaded,
                                        long totalBytesToDownload, @Nullable List<String> moduleNamesNullable,
                                        @Nullable List<String> languagesNullable, @Nullable PendingIntent resolutionIntent,
                                        @Nullable List<Intent> splitFileIntents) {
        this.sessionId = sessionId;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.moduleNamesNullable = moduleNamesNullable;
        this.languagesNullable = languagesNullable;
        this.resolutionIntent = resolutionIntent;
        this.splitFileIntents = splitFileIntents;
    }

    @Override
    public final int getStatus() {
        return status;
    }

    @Override
    public final long getBytesDownloaded() {
        return bytesDownloaded;
    }

    @Override
    public final long getTotalBytesToDownload() {
        return totalBytesToDownload;
    }

    @Nullable
    @Override
    public final List<String> getModuleNamesNullable() {
        return moduleNamesNullable;
    }

    @Nullable
    @Override
    public final List<String> getLanguagesNullable() {
        return languagesNullable;
    }

    @Override
    public final int getErrorCode() {
        return errorCode;
    }

    @Nullable
    @Override
    public final List<Intent> getSplitFileIntents() {
        return splitFileIntents;
    }

    @Deprecated
    @Nullable
    @Override
    public final PendingIntent getResolutionIntent() {
        return resolutionIntent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SplitInstallSessionState) {
            SplitInstallSessionState splitInstallSessionState = (SplitInstallSessionState) obj;
            return (sessionId == splitInstallSessionState.getSessionId() && status == splitInstallSessionState.getStatus() && errorCode == splitInstallSessionState.getErrorCode() && bytesDownloaded == splitInstallSessionState.getBytesDownloaded() && totalBytesToDownload == splitInstallSessionState.getTotalBytesToDownload() && (moduleNamesNullable == null ? splitInstallSessionState.getModuleNamesNullable() == null : moduleNamesNullable.equals(splitInstallSessionState.getModuleNamesNullable())) && (languagesNullable == null ? splitInstallSessionState.getLanguagesNullable() == null : languagesNullable.equals(splitInstallSessionState.getLanguagesNullable())) && (resolutionIntent == null ? splitInstallSessionState.getResolutionIntent() == null : resolutionIntent.equals(splitInstallSessionState.getResolutionIntent())) && (splitFileIntents == null ? splitInstallSessionState.getSplitFileIntents() == null : splitFileIntents.equals(splitInstallSessionState.getSplitFileIntents())));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashForModuleNames = moduleNamesNullable == null ? 0 : moduleNamesNullable.hashCode();
        int hashForLanguages = languagesNullable == null ? 0 : languagesNullable.hashCode();
        int hashForResolutionIntent = resolutionIntent == null ? 0 : resolutionIntent.hashCode();
        int hashForSplitFileIntents = splitFileIntents == null ? 0 : splitFileIntents.hashCode();
        return ((((((((sessionId ^ 1000003) * 1000003 ^ status) * 1000003 ^ errorCode) * 1000003
                ^ (int) (bytesDownloaded ^ (bytesDownloaded >>> 32))) * 1000003
                ^ (int) (totalBytesToDownload ^ (totalBytesToDownload >>> 32))) * 1000003
                ^ hashForModuleNames) * 1000003 ^ hashForLanguages) * 1000003
                ^ hashForResolutionIntent) * 1000003 ^ hashForSplitFileIntents;
    }

    @Override
    public final int getSessionId() {
        return sessionId;
    }

    @Override
    public final String toString() {
        return "SplitInstallSessionState{sessionId=" + sessionId + ", status=" + status + ", errorCode=" + errorCode + ", bytesDownloaded=" + bytesDownloaded + ", totalBytesToDownload=" + totalBytesToDownload + ", moduleNamesNullable=" + moduleNamesNullable + ", languagesNullable=" + languagesNullable + ", resolutionIntent=" + resolutionIntent + ", splitFileIntents=" + splitFileIntents + "}";
    }
}
