package ads.worker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The background executor of the CPI receiver's checks. */
public final class WorkerExecutor {
    private static final WorkerExecutor INSTANCE = new WorkerExecutor();

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static WorkerExecutor getInstance() {
        return INSTANCE;
    }
}
