package san.video;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;

import ad.sdk.support.AppContext;
import ad.stats.MadsStats;

import media.TrackingInfo;
import model.AdItem;
import playback.PlayerController;
import playerui.VideoViewCallback;

/**
 * Drives one ad video: holds the player, the view callback and the VAST tracking of the ad, and
 * keeps the quartile state that the player's notifiers advance.
 */
public class VideoAdController {

    public enum PlayState {
        IDLE,
        START,
        QUARTER,
        HALF,
        THREEQUARTER,
        STOP,
        COMPLETE
    }

    /** Player state/error listener; the player's notifiers reach the controller through it. */
    public static class StateCallback implements PlayerController.ErrorListener {
        public final VideoAdController controller;

        public StateCallback(VideoAdController controller) {
            this.controller = controller;
        }

        @Override
        public void onError(String reason) {
            if (controller.adData != null && controller.trackingInfo != null) {
                TrackingInfo info = controller.trackingInfo;
                long loadTime = System.currentTimeMillis() - controller.loadStartTime;
                MadsStats.reportVideoLoadResult(info.creativeId, info.placementId, info.adType, controller.mediaUrl, "failed", loadTime);
            }
            controller.callback.onError(reason);
        }
    }

    /** Player progress listener, holding the controller weakly. */
    public static class ProgressCallback implements PlayerController.ProgressListener {
        public final WeakReference<VideoAdController> controllerRef;

        public ProgressCallback(VideoAdController controller) {
            this.controllerRef = new WeakReference<>(controller);
        }

        @Override
        public void onBufferingUpdate(int percent) {
            VideoAdController controller = controllerRef.get();
            if (controller != null) {
                controller.callback.onBufferingUpdate(percent);
            }
        }

        @Override
        public void onDurationChanged(int duration) {
            VideoAdController controller = controllerRef.get();
            if (controller != null) {
                controller.duration = duration;
            }
        }
    }

    public VideoViewCallback callback;
    public PlayerController player;
    public AdItem adData;
    public TrackingInfo trackingInfo;
    public String mediaUrl;
    public int duration;
    public int playIndex;
    public long loadStartTime;
    public PlayState state = PlayState.IDLE;

    /** Reports the played and total duration once playback ends (stopped or completed). */
    public static void reportPlaybackEnd(VideoAdController controller) {
        PlayerController player = controller.player;
        TrackingInfo info = controller.trackingInfo;
        if (player == null || info == null || player.getDuration() == 0) {
            return;
        }
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("pid", info.placementId);
        map.put("ad_id", info.adId);
        map.put("total_duration", String.valueOf(player.getDuration()));
        map.put("played_duration", String.valueOf(player.getCurrentPosition()));
        MadsStats.onEvent(AppContext.context, "Mads_VideoResult", map);
    }
}
