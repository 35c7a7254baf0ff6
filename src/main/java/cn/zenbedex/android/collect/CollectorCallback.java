package cn.zenbedex.android.collect;

import cn.zenbedex.android.collect.OnReadyListener;
import cn.zenbedex.android.collect.ServiceInfoProvider;

class CollectorCallback implements OnReadyListener {

    public final InfoCollector binding;

    public CollectorCallback(InfoCollector binding) {
        this.binding = binding;
    }

    @Override
    public void onReady(ServiceInfoProvider dispatcher) {
        InfoCollector.resolve(this.binding, dispatcher);
    }
}
