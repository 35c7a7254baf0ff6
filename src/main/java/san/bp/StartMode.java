package san.bp;

/**
 * 广告启动方式
 */
public enum StartMode {
    /**
     * 常规
     */
    NORMAL,

    /**
     * 缓存
     */
    CACHE,

    /**
     * 预加载
     */
    ADVANCE,
}
