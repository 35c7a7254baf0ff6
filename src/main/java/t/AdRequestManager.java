package t;

import com.ad.entity.AdEntity;

import java.util.ArrayList;
import java.util.List;

/** The manager that requests the app's TopOn ad units: AdManagerConfig hands it the units (adList) and the main ad switch. */
public class AdRequestManager {
    public List<AdEntity> adList = new ArrayList<>();
    public boolean adSwitch;

    public static final class Holder {
        public static final AdRequestManager instance = new AdRequestManager();
    }
}
