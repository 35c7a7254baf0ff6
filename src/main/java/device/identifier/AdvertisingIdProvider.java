/*
 * Reads the OAID through an identifier-service binder. It uses the local interface when the binder
 * lives in this process, and otherwise wraps the binder in IdentifierServiceProxy. It returns the
 * ID only when tracking is not limited.
 */
package device.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import deviceid.IdentifierClient;

import san.adid.AdIdUnavailableException;

// 通过 OpenDeviceIdentifierService 获取 OAID
public final class AdvertisingIdProvider implements IdentifierClient.Callback {
    public final String fetchOaid(IBinder iBinder)
            throws AdIdUnavailableException, RemoteException {
        IdentifierService identifierService;
        if (iBinder == null) {
            identifierService = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            if (queryLocalInterface != null && queryLocalInterface instanceof IdentifierService) {
                identifierService = (IdentifierService) queryLocalInterface;
            } else {
                identifierService = new IdentifierServiceProxy(iBinder);
            }
        }
        if (!identifierService.isOaidTrackingLimited()) {
            return identifierService.getOaid();
        }
        // A limited-tracking answer becomes an AdIdUnavailableException instead of a returned
        // value.
        throw new AdIdUnavailableException("User has disabled advertising identifier");
    }

}
