/*
 * Loads ads for one placement. It first serves items from the local cache and then, in most paths,
 * starts a network load through an adapter that a subclass builds. load() checks the placement id
 * and, on the main thread, queues executeLoad so that startLoading runs through TaskExecutor.
 * startLoading reads cached items unless sales mode is on, tags them, hands them to handleItems,
 * and then picks fallbackCallback or primaryCallback for the adapter, depending on whether cached
 * items were already delivered. parseAds turns a server JSON array into AdItems and header-bidding
 * results. The report methods send the load outcome to the stats layer, with the time elapsed
 * since loadStartTime.
 */
package ads.loader;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.ViewConfiguration;

import com.brivatix.ads.AdError;

import ad.stats.MadsStats;

import bidding.BidRegistry;
import bidding.BidResult;

import ads.cache.CacheStore;

import app.sync.IntArrayOps;

import logging.Logger;

import core.AdInfo;
import task.MainTask;
import task.TaskExecutor;

import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AdSettings;
import ad.sdk.support.AppContext;

import model.AdAsset;
import model.AdItem;
import model.AdExtra;
import ad.request.AdListener;
import ad.request.AdLoaderAdapter;
import ad.request.LoadResultTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import report.EventReporter;

import ads.worker.AdUtils;

public abstract class BaseLoader {

    public static int[] keyTable = {-1068994043,
            1583711410,
            2101576261,
            -861853540,
            87256946,
            1481519423,
            -1656298147,
            -918355589,
            1010182122,
            -1739530587,
            -2084085743,
            1718160264,
            -2039183505,
            1420410468,
            -1648008494,
            -1962506619,
            2069272655,
            -2106363944};
    public static int stateA;
    public static int stateB = 1;

    /**
     * Maps a failure reason to a numeric code. It switches on the hash and then confirms with
     * equals, so a string that only shares a hash falls through to the default. "Server" gives
     * 2000, "Network" gives 1000, "BUILD" gives 2001, and any other string gives 3000. A null
     * reason throws NullPointerException from requireNonNull before the switch is reached.
     */
    public static int errorCodeFor(String reason) {
        int i = stateB + 89;
        stateA = i % 128;
        Objects.requireNonNull(reason);
        if (i % 2 != 0) {
            throw null;
        }
        int c = -1;
        switch (reason.hashCode()) {
            case -1821959325:
                if (reason.equals("Server")) {
                    c = 0;
                }
                break;
            case -786828786:
                if (reason.equals("Network")) {
                    stateA = (stateB + 35) % 128;
                    c = 1;
                }
                break;
            case 63557198:
                if (reason.equals("BUILD")) {
                    c = 2;
                }
                break;
        }
        switch (c) {
            case 0:
                return 2000;
            case 1:
                return 1000;
            case 2:
                return 2001;
            default:
                return 3000;
        }
    }

    /**
     * Slot label passed into every load report; this class reads it but never assigns it.
     */
    public String adSlot;

    public String placementId;
    public Context context;
    /**
     * Reference time for the one-hour fallback in isExpired, used when the first item carries no
     * expire info.
     */
    public long cacheTimestamp;
    /**
     * Sent in success reports in the argument position where failure reports put the error code.
     */
    public int slotIndex;
    /**
     * Current items, set by parseAds or from the cache in startLoading; null or empty means
     * nothing is loaded.
     */
    public List<AdItem> ads;
    /**
     * Reset at the start of every startLoading. Reports subtract it from the current time, so a
     * report sent before any load measures from zero epoch time.
     */
    public long loadStartTime = 0L;
    public AdInfo request;
    public AdListener primaryCallback;
    public AdListener fallbackCallback;

    /**
     * A null context or an empty spec.placementId throws IllegalStateException, and spec itself
     * must be non-null because its field is read. Both callbacks are built once here and reused by
     * every later load.
     */
    public BaseLoader(Context ctx, AdInfo spec) {
        if (ctx == null) {
            throw new IllegalStateException("context cannot be null");
        } else if (TextUtils.isEmpty(spec.placementId)) {
            throw new IllegalStateException("placementId cannot be null");
        } else {
            this.context = ctx;
            this.placementId = spec.placementId;
            request = spec;
            primaryCallback = new PrimaryLoadCallback(this);
            fallbackCallback = new ResponseCallback(this);
            stateA = (stateB + 57) % 128;
        }
    }

