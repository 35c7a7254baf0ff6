package cn.zenbedex.android.collect;

import cn.zenbedex.android.collect.ServiceInfoProvider;

class NetworkCollector implements Runnable {

    public final CollectorManager binding;
    public final ServiceInfoProvider dispatcher;

    public NetworkCollector(CollectorManager binding, ServiceInfoProvider dispatcher) {
        this.binding = binding;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        this.dispatcher.setExecutor(CollectorManager.getExecutor(this.binding));
    }
}
