/*
 * Wraps a Context and a ConnectivityManager so that a later get() call passes both to
 * DeviceInfo2.getConnectivityStatus and returns its result. Instances come only from the static of
 * factory, because the constructor is private.
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;
import android.net.ConnectivityManager;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class ConnectivityStatusProvider implements ValueSupplier {
  private final Context context;
  private final ConnectivityManager connectivityManager;

  private ConnectivityStatusProvider(Context context, ConnectivityManager connectivityManager) {
    this.context = context;
    this.connectivityManager = connectivityManager;
  }

  static public ConnectivityStatusProvider of(Context context, ConnectivityManager connectivityManager) {
    return new ConnectivityStatusProvider(context, connectivityManager);
  }

  @Override
  public Object get() {
    return DeviceInfo2.getConnectivityStatus(this.context, this.connectivityManager);
  }
}
