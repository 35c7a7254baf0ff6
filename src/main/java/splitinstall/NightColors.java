package splitinstall;

/**
 * Turns a day colour into its night counterpart: the RGB is inverted, the alpha kept.
 */
public class NightColors {

    public static int toNightColor(int color) {
        return (color & 0xFF000000) | (~color & 0x00FFFFFF);
    }
}
