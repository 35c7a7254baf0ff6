/*
 * Two-outcome completion listener with no payload for either outcome.
 */
package listener;

public interface Callback {

    void onSuccess();

    void onFailure();
}
