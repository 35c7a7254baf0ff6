package events;

/**
 * A listener of an HTTP request whose result is a T (KeyedValue adds the key it was asked for).
 */
public abstract class HttpEventListener<T> {
}
