/*
 * Builds a report object for one ad record from the portal domain stored under its name, then on
 * callback either resets the network monitor or sends a status for that ad. execute fills the
 * shared reporter field, and callBack returns early unless that field is set, so execute must run
 * first.
 */
package app.task;

import android.content.Context;
import android.text.TextUtils;

import app.report2.AdRecord;

import app.report2.AdRecordStore;

import app.cpi.CpiInfo;

import ads.worker.AdUtils;

import ad.sdk.support.AppContext;

import ad.config.ConnectionUtil;

import app.settings.AdPromptHelper;

import monitor.NetworkMonitor;

import task.MainTask;

import san.domain.PortalDomain;

public final class AdReportTask extends MainTask {

    /**
     * Set only by a successful execute. It stays null when no domain is stored or construction
     * throws, which makes callBack do nothing.
     */
    public CpiInfo reporter;
    public final AdRecord adInfo;
    public final Context context;

    public AdReportTask(AdRecord adInfo, Context context) {
        this.adInfo = adInfo;
        this.context = context;
    }

    @Override
    public final void execute() {
        PortalDomain domain = AdRecordStore
                .getInstance(AppContext.context)
                .getErrorMessage(adInfo.name, null);

        // No stored domain for this ad name means there is nothing to report.
        if (domain == null) return;

        try {
            CpiInfo reporter = new CpiInfo();
            reporter.id = adInfo.name;
            reporter.name = domain.name;
            reporter.addExtra("portal", domain.portal);
            reporter.addExtra("url", domain.url);
            reporter.addExtra("", domain.extra);
            this.reporter = reporter;
        } catch (Exception ignore) {
        }
    }

    @Override
    public final void callBack(Exception ignore) {

        if (reporter == null || !AdUtils.canReport(context, adInfo.name)) {
            return;
        }

        try {
            // Uses the application-wide context rather than the one passed to the constructor, and
            // returns if that context is absent or the ad name is empty.
            Context context = AppContext.context;
            String idA = adInfo.id;
            String idB = adInfo.name;
            if (context == null || TextUtils.isEmpty(idB)) return;

            // The branches are exclusive: with this flag on, only the monitor is reset and no
            // status is sent, even if a prompt would be due.
            if (ConnectionUtil.isAzOpenEnabled()) {
                NetworkMonitor.reset();
            } else if (AdPromptHelper.shouldPrompt(context, idB, idA)) {
                AdUtils.sendStatus(context, idB, 6);
            }
        } catch (Exception ignored) {
        }
    }
}
