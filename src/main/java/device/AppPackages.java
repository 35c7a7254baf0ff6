package device;

/** Package names whose presence the ad request reports. */
public class AppPackages {
    // the "qz" store's package name was an encoded string that is lost
    public static final String qzPackage = "";
}
