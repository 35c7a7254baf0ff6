/*
 * Preload modes, each carrying the string that getValue returns; CACHE maps to "NEWCACHE", not to
 * its own name.
 */
package san.bp;

/**
 * 预加载状态
 */
public enum AdvanceType {

    /**
     * 离线
     */
    OFFLINE("OFFLINE"),

    /**
     * 缓存
     */
    CACHE("NEWCACHE");


    private String mAdvanceType;

    AdvanceType(String type){
        this.mAdvanceType = type;
    }

    public final String getValue(){
        return mAdvanceType;
    }
}
