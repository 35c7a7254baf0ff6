/*
 * Holds one main ad on/off flag whose value comes from the constructor argument, plus a static
 * slot for a shared instance.
 */
package app.ads;

import android.support.v4.media.f_2;

public class AdSwitch {
    public static AdSwitch instance;

    public boolean adMainSwitch = false;

    public AdSwitch(boolean switch_) {
        adMainSwitch = switch_;
        f_2.k(f_2.g("------------------adMainSwitch->"), adMainSwitch, "AdHelper");
    }

}
