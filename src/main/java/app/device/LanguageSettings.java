/*
 * Reads the saved language code from the "max_file_sp" store, giving an empty string when none is
 * stored.
 */
package app.device;

public class LanguageSettings extends FileConstants {
    private static final String KEY_LANGUAGE_CODE = "language_code"; // language code

    public static String getLanguageCode() {
        return FileConstants.MaxFileHolder.maxFilePrefs.getString(KEY_LANGUAGE_CODE, "");
    }
}
