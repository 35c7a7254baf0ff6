/*
 * Callback contract through which an ad request reports a failure or delivers its response body.
 */
package ad.request;

/**
 * 广告请求回调
 */
public interface AdListener {
    public void onError(String errorType, String type);
    public void onSuccess(String type);
}