    /**
     * Splits entries by their hb_dsp_type field. Entries without it become AdItems that copy the
     * request's loadExtra and loadFlag and are prepared by AdUtils. Entries with it become
     * BidResults, and one whose constructor throws JSONException is dropped without notice. An
     * empty array leaves loader.ads unchanged.
     */
    public static void parseAds(BaseLoader loader, JSONArray arr) throws JSONException {
        stateB = (stateA + 23) % 128;
        if (arr.length() != 0) {
            List<AdItem> items = new ArrayList<>();
            List<BidResult> bidResults = new ArrayList<>();
            int i = 0;
            while (i < arr.length()) {
                int check = stateB + 105;
                stateA = check % 128;
                if (check % 2 != 0) {
                    arr.getJSONObject(i);
                    throw null;
                }
                JSONObject item = arr.getJSONObject(i);
                // A null entry reads as an empty type, so it takes the AdItem branch.
                if (TextUtils.isEmpty(item == null ? "" : item.optString("hb_dsp_type"))) {
                    AdItem adItem = new AdItem(item);
                    AdInfo request = loader.request;
                    int base = AdItem.stateB;
                    AdItem.stateA = (base + 37) % 128;
                    adItem.loadExtra = request.loadExtra;
                    int step = base + 3;
                    AdItem.stateA = step % 128;
                    if (step % 2 != 0) {
                        throw null;
                    }
                    boolean flag = request.loadFlag;
                    step = AdItem.stateA + 23;
                    AdItem.stateB = step % 128;
                    adItem.loadFlag = flag;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    step = AdItem.stateB + 115;
                    AdItem.stateA = step % 128;
                    if (step % 2 != 0) {
                        throw null;
                    }
                    AdUtils.prepare(adItem);
                    items.add(adItem);
                } else {
                    BidResult bidResult = null;
                    if (!TextUtils.isEmpty(item.optString("hb_dsp_type"))) {
                        try {
                            bidResult = new BidResult(item);
                        } catch (JSONException e) {
                        }
                    }
                    if (bidResult != null) {
                        bidResults.add(bidResult);
                    }
                }
                i++;
            }
            // The listener list is copied under its own lock, so the callbacks run outside the
            // lock and concurrent changes to the list do not affect this dispatch.
            if (bidResults.size() > 0) {
                BidRegistry.init();
                List<BidRegistry.BidListener> listeners = BidRegistry.listeners;
                List<BidRegistry.BidListener> snapshot;
                synchronized (listeners) {
                    snapshot = new ArrayList<>(listeners);
                }
                for (BidRegistry.BidListener listener : snapshot) {
                    listener.onBidResults(bidResults);
                }
            }
            // Only a non-empty item list replaces loader.ads, so an array holding only bids keeps
            // the previous items in place.
            if (!isEmpty(items)) {
                loader.ads = items;
                loader.bindPlacement(items);
                Objects.requireNonNull(loader.request);
                arr.length();
            }
        }
        int check = stateA + 69;
        stateB = check % 128;
        if (check % 2 == 0) {
            int unused = 52 / 0;
        }
    }

