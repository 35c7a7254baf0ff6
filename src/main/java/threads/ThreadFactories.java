package threads;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Shared thread factories for the executors that components create. */
public final class ThreadFactories {
    public static final ThreadFactory DEFAULT = Executors.defaultThreadFactory();
}
