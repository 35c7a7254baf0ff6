// Stand-in for the H5 game SDK callback adcallback.AdViewCallback.
package adcallback;

import android.view.View;

/** Takes an ad view that the host app made for the game SDK. */
public interface AdViewCallback {
    void onViewReady(View view);
}
