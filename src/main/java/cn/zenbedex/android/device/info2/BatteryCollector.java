package cn.zenbedex.android.device.info2;

import java.util.Comparator;

// Orders keys by their mapped value, largest first.
class BatteryCollector implements Comparator {
    public BatteryCollector() {
    }

    @Override
    public int compare(Object t1, Object t2) {
        if (((Integer) IdentityStore.getCounts().get(t1)) < ((Integer) IdentityStore.getCounts().get(t2)))
            return 1;
        if (((Integer) IdentityStore.getCounts().get(t1)).equals(IdentityStore.getCounts().get(t2)))
            return 0;
        return -1;
    }
}
