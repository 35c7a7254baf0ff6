package device.identifier;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Each method maps to a binder transaction code in IdentifierServiceProxy. getOaid is 1 and
 * isOaidTrackingLimited is 2.
 */
public interface IdentifierService extends IInterface {
    /**
     * @return the open device identifier (OAID)
     * @throws RemoteException will be thrown if the system service is dead
     */
    String getOaid() throws RemoteException;

    /**
     * @return obtain limit status: True limit ad tracking, False not limit
     * @throws RemoteException will be thrown if the system service is dead
     */
    boolean isOaidTrackingLimited() throws RemoteException;
}
