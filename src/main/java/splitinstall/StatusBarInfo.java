package splitinstall;

/** Status bar height measured once by the full-screen ad presenters and kept for the process. */
public final class StatusBarInfo {
    public static int statusBarHeight;
}
