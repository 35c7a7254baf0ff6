package adlistener;

/**
 * 横幅广告的加载与展示回调，参数为广告位 id。
 */
public interface BannerAdListener {
    void onLoaded(String adUnitId);

    void onLoadFail(String adUnitId, String errorCode);

    void onAdShow(String adUnitId);

    void onAdClose(String adUnitId);
}
