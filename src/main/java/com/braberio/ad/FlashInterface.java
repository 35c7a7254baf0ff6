/*
 * Lifecycle and animation callbacks an implementing view must provide.
 */
package com.braberio.ad;

public interface FlashInterface {
    public void resume();
    public void pause();
    public void detach();

    abstract void playAnimation();

    public void onDestory();
}
