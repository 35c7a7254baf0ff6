package san.companion;

import san.video.VastVideoView;

/**
 * Companion view listener bound to its {@link VastVideoView}.
 */
public final class CompanionListenerAdapter implements CompanionView.CompanionViewListener {

    /**
     * CompanionClickListener reads this field to route companion clicks to the video view.
     */
    public final VastVideoView host;

    public CompanionListenerAdapter(VastVideoView host) {
        this.host = host;
    }

}
