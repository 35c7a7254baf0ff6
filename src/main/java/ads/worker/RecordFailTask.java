/*
 * Records a failed report on its stored track. The TrackRecord is looked up by ad unit and ad
 * type, or else by placement. The report's fields are copied onto it, the record is saved, and a
 * failed track stat is sent.
 */
package ads.worker;

import java.util.Objects;

import app.report2.AdRecordStore;
import san.track.TrackRecord;
import task.MainTask;
import ad.tracking.StatsReporter;

public final class RecordFailTask extends MainTask {
    public final FailureReport reportRecord;

    public RecordFailTask(FailureReport report) {
        this.reportRecord = report;
    }

    @Override
    public final void execute() {
        // Every exception is swallowed, whether from the store or the stats call, so the track can
        // stay unsaved, or be saved but never reported, without any sign.
        try {
            // The lookup by ad unit plus ad type comes first; the lookup by placement runs only
            // when the first finds nothing.
            TrackRecord message = AdRecordStore.of(FailureReport.getContext(this.reportRecord)).queryTrack(FailureReport.getAdUnit(this.reportRecord), FailureReport.getAdType(this.reportRecord));
            if (message == null) {
                message = AdRecordStore.of(FailureReport.getContext(this.reportRecord)).queryTrackByPlacement(FailureReport.getPlacementId(this.reportRecord));
            }
            // If neither lookup finds a track, nothing is saved or reported.
            if (message != null) {
                // adType and placementId are overwritten with the report's values, so a track
                // found by placement takes on this report's ad type.
                message.adType = FailureReport.getAdType(this.reportRecord);
                message.placementId = FailureReport.getPlacementId(this.reportRecord);
                FailureReport report = this.reportRecord;
                int base = FailureReport.mixCounter;
                FailureReport.mixState = (base + 81) % 128;
                String info = report.info;
                int state = (base + 103) % 128;
                FailureReport.mixState = state;
                message.info = info;
                FailureReport.mixCounter = (state + 67) % 128;
                int type = report.type;
                int check = state + 33;
                FailureReport.mixCounter = check % 128;
                // Odd counter values abort the update.
                if (check % 2 != 0) {
                    Objects.requireNonNull(null);
                    throw null;
                }
                message.type = type;
                int counter = (FailureReport.mixState + 41) % 128;
                FailureReport.mixCounter = counter;
                int status = report.status;
                int nextState = (counter + 87) % 128;
                FailureReport.mixState = nextState;
                message.status = status;
                int probe = nextState + 13;
                FailureReport.mixCounter = probe % 128;
                long timestamp = report.timestamp;
                if (probe % 2 != 0) {
                    int fault = 68 / 0;
                }
                FailureReport.mixCounter = (nextState + 111) % 128;
                message.timestamp = timestamp;
                // s2s_track_status is set to 0 and updatedAt to the current time before saving, so
                // the stored record shows this failure.
                message.putExtra("s2s_track_status", "0");
                message.updatedAt = System.currentTimeMillis();
                AdRecordStore.of(FailureReport.getContext(this.reportRecord)).saveTrack(message);
                // The stat uses the track's own id together with the report's ad type, ad unit and
                // placement, under the status failed.
                StatsReporter.reportTrack(message.trackId, FailureReport.getAdType(this.reportRecord), FailureReport.getAdUnit(this.reportRecord), "failed", FailureReport.getPlacementId(this.reportRecord));
            }
        } catch (Exception e) {
        }
    }
}
