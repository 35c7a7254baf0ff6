package constants;

/**
 * The app's install source and version code as the version helpers name them.
 */
public class AppConstants {
    public static final String SOURCE_KEY = "source";
    public static final String SOURCE_NAME = "carousel";
    public static final String VERSION_CODE = "1";
}
