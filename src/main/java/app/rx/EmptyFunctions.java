/*
 * Holds shared no-op Rx and Runnable callbacks, plus one error consumer, as single instances
 * created in the static block. Callers can pass these instead of allocating lambdas.
 * ERROR_CONSUMER does not drop the error: it sends it to the RxJava global error hook.
 */
package app.rx;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class EmptyFunctions {
    public static final Runnable EMPTY_RUNNABLE;

    public static final Action EMPTY_ACTION;

    public static final Consumer<Object> EMPTY_CONSUMER;

    public static final Consumer<Throwable> ERROR_CONSUMER;

    public static final class EmptyRunnable
                implements Runnable
    {
        @Override
        public void run() {

        }

        @Override
        public String toString() {
            return "EmptyRunnable";
        }
    }

    public static final class EmptyAction implements Action {
        @Override
        public void run() {
        }

        @Override
        public String toString() {
            return "EmptyAction";
        }
    }

    public static final class EmptyConsumer implements Consumer<Object> {
        @Override
        public void accept(Object t) {

        }

        @Override
        public String toString() {
            return "EmptyConsumer";
        }
    }

    public static final class ErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable error) throws Throwable {
            // Wraps the error in OnErrorNotImplementedException before handing it to
            // RxJavaPlugins.onError. Without a handler installed there, RxJava's default handling
            // applies.
            RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
        }
    }

    static {
        // Each constant is created once here, so all users share the same instances.
        EMPTY_RUNNABLE = new EmptyRunnable();
        EMPTY_ACTION = new EmptyAction();
        EMPTY_CONSUMER = new EmptyConsumer();
        ERROR_CONSUMER = new ErrorConsumer();
    }
}
