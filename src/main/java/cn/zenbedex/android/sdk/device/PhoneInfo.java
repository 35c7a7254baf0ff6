package cn.zenbedex.android.sdk.device;

/**
 * Handle on the read-phone module.
 */
public class PhoneInfo extends Task2 {

    public PhoneInfo(Class target) {
        super(target);
    }
}
