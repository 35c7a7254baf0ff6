/*
 * Three plain constants with no fields or methods.
 */
package san.bs;

public enum ActionHelper {

    XZ_CENTER,

    XZ_GP,

    /**
     * 其他
     */
    OTHER,

}
