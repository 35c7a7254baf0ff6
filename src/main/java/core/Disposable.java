package core;

/**
 * Something scheduled that can be called off.
 */
public interface Disposable {
    void dispose();
}
