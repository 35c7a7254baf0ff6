package cn.zenbedex.android.core;

import cn.zenbedex.android.core.network.SystemCollector;

class ResetCallback implements SystemCollector.CollectorCallback {

    public final FingerprintCollector collector;

    public ResetCallback(FingerprintCollector collector) {
        this.collector = collector;
    }

    @Override
    public void onNetworkChanged() {
    }

    @Override
    public void onUnavailable() {
    }

    @Override
    public void onNetworkAvailable() {
        // Restart collection only if one was pending
        if (FingerprintCollector.checkedOnce) {
            FingerprintCollector.checkedOnce = false;
            FingerprintCollector.runPrefetch(collector);
        }
    }
}
