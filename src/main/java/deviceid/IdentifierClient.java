package deviceid;

import android.os.IBinder;
import android.os.RemoteException;

import san.adid.AdIdUnavailableException;

/** Client of a vendor's device-identifier service: once bound, its callback reads the OAID from the binder. */
public class IdentifierClient {

    public interface Callback {
        String fetchOaid(IBinder binder) throws AdIdUnavailableException, RemoteException;
    }
}
