package services;

/**
 * The host app's ongoing notifications by business id (ServiceHub).
 */
public interface OngoingNotificationManager {
    void dismiss(String bizId);

    int queryStatus(String bizId);
}
