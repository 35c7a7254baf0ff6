package service;

import android.content.Context;

import java.util.List;

import model.AdItem;
import web.WebViewHolder;

/**
 * The Mads SDK's service that the app provides (com.brivatix.bridge.SanServiceImpl): its saved settings, an ad
 * click's reports, the work after a sync, the WebView of web ads and an ad's offline track urls. The app registers
 * it in {@link ServiceRegistry} under this type.
 */
public interface SanService {
    void loadConfig(Context context);

    void handleAdClick(AdItem adItem);

    void onSync(boolean tryLazySync, String workName);

    WebViewHolder createViewProvider(Context context);

    void handleAdItems(AdItem adItem, List<String> urls);
}
