/*
 * Maps the lowercase strings app, pic, video and file to constants; toString gives the string back
 * and fromString parses it ignoring case.
 */
package san.am;

import android.text.TextUtils;

public enum onClick {
    APP("app"),
    PIC("pic"),
    VIDEO("video"),
    FILE("file");

    private String mValue;
    onClick(String value) {
        mValue = value;
    }

    @Override
    public final String toString() {
        return mValue;
    }

    public static onClick fromString(String value) {
        if (!TextUtils.isEmpty(value)) {
            onClick[] types = values();
            for (onClick type : types) {
                // Only the input is lowercased, which works because every stored value is already
                // lowercase.
                if (type.mValue.equals(value.toLowerCase())) {
                    return type;
                }
            }
        }
        // Null, empty or unmatched input returns null.
        return null;
    }
}
