package app.makemoney;

import prefs.SettingsStore;

/** The make-money widgets' own flags (such as whether the box guide animation was shown). */
public class CacheStore {
    public static final CacheStore INSTANCE = new CacheStore();
    public static final SettingsStore prefs = new SettingsStore(MakeMoneyMgr.INSTANCE.getContext(), "make_money");

    public static boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }
}
