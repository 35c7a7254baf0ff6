package cn.zenbedex.android.sdk.device;

/**
 * Handle on the crash-report (bugly) module: reports the SDK's package and version to it.
 */
public class ClassAdapter extends Task2 {

    public ClassAdapter(Class target) {
        super(target);
    }

    public void report(android.content.Context context, String sdkPackage, String sdkVersion) {
        call("init", new Class[]{android.content.Context.class, String.class, String.class}, context, sdkPackage, sdkVersion);
    }
}
