package cn.zenbedex.android.sdk.device;

/**
 * Handle on the monitor module: its init check.
 */
public class ClassWrapper extends Task2 {

    public ClassWrapper(Class target) {
        super(target);
    }

    public boolean check(android.content.Context context, String key, String action) {
        Object result = call("check", new Class[]{android.content.Context.class, String.class, String.class}, context, key, action);
        return Boolean.TRUE.equals(result);
    }
}
