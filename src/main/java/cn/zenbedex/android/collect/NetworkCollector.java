package cn.zenbedex.android.collect;

import cn.zenbedex.android.collect.ServiceInfoProvider;

class NetworkCollector implements Runnable {

    public final InfoCollector binding;
    public final ServiceInfoProvider dispatcher;

    public NetworkCollector(InfoCollector binding, ServiceInfoProvider dispatcher) {
        this.binding = binding;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        this.dispatcher.setExecutor(InfoCollector.getExecutor(this.binding));
    }
}
