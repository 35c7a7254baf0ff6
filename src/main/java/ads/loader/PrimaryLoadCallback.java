package ads.loader;

import com.brivatix.ads.AdError;

import org.json.JSONObject;

import ad.request.AdListener;
import ad.sdk.support.AppContext;
import adslot.CacheWriter;
import san.bp.getMinIntervalToStart;

/**
 * The answer of a load that the cache did not serve: the ads are parsed into the loader, written into the
 * local cache and prepared; an error or an answer without ads fails the load.
 */
public final class PrimaryLoadCallback implements AdListener {
    public final BaseLoader owner;

    public PrimaryLoadCallback(BaseLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(String data) {
        try {
            JSONObject json = new JSONObject(data);
            if (json.has("ads")) {
                BaseLoader.parseAds(owner, json.getJSONArray("ads"));
            }
            CacheWriter.write(AppContext.context, json, getMinIntervalToStart.NORMAL, owner.placementId, false, null);
            BaseLoader.reportLoadResult(owner, false);
            owner.prepareLoad();
        } catch (Exception e) {
            logging.Logger.warn("Mads.BaseLoader", "#onSuccess " + e);
            BaseLoader.reportLoadFailure(owner, 2000, e.getMessage(), false);
            owner.onLoadFailed(new AdError(2000, e.getMessage()));
        }
    }

    @Override
    public final void onError(String code, String msg) {
        int errCode = BaseLoader.errorCodeFor(code);
        BaseLoader.reportLoadFailure(owner, errCode, msg, false);
        owner.onLoadFailed(new AdError(errCode, msg));
    }
}
