package night;

/**
 * A host (usually an Activity) that says whether its views may take the night theme.
 */
public interface NightModeAllowable {
    boolean isNightModeAllow();
}
