package san.ui;

/** The click listener that media.player.PlaybackInfo carries (no member of it is called). */
public interface ClickListener {
}
