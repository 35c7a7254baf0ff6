package cn.zenbedex.android.device.info2.collector;

/**
 * Collects one device-info field; failures are caught by the caller.
 */
public interface SystemCollector {

    Object collect() throws Throwable;
}
