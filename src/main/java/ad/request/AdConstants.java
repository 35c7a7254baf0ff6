/*
 * Holds a shared default for ad requests, produced by decoding through the request helper.
 */
package ad.request;

import ad.sdk.support.AdRequestHelper;

public interface AdConstants {

    /**
     * 广告请求默认值
     */
    public final static String defaultValue = AdRequestHelper.base64Decode("");

}
