/*
 * On a card click, calls handleCardClick on the VastVideoView it was built with.
 */
package ui.media;

import android.view.View;

import card.CardController;
import san.video.ClickHandler;
import san.video.VastVideoView;

public final class CardClickListener implements CardController.ClickListener, ClickHandler.Callback {
    public final VastVideoView owner;

    public CardClickListener(VastVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.handleCardClick();
    }
}
