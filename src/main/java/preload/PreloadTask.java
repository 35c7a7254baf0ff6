package preload;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.sdk.support.AppContext;
import ad.stats.MadsStats;
import ads.cache.MadsAdDao;
import ads.cache.MadsAdDatabase;
import ads.worker.AdUtils;
import app.ads.net.AdHttpClients;
import logging.Logger;
import model.AdItem;
import okhttp3.Request;
import okhttp3.Response;
import task.MainTask;

/**
 * Caches ahead of display the creatives (cover image, video) of the precache Mads ads kept in the local
 * ad DB, into the files that AdUtils.getCacheFile names, and reports per placement which ads are ready.
 */
public class PreloadTask extends MainTask {
    public PreloadTask() {
        super("Mads.Preload");
    }

    @Override
    public void execute() throws Exception {
        Context context = AppContext.context;
        List<AdItem> ads = MadsAdDao.listMadsAds(MadsAdDatabase.getInstance().getReadableDatabase());
        Map<String, List<String>> readyIds = new HashMap<>();
        for (AdItem ad : ads) {
            if (!AdUtils.needsAssetCache(ad) || !ad.isValid()) {
                continue;
            }
            boolean ready = cache(context, AdUtils.getCoverUrl(ad)) & cache(context, AdUtils.getPreferredSource(ad));
            List<String> ids = readyIds.get(ad.getPlacementId());
            if (ids == null) {
                ids = new ArrayList<>();
                readyIds.put(ad.getPlacementId(), ids);
            }
            if (ready) {
                ids.add(ad.getAdId());
            }
        }
        for (Map.Entry<String, List<String>> entry : readyIds.entrySet()) {
            MadsStats.reportPreloadResult(context, entry.getKey(), entry.getValue());
        }
    }

    /** Downloads url into its cache file unless it is there; true when the file is ready (or no url). */
    public static boolean cache(Context context, String url) {
        if (TextUtils.isEmpty(url) || AdUtils.isCached(context, url)) {
            return true;
        }
        File file = AdUtils.getCacheFile(url, true);
        File part = new File(file.getPath() + ".tmp");
        Request request = new Request.Builder().url(url).build();
        try (Response response = AdHttpClients.getOrCreateClient("Preload", Uri.parse(url).getHost(), true, 15000, 15000)
                .newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return part.renameTo(file);
        } catch (Exception e) {
            Logger.warn("Mads.Preload", "cache " + url + ": " + e);
            part.delete();
            return false;
        }
    }
}
