/*
 * Callbacks a caller supplies with cached ads: prepared and finished notifications for an AdData,
 * plus a key string.
 */
package ad.precache;

import androidx.annotation.Nullable;

import san.model.AdData;

public interface AdInfo {
    void onPrepared(AdData m);

    void onFinished(boolean clicked, @Nullable AdData m, int leaveType, String leaveMsg);

    String getKey();
}
