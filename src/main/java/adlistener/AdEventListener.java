package adlistener;

/**
 * 激励广告（赚钱任务）的事件回调，参数为广告位 id。
 */
public interface AdEventListener {
    void onLoaded(String adUnitId);

    void onLoadFail(String adUnitId, String errorCode);

    void onAdImpression(String adUnitId);

    void onInterrupt(String adUnitId);

    void onCompleted(String adUnitId);
}