    /**
     * Sends a success report. The success argument only chooses the load type label, "cache" for
     * true and "normal" for false. When exactly one item is held, that item's stats id is
     * reported; the general path below sends "-2" in its place.
     */
    public static void reportLoadResult(BaseLoader loader, boolean success) {
        long elapsed = System.currentTimeMillis() - loader.loadStartTime;
        List<AdItem> current = loader.ads;
        if (current != null && current.size() == 1) {
            int check = stateA + 11;
            stateB = check % 128;
            if (check % 2 != 0) {
                MadsStats.reportLoadResult(true, loader.placementId, loader.request.tag, loader.request.subTag, true, loader.slotIndex, loader.adSlot, success ? "cache" : "normal", elapsed, loader.getFirstItem().getStatsId(), loader.request.loadExtra, loader.request.loadFlag);
                check = stateB + 83;
                stateA = check % 128;
                if (check % 2 == 0) {
                    return;
                }
                throw null;
            }
            throw null;
        }

        String loadType;
        if (success) {
            int check = stateB + 43;
            stateA = check % 128;
            if (check % 2 != 0) {
                int unused = 78 / 0;
            }
            loadType = "cache";
        } else {
            loadType = "normal";
        }
        MadsStats.reportLoadResult(true, loader.placementId, loader.request.tag, loader.request.subTag, true, loader.slotIndex, loader.adSlot, loadType, elapsed, "-2", loader.request.loadExtra, loader.request.loadFlag);
    }

    /**
     * Sends a failure report. The error code goes in the position that success reports use for
     * slotIndex, and "-1" is sent where an item id would go; elapsed time is measured from
     * loadStartTime as in the success report.
     */
    public static void reportLoadFailure(BaseLoader loader, int errorCode, String adSlot, boolean success) {
        stateA = (stateB + 49) % 128;
        long elapsed = System.currentTimeMillis() - loader.loadStartTime;
        String loadType;
        if (success) {
            loadType = "cache";
        } else {
            stateA = (stateB + 57) % 128;
            loadType = "normal";
        }
        MadsStats.reportLoadResult(false, loader.placementId, loader.request.tag, loader.request.subTag, false, errorCode, adSlot, loadType, elapsed, "-1", loader.request.loadExtra, loader.request.loadFlag);
    }

    /**
     * Stamps each item with this loader's placement id and the request's tag and sub-tag, the same
     * three keys startLoading passes to the cache lookups.
     */
    public void bindPlacement(List<AdItem> items) {
        stateB = (stateA + 45) % 128;
        Iterator<AdItem> it = items.iterator();
        while (it.hasNext()) {
            AdItem next = it.next();
            next.setPlacementId(this.placementId);
            next.setTag(this.request.tag);
            next.setSubTag(this.request.subTag);
            stateB = (stateA + 81) % 128;
        }
    }

