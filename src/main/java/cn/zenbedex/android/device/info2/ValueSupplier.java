package cn.zenbedex.android.device.info2;

/**
 * Supplies one device-info value; failures are caught by the caller.
 */
public interface ValueSupplier {

    Object get() throws Throwable;
}
