package listener;

/** Told each new state of something it watches (e.g. a split-install session). */
public interface StateListener<T> {
    void onStateUpdate(T state);
}
