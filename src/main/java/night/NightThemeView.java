package night;

/**
 * A view that re-applies its night colours when the theme changes.
 */
public interface NightThemeView {
    void applyTheme(boolean nightMode);
}
