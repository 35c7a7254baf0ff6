package listener;

/** What the launch splash hears of its TopOn splash placement (AdNativeSpManager): shown, failed, dismissed. */
public interface SplashAdListener {
    void onAdDismiss(String adUnitId);

    void onLoadFail(String adUnitId, String error);

    void onAdShow(String adUnitId);
}
