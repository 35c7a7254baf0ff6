/*
 * Initializes the ad SDK once for the AnyThink mediation layer and reports a fixed network name
 * and version. getInstance creates the single shared instance lazily. initSDK builds an SdkConfig
 * from app settings and an id provider that returns AnalyticsId, then hands it to SdkInitializer.
 */
package adapter;

import android.content.Context;

import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;

import java.util.Map;

import provider.IdProvider;
import sdk.SdkConfig;
import sdk.SdkInitializer;
import settings.AppSettings;
import settings.DeviceSettings;
import v2.AnalyticsId;

public class SanMediation extends ATInitMediation {

    public static SanMediation INSTANCE;

    /**
     * Set only after SdkInitializer.init returns. If init throws, the error is printed and
     * swallowed, the flag stays false, and a later initSDK call tries again.
     */
    public boolean initialized;

    public static synchronized SanMediation getInstance() {

        if (INSTANCE == null) {
            INSTANCE = new SanMediation();
        }
        return INSTANCE;
    }


    @Override
    public void initSDK(Context context, Map<String, Object> map, MediationInitCallback mediationInitCallback) {

        try {
            if (!initialized) {
                final SdkConfig.Builder builder = new SdkConfig.Builder();

                builder.idProvider = new DeviceSettings();
                builder.settings = new AppSettings();
                builder.idProvider = new IdProvider() {
                    @Override
                    public String getId() {
                        return AnalyticsId.get();
                    }

                    @Override
                    public void reset() {

                    }
                };
                SdkInitializer.init(context, new SdkConfig(builder, (byte) 0));
                initialized = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getNetworkName() {
        return "SanAd";
    }

    @Override
    public String getNetworkVersion() {
        return "20.0.0";
    }

}
