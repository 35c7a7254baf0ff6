/*
 * Builds flat string maps describing ad clicks, installs, activations, redirects, tracker calls
 * and file errors, and sends each as a named analytics event through MadsStats; failures are
 * logged rather than thrown. Most report methods take fields from their arguments, from an
 * InstallRecord found in AdRecordStore and from a matching AdRecord. They then hand the map to
 * forwardEvent, sendTrackEvent, logAndSendEvent (which also writes a debug line) or
 * MadsStats.sendSampledEvent. Many map keys, event names and log tags are built at run time by
 * decodeString or decodeText, each holding its own lock while it uses shared static fields. The
 * static counters counterA and counterB are stepped modulo 128 along the paths, read and written
 * by every method with no lock. Some reports also change stored records: markActive marks or
 * schedules deletion of an install record, reportAzTrack stamps status and time, and
 * buildEventParams strips "action_track" from an ad record's extras after reporting it.
 */
package ad.tracking;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;
import app.device.AppInfo;
import prefs.SettingsStore;
import ad.sdk.support.StorageUtils;
import ad.stats.MadsStats;
import model.AdAsset;
import model.AdItem;
import ads.worker.ActionTracker;
import ads.worker.AdUtils;
import ads.worker.ReceiverPolicy;
import app.sync.BitShuffler;
import app.sync.CharPairLock;
import attribution.AdInfo;
import com.brivatix.utils.PackageUtils;
import remoteconfig.RemoteConfig;
import device.DeviceInfo;
import logging.Logger;
import network.ConnectionUtil;
import records.AdRecord;
import app.report2.AdRecordStore;
import san.install.InstallRecord;
import com.melrora.base.core.utils.io.sfile.SFile;
import san.event.EventType;
import task.MainTask;
import task.TaskExecutor;
import text.StringHelper;
import config.ConfigUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so every caller in the process shares the two counters and the string
 * table below.
 */
public final class StatsReporter {

    // Counters stepped along the reporting paths; their parity selects branches.
    public static int counterA;
    /**
     * Each update assigns (other counter + constant) % 128, so as long as both start non-negative,
     * as they do here (0 and 1), they stay within 0..127 and the sums never overflow.
     */
    public static int counterB = 1;
    /**
     * decodeString reads bytes from this public array by index; any read past its current length
     * throws ArrayIndexOutOfBoundsException into the calling report method.
     */
    public static byte[] stringTable = {};

