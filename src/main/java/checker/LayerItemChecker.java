package checker;

import android.text.TextUtils;

import app.ad.event.LayerEvent;

/** Self-checker rule for one layer of a load: it names its platform and layer, and ends not before it starts. */
public final class LayerItemChecker {
    public static volatile LayerItemChecker instance;

    public boolean check(LayerEvent.LayerItem item) {
        if (TextUtils.isEmpty(item.platform) || TextUtils.isEmpty(item.layerId)) {
            item.extraInfo = "no layer";
            return false;
        }
        if (item.duration < 0) {
            item.extraInfo = "end before start";
            return false;
        }
        return true;
    }
}
