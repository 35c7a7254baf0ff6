package common;

/** Supplies a value on demand (a provider in the split-install wiring). */
public interface ConfigProvider<T> {
    T get();
}
