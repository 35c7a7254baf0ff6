/*
 * Captures a Context and a LocationManager through the of factory and, when get() is called,
 * returns the Integer from DeviceInfo2.getLocationStatus for them. getLocationStatus gives the
 * same value with its Integer type kept for direct callers.
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;
import android.location.LocationManager;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class LocationStatusProvider implements ValueSupplier {
  private Context context;
  private final LocationManager locationManager;

  private LocationStatusProvider(Context context, LocationManager locationManager) {
    this.context = context;
    this.locationManager = locationManager;
  }

  static public LocationStatusProvider of(Context context, LocationManager locationManager) {
    return new LocationStatusProvider(context, locationManager);
  }

  @Override
  public Object get() throws Throwable {
    return getLocationStatus();
  }

  public Integer getLocationStatus() {
    return DeviceInfo2.getLocationStatus(context, locationManager);
  }
}
