/*
 * Single-method listener that receives an InterruptedException.
 */
package listener;

public interface InterruptedCallback {

    void onInterrupted(InterruptedException e);
}
