package ad.control;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.sdk.support.AppContext;
import cloud.ConfigCache;

/** Caps from the cloud's AD_C config: a placement that reached its daily cap is refused, another is not. */
@RunWith(RobolectricTestRunner.class)
public class ShowLimitsTest {

    @Test
    public void aPlacementPastItsDailyCapIsRefused() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        JSONArray caps = new JSONArray().put(new JSONObject().put("pid", "500").put("p_c_l_d", 2).put("p_c_s_d", 1)
                .put("s", new JSONArray()));
        ConfigCache.getInstance().saveRequestData(AppContext.context,
                new JSONObject().put("common_config", new JSONObject().put("AD_C", caps.toString()).toString()));
        AdConfigStore store = AdConfigStore.getInstance(AppContext.context);
        assertFalse(ShowLimits.isPlaceLimited(AppContext.context, "500", true));

        store.store.putInt(store.placeShowKeyPrefix + "500", 1);
        assertTrue(ShowLimits.isPlaceLimited(AppContext.context, "500", true));
        assertFalse(ShowLimits.isPlaceLimited(AppContext.context, "501", true));
    }
}
