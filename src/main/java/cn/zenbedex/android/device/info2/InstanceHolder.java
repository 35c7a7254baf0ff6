/*
 * Exposes DeviceInfo2.getDeviceInfoValue as a ValueSupplier through a shared instance created at
 * class load. The public constructor still allows further instances.
 */
package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class InstanceHolder implements ValueSupplier {
  private static InstanceHolder instance = new InstanceHolder();

  public InstanceHolder() {}

  public static InstanceHolder getInstance() {
    return instance;
  }

  @Override
  public Object get() {
    return DeviceInfo2.getDeviceInfoValue();
  }
}
