package threading;

import java.util.concurrent.ThreadPoolExecutor;

/** The split-install module downloader's shared single-thread executor, made once. */
public class ExecutorHolder {
    public static volatile ThreadPoolExecutor executor;
}
