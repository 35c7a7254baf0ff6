package apkinfo;

/**
 * The parts of the name of the hybrid JS API that downloads and installs an APK ("downloadAndInstallApk").
 */
public class ApkInfo {
    public static final String prefix = "download";
    public static final String suffix = "Install";
}
