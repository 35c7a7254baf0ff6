package app.ads.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.List;

import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;

/** The ad client's DNS: a host's IPs come from mads_config.ad_dns_list until a failure freezes them. */
@RunWith(RobolectricTestRunner.class)
public class DnsFallbackTest {

    @Test
    public void aFailedHostIpIsFrozenAndTheNextLookupGoesElsewhere() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        JSONObject config = new JSONObject().put("ad_dns_list", new JSONArray()
                .put(new JSONObject().put("host", "localhost").put("ips", "127.0.0.2")));
        AdRequestHelper.getProvider().putString(AppContext.context, "mads_config", config.toString());

        List<InetAddress> first = new HttpDnsResolver().lookup("localhost");
        assertEquals("127.0.0.2", first.get(0).getHostAddress());

        DnsFallbackManager.removeUrlHost("http://localhost:8080/mads/ad");
        assertTrue(AdRequestHelper.getCommonParam(AppContext.context, "fhdi").contains("localhost"));
        List<InetAddress> next = new HttpDnsResolver().lookup("localhost");
        assertTrue(next.get(0).isLoopbackAddress());
        assertTrue(!"127.0.0.2".equals(next.get(0).getHostAddress()));
    }
}
