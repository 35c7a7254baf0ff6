package san.be;

/**
 * Player lifecycle states in declaration order, with ERROR kept apart from END.
 */
public enum PlayerState {

    /**
     * 闲置
     */
    IDLE,

    /**
     * 已初始化
     */
    INITIALIZED,

    /**
     * 准备中
     */
    PREPARING,

    /**
     * 准备结束
     */
    PREPARED,

    /**
     * 播放中
     */
    STARTED,

    /**
     * 暂停状态
     */
    PAUSED,

    /**
     * 停止状态
     */
    STOPPED,

    /**
     * 播放结束
     */
    PLAYBACKCOMPLETED,

    /**
     * 结束状态
     */
    END,

    /**
     * 播放器出错
     */
    ERROR,

}
