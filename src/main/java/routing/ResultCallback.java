package routing;

import android.content.Intent;

/** The callback that RouterFragmentV4 keeps for an activity-for-result request; it gets the request's result. */
public interface ResultCallback {
    void onActivityResult(int resultCode, Intent data);
}
