/*
 * Exposes one string constant, base64-decoded by a helper at interface load.
 */
package ad.request;

import ad.sdk.support.AdRequestHelper;

public interface Keys {
    String key  = AdRequestHelper.base64Decode("");

}
