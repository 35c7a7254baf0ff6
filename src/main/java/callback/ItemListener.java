package callback;

/** Told the item that the user picked (a share entry, a share result). */
public interface ItemListener<T> {
    void onResult(T item);
}
