/*
 * Pre-load kinds, each holding an integer code from 1 to 5 that getValue returns.
 */
package san.bp;

public enum PreType {

    CPD(1),

    OFFLINE(2),

    BOTTOM(3),

    PRECACHE(4),

    NEW_CACHE(5);

    private int mPreType;

    PreType(int type){
        this.mPreType = type;
    }

    public final int getValue(){
        return mPreType;
    }
}
