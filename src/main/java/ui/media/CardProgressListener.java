/*
 * When a progress selection fires, reports a "cardbutton" click to the owning VastVideoView's
 * media listener, passing the ready and isFull flags through. Nothing happens if no listener is
 * set.
 */
package ui.media;

import card.CardController;
import san.video.VastVideoView;

import com.brivatix.mads.view.TextProgress;

public final class CardProgressListener implements CardController.ProgressListener, TextProgress.OnProgressSelectListener {
    public final VastVideoView owner;

    public CardProgressListener(VastVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(boolean ready, boolean isFull) {
        if (owner.mediaViewListener != null) {
            owner.mediaViewListener.onAdClick("cardbutton", ready, isFull);
        }
    }
}
