/*
 * Callbacks a media view uses to report URL changes, touches, rewards, completion, finish and
 * close.
 */
package ui.media;

import android.view.View;

public interface AdEventListener
{
    void onUrlChanged(String url, boolean isDeepLink, boolean isHot);

    void onAdClosed();

    void onTouch(View view, int x, int y);

    void onAdRewarded();

    void onComplete();

    void onFinish();
}
