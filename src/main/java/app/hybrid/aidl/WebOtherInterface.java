/*
 * Defines a Binder IPC contract through which another process reports web view statistics events,
 * registers login listeners and hybrid callbacks, and reads account fields such as user id, token
 * and phone number. A client turns a binder into this interface with Stub.asInterface, which
 * returns the serving object itself in the same process and a Proxy2 otherwise. Proxy2 writes the
 * interface descriptor and the arguments into a Parcel and sends them with a fixed transaction
 * code. On the serving side, Stub.onTransact checks the descriptor, reads the arguments back in
 * the same order, and either calls a method of the subclass or goes straight to static helpers
 * such as StatsManager and HybridInfoProvider. Parcel fields carry no names, so both sides must
 * keep identical code numbers and argument order.
 */
package app.hybrid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.LinkedHashMap;

import android.support.v4.media.b_2;
import com.melrora.base.core.stats.StatsManager;
import events.StatsEventFactory;
import web.WebEventHelper;
import utils.DateUtils;
import account.HybridInfoProvider;
import ad.sdk.support.AppContext;
import login.LoginAidlListener;
import service.HybridLocalService;
import locator.ServiceLocator;

/**
 * Each method here maps onto one of the transaction codes 1 through 16 that Proxy2 sends.
 * Stub.onTransact also accepts codes 17 through 21, which have no method here and are never sent
 * by Proxy2, so reaching them needs a caller that builds the parcel itself with the same
 * descriptor and argument order.
 */
public interface WebOtherInterface extends IInterface {
    /**
     * Sent as code 10 with one string; the Stub forwards it to this method, so the serving
     * subclass defines the effect.
     */
    void dismiss(String value) throws RemoteException;

    /**
     * Sent as code 12. The Stub answers a remote call from HybridInfoProvider.getAccountType()
     * without invoking this method, so only a same-process caller, which asInterface hands the
     * local object, reaches an override.
     */
    String getAccountType() throws RemoteException;

    /**
     * Code 16; a remote call is served from HybridInfoProvider.getCountryCode(), as with the other
     * getters.
     */
    String getCountryCode() throws RemoteException;

    /**
     * Code 15; a remote call is served from HybridInfoProvider.getPhoneNum().
     */
    String getPhoneNum() throws RemoteException;

    /**
     * Code 13; a remote call is served from HybridInfoProvider.getToken().
     */
    String getToken() throws RemoteException;

    /**
     * Code 11; a remote call is served from HybridInfoProvider.getUserId().
     */
    String getUserId() throws RemoteException;

    /**
     * Code 14; a remote call is served from HybridInfoProvider.getUserName().
     */
    String getUserName() throws RemoteException;

    /**
     * Code 8; the Stub hands both strings to WebEventHelper.recordEvent rather than to this
     * method.
     */
    void recordEvent(String first, String second) throws RemoteException;

    /**
     * Code 9; the listener travels as a binder, and a null listener arrives on the serving side as
     * null. The Stub calls this method with either the local listener object or a proxy for it.
     */
    void registerLoginListener(String key, LoginAidlListener listener) throws RemoteException;

    /**
     * Code 5; the six strings are written and read in parameter order and dispatched to this
     * method.
     */
    void reportClickEvent(String first, String second, String third, String fourth, String fifth, String sixth) throws RemoteException;

    /**
     * Code 1; the Stub serves it with StatsManager.trackEvent(first, second) directly.
     */
    void reportEvent(String first, String second) throws RemoteException;

    /**
     * Code 2; the Stub serves it with StatsManager.trackPageEvent(first, second) directly.
     */
    void reportPageEvent(String first, String second) throws RemoteException;

    /**
     * Code 6; the Stub logs a "WebView_Page_Start" event built from the two strings and the long.
     */
    void reportPageStart(String first, String second, long time) throws RemoteException;

    /**
     * Code 7; the Stub logs "WebView_Intercept_Resource" with parameters built from the five
     * strings in order.
     */
    void reportResourceIntercept(String first, String second, String third, String fourth, String fifth) throws RemoteException;

    /**
     * Code 3; on the wire the long sits between fifth and sixth, matching the parameter list, and
     * the Stub logs "Web_ShowResult".
     */
    void reportShowResult(String first, String second, String third, String fourth, String fifth, long time, String sixth) throws RemoteException;

