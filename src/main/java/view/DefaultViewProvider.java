package view;

import android.content.Context;

import web.WebViewHolder;

/** The WebView holder of a web ad as the SDK's service gives it by default (software layer). */
public class DefaultViewProvider extends WebViewHolder {
    public DefaultViewProvider(Context context) {
        super(context, false);
    }
}
