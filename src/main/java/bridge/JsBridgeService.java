package bridge;

import android.content.Context;

import account.HybridInfoProvider;
import aidl.IHybridBridgeService;

/**
 * Main-process side of IHybridBridgeService: answers the JS bridge calls of the pages in the web
 * process (by code, see JsBridge).
 */
public class JsBridgeService extends IHybridBridgeService.Stub {
    private final Context context;

    public JsBridgeService(Context context) {
        this.context = context;
    }

    @Override
    public boolean callBoolean(int code, String arg) {
        if (code == JsBridge.CALL_IS_LOGIN) {
            return HybridInfoProvider.isLoggedIn();
        }
        return false;
    }
}
