/*
 * Syncs one ad's configuration into the ad record store. If a record already matches, its
 * parameters and JSON fields are overwritten from the config and saved. Otherwise a new record is
 * inserted, but only when AdUtils recognises the config's portal key. Which lookup is used depends
 * on whether the config has a record key. On the update path the record's JSON is copied back into
 * the config, so the config object is changed as well as read.
 */
package app.task;

import android.content.Context;
import android.text.TextUtils;

import app.report2.AdRecord;

import app.report2.AdRecordStore;

import model.AdItem;

import ads.worker.AdUtils;

import ad.sdk.support.AppContext;

import task.MainTask;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已有记录时更新其参数，否则在 portal 可用时新建一条广告记录
 */
public final class PortalAdTask extends MainTask {

    /**
     * Source of every value copied into the record. It also receives the saved record's JSON on
     * the update path.
     */
    public final MadsDatabase config;
    public final Context context;

    public PortalAdTask(String name, MadsDatabase adInfo, Context context) {
        super(name);
        this.config = adInfo;
        this.context = context;
    }

    @Override
    public final void execute() {
        //更新已存在的记录
        AdRecord entity = TextUtils.isEmpty(config.recordKey)
                ? AdRecordStore.getInstance(context).findByAdId(config.adId)
                : AdRecordStore.getInstance(context).findByKeyAndAdId(config.recordKey, config.adId);
        if (entity != null) {
            entity.paramV = config.paramV;
            entity.paramZ = config.paramZ;
            entity.extraB = config.extraB;
            entity.extraA = config.extraA;
            // Non-string config values are stored as strings by concatenating with an empty
            // string, so an action type of 2 is stored as the text 2.
            entity.addJsonField("si_az_enable", "" + config.azEnabled);
            entity.addJsonField("action_type", "" + config.actionType);
            entity.addJsonField("portal_key", config.portalKey);
            AdUtils.hasPortal(config.portalKey);

            AdRecordStore.getInstance(context).save(entity);
            config.extraJson = entity.getJsonField("");
            // Returning here keeps a record that already exists from also being inserted as a new
            // one.
            return;
        }

        //自建广告记录
        if (!AdUtils.hasPortal(config.portalKey)) return;

        AdRecord info;
        try {
            String adI = config.adId;
            // A fresh random UUID is generated for each new record and is kept in extraC on the
            // record built below.
            String uuid = UUID.randomUUID().toString();
            String originalJson = null;
            AdItem originalAdItem = null;

            if (!TextUtils.isEmpty(originalJson)) {
                try {
                    JSONObject originalJsonObject = new JSONObject(originalJson);
                    originalAdItem = new AdItem(originalJsonObject);

                    String id = originalAdItem.getId();
                    List<String> cpiClicks = originalAdItem.getTrackers();

                    String title = originalAdItem.getTitle();
                    ArrayList<String> cpiImpressions = new ArrayList<>();
                    cpiImpressions.add(title);
                    cpiImpressions.addAll(originalAdItem.getUrls());
                    List<String> customParams = originalAdItem.getTags();

                    String cpiIcon = "";
                    List<String> cpiExtra = null;
                    String cpiExtraStr = "";
                    if (originalAdItem.getCpi() != null) {
                        adI = originalAdItem.getCpi().getPackage();
                        cpiIcon = originalAdItem.getCpi().getIconUrl();
                        cpiExtraStr = originalAdItem.getCpi().getExtra().toString();
                        cpiExtra = originalAdItem.getCpi().getClickUrls();
                    }
                    String adtitle = originalAdItem.getDescription();
                    String subtitle = originalAdItem.getSource();
                    String clickUrl = originalAdItem.getClickUrl();
                    String videoUrl = originalAdItem.getClickUrl();
                    long timestamp = System.currentTimeMillis();
                    long cpiType = 0;
                    long clickAction = 0;
                    long cpiVersion = 0;
                    long azType = 0;

                    info = new AdRecord(id, adI, timestamp, cpiType, clickAction, cpiVersion, cpiExtra,
                            cpiClicks, cpiImpressions, customParams, cpiIcon, cpiExtraStr, azType);
                    info.setIdentifiers(clickUrl, videoUrl, subtitle, "", "0", "", uuid);
                    info.extraB = originalAdItem.getPriority() + "";
                    info.extraA = "";
                    info.addJsonField("", adtitle);
                    info.addJsonField("", originalAdItem.getExtraInfo());
                    info.addJsonField("isOfflineAd", originalAdItem.isOffline() + "");
                    info.addJsonField("p_switch", originalAdItem.getSwitchState() + "");
                    String siKey = originalAdItem.getSiKey();
                    if (!TextUtils.isEmpty(siKey))
                        info.addJsonField("si_key", siKey);
                } catch (JSONException ignore) {
                    info = null;
                }
            } else info = null;

            // Builds a minimal record keyed by the config's record key and ad id. Its type,
            // action, version and az values are zero, its icon and extra strings are empty, and it
            // has no click, impression or parameter lists.
            if (info == null) {
                long timestamp = System.currentTimeMillis();
                long cpiType = 0;
                long clickAction = 0;
                long cpiVersion = 0;
                long azType = 0;

                info = new AdRecord(config.recordKey, adI, timestamp, cpiType, clickAction, cpiVersion,
                        null, null, null, null, "", "", azType);
                info.extraC = uuid;
            }
            // Applied to whichever record was built, so the inserted record carries the config's
            // portal key and paramZ.
            info.addJsonField("portal_key", config.portalKey);
            info.paramZ = config.paramZ;
        } catch (Exception ignore) {
            info = null;
        }

        // Inserts through the application-wide context, not the context field used for the lookups
        // above.
        AdRecordStore.getInstance(AppContext.context).insert(info);
    }
}
