/*
 * Defers DeviceInfo2.getDeviceInfo for a captured Context. get() returns the same String as
 * getDeviceInfo(), which direct callers can use to keep the String type instead of Object.
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class DeviceInfoProvider implements ValueSupplier {
  private final Context context;

  private DeviceInfoProvider(Context context) {
    this.context = context;
  }

  static public DeviceInfoProvider of(Context context) {
    return new DeviceInfoProvider(context);
  }

  @Override
  public Object get() throws Throwable {
    return getDeviceInfo();
  }

  public String getDeviceInfo() {
    return DeviceInfo2.getDeviceInfo(context);
  }
}
