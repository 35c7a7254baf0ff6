package cn.zenbedex.android.core;

import java.util.concurrent.CountDownLatch;

class LatchTask implements Runnable {

    public final FingerprintCollector collector;
    public final CountDownLatch startLatch;
    public final CountDownLatch doneLatch;

    public LatchTask(FingerprintCollector collector, CountDownLatch startSignal,
              CountDownLatch doneSignal) {
        this.collector = collector;
        this.startLatch = startSignal;
        this.doneLatch = doneSignal;
    }

    @Override
    public void run() {
        FingerprintCollector.getDeviceTokenCollector(collector).run(cn.zenbedex.android.util.ContextHolder.getContext(), startLatch);
        doneLatch.countDown();
    }
}
