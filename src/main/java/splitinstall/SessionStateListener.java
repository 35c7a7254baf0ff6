package splitinstall;

import listener.StateListener;

/**
 * 接收有关拆分安装会话的更新。
 */
public interface SessionStateListener extends StateListener<SplitInstallSessionState> {}
