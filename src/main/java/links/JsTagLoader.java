package links;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * JS 标签与落地链接处理：把 JS/HTML 标签变成 WebView 可加载的地址，识别与改写应用商店链接。
 */
public final class JsTagLoader {
    private static final String PLAY_DETAILS = "play.google.com/store/apps/details";

    private JsTagLoader() {
    }

    /** JS/HTML 标签 → data: 地址 */
    public static String loadJsTag(String jsTag) {
        if (TextUtils.isEmpty(jsTag)) {
            return jsTag;
        }
        String html = jsTag.contains("<html") ? jsTag
                : "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"></head>"
                + "<body style=\"margin:0;padding:0\">" + jsTag + "</body></html>";
        return "data:text/html;charset=utf-8;base64,"
                + Base64.encodeToString(html.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String resolveUrl(String jsTag) {
        return loadJsTag(jsTag);
    }

    public static boolean isMarketUrl(String url) {
        return url != null && url.startsWith("market://");
    }

    /** Google Play 网页详情链接改写为 market:// 链接，其他原样返回 */
    public static String processUrl(String url) {
        if (url == null || !url.contains(PLAY_DETAILS)) {
            return url;
        }
        String query = Uri.parse(url).getEncodedQuery();
        return TextUtils.isEmpty(query) ? url : "market://details?" + query;
    }
}
