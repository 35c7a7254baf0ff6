package web;

import android.content.Context;

import aidl.IHybridStatsService;
import com.melrora.base.core.stats.StatsManager;
import events.StatsEventFactory;

/**
 * Main-process side of IHybridStatsService: records the page-in and page-out stats of the hybrid
 * pages in the web process.
 */
public class WebContextService extends IHybridStatsService.Stub {
    private final Context context;

    public WebContextService(Context context) {
        this.context = context;
    }

    @Override
    public void statsPageIn(String pageName, String pageTag) {
        StatsManager.onPageStart(pageName, pageTag);
    }

    @Override
    public void statsPageOut(String portal, String url, String showResult, String showDetail, String pageUrl,
                             long duration, String statsExtra) {
        StatsManager.onEvent(context, "Web_ShowResult",
                StatsEventFactory.buildShowResultParams(portal, url, showResult, showDetail, pageUrl, duration, statsExtra));
    }
}
