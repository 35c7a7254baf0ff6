/*
 * Defers DeviceInfo2.getNetworkFlag for a captured Context. get() returns the Boolean from
 * getNetworkFlag(), which direct callers can use to keep the Boolean type instead of Object.
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class NetworkFlagProvider implements ValueSupplier {
  private Context context;

  private NetworkFlagProvider(Context context) {
    this.context = context;
  }

  static public NetworkFlagProvider of(Context context) {
    return new NetworkFlagProvider(context);
  }

  @Override
  public Object get() throws Throwable {
    return getNetworkFlag();
  }

  public Boolean getNetworkFlag() {
    return DeviceInfo2.getNetworkFlag(context);
  }
}
