package tracker;

/**
 * Reports the impressions of a list's items. A list adapter marks it scrolled once the user scrolls,
 * asks it to track what is on screen when scrolling stops, and releases it when the list goes away.
 */
public abstract class ImpressionTracker {
    public boolean scrolled;

    public abstract void trackImpressions();

    public abstract void release();
}
