package cn.zenbedex.android.device.info2;

import android.content.Context;
import android.location.LocationManager;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class LocationLookup implements SystemCollector {

    private final Context context;
    private final LocationManager locationManager;

    private LocationLookup(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    public static LocationLookup create(Context context, LocationManager locationManager) {
        return new LocationLookup(context, locationManager);
    }

    @Override
    public Object collect() {
        return DeviceInfo2.locationInfo(context, locationManager);
    }
}
