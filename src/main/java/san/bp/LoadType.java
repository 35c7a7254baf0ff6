/*
 * Load methods, each carrying a fixed integer code that getValue returns, from 0 for NORMAL to 7
 * for CACHEAD.
 */
package san.bp;

/**
 * 加载方式
 */
public enum LoadType {
    NORMAL(0),

    /**
     * 离线
     */
    OFFLINE_LOAD(5),

    /**
     * 预加载
     */
    ADVANCE(6),

    /**
     * 缓存
     */
    CACHEAD(7);

    private int mLoadType;

    LoadType(int type) {
        this.mLoadType = type;
    }

    public final int getValue() {
        return mLoadType;
    }
}
