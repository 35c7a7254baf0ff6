package card;

import android.view.View;

/** The info card of a VAST video (title and call-to-action over the video) and its listeners. */
public final class CardController {

    /** A click on the card outside its button. */
    public interface ClickListener {
        void onClick(View view);
    }

    /** The card's call-to-action button; its listener also implements the button's select callback. */
    public interface ProgressListener {
    }
}
