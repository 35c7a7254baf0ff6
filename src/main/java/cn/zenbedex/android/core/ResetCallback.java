package cn.zenbedex.android.core;

import cn.zenbedex.android.core.network.NetworkChangeReceiver;

class ResetCallback implements NetworkChangeReceiver.Listener {

    public final FingerprintCollector collector;

    public ResetCallback(FingerprintCollector collector) {
        this.collector = collector;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onReset() {
        // Restart collection only if one was pending
        if (FingerprintCollector.collecting) {
            FingerprintCollector.collecting = false;
            FingerprintCollector.collect(collector);
        }
    }
}
