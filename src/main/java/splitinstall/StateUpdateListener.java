package splitinstall;

import androidx.annotation.NonNull;

/**
 * 注册拆分安装会话状态的监听器。
 */
public interface StateUpdateListener {
    /**
     * 注册会话状态监听器。
     *
     * @param sessionState  要注册的监听器
     */
    void onStateUpdated(@NonNull SessionStateListener sessionState);
}
