package adinfo;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** An app's ad info kept by package in {@link database.AdDatabase}; {@link #settingKeys} are the settings cached for them. */
public class AdInfo {
    public static final Set<String> settingKeys = new CopyOnWriteArraySet<>();

    public String packageName;
    public String info;
    public long updateTime;

    public AdInfo(String packageName, String info) {
        this.packageName = packageName;
        this.info = info;
    }

    /** Stamps the time of the save. */
    public void prepare() {
        updateTime = System.currentTimeMillis();
    }
}
