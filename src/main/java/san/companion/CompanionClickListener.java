/*
 * Forwards clicks on a CompanionView to VastVideoView.handleClick with the tag "companionView",
 * using the host held by the view's listener. Nothing happens when no listener is set, and the
 * cast requires a CompanionListenerAdapter.
 */
package san.companion;

import san.video.VastVideoView;

import android.view.View;

public final class CompanionClickListener implements View.OnClickListener {

    public final CompanionView companionView;

    @Override
    public final void onClick(View view) {
        CompanionView.CompanionViewListener listener = companionView.companionListener;
        if (listener != null) {
            VastVideoView.handleClick(((CompanionListenerAdapter) listener).host, "companionView");
        }
    }

    public CompanionClickListener(CompanionView companionView) {
        this.companionView = companionView;
    }
}
