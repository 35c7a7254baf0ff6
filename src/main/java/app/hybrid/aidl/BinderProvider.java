package app.hybrid.aidl;

import android.os.IInterface;

/**
 * AIDL "com.melrora.hybrid.aidl.IHybridAidlCallback": a callback a page in the web process hands to
 * the main process's local hybrid service.
 */
public interface BinderProvider extends IInterface {
}
