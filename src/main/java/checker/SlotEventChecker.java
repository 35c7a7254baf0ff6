package checker;

import android.text.TextUtils;

import app.ad.event.SlotEvent;

/** Self-checker rule for a slot event: it names its placement and its request; else extraInfo says what is missing. */
public final class SlotEventChecker {
    public static volatile SlotEventChecker instance;

    public boolean check(SlotEvent event) {
        if (TextUtils.isEmpty(event.placementId)) {
            event.extraInfo = "no pid";
            return false;
        }
        if (TextUtils.isEmpty(event.requestId)) {
            event.extraInfo = "no rid";
            return false;
        }
        return true;
    }
}
