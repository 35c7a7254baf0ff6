/*
 * Click listener whose behavior depends on type. Type 0 reports a "video" click with both flags
 * false to the owner's media listener, if one is set. Any other type passes the view to
 * VastVideoView.onViewClick.
 */
package ui.media;

import android.view.View;

import san.video.VastVideoView;

public final class ReplayClickListener
        implements View.OnClickListener {
    public final int type;
    public final VastVideoView owner;

    public ReplayClickListener(VastVideoView owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            default:
                VastVideoView.onViewClick(owner, view);
                break;

            case 0:
                if (owner.mediaViewListener != null) {
                    owner.mediaViewListener.onAdClick("video", false, false);
                }
                break;
        }
    }
}
