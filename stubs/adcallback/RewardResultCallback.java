// Stand-in for the H5 game SDK callback adcallback.RewardResultCallback.
package adcallback;

/** Whether the host app could start a reward video for a game. */
public interface RewardResultCallback {
    void onSuccess();

    void onFail();
}
