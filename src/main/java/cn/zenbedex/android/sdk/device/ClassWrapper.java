package cn.zenbedex.android.sdk.device;

/**
 * Handle on the monitor module.
 */
public class ClassWrapper extends Task2 {

    public ClassWrapper(Class target) {
        super(target);
    }
}
