package report;

import java.util.LinkedHashMap;
import java.util.Map;

import ad.sdk.support.AppContext;
import com.melrora.base.core.stats.StatsManager;

/**
 * Reports that a game list ("online_game_list", "game_ranking_list") was loaded.
 */
public class ListReport {

    public static void onListLoaded(String requestKey) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("request_key", requestKey);
        StatsManager.recordEvent(AppContext.context, "list_loaded", params);
    }
}
