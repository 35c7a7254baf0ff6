package servicehub;

import locator.ServiceLocator;
import services.AdInfo;
import services.AppEventDispatcher;
import services.GameCenter;
import services.OngoingNotificationManager;

/**
 * The host app's services that the hybrid JS APIs call, found in the ServiceLocator under their paths;
 * null while the host has put none there.
 */
public class ServiceHub {
    public static final String PATH_AD_INFO = "/hybrid/service/ad_info";
    public static final String PATH_APP_EVENT = "/hybrid/service/app_event";
    public static final String PATH_GAME_CENTER = "/hybrid/service/game_center";
    public static final String PATH_ONGOING_NOTIFICATION = "/hybrid/service/ongoing_notification";

    public static AdInfo getAdInfo() {
        return find(PATH_AD_INFO, AdInfo.class);
    }

    public static AppEventDispatcher getAppEvent() {
        return find(PATH_APP_EVENT, AppEventDispatcher.class);
    }

    public static GameCenter getGameCenter() {
        return find(PATH_GAME_CENTER, GameCenter.class);
    }

    public static OngoingNotificationManager getOngoingNotification() {
        return find(PATH_ONGOING_NOTIFICATION, OngoingNotificationManager.class);
    }

    private static <T> T find(String path, Class<T> type) {
        Object service = ServiceLocator.getInstance().router.get(path);
        return type.isInstance(service) ? type.cast(service) : null;
    }
}
