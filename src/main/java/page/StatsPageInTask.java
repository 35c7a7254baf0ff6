package page;

import logging.Logger;

/**
 * Retries the page-in stats of a remote hybrid page once the stats service has been bound.
 */
public class StatsPageInTask implements Runnable {
    private final HybridActivityHelperImpl helper;

    public StatsPageInTask(HybridActivityHelperImpl helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        if (helper.activity == null) {
            return;
        }
        helper.statsService = helper.obtainStatsService();
        if (helper.statsService == null) {
            return;
        }
        try {
            helper.statsService.statsPageIn(helper.activity.getClass().getName(), helper.pageTag);
        } catch (Exception e) {
            Logger.log("Hybrid", e.getLocalizedMessage());
        }
    }
}
