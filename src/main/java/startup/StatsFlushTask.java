package startup;

import statsitem.StatsItem;

public class StatsFlushTask extends launch.LaunchTask {

    @Override
    public int getProcessType() {
        return 0;
    }

    @Override
    public void run() {
        // Flush
        if (com.melrora.base.core.stats.StatsManager.config != null) {
            for (StatsItem item : com.melrora.base.core.stats.StatsManager.getInstance().items) {
                if (item.enabled) {
                    item.flush();
                }
            }
        }
    }
}
