package common;

/**
 * Asks its delegate once and keeps the value (double-checked), for the split-install wiring's single instances.
 */
public final class CachingProvider<T> implements ConfigProvider<T>, Lazy<T> {
    public static final Object UNINITIALIZED = new Object();

    private volatile ConfigProvider<T> delegate;
    private volatile Object instance = UNINITIALIZED;

    public CachingProvider(ConfigProvider<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    instance = result;
                    delegate = null;
                }
            }
        }
        return (T) result;
    }

    /** The provider as a Lazy: itself when it caches already. */
    @SuppressWarnings("unchecked")
    public static <T> Lazy<T> lazy(ConfigProvider<T> provider) {
        return provider instanceof Lazy ? (Lazy<T>) provider : new CachingProvider<>(provider);
    }
}
