package ad.sdk.support;

/** Callbacks of the full-screen ad views. */
public final class AdCallbacks {

    /** Told when the user finishes (closes) the full-screen ad. */
    public interface FinishCallback {
        void onFinish();
    }
}
