package cn.zenbedex.android.collect;

import cn.zenbedex.android.collect.OnReadyListener;
import cn.zenbedex.android.collect.ServiceInfoProvider;
import cn.zenbedex.android.device.info.IdSupplier;

class CollectorCallback implements OnReadyListener {

    public final CollectorManager binding;

    public CollectorCallback(CollectorManager binding) {
        this.binding = binding;
    }

    @Override
    public void onReady(ServiceInfoProvider dispatcher) {
        CollectorManager.addRecord(this.binding, (IdSupplier) dispatcher);
    }
}