    /**
     * Any exception thrown while reading the cache, delivering items or starting the adapter is
     * turned into onLoadFailed with code 2001, the same code errorCodeFor gives for "BUILD". In
     * both branches sales mode skips the cache.
     */
    private void startLoading() {
        loadStartTime = System.currentTimeMillis();
        try {
            boolean allCached = false;
            // When Logger is enabled, only the single entry returned by fetchAd is used; otherwise
            // the full list of valid cached ads is taken below.
            if (Logger.isEnabled()) {
                List<AdItem> items = new ArrayList<>();
                AdItem adItem = null;
                Pair<Integer, AdItem> dbEntry;
                if (AdSettings.isSalesMode(this.context)) {
                    stateB = (stateA + 45) % 128;
                    dbEntry = null;
                } else {
                    CacheStore.getInstance();
                    dbEntry = CacheStore.fetchAd(this.placementId, this.request.tag, this.request.subTag);
                }
                if (dbEntry != null) {
                    Integer index = (Integer) dbEntry.first;
                    adItem = (AdItem) dbEntry.second;
                    items.add(adItem);
                    processItems(items);
                } else {
                    AdSettings.isSalesMode(this.context);
                }
                if (adItem != null) {
                    // Status 1 resets the cached item, marks its load status "4" and delivers it
                    // at once. Any other status keeps the item only for the offline case below.
                    if (adItem.getStatus() == 1) {
                        adItem.resetState();
                        adItem.setLoadStatus("4");
                        this.handleItems(items, true);
                        allCached = true;
                    } else {
                        stateB = (stateA + 19) % 128;
                    }
                }
                if (adItem != null) {
                    stateA = (stateB + 47) % 128;
                    // Without a network connection, a cached item ends the load here. If it was
                    // not yet delivered, it is marked "2" and delivered first, and no adapter
                    // request is made.
                    if (!AdRequestHelper.hasNetworkConnection(AppContext.context)) {
                        if (!allCached) {
                            adItem.setLoadStatus("2");
                            this.handleItems(items, true);
                        }
                        return;
                    }
                }
            } else {
                // Every valid cached ad is flagged fromCache and processed. The boolean returned
                // by handleItems then decides which callback the adapter gets.
                List<AdItem> cachedItems = null;
                if (!AdSettings.isSalesMode(this.context)) {
                    CacheStore.getInstance();
                    cachedItems = CacheStore.listValidAds(this.placementId, this.request.tag, this.request.subTag);
                } else {
                    int check = stateA + 99;
                    stateB = check % 128;
                    if (check % 2 == 0) {
                        throw null;
                    }
                }
                this.ads = cachedItems;
                isEmpty(cachedItems);
                if (!isEmpty(this.ads)) {
                    List<AdItem> current = this.ads;
                    if (current != null) {
                        stateB = (stateA + 99) % 128;
                        Iterator<AdItem> it = current.iterator();
                        while (it.hasNext()) {
                            stateA = (stateB + 15) % 128;
                            AdItem item = it.next();
                            AdItem.stateA = (AdItem.stateB + 29) % 128;
                            item.fromCache = true;
                            AdItem.stateB = (AdItem.stateA + 83) % 128;
                        }
                    }
                    processItems(this.ads);
                    allCached = this.handleItems(this.ads, true);
                }
            }
            AdLoaderAdapter adapter = this.createAdapter();
            // fallbackCallback is used after cached items were delivered, primaryCallback
            // otherwise, so the adapter's result is handled differently in the two cases.
            AdListener listener = allCached ? this.fallbackCallback : this.primaryCallback;
            stateA = (stateB + 89) % 128;
            stateA = (stateB + 11) % 128;
            Objects.requireNonNull(adapter);
            // On the main thread the adapter call is queued with the same executor argument 4 that
            // load uses; on any other thread it runs inline.
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                TaskExecutor.getInstance().submit(new LoadResultTask(adapter, listener), 4);
            } else {
                adapter.loadAd(listener);
            }
        } catch (Exception e) {
            this.onLoadFailed(new AdError(2001, e.getMessage()));
            android.support.v4.media.c_2.i(e, new StringBuilder("#loadAd e:"), "Mads.BaseLoader");
        }
    }

    /**
     * For each non-null item it looks for an image source, preferring the creative url, then the
     * asset url, then the extra url. It sets imageCached to "1" or "0" according to
     * AdUtils.isCached and reports that flag through the request under a key string rebuilt for
     * each item.
     */
    public final void processItems(List<AdItem> items) {
        int i = stateB + 77;
        stateA = i % 128;
        if (i % 2 != 0) {
            isEmpty(items);
            throw null;
        }
        if (isEmpty(items)) {
            return;
        }
        Iterator<AdItem> it = items.iterator();
        while (it.hasNext()) {
            int step = stateB + 1;
            stateA = step % 128;
            if (step % 2 != 0) {
                it.next();
                throw null;
            }
            AdItem adItem = it.next();
            if (adItem == null) {
                continue;
            }
            model.AdInfo creative = adItem.getCreative();
            String adSrc = null;
            if (creative != null) {
                adSrc = creative.url;
            }
            if (TextUtils.isEmpty(adSrc)) {
                int check = stateB + 49;
                stateA = check % 128;
                if (check % 2 != 0) {
                    adItem.getAsset();
                    throw null;
                }
                AdAsset asset = adItem.getAsset();
                if (asset != null) {
                    check = stateA + 109;
                    stateB = check % 128;
                    if (check % 2 == 0) {
                        asset.getUrl();
                        throw null;
                    }
                    adSrc = asset.getUrl();
                }
            }

            if (TextUtils.isEmpty(adSrc)) {
                AdExtra adExtra = adItem.getExtra();
                if (adExtra != null) {
                    adSrc = adExtra.getUrl();
                }
            }

            // This returns rather than continues, so a single item with no source at all stops the
            // processing of every item after it.
            if (TextUtils.isEmpty(adSrc)) {
                return;
            }

            boolean imgCached = AdUtils.isCached(context, adSrc);
            String cached = !imgCached ? "0" : "1";
            int itemStep = AdItem.stateA + 57;
            AdItem.stateB = itemStep % 128;
            adItem.imageCached = cached;
            itemStep = AdItem.stateB + 111;
            AdItem.stateA = itemStep % 128;
            if (itemStep % 2 != 0) {
                throw null;
            }
            // The request object serves as the event reporter for the cache flag.
            EventReporter reporter = this.request;
            int[] encoded = {242773502, 130068411, 606443994, 816360046, 1899384772, 994150025};
            // With the usual edge slop below 65536, the shift yields 0, so the length stays 12,
            // the full output buffer.
            int length = 12 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] result = new Object[1];
            String decoded;
            // decodes the event key block by block with the shared key table
            synchronized (IntArrayOps.lock) {
                // The lock guards IntArrayOps' static fields valueA, valueB and valueC, which this
                // loop uses as scratch; two decodes running at once would overwrite each other's
                // values without it.
                char[] block = new char[4];
                char[] out = new char[12];
                // The table is cloned so that reversing it in place never alters the shared
                // keyTable.
                int[] keys = (int[]) keyTable.clone();
                IntArrayOps.valueA = 0;
                // Each pass takes two ints of encoded as one block of two 32-bit halves. It runs
                // 16 rounds that xor a key word into one half, mix that half and xor the result
                // into the other half, then swap the halves. After the rounds it undoes the last
                // swap and xors in keys 16 and 17. valueA steps by 2, so the six ints give three
                // blocks, written at offsets 0, 4 and 8 of out.
                while (true) {
                    int pos = IntArrayOps.valueA;
                    if (pos >= 6) {
                        break;
                    }
                    block[0] = (char) (encoded[pos] >> 16);
                    block[1] = (char) encoded[pos];
                    pos++;
                    block[2] = (char) (encoded[pos] >> 16);
                    block[3] = (char) encoded[pos];
                    IntArrayOps.valueB = (block[0] << 16) + block[1];
                    IntArrayOps.valueC = (block[2] << 16) + block[3];
                    // Reversing before and after each block means every block uses the table in
                    // reversed order, and the clone returns to its start order for the next block.
                    IntArrayOps.reverseInPlace(keys);
                    for (int round = 0; round < 16; round++) {
                        IntArrayOps.valueC = IntArrayOps.mixWord(IntArrayOps.valueB ^= keys[round]) ^ IntArrayOps.valueC;
                        int swap = IntArrayOps.valueB;
                        IntArrayOps.valueB = IntArrayOps.valueC;
                        IntArrayOps.valueC = swap;
                    }
                    int swap = IntArrayOps.valueB;
                    IntArrayOps.valueB = IntArrayOps.valueC;
                    IntArrayOps.valueC = swap;
                    IntArrayOps.valueC = swap ^ keys[16];
                    IntArrayOps.valueB ^= keys[17];
                    int left = IntArrayOps.valueB;
                    block[0] = (char) (left >>> 16);
                    block[1] = (char) left;
                    int right = IntArrayOps.valueC;
                    block[2] = (char) (right >>> 16);
                    block[3] = (char) right;
                    IntArrayOps.reverseInPlace(keys);
                    int current = IntArrayOps.valueA;
                    int offset = current << 1;
                    out[offset] = block[0];
                    out[offset + 1] = block[1];
                    out[offset + 2] = block[2];
                    out[offset + 3] = block[3];
                    IntArrayOps.valueA = current + 2;
                }
                decoded = new String(out, 0, length);
            }
            result[0] = decoded;
            // Interning makes repeated reports share one String instance for the key.
            reporter.report(((String) result[0]).intern(), cached);
        }
    }

    /**
     * True for a null or empty list, false only when the list holds at least one element.
     */
    public static boolean isEmpty(List<AdItem> list) {
        int i = stateB + 29;
        stateA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        if (list != null) {
            int check = stateA + 57;
            stateB = check % 128;
            if (check % 2 == 0) {
                list.isEmpty();
                throw null;
            }
            if (!list.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Supplies the adapter that performs the network request; startLoading calls it once per load,
     * after the cache handling.
     */
    public abstract AdLoaderAdapter createAdapter();

    /**
     * Receives items to deliver; startLoading passes true for cache-sourced items and, in the
     * full-cache branch, uses the return value to choose the callback.
     */
    public abstract boolean handleItems(List<AdItem> list, boolean normal);

    /**
     * Receives PARAMETER_ERROR from load on an empty placement id, and code 2001 for exceptions
     * thrown inside startLoading.
     */
    public abstract void onLoadFailed(AdError error);

    public abstract void prepareLoad();

    /**
     * Static entry used by the task that load queues, so startLoading runs on the executor's
     * thread instead of the main thread.
     */
    public static void executeLoad(BaseLoader loader) {
        stateB = (stateA + 79) % 128;
        loader.startLoading();
        stateB = (stateA + 85) % 128;
    }

    public final Context getContext() {
        stateB = (stateA + 51) % 128;
        if (!(stateB % 2 == 0)) {
            return this.context;
        }
        throw null;
    }

    /**
     * Returns false here, so no preloading is offered unless a subclass overrides it.
     */
    public boolean isPreloadable() {
        int current = stateB;
        stateA = (current + 7) % 128;
        stateA = (current + 1) % 128;
        return false;
    }

    public boolean isLoading() {
        int current = stateA;
        stateB = (current + 65) % 128;
        stateB = (current + 55) % 128;
        return false;
    }

    /**
     * When the first item has expire info, the item decides. Otherwise the loader counts as
     * expired once more than one hour has passed since cacheTimestamp. For example, a timestamp 90
     * minutes old gives 5,400,000 ms, which is over 3,600,000, so true; exactly one hour is not
     * expired because the comparison is strict.
     */
    public boolean isExpired() {
        AdItem adItem = getFirstItem();
        if (adItem != null) {
            stateA = (stateB + 35) % 128;
            if (!(stateA % 2 == 0)) {
                adItem.getExpireInfo();
                throw null;
            }

            if (!(adItem.getExpireInfo() == null)) {
                return adItem.isExpired();
            }
        }
        if ((System.currentTimeMillis() - this.cacheTimestamp) > DateUtils.HOUR_IN_MILLIS) {
            return true;
        }
        stateB = (stateA + 29) % 128;
        return false;
    }

    /**
     * Returns null when ads is null or empty.
     */
    public final AdItem getFirstItem() {
        stateB = (stateA + 33) % 128;
        List<AdItem> current = this.ads;
        if (current != null && !current.isEmpty()) {
            stateA = (stateB + 3) % 128;
            return stateA % 2 != 0 ? this.ads.get(1) : this.ads.get(0);
        }
        return null;
    }

    /**
     * An empty placement id fails through onLoadFailed instead of throwing. On the main thread the
     * load is queued, so cache reads happen off the UI thread; any other thread runs it inline.
     */
    public final void load() {
        stateA = (stateB + 113) % 128;
        if (stateA % 2 != 0) {
            TextUtils.isEmpty(this.placementId);
            throw null;
        }
        if (TextUtils.isEmpty(this.placementId)) {
            onLoadFailed(AdError.PARAMETER_ERROR);
            return;
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            TaskExecutor.getInstance().submit(new MainTask() {
                @Override
                public final void execute() {
                    executeLoad(BaseLoader.this);
                }
            }, 4);
            return;
        }
        startLoading();
        stateA = (stateB + 119) % 128;
        if (stateA % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Returns the field itself, so changes made through the returned list alter this loader's
     * items.
     */
    public final List<AdItem> getItems() {
        stateA = (stateB + 53) % 128;
        List<AdItem> current;
        if (stateA % 2 != 0) {
            current = this.ads;
            int unused = 98 / 0;
        } else {
            current = this.ads;
        }
        return current;
    }
}
