package androidx.activity.result;

/** Shrinker-outlined string code of the app (not AndroidX's): a value appended to a builder, then its text. */
public class a_2 {

    public static String c(Object value, StringBuilder sb) {
        return sb.append(value).toString();
    }

    /** The error answer of a JS API call: its code and the exception's message. */
    public static String e(String code, Exception error, int jsApiVer, String callbackName, jscallback.JsCallback callback) {
        return events.StatsEventFactory.buildResponse(jsApiVer, callbackName, callback,
                events.StatsEventFactory.newErrorJson(code, error).toString());
    }
}
