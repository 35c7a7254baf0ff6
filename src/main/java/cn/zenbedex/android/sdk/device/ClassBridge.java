package cn.zenbedex.android.sdk.device;

/**
 * Handle on the external-storage module.
 */
public class ClassBridge extends Task2 {

    public ClassBridge(Class target) {
        super(target);
    }
}
