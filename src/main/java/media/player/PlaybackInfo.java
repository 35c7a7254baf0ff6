/*
 * Mutable holder for an item's name, enabled flag, width, height and click listener, with no
 * behavior.
 */
package media.player;

import san.ui.ClickListener;

public final class PlaybackInfo {

    public String name;
    public boolean enabled;
    public int width;
    public int height;
    public ClickListener clickListener;
}