    /**
     * Code 4; the five strings are dispatched to this method on the serving side.
     */
    void reportWebEvent(String first, String second, String third, String fourth, String fifth) throws RemoteException;

    /**
     * Serving-side base class. A concrete subclass supplies the abstract methods, but onTransact
     * calls only four of them (codes 4, 5, 9 and 10); every other code is handled inside
     * onTransact itself.
     */
    public static abstract class Stub extends Binder implements WebOtherInterface {
        /**
         * Registers this object under the descriptor so that queryLocalInterface on this binder
         * returns it; asInterface depends on that to skip the proxy within one process.
         */
        public Stub() {
            attachInterface(this, "com.melrora.hybrid.aidl.IWebOtherInterface");
        }

        /**
         * Returns null for a null binder, and the local object when the binder belongs to this
         * process. Otherwise it returns a Proxy2 that marshals each call through transact.
         */
        public static WebOtherInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.melrora.hybrid.aidl.IWebOtherInterface");
            // A non-null local result that is not a WebOtherInterface is treated like a remote
            // binder and wrapped in a proxy as well.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof WebOtherInterface)) {
                return new Proxy2(iBinder);
            }
            return (WebOtherInterface) queryLocalInterface;
        }

        /**
         * The Stub is itself the Binder, so it returns this.
         */
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches on code. Each branch first checks the interface token, then reads arguments
         * in exactly the order Proxy2 wrote them, writes the no-exception marker, and returns true
         * to tell Binder the code was handled.
         */
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION asks for the descriptor and carries no token, so it is
            // answered outside the switch, without enforceInterface.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                // Both stay null unless case 17 or case 9 finds a binder; in that situation the
                // null is passed on as the registered object.
                BinderProvider binderProvider = null;
                LoginAidlListener aidlListener = null;
                switch (code) {
                    case 1:
                        // enforceInterface throws SecurityException when the parcel's token
                        // differs from this descriptor, so a mismatched parcel never reaches the
                        // readers below.
                        parcel.enforceInterface("com.melrora.hybrid.aidl.IWebOtherInterface");
                        // Java evaluates arguments left to right, so the first readString supplies
                        // the first argument, as Proxy2.reportEvent wrote it.
                        StatsManager.trackEvent(parcel.readString(), parcel.readString());
                        reply.writeNoException();
                        return true;
                    case 2:
                        parcel.enforceInterface("com.melrora.hybrid.aidl.IWebOtherInterface");
                        StatsManager.trackPageEvent(parcel.readString(), parcel.readString());
                        reply.writeNoException();
                        return true;
                    case 3: {
                        parcel.enforceInterface("com.melrora.hybrid.aidl.IWebOtherInterface");
                        // Reads must follow the write order in Proxy2.reportShowResult: five
                        // strings, the long, then the last string. Reading the long in any other
                        // slot would misread every later field.
                        String first = parcel.readString();
                        String second = parcel.readString();
                        String third = parcel.readString();
                        String fourth = parcel.readString();
                        String fifth = parcel.readString();
                        long time = parcel.readLong();
                        String sixth = parcel.readString();
                        StatsManager.logEvent(AppContext.context, "Web_ShowResult", StatsEventFactory.buildShowResultParams(first, second, third, fourth, fifth, time, sixth));
                        reply.writeNoException();
                        return true;
                    }
                    // Unlike most codes, this one goes through the subclass's own reportWebEvent.
                    case 4:
                        parcel.enforceInterface("com.melrora.hybrid.aidl.IWebOtherInterface");
                        reportWebEvent(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
                        reply.writeNoException();
                        return true;
                    case 5:
                        parcel.enforceInterface("com.melrora.hybrid.aidl.IWebOtherInterface");
                        reportClickEvent(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
                        reply.writeNoException();
                        return true;
                    case 6: {
                        parcel.enforceInterface("com.melrora.hybrid.aidl.IWebOtherInterface");
                        String first = parcel.readString();
                        String second = parcel.readString();
                        // The long follows the two strings, mirroring Proxy2.reportPageStart.
                        long time = parcel.readLong();
                        StatsManager.logEvent(AppContext.context, "WebView_Page_Start", StatsEventFactory.buildPageStartParams(first, second, time));
                        reply.writeNoException();
                        return true;
                    }
                    case 7: {
                        parcel.enforceInterface("com.melrora.hybrid.aidl.IWebOtherInterface");
                        String first = parcel.readString();
                        String second = parcel.readString();
                        String third = parcel.readString();
                        String fourth = parcel.readString();
                        String fifth = parcel.readString();
                        StatsManager.logEvent(AppContext.context, "WebView_Intercept_Resource", StatsEventFactory.buildInterceptParams(first, second, third, fourth, fifth));
                        reply.writeNoException();
                        return true;
                    }
                    case 8:
                        parcel.enforceInterface("com.melrora.hybrid.aidl.IWebOtherInterface");
                        WebEventHelper.recordEvent(parcel.readString(), parcel.readString());
                        reply.writeNoException();
                        return true;
                    case 9:
                        parcel.enforceInterface("com.melrora.hybrid.aidl.IWebOtherInterface");
                        // The key is read before the binder because Proxy2.registerLoginListener
                        // writes them in that order.
                        String listenerKey = parcel.readString();
                        IBinder listenerBinder = parcel.readStrongBinder();
                        if (listenerBinder != null) {
                            // A listener living in this process is used directly; otherwise it is
                            // wrapped in the login listener's proxy, so calls go back over Binder.
                            IInterface listenerInterface = listenerBinder.queryLocalInterface("com.melrora.login.aidl.ILoginAidlListener");
                            if (listenerInterface == null || !(listenerInterface instanceof LoginAidlListener)) {
                                this.registerLoginListener(listenerKey, new LoginAidlListener.Stub.Proxy(listenerBinder));
                            } else {
                                this.registerLoginListener(listenerKey, (LoginAidlListener) listenerInterface);
                            }
                        } else {
                            // A null binder registers the key with a null listener, since
                            // aidlListener is never assigned.
                            this.registerLoginListener(listenerKey, aidlListener);
                        }
                        reply.writeNoException();
                        return true;
                    case 10:
                        parcel.enforceInterface("com.melrora.hybrid.aidl.IWebOtherInterface");
                        dismiss(parcel.readString());
                        reply.writeNoException();
                        return true;
                    case 11:
                        parcel.enforceInterface("com.melrora.hybrid.aidl.IWebOtherInterface");
                        // The value comes from HybridInfoProvider, not from this.getUserId(). The
                        // no-exception marker must precede the string because the proxy calls
                        // readException before readString.
                        String userId = HybridInfoProvider.getUserId();
                        reply.writeNoException();
                        reply.writeString(userId);
                        return true;
                    case 12:
                        parcel.enforceInterface("com.melrora.hybrid.aidl.IWebOtherInterface");
                        String accountType = HybridInfoProvider.getAccountType();
                        reply.writeNoException();
                        reply.writeString(accountType);
                        return true;
                    case 13:
                        parcel.enforceInterface("com.melrora.hybrid.aidl.IWebOtherInterface");
                        String token = HybridInfoProvider.getToken();
                        reply.writeNoException();
                        reply.writeString(token);
                        return true;
                    case 14:
                        parcel.enforceInterface("com.melrora.hybrid.aidl.IWebOtherInterface");
                        String userName = HybridInfoProvider.getUserName();
                        reply.writeNoException();
                        reply.writeString(userName);
                        return true;
                    case 15:
                        parcel.enforceInterface("com.melrora.hybrid.aidl.IWebOtherInterface");
                        String phoneNum = HybridInfoProvider.getPhoneNum();
                        reply.writeNoException();
                        reply.writeString(phoneNum);
                        return true;
                    case 16:
                        parcel.enforceInterface("com.melrora.hybrid.aidl.IWebOtherInterface");
                        String countryCode = HybridInfoProvider.getCountryCode();
                        reply.writeNoException();
                        reply.writeString(countryCode);
                        return true;
                    case 17:
                        parcel.enforceInterface("com.melrora.hybrid.aidl.IWebOtherInterface");
                        // Same key-then-binder layout as code 9, but the binder is matched against
                        // the callback descriptor and wrapped in a BinderWrapper when it is not
                        // local; a null binder leaves binderProvider null.
                        String callbackKey = parcel.readString();
                        IBinder callbackBinder = parcel.readStrongBinder();
                        if (callbackBinder != null) {
                            IInterface callbackInterface = callbackBinder.queryLocalInterface("com.melrora.hybrid.aidl.IHybridAidlCallback");
                            if (callbackInterface == null || !(callbackInterface instanceof BinderProvider)) {
                                binderProvider = new BinderWrapper(callbackBinder);
                            } else {
                                binderProvider = (BinderProvider) callbackInterface;
                            }
                        }
                        // Resolve the local hybrid service by its route path
                        HybridLocalService localService = (HybridLocalService) b_2.d(ServiceLocator.getInstance().router, HybridLocalService.class, "/hybrid/service/hybrid/service/local");
                        // If no local service is resolved, the callback is silently dropped, yet
                        // the reply still reports success.
                        if (localService != null) {
                            localService.registerCallback(callbackKey, binderProvider);
                        }
                        reply.writeNoException();
                        return true;
                    case 18: {
                        parcel.enforceInterface("com.melrora.hybrid.aidl.IWebOtherInterface");
                        // Fields arrive as pve_cur, portal, position, item id, item type, but the
                        // map is filled in a different order. LinkedHashMap keeps insertion order,
                        // so the logged params iterate as pve_cur, item_id, item_type, position,
                        // portal.
                        String pveCur = parcel.readString();
                        String portal = parcel.readString();
                        String position = parcel.readString();
                        String itemId = parcel.readString();
                        String itemType = parcel.readString();
                        // A failure while building or logging the map is swallowed, and the caller
                        // still receives a normal reply.
                        try {
                            LinkedHashMap<String, String> params = new LinkedHashMap<>();
                            params.put("pve_cur", pveCur);
                            params.put("item_id", itemId);
                            params.put("item_type", itemType);
                            params.put("position", position);
                            params.put("portal", portal);
                            StatsManager.logEvent(AppContext.context, "show_ve", params);
                        } catch (Exception unused) {
                        }
                        reply.writeNoException();
                        return true;
                    }
                    // Same read order and map layout as code 18; only the event name differs.
                    case 19: {
                        parcel.enforceInterface("com.melrora.hybrid.aidl.IWebOtherInterface");
                        String pveCur = parcel.readString();
                        String portal = parcel.readString();
                        String position = parcel.readString();
                        String itemId = parcel.readString();
                        String itemType = parcel.readString();
                        try {
                            LinkedHashMap<String, String> params = new LinkedHashMap<>();
                            params.put("pve_cur", pveCur);
                            params.put("item_id", itemId);
                            params.put("item_type", itemType);
                            params.put("position", position);
                            params.put("portal", portal);
                            StatsManager.logEvent(AppContext.context, "click_ve", params);
                        } catch (Exception unused) {
                        }
                        reply.writeNoException();
                        return true;
                    }
                    case 20:
                        parcel.enforceInterface("com.melrora.hybrid.aidl.IWebOtherInterface");
                        // Passes the one string, with null for the other two parameters; nothing
                        // is written back beyond the marker.
                        DateUtils.handle(parcel.readString(), null, null);
                        reply.writeNoException();
                        return true;
                    case 21:
                        parcel.enforceInterface("com.melrora.hybrid.aidl.IWebOtherInterface");
                        // Two strings are read in order and passed as the first and third
                        // arguments, with null in the other two positions.
                        DateUtils.handleWithValue(parcel.readString(), null, parcel.readString(), null);
                        reply.writeNoException();
                        return true;
                    default:
                        // Unknown codes go to Binder.onTransact, which handles the framework's own
                        // codes and returns false for the rest.
                        return super.onTransact(code, parcel, reply, flags);
                }
            } else {
                // The reply is just the descriptor string, with no exception marker, because this
                // is what the framework expects for an interface query.
                reply.writeString("com.melrora.hybrid.aidl.IWebOtherInterface");
                return true;
            }
        }

        /**
         * Client-side proxy. Each method marshals its arguments after the interface token and
         * performs a blocking transact on the remote binder.
         */
        public static class Proxy2 implements WebOtherInterface {
            /**
             * Binder of the serving Stub, usually in another process; every call below is sent
             * through it.
             */
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            /**
             * Returns the wrapped remote binder, not this object, so the proxy can be passed on as
             * the original binder.
             */
            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * This pattern is shared by every method below. Two pooled Parcels are obtained, and
             * the token is written first so that enforceInterface on the far side passes. Flags 0
             * makes transact wait for the reply rather than return at once.
             */
            @Override // app.hybrid.aidl.WebOtherInterface
            public void dismiss(String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melrora.hybrid.aidl.IWebOtherInterface");
                    data.writeString(value);
                    this.remote.transact(10, data, reply, 0);
                    // Rethrows an exception the serving side wrote into the reply; after
                    // writeNoException it does nothing.
                    reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The result is read after readException and before the finally block recycles the
             * reply, so the returned String no longer depends on the parcel.
             */
            @Override // app.hybrid.aidl.WebOtherInterface
            public String getAccountType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melrora.hybrid.aidl.IWebOtherInterface");
                    this.remote.transact(12, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 16 carries nothing beyond the token; the country code comes back as the single
             * reply string.
             */
            @Override // app.hybrid.aidl.WebOtherInterface
            public String getCountryCode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melrora.hybrid.aidl.IWebOtherInterface");
                    this.remote.transact(16, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // app.hybrid.aidl.WebOtherInterface
            public String getPhoneNum() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melrora.hybrid.aidl.IWebOtherInterface");
                    this.remote.transact(15, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // app.hybrid.aidl.WebOtherInterface
            public String getToken() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melrora.hybrid.aidl.IWebOtherInterface");
                    this.remote.transact(13, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // app.hybrid.aidl.WebOtherInterface
            public String getUserId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melrora.hybrid.aidl.IWebOtherInterface");
                    this.remote.transact(11, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // app.hybrid.aidl.WebOtherInterface
            public String getUserName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melrora.hybrid.aidl.IWebOtherInterface");
                    this.remote.transact(14, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Two strings go under code 8 in parameter order, and the far side passes them
             * straight to WebEventHelper.recordEvent.
             */
            @Override // app.hybrid.aidl.WebOtherInterface
            public void recordEvent(String first, String second) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melrora.hybrid.aidl.IWebOtherInterface");
                    data.writeString(first);
                    data.writeString(second);
                    this.remote.transact(8, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * A null listener is written as a null binder, which the Stub turns back into a null
             * listener for the same key.
             */
            @Override // app.hybrid.aidl.WebOtherInterface
            public void registerLoginListener(String key, LoginAidlListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melrora.hybrid.aidl.IWebOtherInterface");
                    data.writeString(key);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.remote.transact(9, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // app.hybrid.aidl.WebOtherInterface
            public void reportClickEvent(String first, String second, String third, String fourth, String fifth, String sixth) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melrora.hybrid.aidl.IWebOtherInterface");
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    data.writeString(fourth);
                    data.writeString(fifth);
                    data.writeString(sixth);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 1 is handled by StatsManager.trackEvent on the far side, not by the subclass.
             */
            @Override // app.hybrid.aidl.WebOtherInterface
            public void reportEvent(String first, String second) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melrora.hybrid.aidl.IWebOtherInterface");
                    data.writeString(first);
                    data.writeString(second);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // app.hybrid.aidl.WebOtherInterface
            public void reportPageEvent(String first, String second) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melrora.hybrid.aidl.IWebOtherInterface");
                    data.writeString(first);
                    data.writeString(second);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The long is written after the two strings; the Stub reads it from the same position.
             */
            @Override // app.hybrid.aidl.WebOtherInterface
            public void reportPageStart(String first, String second, long time) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melrora.hybrid.aidl.IWebOtherInterface");
                    data.writeString(first);
                    data.writeString(second);
                    data.writeLong(time);
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // app.hybrid.aidl.WebOtherInterface
            public void reportResourceIntercept(String first, String second, String third, String fourth, String fifth) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melrora.hybrid.aidl.IWebOtherInterface");
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    data.writeString(fourth);
                    data.writeString(fifth);
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The long precedes the sixth string, matching the read order in case 3.
             */
            @Override // app.hybrid.aidl.WebOtherInterface
            public void reportShowResult(String first, String second, String third, String fourth, String fifth, long time, String sixth) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melrora.hybrid.aidl.IWebOtherInterface");
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    data.writeString(fourth);
                    data.writeString(fifth);
                    data.writeLong(time);
                    data.writeString(sixth);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 4 is one of the four codes for which the Stub calls its subclass's own method.
             */
            @Override // app.hybrid.aidl.WebOtherInterface
            public void reportWebEvent(String first, String second, String third, String fourth, String fifth) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melrora.hybrid.aidl.IWebOtherInterface");
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    data.writeString(fourth);
                    data.writeString(fifth);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
