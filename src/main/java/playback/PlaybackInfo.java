package playback;

import san.be.PlayerState;

/** State of the one MediaPlayer of a player: source, wanted play, duration, position, state. */
public final class PlaybackInfo {
    public String dataSource;
    public boolean wantsPlay;
    public int duration;
    public int position;
    public PlayerState state;
}
