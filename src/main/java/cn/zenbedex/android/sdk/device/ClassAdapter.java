package cn.zenbedex.android.sdk.device;

/**
 * Handle on the crash-report (bugly) module.
 */
public class ClassAdapter extends Task2 {

    public ClassAdapter(Class target) {
        super(target);
    }
}
