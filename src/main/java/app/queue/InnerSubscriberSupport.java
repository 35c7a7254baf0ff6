/*
 * Callback contract that lets inner queued subscribers report each value, error and completion to
 * their parent, plus a drain entry point.
 */
package app.queue;

import io.reactivex.rxjava3.internal.subscribers.InnerQueuedSubscriber;

public interface InnerSubscriberSupport<T> {

    void innerNext(InnerQueuedSubscriber<T> sender, T value);
    void innerError(InnerQueuedSubscriber<T> sender, Throwable e);
    void innerComplete(InnerQueuedSubscriber<T> sender);
    void drain();
}