    // Rebuilds a string from stringTable and stores it in out[0].
    public static void decodeString(int firstChar, int offset, short delta, byte mask, int lengthBias, Object[] out) {
        String result;
        // CharPairLock's counters and chars are static and shared, so the whole rebuild runs under
        // its lock; two threads decoding at once would otherwise interleave writes to the same
        // fields.
        synchronized (CharPairLock.lock) {
            StringBuilder builder = new StringBuilder();
            int length = lengthBias + 58;
            int fromTable;
            // A computed length of exactly -1 is the signal to take the length from the table
            // instead of from the bias.
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                // The length byte sits at the base index itself. The start index below adds 1 in
                // this case, so the backwards read stops at base + 1 and never treats the length
                // byte as a character.
                length = (byte) (stringTable[offset + 1315257482] + 58);
            }
            // A length of zero or less skips the loop, and the result is an empty string; callers
            // pass offsets near -1315257482 so that the sum with 1315257482 is a small
            // non-negative index.
            if (length > 0) {
                CharPairLock.counterB = offset + length - 2 + 1315257482 + (fromTable != 0 ? 1 : 0);
                builder.append(CharPairLock.charA = (char) (firstChar - 1902636658));
                CharPairLock.charB = CharPairLock.charA;
                CharPairLock.counterA = 1;
                while (CharPairLock.counterA < length) {
                    // The post-decrement walks the table toward lower indexes, one byte per
                    // appended character after the first.
                    byte next = stringTable[CharPairLock.counterB--];
                    builder.append(CharPairLock.charA = (char) (CharPairLock.charB + ((byte) (next + delta) ^ mask)));
                    CharPairLock.charB = CharPairLock.charA;
                    CharPairLock.counterA++;
                }
            }
            result = builder.toString();
        }
        // The result is published through the one-element array after the lock is released;
        // callers read out[0] and intern it.
        out[0] = result;
    }

    /**
     * Sends a "Start_Browser" event for an intent that was used to open a browser, carrying its
     * package, data URI, status and an optional error.
     */
    public static void reportStartBrowser(Intent intent, String status, String error) {
        int step = counterB + 121;
        counterA = step % 128;
        // A null intent produces no event and no log entry.
        if (intent == null) {
            return;
        }
        try {
            String pkg = intent.getPackage();
            Uri data = intent.getData();
            // LinkedHashMap keeps insertion order, so pkg, uri, status and error reach MadsStats
            // in that order.
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("pkg", pkg);
            // The uri entry is added only when the intent carries data; otherwise the key is
            // absent rather than null.
            if (data != null) {
                int uriStep = counterA + 3;
                counterB = uriStep % 128;
                map.put("uri", data.toString());
                if (uriStep % 2 == 0) {
                    throw null;
                }
            }
            map.put("status", status);
            // The error entry is left out for null or empty text, since TextUtils.isEmpty treats
            // both alike.
            if (!TextUtils.isEmpty(error)) {
                int errorStep = counterB + 93;
                counterA = errorStep % 128;
                map.put("error", error);
            }
            sendTrackEvent(AppContext.context, "Start_Browser", map);
        } catch (Exception e) {
            Logger.error("Stats.Common", e);
        }
    }

    /**
     * Reports the state of an ad's package: installed or not, activated or not, plus link and
     * placement details from the AdRecord or the stored InstallRecord, then forwards it under a
     * decoded event name. Some not-installed cases return without sending anything.
     */
    public static void reportRecord(AdItem item, AdRecord record) {
        Exception failure;
        // Every exception inside this labeled block is stored in failure and leaves the block with
        // break. The single Logger.error after the block handles all of them, while the success
        // path returns from inside the block.
        report: {
            Context context;
            LinkedHashMap<String, String> map;
            String pkg;
            InstallRecord installRecord;
            boolean installed;
            String activated;
            try {
                context = AppContext.context;
                map = new LinkedHashMap<>();
                AdAsset asset = item.getAsset();
                // An ad with no asset has no package to look up, so nothing is reported.
                if (asset == null) {
                    return;
                }
                pkg = asset.getPackageName();
                // The install record is looked up by package only, with an empty URL; it may be
                // null, and later steps check for that.
                installRecord = AdRecordStore.getInstance(context).findInstallRecord(pkg, "");
                installed = AdUtils.isInstalled(context, pkg);
                activated = "0";
                // For an installed package, a decoded flag key gets "1" now; install time and
                // activation are added after the try block below.
                if (installed) {
                    int seed = ImageFormat.getBitsPerPixel(0) + 1;
                    Object[] decoded = new Object[1];
                    decodeText("", seed, decoded);
                    map.put(((String) decoded[0]).intern(), "1");
                } else {
                    // A package that is neither installed nor recorded as an install attempt gives
                    // nothing to report.
                    if (installRecord == null) {
                        return;
                    }
                    int first = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1902636763;
                    int offset = -1315257432 - (byte) KeyEvent.getModifierMetaStateMask();
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    short delta = (short) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 86);
                    byte mask = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) - 26);
                    long biasPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    int bias = -47 - (biasPosition < 0L ? -1 : biasPosition == 0L ? 0 : 1);
                    Object[] decoded = new Object[1];
                    decodeString(first, offset, delta, mask, bias, decoded);
                    // sourceValue is the install record's extra under a decoded key; it feeds both
                    // the skip check below and the map.
                    String sourceValue = installRecord.getExtra(((String) decoded[0]).intern());
                    // Records already in AZ_SUCCESS or ACTIVE state skip the next filter and are
                    // always reported.
                    if (installRecord.status != InstallRecord.Status.AZ_SUCCESS.toInt()
                            && installRecord.status != InstallRecord.Status.ACTIVE.toInt()) {
                        int step = counterB + 57;
                        counterA = step % 128;
                        boolean noActive;
                        if (step % 2 == 0) {
                            noActive = installRecord.status == InstallRecord.Status.NO_ACTIVE.toInt();
                        } else {
                            int status = installRecord.status;
                            int noActiveStatus = InstallRecord.Status.NO_ACTIVE.toInt();
                            int overflow = 20 / 0;
                            noActive = status == noActiveStatus;
                        }
                        // A record that is not NO_ACTIVE and has no source value is reported only
                        // if its "actived" extra equals "1"; otherwise the method returns without
                        // an event.
                        if (!noActive && TextUtils.isEmpty(sourceValue)) {
                            int activeStep = counterB + 101;
                            counterA = activeStep % 128;
                            if (activeStep % 2 == 0) {
                                if (!"1".equals(installRecord.getExtra("actived"))) {
                                    return;
                                }
                            } else {
                                "1".equals(installRecord.getExtra("actived"));
                                Objects.requireNonNull(null);
                                throw null;
                            }
                        }
                    }
                    int keyFirst = 1902636763 - (ViewConfiguration.getScrollBarSize() >> 8);
                    int keyOffset = -1315257431 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    short keyDelta = (short) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 85);
                    int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int keyBias = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 47;
                    Object[] sourceKey = new Object[1];
                    decodeString(keyFirst, keyOffset, keyDelta, (byte) (packedPositionType - 26), keyBias, sourceKey);
                    // The source value is stored even when empty or null; LinkedHashMap accepts
                    // null values.
                    map.put(((String) sourceKey[0]).intern(), sourceValue);
                    int seed = ViewConfiguration.getLongPressTimeout() >> 16;
                    Object[] flagKey = new Object[1];
                    decodeText("", seed, flagKey);
                    // The same decoded flag key that gets "1" for installed packages gets "0"
                    // here, so both branches send it.
                    map.put(((String) flagKey[0]).intern(), "0");
                    String activedValue = installRecord.getExtra("actived");
                    // A stored "actived" extra wins; otherwise activated is still "0" on this
                    // branch, because only the installed branch can change it.
                    map.put("is_actived", !TextUtils.isEmpty(activedValue) ? activedValue : activated);
                    int doneStep = counterA + 65;
                    counterB = doneStep % 128;
                }
            } catch (Exception e) {
                failure = e;
                break report;
            }
            // For installed packages, the first-install time and activation state are added after
            // the shared try block.
            if (installed) {
                int first = 1902636763 - (ViewConfiguration.getLongPressTimeout() >> 16);
                int offset = Color.blue(0) - 1315257431;
                float maxVolume = AudioTrack.getMaxVolume();
                short delta = (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 84);
                byte mask = (byte) (-27 - ImageFormat.getBitsPerPixel(0));
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int bias = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 47;
                Object[] decoded = new Object[1];
                decodeString(first, offset, delta, mask, bias, decoded);
                String installTimeKey = ((String) decoded[0]).intern();
                boolean isActivated;
                try {
                    // StringBuilder.append(long) gives the decimal form, so a time of 1700 ms is
                    // sent as "1700".
                    map.put(installTimeKey, new StringBuilder().append(AdUtils.getFirstInstallTime(context, pkg)).toString());
                    boolean hasSource = false;
                    if (installRecord != null) {
                        int step = counterB + 97;
                        counterA = step % 128;
                        // hasSource is true only with an install record that has a non-empty url
                        // and whose extra compares equal to "true"; without a record it stays
                        // false.
                        hasSource = !TextUtils.isEmpty(installRecord.url) && installRecord.getExtra("").equals("true");
                    }
                    // The activation check is left to AdUtils.isActivated and receives the package
                    // and this flag.
                    isActivated = AdUtils.isActivated(pkg, hasSource);
                } catch (Exception e) {
                    failure = e;
                    break report;
                }
                if (isActivated) {
                    int step = counterA + 47;
                    counterB = step % 128;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    // activated becomes "1" only when AdUtils.isActivated returns true; otherwise
                    // "0" is sent.
                    activated = "1";
                }
                try {
                    map.put("is_actived", activated);
                } catch (Exception e) {
                    failure = e;
                    break report;
                }
            }
            try {
                // Link type 7 reports the deep link; every other type reports the click URL.
                String url = item.getLinkType() == 7 ? item.getDeepLink() : item.getClickUrl();
                map.put("pkg", pkg);
                map.put("url", url);
                // When an AdRecord is supplied, its fields take priority; the install record only
                // fills sourcetype when the record's own value is empty.
                if (record != null) {
                    if (!TextUtils.isEmpty(record.placementId)) {
                        map.put("placement_id", record.placementId);
                    }
                    if (!TextUtils.isEmpty(record.adId)) {
                        map.put("", record.adId);
                    }
                    map.put("did", record.did);
                    map.put("pid", record.pid);
                    map.put("", record.getExtra(""));
                    map.put("creative_id", record.creativeId);
                    map.put("adnet", record.adnet);
                    String sourceType = record.sourceType;
                    // The fallback to the install record's "sourcetype" extra needs both an empty
                    // record value and a non-null install record.
                    if (TextUtils.isEmpty(sourceType) && installRecord != null) {
                        int sourceStep = counterA + 31;
                        counterB = sourceStep % 128;
                        sourceType = installRecord.getExtra("sourcetype");
                    }
                    map.put("sourcetype", sourceType);
                    map.put("downid", record.downloadId);
                    String pagePortal = record.getExtra("page_portal");
                    if (!TextUtils.isEmpty(pagePortal)) {
                        map.put("page_portal", pagePortal);
                    }
                    // exfo always holds a JSON object string. With no extra present it is "{}", so
                    // the key is always present when a record is given.
                    JSONObject object = new JSONObject();
                    String extra = record.getExtra("");
                    if (!TextUtils.isEmpty(extra)) {
                        object.put("", extra);
                    }
                    String exfo = object.toString();
                    int exfoStep = counterA + 99;
                    counterB = exfoStep % 128;
                    map.put("exfo", exfo);
                } else if (installRecord != null) {
                    if (!TextUtils.isEmpty(installRecord.adId)) {
                        int adStep = counterB + 123;
                        counterA = adStep % 128;
                        map.put("", installRecord.adId);
                        if (adStep % 2 != 0) {
                            Objects.requireNonNull(null);
                            throw null;
                        }
                    }
                    map.put("sourcetype", installRecord.getExtra("sourcetype"));
                }
                if (installRecord != null && !TextUtils.isEmpty(installRecord.subPortal)) {
                    map.put("sub_portal", installRecord.subPortal);
                }
                // book takes the install record's "is_book" extra when bookInfo is set; with no
                // record or no bookInfo it is "2".
                if (installRecord != null && !TextUtils.isEmpty(installRecord.bookInfo)) {
                    map.put("book", installRecord.getExtra("is_book"));
                } else {
                    map.put("book", "2");
                    int bookStep = counterA + 79;
                    counterB = bookStep % 128;
                }
                int first = 1902636723 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int offset = -1315257419 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                short delta = (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 58);
                float maxVolume = AudioTrack.getMaxVolume();
                byte mask = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 15);
                int bias = View.getDefaultSize(0, 0) - 41;
                Object[] decoded = new Object[1];
                decodeString(first, offset, delta, mask, bias, decoded);
                // The event name is decoded just before sending; an exception here or in any
                // earlier put lands in the catch below and is logged.
                forwardEvent(context, ((String) decoded[0]).intern(), map);
                return;
            } catch (Exception e) {
                failure = e;
            }
        }
        // The log tag comes from decodeText as well, so a failure is still logged under a decoded
        // tag.
        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
        Object[] decoded = new Object[1];
        decodeText("", packedPositionGroup, decoded);
        Logger.error(((String) decoded[0]).intern(), failure);
    }

    /**
     * Reports the outcome and duration of a download through MadsStats.sendSampledEvent. It passes
     * 100 as the last argument, while the other sampled reports in this class pass 0.
     */
    public static void reportDownloadResult(String pid, String adId, String url, String adType, long duration, String result, String source) {
        LinkedHashMap<String, String> map;
        try {
            map = new LinkedHashMap<>();
            map.put("pid", pid);
            map.put("", adId);
            map.put("url", url);
            map.put("", adType);
        } catch (Exception e) {
            Logger.error("Stats.Common", e);
            return;
        }
        // These decodeString calls sit between the try blocks, so an exception thrown while
        // decoding reaches the caller instead of being logged.
        int first = 1902636758 - (KeyEvent.getMaxKeyCode() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        int offset = -1315257384 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        short delta = (short) ((ViewConfiguration.getPressedStateDuration() >> 16) - 15);
        byte mask = (byte) (View.resolveSize(0, 0) + 83);
        int bias = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 45;
        Object[] decoded = new Object[1];
        decodeString(first, offset, delta, mask, bias, decoded);
        String durationKey = ((String) decoded[0]).intern();
        Context context;
        try {
            // duration is written in decimal under a decoded key, e.g. 2500 becomes "2500".
            map.put(durationKey, new StringBuilder().append(duration).toString());
            map.put("result", result);
            map.put("source", source);
            context = AppContext.context;
        } catch (Exception e) {
            Logger.error("Stats.Common", e);
            return;
        }
        int eventFirst = View.combineMeasuredStates(0, 0) + 1902636735;
        int eventOffset = TextUtils.getTrimmedLength("") - 1315257372;
        short eventDelta = (short) ((android.os.Process.myPid() >> 22) + 107);
        byte eventMask = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6);
        int eventBias = -34 - KeyEvent.getDeadChar(0, 0);
        Object[] eventName = new Object[1];
        decodeString(eventFirst, eventOffset, eventDelta, eventMask, eventBias, eventName);
        String name = ((String) eventName[0]).intern();
        try {
            // The event name comes from the second decode; a send failure is logged under
            // "Stats.Common" and skips the final counter step.
            MadsStats.sendSampledEvent(context, name, map, 100);
        } catch (Exception e) {
            Logger.error("Stats.Common", e);
            return;
        }
        int step = counterB + 85;
        counterA = step % 128;
    }

    /**
     * Reports a CPI result for a package, and enriches it from the stored install record and, when
     * portalId is empty, from the matching AdRecord. It is sent through logAndSendEvent so it is
     * also written to the debug log.
     */
    public static void reportCpiEvent(String portalId, String url, String pkg, String result, String name) {
        try {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("portal", portalId);
            map.put("url", url);
            map.put("pkg", pkg);
            map.put("name", name);
            // The install record is matched on both package and URL, unlike reportRecord, which
            // matches on package alone.
            InstallRecord installRecord = AdRecordStore.getInstance(AppContext.context).findInstallRecord(pkg, url);
            // A non-empty portal means the details come from the install record and from settings,
            // not from an AdRecord.
            if (!"".equals(portalId)) {
                if (installRecord != null) {
                    int step = counterB + 11;
                    counterA = step % 128;
                    if (step % 2 != 0) {
                        TextUtils.isEmpty(installRecord.subPortal);
                        throw null;
                    }
                    if (!TextUtils.isEmpty(installRecord.subPortal)) {
                        map.put("sub_portal", installRecord.subPortal);
                    }
                    if (!TextUtils.isEmpty(installRecord.downloadId)) {
                        map.put("downid", installRecord.downloadId);
                    }
                    // The cpiparam value is read from the "ad_settings" store under the package
                    // name followed by "cpiparam", e.g. "com.example.appcpiparam"; when that key
                    // is missing, an empty value is used.
                    String cpiKey = new StringBuilder().append(pkg).append("cpiparam").toString();
                    map.put("cpiparam", new SettingsStore(AppContext.context, "ad_settings").getString(cpiKey, ""));
                    map.put("sourcetype", installRecord.getExtra("sourcetype"));
                }
            } else {
                AdRecord record;
                if (installRecord != null) {
                    int step = counterA + 81;
                    counterB = step % 128;
                    if (step % 2 == 0) {
                        TextUtils.isEmpty(installRecord.adId);
                        throw null;
                    }
                    // An ad id on the install record selects the exact AdRecord; without one, the
                    // newest lookup by package alone is used.
                    if (!TextUtils.isEmpty(installRecord.adId)) {
                        record = AdRecordStore.getInstance(AppContext.context).findRecord(installRecord.adId, pkg);
                    } else {
                        record = AdRecordStore.getInstance(AppContext.context).findAdRecordByPackage(pkg);
                    }
                } else {
                    record = AdRecordStore.getInstance(AppContext.context).findAdRecordByPackage(pkg);
                }
                // With no AdRecord, the method falls back to the install record's ad id and
                // sourcetype, if the install record exists.
                if (record == null) {
                    if (installRecord != null) {
                        if (!TextUtils.isEmpty(installRecord.adId)) {
                            map.put("", installRecord.adId);
                        }
                        map.put("sourcetype", installRecord.getExtra("sourcetype"));
                    }
                } else {
                    if (!TextUtils.isEmpty(record.placementId)) {
                        map.put("placement_id", record.placementId);
                    }
                    if (!TextUtils.isEmpty(record.adId)) {
                        int adStep = counterB + 51;
                        counterA = adStep % 128;
                        map.put("", record.adId);
                        if (adStep % 2 != 0) {
                            int overflow = 27 / 0;
                        }
                    }
                    map.put("downid", record.downloadId);
                    map.put("did", record.did);
                    map.put("cpiparam", record.cpiParam);
                    map.put("pid", record.pid);
                    map.put("creative_id", record.creativeId);
                    map.put("formatid", record.formatId);
                    map.put("adnet", record.adnet);
                    String sourceType = record.sourceType;
                    // This branch writes the sourcetype fallback under the key "source_type",
                    // while the other branches in this method write "sourcetype".
                    map.put("source_type", TextUtils.isEmpty(sourceType) && installRecord != null
                            ? installRecord.getExtra("sourcetype") : sourceType);
                }
                if (installRecord != null && !TextUtils.isEmpty(installRecord.subPortal)) {
                    map.put("sub_portal", installRecord.subPortal);
                }
            }
            map.put("result", result);
            // track_type is always "2" for this event.
            map.put("track_type", String.valueOf(2));
            Context context = AppContext.context;
            int first = 1902636722 - android.os.Process.getGidForName("");
            int offset = -1315257300 + ExpandableListView.getPackedPositionChild(0L);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            short delta = (short) (-44 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            float maxVolume = AudioTrack.getMaxVolume();
            byte mask = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 72);
            int bias = View.getDefaultSize(0, 0) - 36;
            Object[] decoded = new Object[1];
            decodeString(first, offset, delta, mask, bias, decoded);
            logAndSendEvent(context, ((String) decoded[0]).intern(), map);
        } catch (Exception e) {
            // Any exception, including a failed lookup or decode, is logged under "Stats.CPI" and
            // nothing is sent.
            Logger.error("Stats.CPI", e);
        }
    }

    /**
     * Entry point for jump reports. On the main looper the work is handed to TaskExecutor as a
     * JumpReportTask with argument 2, so the record lookups do not run on the main thread. On any
     * other thread it calls reportJumpInternal directly with openInner true.
     */
    public static void reportJump(String portal, String action, String url, String pkg, boolean isActive, int clickType) {
        int step = counterB + 7;
        counterA = step % 128;
        if (step % 2 == 0) {
            // Comparing the main looper with Looper.myLooper() tells whether the caller is on the
            // main thread; on a thread with no looper, myLooper() returns null and the direct path
            // is taken.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                TaskExecutor.getInstance().submit(new JumpReportTask(portal, action, url, pkg, isActive, clickType), 2);
                return;
            }
            reportJumpInternal(portal, action, url, pkg, isActive, true, clickType);
            int next = counterA + 31;
            counterB = next % 128;
            return;
        }
        Looper.getMainLooper();
        Looper.myLooper();
        throw null;
    }

    /**
     * Builds a jump report from the arguments, the install record matched on package and URL, and
     * the matching AdRecord. It adds an exfo JSON with the jump type and inner-open flag and
     * forwards the result under a name from decodeText.
     */
    public static void reportJumpInternal(String portal, String action, String url, String pkg, boolean isActive, boolean openInner, int jumpType) {
        Exception failure;
        // As in reportRecord, each stage catches its own exception, stores it and breaks out, so
        // all failures share the one Logger.error after the block.
        report: {
            Context context;
            LinkedHashMap<String, String> map;
            InstallRecord installRecord;
            AdRecord record;
            try {
                context = AppContext.context;
                map = new LinkedHashMap<>();
                map.put("portal", portal);
                map.put("action", action);
                map.put("url", url);
                map.put("pkg", pkg);
                installRecord = AdRecordStore.getInstance(AppContext.context).findInstallRecord(pkg, url);
                // The AdRecord is found by the install record's ad id when there is one, otherwise
                // by package alone; either lookup may return null.
                if (installRecord != null && !TextUtils.isEmpty(installRecord.adId)) {
                    record = AdRecordStore.getInstance(AppContext.context).findRecord(installRecord.adId, pkg);
                } else {
                    record = AdRecordStore.getInstance(AppContext.context).findAdRecordByPackage(pkg);
                }
            } catch (Exception e) {
                failure = e;
                break report;
            }
            int step = counterA + 33;
            counterB = step % 128;
            String recordExtra;
            // With no AdRecord, recordExtra is set to an empty value so the exfo step below skips
            // it.
            if (record == null) {
                try {
                    if (installRecord != null) {
                        if (!TextUtils.isEmpty(installRecord.adId)) {
                            map.put("", installRecord.adId);
                        }
                        map.put("sourcetype", installRecord.getExtra("sourcetype"));
                    }
                } catch (Exception e) {
                    failure = e;
                    break report;
                }
                recordExtra = "";
            } else {
                String sourceType;
                try {
                    if (!TextUtils.isEmpty(record.adId)) {
                        int adStep = counterB + 9;
                        counterA = adStep % 128;
                        map.put("", record.adId);
                    }
                    map.put("downid", record.downloadId);
                    if (!TextUtils.isEmpty(record.placementId)) {
                        map.put("placement_id", record.placementId);
                    }
                    map.put("", record.getExtra(""));
                    map.put("did", record.did);
                    map.put("cpiparam", record.cpiParam);
                    map.put("pid", record.pid);
                    map.put("creative_id", record.creativeId);
                    map.put("formatid", record.formatId);
                    map.put("adnet", record.adnet);
                    sourceType = record.sourceType;
                } catch (Exception e) {
                    failure = e;
                    break report;
                }
                // The install record's "sourcetype" extra is used only when the AdRecord has none
                // and an install record exists.
                if (TextUtils.isEmpty(sourceType)) {
                    int sourceStep = counterA + 69;
                    counterB = sourceStep % 128;
                    if (sourceStep % 2 == 0) {
                        throw null;
                    }
                    try {
                        if (installRecord != null) {
                            sourceType = installRecord.getExtra("sourcetype");
                        }
                    } catch (Exception e) {
                        failure = e;
                        break report;
                    }
                }
                try {
                    map.put("sourcetype", sourceType);
                    recordExtra = record.getExtra("");
                } catch (Exception e) {
                    failure = e;
                    break report;
                }
            }
            try {
                if (installRecord != null && !TextUtils.isEmpty(installRecord.subPortal)) {
                    map.put("sub_portal", installRecord.subPortal);
                }
            } catch (Exception e) {
                failure = e;
                break report;
            }
            int first = 1902636755 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            int offset = -1315257482 - KeyEvent.getDeadChar(0, 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            String openInnerValue = "true";
            byte mask = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 50);
            int bias = View.combineMeasuredStates(0, 0) - 48;
            Object[] decoded = new Object[1];
            // isActive is stored under a decoded key as the text "true" or "false".
            decodeString(first, offset, (short) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 28), mask, bias, decoded);
            String activeKey = ((String) decoded[0]).intern();
            try {
                map.put(activeKey, isActive ? "true" : "false");
                try {
                    JSONObject object = new JSONObject();
                    object.put("jump_type", String.valueOf(jumpType));
                    // open_inner_xz mirrors openInner: it starts as "true" and becomes "false"
                    // only when openInner is false.
                    if (openInner) {
                        int innerStep = counterA + 37;
                        counterB = innerStep % 128;
                    } else {
                        openInnerValue = "false";
                    }
                    object.put("open_inner_xz", openInnerValue);
                    if (!TextUtils.isEmpty(recordExtra)) {
                        object.put("", recordExtra);
                    }
                    // A JSONException inside this inner try leaves exfo out but keeps the rest of
                    // the map, and the event is still sent.
                    map.put("exfo", object.toString());
                } catch (JSONException e) {
                    // exfo is left out when it cannot be built
                }
            } catch (Exception e) {
                failure = e;
                break report;
            }
            try {
                float complexToFloat = TypedValue.complexToFloat(0);
                int seed = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                Object[] eventName = new Object[1];
                decodeText("", seed, eventName);
                // The event name comes from decodeText; forwardEvent sends it without a debug log.
                forwardEvent(context, ((String) eventName[0]).intern(), map);
                return;
            } catch (Exception e) {
                failure = e;
            }
        }
        int seed = android.os.Process.getThreadPriority(0) + 20 >> 6;
        Object[] decoded = new Object[1];
        decodeText("", seed, decoded);
        Logger.error(((String) decoded[0]).intern(), failure);
    }

    /**
     * Sends the install record's parameters under a decoded event name and then calls markActive.
     * markActive runs only if building and sending succeed, because any exception jumps to the
     * catch first.
     */
    public static void reportMessage(InstallRecord installRecord) {
        int step = counterA + 65;
        counterB = step % 128;
        try {
            // buildEventParams can itself update the matching AdRecord before anything is sent.
            HashMap<String, String> map = buildEventParams(installRecord);
            Context context = AppContext.context;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int first = 1902636724 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            int offset = -1315257450 - View.MeasureSpec.getSize(0);
            short delta = (short) (24 - TextUtils.getCapsMode("", 0, 0));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            byte mask = (byte) (-101 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int bias = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 37;
            Object[] decoded = new Object[1];
            decodeString(first, offset, delta, mask, bias, decoded);
            forwardEvent(context, ((String) decoded[0]).intern(), map);
            // markActive either updates the stored record now or schedules its deletion, depending
            // on ReceiverPolicy.
            markActive(installRecord);
        } catch (Exception e) {
            float maxVolume = AudioTrack.getMaxVolume();
            int seed = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
            Object[] decoded = new Object[1];
            decodeText("", seed, decoded);
            Logger.error(((String) decoded[0]).intern(), e);
            return;
        }
        int next = counterB + 29;
        counterA = next % 128;
    }

    /**
     * Reports a result that compares two AdInfo values: the original with suffix _o and the
     * updated one with suffix _n. updated may be null, but original must not be.
     */
    public static void reportPiResult(boolean success, String pkg, AdInfo original, AdInfo updated, String msg) {
        LinkedHashMap<String, String> map;
        try {
            map = new LinkedHashMap<>();
            map.put("result", new StringBuilder().append(success).toString());
            // A null original throws NullPointerException here; it is caught, logged under
            // "Stats.CPI", and nothing is sent.
            map.put("adid_o", original.adId);
            map.put("tracker_o", original.tracker);
            map.put("timestamp_o", new StringBuilder().append(original.timestamp).toString());
            map.put("group_id_o", new StringBuilder().append(original.groupId).toString());
            map.put("pkg_type", new StringBuilder().append(original.pkgType).toString());
            map.put("", new StringBuilder().append(original.subType).toString());
            if (updated != null) {
                map.put("adid_n", updated.adId);
                map.put("tracker_n", updated.tracker);
                map.put("timestamp_n", new StringBuilder().append(updated.timestamp).toString());
                map.put("group_id_n", new StringBuilder().append(updated.groupId).toString());
                // pkg_type and the unnamed subtype entry are written again from updated.
                // LinkedHashMap keeps the original position but replaces the value, so the updated
                // values are what is sent.
                map.put("pkg_type", new StringBuilder().append(updated.pkgType).toString());
                map.put("", new StringBuilder().append(updated.subType).toString());
                int step = counterA + 13;
                counterB = step % 128;
            }
        } catch (Exception e) {
            Logger.error("Stats.CPI", e);
            return;
        }
        try {
            map.put("pkg", pkg);
            map.put("msg", msg);
            // pkg and msg are added after the AdInfo fields, and the event is sent and
            // debug-logged as "AR_PI_Result".
            logAndSendEvent(AppContext.context, "AR_PI_Result", map);
        } catch (Exception e) {
            Logger.error("Stats.CPI", e);
        }
    }

    /**
     * Reports a package upgrade with new and old version name and code as "AD_CPIPackageUpgraded";
     * version codes become decimal strings via String.valueOf.
     */
    public static void reportPackageUpgraded(String pkgName, String versionName, int versionCode, String oldVersionName, int oldVersionCode) {
        try {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("pkgname", pkgName);
            map.put("version_name", versionName);
            map.put("version_code", String.valueOf(versionCode));
            map.put("old_version_name", oldVersionName);
            map.put("old_version_code", String.valueOf(oldVersionCode));
            logAndSendEvent(AppContext.context, "AD_CPIPackageUpgraded", map);
        } catch (Exception e) {
            Logger.error("Stats.CPI", e);
            return;
        }
        int step = counterA + 73;
        counterB = step % 128;
    }

    /**
     * Reports a CPI install, with package details, a stored portal value and the ad's pid and
     * creative id, through a sampled event under a decoded name.
     */
    public static void reportCpiInstalled(String adPkg, String pkgName, int type, String pid, String creativeId) {
        LinkedHashMap<String, String> map;
        try {
            map = new LinkedHashMap<>();
            map.put("", adPkg);
            map.put("pkg_name", pkgName);
            map.put("type", String.valueOf(type));
            // The Play Store version text comes from AdUtils.getPlayStoreVersion; any exception up
            // to here ends the report with a "Stats.CPI" log.
            map.put("gp_version", AdUtils.getPlayStoreVersion(AppContext.context));
        } catch (Exception e) {
            Logger.error("Stats.CPI", e);
            return;
        }
        // This decode is outside any try, so an exception from it reaches the caller.
        int first = 1902636762 - ExpandableListView.getPackedPositionChild(0L);
        int offset = KeyEvent.keyCodeFromString("") - 1315257404;
        short delta = (short) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 85);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        byte mask = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 55);
        int bias = AndroidCharacter.getMirror('0') - 97;
        Object[] decoded = new Object[1];
        decodeString(first, offset, delta, mask, bias, decoded);
        String packageInfoKey = ((String) decoded[0]).intern();
        try {
            map.put(packageInfoKey, PackageUtils.describePackage(AppContext.context, pkgName));
            // The portal is read from the "ad_az_settings" store under the package name followed
            // by "_portal", e.g. "com.example.app_portal"; a missing entry gives an empty value.
            map.put("portal",
                    new SettingsStore(AppContext.context, "ad_az_settings")
                    .getString(new StringBuilder().append(pkgName).append("_portal").toString(), ""));
            map.put("pid", pid);
            map.put("creative_id", creativeId);
            Context context = AppContext.context;
            int eventFirst = ExpandableListView.getPackedPositionChild(0L) + 1902636724;
            int eventOffset = -1315257320 - View.getDefaultSize(0, 0);
            short eventDelta = (short) (-7 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
            byte eventMask = (byte) (12 - android.os.Process.getGidForName(""));
            int eventBias = -49 - TextUtils.lastIndexOf("", '0');
            Object[] eventName = new Object[1];
            decodeString(eventFirst, eventOffset, eventDelta, eventMask, eventBias, eventName);
            // The last argument is 0 here, as in the other install and file reports, where
            // reportDownloadResult passes 100.
            MadsStats.sendSampledEvent(context, ((String) eventName[0]).intern(), map, 0);
        } catch (Exception e) {
            Logger.error("Stats.CPI", e);
            return;
        }
        int step = counterB + 27;
        counterA = step % 128;
    }

    /**
     * Depending on ReceiverPolicy.getMode(), this either schedules deletion of the install record
     * after a configurable delay or marks it ACTIVE and saves it right away. The two outcomes are
     * exclusive.
     */
    public static void markActive(InstallRecord installRecord) {
        int step = counterA + 69;
        counterB = step % 128;
        // The mode value that picks deletion depends on the parity of the stepped counter: an odd
        // step checks for mode 1, an even step for mode 0.
        if (step % 2 != 0 ? ReceiverPolicy.getMode() == 1 : ReceiverPolicy.getMode() == 0) {
            int next = counterB + 55;
            counterA = next % 128;
            // 15000 is the delay used when the "mads_cpi_config" parameter is empty or missing, or
            // when it lacks "delete_delay".
            int delay = 15000;
            try {
                String config = AdRequestHelper.getCommonParam(AppContext.context, "mads_cpi_config");
                if (!TextUtils.isEmpty(config)) {
                    // optInt returns the default when the key is absent or not a number. A string
                    // that fails to parse as JSON throws into the catch, which keeps 15000 as
                    // well.
                    delay = new JSONObject(config).optInt("delete_delay", 15000);
                    int parsedStep = counterA + 79;
                    counterB = parsedStep % 128;
                }
            } catch (Exception e) {
                // the default delay is used
            }
            // Negative configured delays are clamped to zero, e.g. -500 becomes 0, while 30000 is
            // passed unchanged to MainTask.
            int max = Math.max(delay, 0);
            TaskExecutor.getInstance().submit(new MainTask(max) {
                @Override
                public final void execute() {
                    // The deletion uses the record's packageName, captured from the parameter, at
                    // the time the task runs; no status change is saved before that.
                    AdRecordStore.getInstance(AppContext.context).deleteInstallRecord(installRecord.packageName);
                }
            }, 2);
            return;
        }
        // On this path the record is marked ACTIVE and its "actived" extra is set to "1";
        // reportRecord and buildEventParams read both of those later.
        installRecord.status = InstallRecord.Status.ACTIVE.toInt();
        installRecord.putExtra("actived", "1");
        // The change is written back through AdRecordStore so later reports see it.
        AdRecordStore.getInstance(AppContext.context).updateInstallRecord(installRecord);
    }

    /**
     * Reports that a file could not be created, with the parent path, file name, parent existence
     * and writability, free-space range, error message and caller tag, as a sampled
     * "TS_CreateFileError" event.
     */
    public static void reportFileCreateError(Context context, SFile file, Throwable throwable, String from) {
        int step = counterA + 29;
        counterB = step % 128;
        // AdUtils.checkFile runs before any try, so an exception from it reaches the caller.
        AdUtils.checkFile(file);
        SFile parent;
        String parentPath;
        try {
            parent = file.getParent();
        } catch (Exception e) {
            // Every catch in this method logs the throwable passed in, not the exception that was
            // caught, and then stops.
            Logger.error("BasicStats.Net", throwable);
            return;
        }
        // A null parent is reported as the literal text "file is null" for both file_path and
        // file_info.
        if (parent == null) {
            parentPath = "file is null";
        } else {
            int pathStep = counterA + 91;
            counterB = pathStep % 128;
            String path;
            try {
                path = parent.getPath();
            } catch (Exception e) {
                Logger.error("BasicStats.Net", throwable);
                return;
            }
            if (pathStep % 2 != 0) {
                throw null;
            }
            parentPath = path;
        }
        try {
            String name = file.getName();
            // file_info reads, for example, "path exist:true, path can write:false", built from
            // the parent's exists() and canWrite().
            String info = parent != null
                    ? new StringBuilder("path exist:").append(parent.exists()).append(", path can write:").append(parent.canWrite())
                    .toString() : "file is null";
            // Free space is measured at DeviceInfo's storagePath, not at the file's own directory,
            // and is sent as a range label from StorageUtils.
            String freeSpace = StorageUtils.describeSizeRange(StorageUtils.getAvailableBytes(DeviceInfo.getInstance(context).storagePath));
            // throwable must be non-null here; a null throwable throws NullPointerException, which
            // the catch logs and no event is sent.
            String message = throwable.getMessage();
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("file_path", parentPath);
            map.put("file_name", name);
            map.put("file_info", info);
            map.put("free_space", freeSpace);
            map.put("error", message);
            map.put("from", from);
            MadsStats.sendSampledEvent(context, "TS_CreateFileError", map, 0);
        } catch (Exception e) {
            Logger.error("BasicStats.Net", throwable);
        }
    }

    // Unscrambles text with the shared key stream and stores it in out[0].
    public static void decodeText(String text, int seed, Object[] out) {
        // The characters are permuted by BitShuffler.partitionByBits using the fixed key and seed.
        // Each position from 4 onward is then XORed with one of the first four characters
        // (position % 4) and with the low 16 bits of (position - 4) times the key. The first four
        // characters act only as that key material and are dropped from the result.
        char[] chars = text.toCharArray();
        String result;
        // BitShuffler's counters are static fields shared by every caller, so the loop runs under
        // its lock.
        synchronized (BitShuffler.lock) {
            char[] buffer = BitShuffler.partitionByBits(-7905430866776089578L, chars, seed);
            BitShuffler.counterA = 4;
            while (true) {
                int index = BitShuffler.counterA;
                if (index >= buffer.length) {
                    break;
                }
                index -= 4;
                BitShuffler.counterB = index;
                int position = BitShuffler.counterA;
                // Casting the long product to int and then char keeps only its low 16 bits, so
                // only those bits of the key stream affect each character.
                buffer[position] = (char) (int) (buffer[position] ^ buffer[position % 4] ^ BitShuffler.counterB * -7905430866776089578L);
                BitShuffler.counterA++;
            }
            // The constructor needs a buffer of at least 4 characters, or it throws
            // IndexOutOfBoundsException into the caller.
            result = new String(buffer, 4, buffer.length - 4);
        }
        out[0] = result;
    }

    /**
     * Reports the outcome of a CPI install request: success flag, package and version data,
     * status, portal, retry count, duration and optional error fields. It is sent and debug-logged
     * as "CPIRequest_Result".
     */
    public static void reportInstallEvent(boolean success, String title, String appPkg, String pkgName, String versionName,
            int versionCode, int pkgType, int vercodeType, int appStatus, int portal, String subPortal, int retry,
            String errorMsg, String isOfflineAd, String errCode, String params, long duration) {
        try {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            String resultValue;
            // success is sent as the text "true" or "false".
            if (success) {
                resultValue = "true";
            } else {
                int step = counterB + 77;
                counterA = step % 128;
                resultValue = "false";
            }
            map.put("result", resultValue);
            if (!TextUtils.isEmpty(params)) {
                int paramsStep = counterA + 97;
                counterB = paramsStep % 128;
                map.put("", params);
            }
            // Integer fields are turned into decimal strings through StringBuilder, e.g. portal 3
            // becomes "3".
            map.put("pkg_type", new StringBuilder().append(pkgType).toString());
            map.put("", new StringBuilder().append(vercodeType).toString());
            map.put("portal", new StringBuilder().append(portal).toString());
            map.put("title", title);
            long threadTime = SystemClock.currentThreadTimeMillis();
            int first = 1902636759 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            long offsetThreadTime = SystemClock.currentThreadTimeMillis();
            int offset = (offsetThreadTime < -1L ? -1 : offsetThreadTime == -1L ? 0 : 1) - 1315257312;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            short delta = (short) (-69 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            long maskThreadTime = SystemClock.currentThreadTimeMillis();
            byte mask = (byte) (-43 - (maskThreadTime < -1L ? -1 : maskThreadTime == -1L ? 0 : 1));
            int bias = -48 - android.os.Process.getGidForName("");
            Object[] decoded = new Object[1];
            // This key is decoded inside the try, so a decode failure is caught and logged under
            // "Stats.CPI" like any other error here.
            decodeString(first, offset, delta, mask, bias, decoded);
            map.put(((String) decoded[0]).intern(), appPkg);
            map.put("pkgname", pkgName);
            map.put("pkgvername", versionName);
            map.put("pkgvercode", new StringBuilder().append(versionCode).toString());
            map.put("app_status", new StringBuilder().append(appStatus).toString());
            map.put("sub_portal", subPortal);
            map.put("is_retry", new StringBuilder().append(retry).toString());
            map.put("isOfflineAd", isOfflineAd);
            map.put("duration", String.valueOf(duration));
            // errCode and errorMsg are added only when non-empty; otherwise their keys are absent
            // from the event.
            if (!TextUtils.isEmpty(errCode)) {
                int codeStep = counterA + 93;
                counterB = codeStep % 128;
                map.put("", errCode);
                if (codeStep % 2 == 0) {
                    throw null;
                }
            }
            if (!TextUtils.isEmpty(null)) {
                int extraStep = counterB + 15;
                counterA = extraStep % 128;
                map.put("extra", null);
            }
            if (!TextUtils.isEmpty(errorMsg)) {
                int errorStep = counterB + 31;
                counterA = errorStep % 128;
                map.put("error_msg", errorMsg);
            }
            // is_batch is always "false" from this method; use_goAsync reflects
            // ReceiverPolicy.useGoAsync() at the time of the call.
            map.put("is_batch", "false");
            map.put("use_goAsync", String.valueOf(ReceiverPolicy.useGoAsync()));
            logAndSendEvent(AppContext.context, "CPIRequest_Result", map);
        } catch (Exception e) {
            Logger.error("Stats.CPI", e);
        }
    }

    /**
     * Builds the parameter map for an install record. With an empty portal it draws on the
     * matching AdRecord, or falls back to the install record; otherwise it uses settings and the
     * install record. Along the way it may send an action track and rewrite the AdRecord's extras.
     */
    public static HashMap<String, String> buildEventParams(InstallRecord installRecord) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("portal", installRecord.portal);
        map.put("url", installRecord.url);
        map.put("pkg", installRecord.packageName);
        // An empty portal selects the AdRecord path; any other portal uses the stored cpiparam
        // setting.
        boolean equals = "".equals(installRecord.portal);
        String empty = "";
        if (equals) {
            AdRecord record;
            // A non-empty ad id finds the exact record for that ad and package; otherwise the
            // record is looked up by package alone.
            if (!TextUtils.isEmpty(installRecord.adId)) {
                int step = counterA + 105;
                counterB = step % 128;
                record = AdRecordStore.getInstance(AppContext.context).findRecord(installRecord.adId, installRecord.packageName);
                if (step % 2 == 0) {
                    int overflow = 38 / 0;
                }
            } else {
                record = AdRecordStore.getInstance(AppContext.context).findAdRecordByPackage(installRecord.packageName);
            }
            if (record != null) {
                // When the record carries an "action_track" extra, it is sent through
                // ActionTracker.report with code 10005 and then removed, so a later call for the
                // same record does not send it again.
                if (!TextUtils.isEmpty(record.getExtra("action_track"))) {
                    int trackStep = counterB + 21;
                    counterA = trackStep % 128;
                    ActionTracker.report(record.getExtra("action_track"), record.adId, record.packageName, 10005);
                    // The test is on a constant literal, which is never empty, so removal always
                    // follows the report.
                    if (!TextUtils.isEmpty("action_track")) {
                        int clearStep = counterA + 107;
                        counterB = clearStep % 128;
                        try {
                            JSONObject object;
                            // Empty extras start a fresh JSON object; extras that fail to parse
                            // hit the JSONException catch and stay unchanged, but updateAdRecord
                            // below still runs.
                            if (!TextUtils.isEmpty(record.extras)) {
                                object = new JSONObject(record.extras);
                            } else {
                                object = new JSONObject();
                            }
                            object.remove("action_track");
                            record.extras = object.toString();
                        } catch (JSONException e) {
                            // extras that are not valid JSON stay unchanged
                        }
                    }
                    // The record is saved whether or not the removal succeeded, and before any of
                    // its fields are read into the map.
                    AdRecordStore.getInstance(AppContext.context).updateAdRecord(record);
                }
                if (!TextUtils.isEmpty(record.placementId)) {
                    map.put("placement_id", record.placementId);
                }
                if (!TextUtils.isEmpty(record.adId)) {
                    int adStep = counterB + 59;
                    counterA = adStep % 128;
                    map.put("", record.adId);
                }
                map.put("downid", record.downloadId);
                map.put("did", record.did);
                map.put("cpiparam", record.cpiParam);
                map.put("pid", record.pid);
                map.put("creative_id", record.creativeId);
                map.put("formatid", record.formatId);
                map.put("adnet", record.adnet);
                map.put("", record.getExtra(""));
                String sourceType = record.sourceType;
                // The record's own sourcetype wins; the install record's "sourcetype" extra is the
                // fallback when it is empty.
                map.put("sourcetype", TextUtils.isEmpty(sourceType) ? installRecord.getExtra("sourcetype") : sourceType);
                try {
                    JSONObject object = new JSONObject();
                    String realTime = installRecord.getExtra("real_time");
                    // A missing "real_time" extra is sent as "0".
                    object.put("real_time", TextUtils.isEmpty(realTime) ? "0" : realTime);
                    // A decoded flag key is set to "1" when the install record has any non-empty
                    // "actived" extra, and to "0" otherwise.
                    if (!TextUtils.isEmpty(installRecord.getExtra("actived"))) {
                        int seed = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                        Object[] decoded = new Object[1];
                        decodeText("", seed, decoded);
                        object.put(((String) decoded[0]).intern(), "1");
                    } else {
                        int seed = TextUtils.getOffsetBefore("", 0);
                        Object[] decoded = new Object[1];
                        decodeText("", seed, decoded);
                        object.put(((String) decoded[0]).intern(), "0");
                        int activeStep = counterB + 53;
                        counterA = activeStep % 128;
                    }
                    // getExtra is called twice; a null "ad_cache" extra falls back to the empty
                    // string held in empty.
                    object.put("ad_cache", record.getExtra("ad_cache") != null ? record.getExtra("ad_cache") : empty);
                    String extra = record.getExtra("");
                    if (!TextUtils.isEmpty(extra)) {
                        object.put("", extra);
                    }
                    object.put("is_background", installRecord.getExtra("is_background"));
                    // A JSONException anywhere in building the object leaves exfo out of the map,
                    // and the other entries are kept.
                    map.put("exfo", object.toString());
                } catch (JSONException e) {
                    // exfo is left out when it cannot be built
                }
            } else {
                // With no AdRecord found, only the install record's ad id, when non-empty, and its
                // sourcetype are added.
                if (!TextUtils.isEmpty(installRecord.adId)) {
                    map.put("", installRecord.adId);
                }
                map.put("sourcetype", installRecord.getExtra("sourcetype"));
            }
        } else {
            if (!TextUtils.isEmpty(installRecord.downloadId)) {
                map.put("downid", installRecord.downloadId);
            }
            // The settings key is the package name with "cpiparam" appended, e.g.
            // "com.example.appcpiparam", read from "ad_settings" with an empty default.
            String cpiKey = StringHelper.appendAll(new StringBuilder(), installRecord.packageName, "cpiparam");
            map.put("cpiparam", new SettingsStore(AppContext.context, "ad_settings").getString(cpiKey, ""));
            map.put("sourcetype", installRecord.getExtra("sourcetype"));
        }
        if (!TextUtils.isEmpty(installRecord.subPortal)) {
            map.put("sub_portal", installRecord.subPortal);
        }
        // interval_time is the milliseconds from the record's time to now; a record stamped 90000
        // ms earlier yields "90000". reportAzTrack overwrites that time with the first-install
        // time.
        map.put("interval_time", String.valueOf(System.currentTimeMillis() - installRecord.time));
        return map;
    }

    /**
     * Reports a failed redirect with its URL, numeric error code and description as
     * "UF_Mads_RedirectError", sent and debug-logged through logAndSendEvent.
     */
    public static void reportRedirectError(int errorCode, String desc, String failingUrl) {
        try {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("failingUrl", failingUrl);
            map.put("errorCode", new StringBuilder().append(errorCode).toString());
            map.put("description", desc);
            logAndSendEvent(AppContext.context, "UF_Mads_RedirectError", map);
        } catch (Exception e) {
            Logger.error("Stats.CPI", e);
            return;
        }
        int step = counterA + 61;
        counterB = step % 128;
    }

    /**
     * Queues a MainTask on TaskExecutor (argument 2), named by a decoded string. The task builds
     * the install-tracking event "Mads_AZ" for pkg, sends it, and then stores the install record
     * as AZ_SUCCESS with its time set to the first-install time. The method returns after queuing;
     * all lookups and sending happen when the task runs.
     */
    public static void reportAzTrack(@NonNull Context context, @NonNull InstallRecord installRecord, String pkg) {
        TaskExecutor executor = TaskExecutor.getInstance();
        int first = Drawable.resolveOpacity(0, 0) + 1902636723;
        int offset = -1315257473 - Gravity.getAbsoluteGravity(0, 0);
        short delta = (short) (40 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        byte mask = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 107);
        int bias = View.resolveSize(0, 0) - 34;
        Object[] decoded = new Object[1];
        decodeString(first, offset, delta, mask, bias, decoded);
        String taskName = ((String) decoded[0]).intern();
        // The task captures context, installRecord and pkg from the parameters; the record object
        // is changed in place when the task runs.
        executor.submit(new MainTask(taskName) {
            @Override
            public final void execute() {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int timeFirst = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1902636762;
                int timeOffset = -1315257431 - (ViewConfiguration.getLongPressTimeout() >> 16);
                short timeDelta = (short) ((ViewConfiguration.getScrollBarSize() >> 8) + 85);
                float maxVolume = AudioTrack.getMaxVolume();
                byte timeMask = (byte) (-25 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                int timeBias = TextUtils.getOffsetAfter("", 0) - 46;
                Object[] timeKey = new Object[1];
                // The key for the install-time entries is decoded once and reused: for the map,
                // for the JSON and as an extra key on the install record.
                StatsReporter.decodeString(timeFirst, timeOffset, timeDelta, timeMask, timeBias, timeKey);
                String installTimeKey = ((String) timeKey[0]).intern();
                Exception failure;
                report: {
                    LinkedHashMap<String, String> map;
                    int networkType;
                    try {
                        map = new LinkedHashMap<>();
                        PackageInfo info = AdUtils.getPackageInfo(context, pkg);
                        String versionName;
                        String versionCode;
                        // Missing package info is reported as "-1" for both version name and code.
                        if (info != null) {
                            versionName = info.versionName;
                            versionCode = new StringBuilder().append(info.versionCode).toString();
                        } else {
                            versionCode = "-1";
                            versionName = "-1";
                        }
                        map.put("pkg_name", pkg);
                        map.put("pkg", pkg);
                        map.put("", versionName);
                        map.put("", versionCode);
                        map.put("portal", installRecord.portal);
                        // The network type is read here but written after a separate decode
                        // outside this try, so a decode failure there escapes the task's catch
                        // blocks.
                        networkType = ConnectionUtil.getNetworkType();
                    } catch (Exception e) {
                        failure = e;
                        break report;
                    }
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int networkSeed = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
                    Object[] networkKey = new Object[1];
                    StatsReporter.decodeText("", networkSeed, networkKey);
                    String networkKeyName = ((String) networkKey[0]).intern();
                    AdRecord record;
                    try {
                        map.put(networkKeyName, String.valueOf(networkType));
                        if (!TextUtils.isEmpty(installRecord.adId)) {
                            record = AdRecordStore.getInstance(context).findRecord(installRecord.adId, pkg);
                        } else {
                            record = AdRecordStore.getInstance(context).findAdRecordByPackage(pkg);
                        }
                    } catch (Exception e) {
                        failure = e;
                        break report;
                    }
                    int step = StatsReporter.counterA + 115;
                    StatsReporter.counterB = step % 128;
                    String recordExtra;
                    long installTime;
                    try {
                        boolean equals = TextUtils.equals(installRecord.portal, "");
                        String valueKey = "sourcetype";
                        String value;
                        // The AdRecord fields are used only when the portal is empty and a record
                        // was found. That path stores the record's downloadId through valueKey
                        // "downid". The other path stores the install record's sourcetype extra
                        // under "sourcetype".
                        if (equals && record != null) {
                            recordExtra = record.getExtra("");
                            if (!TextUtils.isEmpty(record.placementId)) {
                                map.put("placement_id", record.placementId);
                            }
                            if (!TextUtils.isEmpty(record.adId)) {
                                int adStep = StatsReporter.counterA + 87;
                                StatsReporter.counterB = adStep % 128;
                                map.put("", record.adId);
                                if (adStep % 2 == 0) {
                                    Objects.requireNonNull(null);
                                    throw null;
                                }
                            }
                            map.put("did", record.did);
                            map.put("cpiparam", record.cpiParam);
                            map.put("pid", record.pid);
                            map.put("", record.getExtra(""));
                            map.put("creative_id", record.creativeId);
                            map.put("formatid", record.formatId);
                            map.put("adnet", record.adnet);
                            String sourceType = record.sourceType;
                            // Inside the record path, sourcetype comes from the record, with the
                            // install record's extra as the fallback.
                            map.put("sourcetype", TextUtils.isEmpty(sourceType) ? installRecord.getExtra("sourcetype") : sourceType);
                            value = record.downloadId;
                            valueKey = "downid";
                        } else {
                            if (equals) {
                                if (!TextUtils.isEmpty(installRecord.adId)) {
                                    map.put("", installRecord.adId);
                                }
                            } else {
                                if (!TextUtils.isEmpty(installRecord.downloadId)) {
                                    map.put("downid", installRecord.downloadId);
                                }
                                // For a non-empty portal, the stored cpiparam is read and then
                                // removed from "ad_settings", so a second AZ report for the same
                                // package sends an empty cpiparam.
                                String cpiKey = new StringBuilder().append(pkg).append("cpiparam").toString();
                                map.put("cpiparam", new SettingsStore(AppContext.context, "ad_settings").getString(cpiKey, ""));
                                String staleKey = new StringBuilder().append(pkg).append("cpiparam").toString();
                                new SettingsStore(AppContext.get(), "ad_settings").remove(staleKey);
                            }
                            value = installRecord.getExtra("sourcetype");
                            recordExtra = "";
                        }
                        map.put(valueKey, value);
                        if (!TextUtils.isEmpty(installRecord.subPortal)) {
                            int portalStep = StatsReporter.counterB + 11;
                            StatsReporter.counterA = portalStep % 128;
                            map.put("sub_portal", installRecord.subPortal);
                        }
                        map.put("interval_time", String.valueOf(System.currentTimeMillis() - installRecord.time));
                        // The first-install time is kept in installTime, because it is also
                        // written to the record's extras and its time field after sending.
                        installTime = AdUtils.getFirstInstallTime(AppContext.context, pkg);
                        map.put(installTimeKey, String.valueOf(installTime));
                        map.put("upgrade", installRecord.upgrade ? "true" : "false");
                    } catch (Exception e) {
                        failure = e;
                        break report;
                    }
                    long infoCpuTime = android.os.Process.getElapsedCpuTime();
                    int infoFirst = 1902636764 - (infoCpuTime < 0L ? -1 : infoCpuTime == 0L ? 0 : 1);
                    float infoVolume = AudioTrack.getMaxVolume();
                    int infoOffset = -1315257403 - (infoVolume > 0.0F ? 1 : infoVolume == 0.0F ? 0 : -1);
                    short infoDelta = (short) (Gravity.getAbsoluteGravity(0, 0) - 85);
                    byte infoMask = (byte) (View.resolveSizeAndState(0, 0, 0) - 54);
                    int infoBias = -49 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    Object[] infoKey = new Object[1];
                    StatsReporter.decodeString(infoFirst, infoOffset, infoDelta, infoMask, infoBias, infoKey);
                    String packageInfoKey = ((String) infoKey[0]).intern();
                    // Leaving the exfo block with break (no record, or a JSONException) skips the
                    // JSON but still sends the event with the entries gathered so far; other
                    // exceptions go to report and nothing is sent.
                    exfo: {
                        JSONObject object;
                        try {
                            HashMap<String, String> versionCache = AppInfo.versionCache;
                            // Package details and the Play Store version are added before the
                            // record check, so they are sent even when no AdRecord exists.
                            map.put(packageInfoKey, PackageUtils.describePackage(context, pkg));
                            map.put("gp_version", AdUtils.getPlayStoreVersion(context));
                            if (record == null) {
                                break exfo;
                            }
                            if (!TextUtils.isEmpty(record.getExtra("action_track"))) {
                                // Unlike buildEventParams, this sends the action track with code
                                // 10004 and does not remove it from the record.
                                ActionTracker.report(record.getExtra("action_track"), record.adId, pkg, 10004);
                            }
                            object = new JSONObject();
                            try {
                                object.put("jump_type",
                                        record.getExtra("action_type") != null ? record.getExtra("action_type") : "unknown");
                                object.put("open_inner_xz",
                                        ConfigUtils.getBoolean("", !ad.config.ConnectionUtil.isAzOpenEnabled()) ? "true" : "false");
                                object.put("sdk_version", "");
                                object.put("app_version", AppInfo.getVersionName(AppContext.get()));
                            } catch (JSONException e) {
                                break exfo;
                            }
                        } catch (Exception e) {
                            failure = e;
                            break report;
                        }
                        String immediateReport = "false";
                        // immediate_report is "true" only when the install record's
                        // immediateReport flag is set.
                        if (installRecord.immediateReport) {
                            int immediateStep = StatsReporter.counterA + 41;
                            StatsReporter.counterB = immediateStep % 128;
                            if (immediateStep % 2 == 0) {
                                Objects.requireNonNull(null);
                                throw null;
                            }
                            immediateReport = "true";
                        }
                        boolean installed;
                        try {
                            try {
                                object.put("immediate_report", immediateReport);
                                object.put("trackstatus", new StringBuilder().append(installRecord.trackStatus).toString());
                                // A missing s2s_track_status extra is reported as "-3".
                                object.put("",
                                        new StringBuilder().append(installRecord.getIntExtra("s2s_track_status", -3)).toString());
                                installed = AdUtils.isInstalled(context, pkg);
                            } catch (JSONException e) {
                                break exfo;
                            }
                        } catch (Exception e) {
                            failure = e;
                            break report;
                        }
                        String installedValue = "0";
                        if (installed) {
                            int installedStep = StatsReporter.counterB + 37;
                            StatsReporter.counterA = installedStep % 128;
                            installedValue = "1";
                        }
                        String adCache;
                        try {
                            try {
                                int first = KeyEvent.normalizeMetaState(0) + 1902636763;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 1315257396;
                                short delta = (short) (81 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                byte mask = (byte) ((android.os.Process.myPid() >> 22) + 80);
                                float length = PointF.length(0.0F, 0.0F);
                                int bias = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 45;
                                Object[] installedKey = new Object[1];
                                StatsReporter.decodeString(first, offset, delta, mask, bias, installedKey);
                                object.put(((String) installedKey[0]).intern(), installedValue);
                                // Elapsed seconds since the last upload are compared against these
                                // bounds: one hour, six hours, twelve hours, one, two and three
                                // days. For example, 7200 s, two hours, falls between the first
                                // two bounds.
                                float[] ranges = {3600.0F, 21600.0F, 43200.0F, 86400.0F, 172800.0F, 259200.0F};
                                long uploadTime = new SettingsStore(AppContext.get(), "Settings").getLong("al_upload_time", 0L);
                                // A stored upload time of 0, which is also the default when none
                                // is stored, is sent as "-1" instead of a range.
                                object.put("", uploadTime == 0L ? "-1"
                                        : AdRequestHelper.formatRange((System.currentTimeMillis() - uploadTime) / 1000.0F, ranges));
                                int installCount = AdUtils.getInstallCount();
                                object.put("", new StringBuilder().append(installCount).toString());
                                int otherInstallCount = AdUtils.getOtherInstallCount();
                                object.put("other_ic", new StringBuilder().append(otherInstallCount).toString());
                                if (record.getExtra("ad_cache") != null) {
                                    adCache = record.getExtra("ad_cache");
                                } else {
                                    adCache = null;
                                }
                            } catch (JSONException e) {
                                break exfo;
                            }
                        } catch (Exception e) {
                            failure = e;
                            break report;
                        }
                        // A null ad_cache extra is replaced by the empty string before it goes
                        // into the JSON.
                        if (adCache != null) {
                            int cacheStep = StatsReporter.counterA + 3;
                            StatsReporter.counterB = cacheStep % 128;
                        } else {
                            int cacheStep = StatsReporter.counterA + 11;
                            StatsReporter.counterB = cacheStep % 128;
                            if (cacheStep % 2 == 0) {
                                int overflow = 73 / 0;
                            }
                            adCache = "";
                        }
                        try {
                            try {
                                object.put("ad_cache", adCache);
                                String actived = installRecord.getExtra("actived");
                                object.put("actived", TextUtils.isEmpty(actived) ? "0" : actived);
                                // If the install-time extra is already set, a decoded flag gets
                                // "1" and the stored value is resent. Otherwise the flag gets "0"
                                // and the current first-install time is saved into the record's
                                // extras, to be persisted by updateInstallRecord after sending.
                                if (!TextUtils.isEmpty(installRecord.getExtra(installTimeKey))) {
                                    int seed = ViewConfiguration.getWindowTouchSlop() >> 8;
                                    Object[] reportedKey = new Object[1];
                                    StatsReporter.decodeText("", seed, reportedKey);
                                    object.put(((String) reportedKey[0]).intern(), "1");
                                    object.put(installTimeKey, installRecord.getExtra(installTimeKey));
                                } else {
                                    int seed = TextUtils.indexOf("", "", 0);
                                    Object[] reportedKey = new Object[1];
                                    StatsReporter.decodeText("", seed, reportedKey);
                                    object.put(((String) reportedKey[0]).intern(), "0");
                                    installRecord.putExtra(installTimeKey, String.valueOf(installTime));
                                }
                                String portalKey;
                                // The portal key is resolved in order: the record's "portal_key"
                                // extra, then its portal, then the AdRecord's "portal_key" extra.
                                // record is non-null here because the null case broke out of the
                                // exfo block earlier.
                                if (TextUtils.isEmpty(installRecord.getExtra("portal_key"))) {
                                    portalKey = installRecord.portal;
                                } else {
                                    portalKey = installRecord.getExtra("portal_key");
                                }
                                if (TextUtils.isEmpty(portalKey)) {
                                    int portalStep = StatsReporter.counterB + 21;
                                    StatsReporter.counterA = portalStep % 128;
                                    portalKey = record.getExtra("portal_key");
                                }
                                if (AdUtils.needsCommonExtra(portalKey)) {
                                    // When AdUtils.needsCommonExtra accepts the portal key,
                                    // addCommonExtra copies the "common_extra" JSON entries into
                                    // this object, overwriting any keys with the same name.
                                    StatsReporter.addCommonExtra(object, record, installRecord);
                                }
                                if (!TextUtils.isEmpty(recordExtra)) {
                                    int extraStep = StatsReporter.counterB + 3;
                                    StatsReporter.counterA = extraStep % 128;
                                    object.put("", recordExtra);
                                    if (extraStep % 2 != 0) {
                                        Objects.requireNonNull(null);
                                        throw null;
                                    }
                                }
                                map.put("exfo", object.toString());
                            } catch (JSONException e) {
                                // exfo is left out when it cannot be built
                            }
                        } catch (Exception e) {
                            failure = e;
                            break report;
                        }
                    }
                    try {
                        // The install record is changed and saved only after forwardEvent returns,
                        // so a send failure leaves the stored record as it was.
                        StatsReporter.forwardEvent(context, "Mads_AZ", map);
                        installRecord.status = InstallRecord.Status.AZ_SUCCESS.toInt();
                        // time now holds the first-install time, which later interval_time values
                        // are measured from.
                        installRecord.time = installTime;
                        AdRecordStore.getInstance(AppContext.get()).updateInstallRecord(installRecord);
                        return;
                    } catch (Exception e) {
                        failure = e;
                    }
                }
                // Every break to report ends here, logged under a tag from decodeText.
                int seed = TextUtils.getOffsetAfter("", 0);
                Object[] tag = new Object[1];
                StatsReporter.decodeText("", seed, tag);
                Logger.error(((String) tag[0]).intern(), failure);
            }
        }, 2);
        int step = counterA + 43;
        counterB = step % 128;
        if (step % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Reports a newly added package with its version, decoded-key package details and duration as
     * "AD_CPIPackageAdded", through logAndSendEvent.
     */
    public static void reportPackageAdded(String pkgName, String version, int versionCode, long duration) {
        LinkedHashMap<String, String> map;
        try {
            map = new LinkedHashMap<>();
            map.put("pkgname", pkgName);
            map.put("version", version);
            map.put("version_code", String.valueOf(versionCode));
        } catch (Exception e) {
            Logger.error("Stats.CPI", e);
            return;
        }
        // This decode sits between the two try blocks, so an exception from it reaches the caller.
        int first = 1902636763 - View.MeasureSpec.getSize(0);
        int offset = (android.os.Process.myPid() >> 22) - 1315257404;
        float minVolume = AudioTrack.getMinVolume();
        short delta = (short) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 85);
        byte mask = (byte) (AndroidCharacter.getMirror('0') - 102);
        int bias = TextUtils.getOffsetAfter("", 0) - 49;
        Object[] decoded = new Object[1];
        decodeString(first, offset, delta, mask, bias, decoded);
        String packageInfoKey = ((String) decoded[0]).intern();
        try {
            map.put(packageInfoKey, PackageUtils.describePackage(AppContext.context, pkgName));
            map.put("duration", String.valueOf(duration));
            logAndSendEvent(AppContext.context, "AD_CPIPackageAdded", map);
        } catch (Exception e) {
            Logger.error("Stats.CPI", e);
            return;
        }
        int step = counterA + 83;
        counterB = step % 128;
    }

    /** The result of an ad unit's server-to-server track (RecordFailTask: "failed"). */
    public static void reportTrack(String trackId, String adType, String adUnit, String result, String placementId) {
        // Sent straight through MadsStats.onEvent as "Mads_S2STrack", with no debug log; every
        // argument is stored as given, including nulls.
        try {
            HashMap<String, String> map = new LinkedHashMap<>();
            map.put("track_id", trackId);
            map.put("ad_type", adType);
            map.put("ad_unit", adUnit);
            map.put("result", result);
            map.put("placement_id", placementId);
            MadsStats.onEvent(AppContext.context, "Mads_S2STrack", map);
        } catch (Exception e) {
            Logger.error("Stats.CPI", e);
        }
    }

    /**
     * Reports that a file's location is not writable, as a sampled "TS_FileNotCanWrite" event.
     * Unlike reportFileCreateError, it accepts a null throwable and logs the exception it caught.
     */
    public static void reportFileNotWritable(Context context, SFile file, Throwable throwable) {
        int step = counterA + 123;
        counterB = step % 128;
        Exception failure;
        report: {
            SFile parent;
            // checkFile runs inside the labeled block but outside any try, so its exceptions reach
            // the caller.
            AdUtils.checkFile(file);
            try {
                parent = file.getParent();
            } catch (Exception e) {
                failure = e;
                break report;
            }
            if (step % 2 == 0) {
                int overflow = 8 / 0;
            }
            try {
                // A null parent is reported as "file is null" for both the path and the info text.
                String parentPath = parent != null ? parent.getPath() : "file is null";
                String name = file.getName();
                String info = "file is null";
                if (parent != null) {
                    info = new StringBuilder("path exist:").append(parent.exists()).append(", path can write:").append(parent.canWrite())
                            .toString();
                } else {
                    int infoStep = counterB + 61;
                    counterA = infoStep % 128;
                }
                String freeSpace = StorageUtils.describeSizeRange(StorageUtils.getAvailableBytes(DeviceInfo.getInstance(context).storagePath));
                // A null throwable sends null for both error and exception_class rather than
                // failing.
                String message = throwable != null ? throwable.getMessage() : null;
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("file_path", parentPath);
                map.put("file_name", name);
                map.put("file_info", info);
                map.put("free_space", freeSpace);
                String exceptionClass;
                if (throwable != null) {
                    // Only the simple class name is sent, e.g. "IOException", not the
                    // package-qualified name.
                    exceptionClass = throwable.getClass().getSimpleName();
                } else {
                    int classStep = counterA + 7;
                    counterB = classStep % 128;
                    exceptionClass = null;
                }
                map.put("exception_class", exceptionClass);
                map.put("error", message);
                MadsStats.sendSampledEvent(context, "TS_FileNotCanWrite", map, 0);
            } catch (Exception e) {
                failure = e;
                break report;
            }
            int doneStep = counterA + 35;
            counterB = doneStep % 128;
            if (doneStep % 2 != 0) {
                return;
            }
            throw null;
        }
        Logger.error("BasicStats.Net", failure);
    }

    /**
     * Reports one tracker URL request with its type, host, result, retries, duration and whether a
     * user agent was set, as a sampled "Mads_TrackerUrl" event. Whether the URL is included
     * depends on remote config.
     */
    public static void reportTrackerUrl(EventType type, String host, String result, int retryCount, long time, String info,
            boolean hasUa, String url) {
        try {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("type", type.toString());
            map.put("host", host);
            int trackType;
            try {
                // track_type is read from the "source_load_config" JSON; an empty value, a missing
                // key or any parse failure gives 0.
                String config = AdRequestHelper.getCommonParam(AppContext.context, "source_load_config");
                if (TextUtils.isEmpty(config)) {
                    trackType = 0;
                } else {
                    trackType = new JSONObject(config).optInt("track_type", 0);
                    int parsedStep = counterA + 33;
                    counterB = parsedStep % 128;
                }
            } catch (Exception e) {
                trackType = 0;
            }
            // track_type 0 blanks the URL for every event, 1 blanks it only for SHOW events, and
            // any other value keeps it. For example, with 1 a CLICK keeps its URL while a SHOW
            // sends an empty one.
            if (trackType == 0 || (type == EventType.SHOW && trackType == 1)) {
                int clearStep = counterA + 7;
                counterB = clearStep % 128;
                url = "";
            }
            map.put("url", url);
            map.put("result", result);
            map.put("retryCount", String.valueOf(retryCount));
            map.put("duration", String.valueOf(time));
            map.put("", info);
            String hasUaValue;
            if (hasUa) {
                int uaStep = counterB + 79;
                counterA = uaStep % 128;
                hasUaValue = "true";
            } else {
                hasUaValue = "false";
            }
            // has_ua is sent as the text "true" or "false".
            map.put("has_ua", hasUaValue);
            MadsStats.sendSampledEvent(AppContext.context, "Mads_TrackerUrl", map, 0);
        } catch (Exception e) {
            Logger.error("Stats.CPI", e);
        }
    }

    /**
     * Sends the event through MadsStats.onEvent and then writes a debug line such as
     * "#onEvent[Name]  Info = {k=v, ...}" under "Stats.CPI". The debug line is written only after
     * onEvent returns.
     */
    public static void logAndSendEvent(Context context, String name, HashMap<String, String> map) {
        MadsStats.onEvent(context, name, map);
        // map.toString() prints entries in insertion order for the LinkedHashMap values the
        // reports pass.
        Logger.debug("Stats.CPI",
                new StringBuilder("#onEvent[").append(name).append("]  Info = ").append(map.toString()).toString());
        int step = counterB + 55;
        counterA = step % 128;
        if (step % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Reports a sync-write setting for a portal as "SYNC_W", only when the remote flag of the same
     * name is on; when it is off or missing, nothing is sent or logged.
     */
    public static void reportSyncWrite(Context context, String portal, boolean enabled) {
        int step = counterA + 29;
        counterB = step % 128;
        if (!RemoteConfig.getBoolean("SYNC_W", false)) {
            return;
        }
        try {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("portal", portal);
            // The boolean is sent as "true" or "false" via String.valueOf.
            map.put("", String.valueOf(enabled));
            sendTrackEvent(context, "SYNC_W", map);
        } catch (Exception e) {
            Logger.error("Stats.Common", e);
            return;
        }
        int next = counterA + 33;
        counterB = next % 128;
        if (next % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Plain pass-through to MadsStats.onEvent with no debug log; only the counter steps around the
     * call differ from forwardEvent.
     */
    public static void sendTrackEvent(Context context, String name, HashMap<String, String> map) {
        int step = counterA + 77;
        counterB = step % 128;
        MadsStats.onEvent(context, name, map);
        int next = counterB + 39;
        counterA = next % 128;
    }

    /**
     * Merges the JSON object stored in the "common_extra" extra into object, preferring the
     * AdRecord's copy and falling back to the install record's copy when the AdRecord's is empty.
     * record and installRecord must be non-null.
     */
    public static void addCommonExtra(JSONObject object, AdRecord record, InstallRecord installRecord) {
        int step = counterB + 67;
        int next = step % 128;
        counterA = next;
        if (step % 2 == 0) {
            next += 45;
            counterB = next % 128;
            Exception failure;
            report: {
                String commonExtra;
                try {
                    commonExtra = record.getExtra("common_extra");
                } catch (Exception e) {
                    failure = e;
                    break report;
                }
                if (next % 2 == 0) {
                    int overflow = 51 / 0;
                }
                // The install record's copy is read only when the AdRecord has no value; a null
                // installRecord throws and is logged.
                if (TextUtils.isEmpty(commonExtra)) {
                    int fallbackStep = counterA + 87;
                    counterB = fallbackStep % 128;
                    try {
                        commonExtra = installRecord.getExtra("common_extra");
                    } catch (Exception e) {
                        failure = e;
                        break report;
                    }
                }
                try {
                    // Each top-level key is copied with opt, which keeps nested objects and arrays
                    // as they are and overwrites same-named keys already in object. An empty value
                    // adds nothing.
                    if (!TextUtils.isEmpty(commonExtra)) {
                        JSONObject extra = new JSONObject(commonExtra);
                        Iterator<String> keys = extra.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            object.put(key, extra.opt(key));
                        }
                    }
                    return;
                } catch (Exception e) {
                    failure = e;
                }
            }
            int resolveOpacity = Drawable.resolveOpacity(0, 0);
            Object[] decoded = new Object[1];
            decodeText("", resolveOpacity, decoded);
            Logger.error(((String) decoded[0]).intern(), failure);
            return;
        }
        Objects.requireNonNull(null);
        throw null;
    }

    /**
     * Same pass-through to MadsStats.onEvent as sendTrackEvent, with no debug log. The report
     * methods that send enriched install and jump events use this one.
     */
    public static void forwardEvent(Context context, String name, HashMap<String, String> map) {
        int step = counterB + 95;
        counterA = step % 128;
        MadsStats.onEvent(context, name, map);
        int next = counterA + 107;
        counterB = next % 128;
    }
}
