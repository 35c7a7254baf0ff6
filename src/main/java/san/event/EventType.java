package san.event;

public enum EventType {
    /**
     * video事件
     */
    VIDEO,
    /**
     * click事件
     */
    CLICK,
    /**
     * Show事件
     */
    SHOW,
    /**
     * 用户感知事件
     */
    USER_VIEW,
    /**
     * hybrid事件
     */
    HYBRID,
    /**
     * 离线事件
     */
    OFFLINE,
    /**
     * CPI离线事件
     */
    CPI_OFFLINE,
    /**
     * 未知事件
     */
    UNKNOWN,
    /**
     * Inserting a constant here shifts ordinal() of every later constant, ACTIVE included.
     */
    XZ,
    CPI_REPORT,
    CPI_EFFECT,
    /**
     * 激活事件
     */
    ACTIVE,
    CPI_ADD,
    CA;
}
