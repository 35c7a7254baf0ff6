/*
 * Full-screen ad listener that holds the CompanionView it was built with and declares no behaviour
 * of its own.
 */
package san.companion;

import mq.FullScreenAdBase;

public final class CompanionPlayerListener implements FullScreenAdBase.Listener {

    public final CompanionView companionView;

    public CompanionPlayerListener(CompanionView companionView) {
        this.companionView = companionView;
    }
}
