package checker;

import android.text.TextUtils;

import app.ad.event.LayerEvent;

/**
 * Self-checker rule for a layered load: the slot rule, an end not before its start, and a successful load
 * (sts 1) names its winning layer.
 */
public final class LayerEventChecker {
    public static volatile LayerEventChecker instance;

    public boolean check(LayerEvent event) {
        if (!new SlotEventChecker().check(event)) {
            return false;
        }
        if (event.duration < 0) {
            event.extraInfo = "end before start";
            return false;
        }
        if (event.status == 1 && TextUtils.isEmpty(event.layerName)) {
            event.extraInfo = "no winner";
            return false;
        }
        return true;
    }
}
