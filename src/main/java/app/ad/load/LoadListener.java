package app.ad.load;

/** A listener of a media load that {@link LoadReporter} tells the outcome; {@code san.loader.AdLoader.ActionListener} is the one it calls. */
public interface LoadListener {
}
