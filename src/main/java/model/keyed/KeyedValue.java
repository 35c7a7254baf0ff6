/*
 * Pairs an HttpEventListener with a key fixed at construction; subclasses supply the listener
 * behaviour.
 */
package model.keyed;

import events.HttpEventListener;

public abstract class KeyedValue<K, T> extends HttpEventListener<T> {
    public final K key;

    public KeyedValue(K key) {
        this.key = key;
    }
}
