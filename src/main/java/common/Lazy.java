package common;

/** A value made on its first get() and kept (the split-install wiring's lazy dependencies). */
public interface Lazy<T> {
    T get();
}
