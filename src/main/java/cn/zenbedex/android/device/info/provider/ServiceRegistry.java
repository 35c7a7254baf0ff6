package cn.zenbedex.android.device.info.provider;

import cn.zenbedex.android.collect.BindingBase;

/**
 * Reports a vendor id supplier as ready to the listener it was made with.
 */
public class ServiceRegistry {

    public static void register(BindingBase supplier) {
        if (supplier.listener != null) {
            supplier.listener.onReady(supplier);
        }
    }
}
