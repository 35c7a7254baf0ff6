/*
 * Provides shared singletons for RxJava callbacks: a Runnable, an Action and a Consumer that do
 * nothing. It also provides an error Consumer that wraps each throwable in
 * OnErrorNotImplementedException and passes it to RxJavaPlugins.onError. Each no-op class returns
 * its own name from toString.
 */
package app.rx.functions;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.OnErrorNotImplementedException;

public final class EmptyFunctions {

    public static final Runnable emptyRunnable = new EmptyRunnable();
    public static final Action emptyAction = new EmptyAction();
    public static final Consumer<Object> emptyConsumer = new EmptyConsumer();
    /**
     * Every class here is stateless, so one instance of each can be shared by any number of
     * callers.
     */
    public static final Consumer<Throwable> errorConsumer = new ErrorConsumer();

    public static final class EmptyRunnable implements Runnable {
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
        public void accept(Object v) {
        }

        @Override
        public String toString() {
            return "EmptyConsumer";
        }
    }

    public static final class ErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable error) {
            // The wrapper marks the error as one no subscriber handled. RxJavaPlugins.onError
            // passes it to the installed global error handler, or to the thread's
            // uncaught-exception handler when none is set.
            RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
        }
    }
}
