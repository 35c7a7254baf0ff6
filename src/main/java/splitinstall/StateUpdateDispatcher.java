package splitinstall;

import androidx.annotation.NonNull;

import java.io.File;

import common.Lazy;
import localtesting.LocalTestingStateUpdater;

public final class StateUpdateDispatcher implements StateUpdateListener {
    public final Lazy<SynchronizedStateUpdater> mainUpdater;
    public final Lazy<LocalTestingStateUpdater> backgroundUpdater;
    public final Lazy<File> localFile;

    @Override
    public final void onStateUpdated(@NonNull final SessionStateListener sessionState) {
        // 未配置本地测试目录时使用主更新器，否则使用本地测试更新器
        Lazy<?> updater = mainUpdater;
        if(localFile.get() != null){
            updater = backgroundUpdater;
        }
        ((StateUpdateListener)updater.get()).onStateUpdated(sessionState);
    }

    public StateUpdateDispatcher(final Lazy<SynchronizedStateUpdater> mainUpdater, final Lazy<LocalTestingStateUpdater> backgroundUpdater, final Lazy<File> localFile) {
        this.mainUpdater = mainUpdater;
        this.backgroundUpdater = backgroundUpdater;
        this.localFile = localFile;
    }
}
