/*
 * Drives one ad's video on the provider's single player and sends stats and tracking for it.
 * attachPlayer must run first: it takes the provider's player, starts and then pauses it, and
 * registers this controller's three listeners, which release clears before dropping the reference.
 * Playback calls check for a null player, so they do nothing after release. Mute, unmute and pause
 * fire tracking URLs from adInfo, and reportVideoResult sends the played position, duration and
 * view size as a stats event.
 */
package san.bl;

import android.view.TextureView;

import ad.stats.MadsStats;

import cr.AdChoiceCallback;
import app.cpi.ReportHelper;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import logging.Logger;

import san.action.ActionType;

import media.player.PlayerController;
import media.player.PlayerProvider;
import media.player.PlaylistInfo;

import ad.sdk.support.AppContext;

import tracking.TrackingReporter;

public final class AdVideoController {

    public String sourceUrl;
    public PlaylistInfo adInfo;

    public ReportHelper helper;
    public AdChoiceCallback owner; // 广告事件回调

    public PlayerController player;// 视频播放器

    public int width, height, lastPosition;
    public boolean autoStart = true;
    public long startPosition = 0;

    public int errorCount = 0;
    public PlaybackProgress state = PlaybackProgress.IDLE;

    /**
     * Holds the controller through a weak reference, so the listener registered on the shared
     * player does not by itself keep this controller reachable.
     */
    public static final class AdChoiceProgressCallback implements PlayerController.ProgressListener {
        public final WeakReference<AdVideoController> controller;

        public AdChoiceProgressCallback(AdVideoController c) {
            this.controller = new WeakReference<>(c);
        }

    }

    public PlayerController.ErrorListener playbackListener = new PlayerController.ErrorListener() {
    };

    public PlayerController.SizeListener progressListener = new PlayerController.SizeListener() {
    };

    public AdChoiceProgressCallback playerCallback;

    public AdVideoController(AdChoiceCallback owner) {
        this.owner = owner;
        this.helper = new ReportHelper();
        this.playerCallback = new AdChoiceProgressCallback(this);
    }

    public enum PlaybackProgress {
        IDLE,
        START,
        QUARTER,
        HALF,
        THREEQUARTER,
        STOP,
        COMPLETE
    }

    public static void reportVideoResult(AdVideoController controller) {
        PlayerController player = controller.player;
        // Skips the report when there is no player, nothing has played yet or the duration is
        // zero, so a sent event always has a non-zero position and duration.
        if (player != null && player.getCurrentPosition() != 0
                && controller.player.getDuration() != 0 && controller.helper != null) {
            PlaylistInfo adInfo = controller.adInfo;
            int duration = controller.player.getDuration();
            int position = controller.player.getCurrentPosition();
            int height = controller.height;
            int width = controller.width;
            if (adInfo != null) {
                String pid = adInfo.id;
                String adId = adInfo.title;
                try {
                    long played = position;
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    map.put("pid", pid);
                    map.put("ad_id", adId);
                    map.put("total_duration", String.valueOf((long) duration));
                    // The start offset is always zero, so playing_duration equals played_duration:
                    // a position of 7500 gives 7500 for both.
                    map.put("started_duration", String.valueOf(0L));
                    map.put("played_duration", String.valueOf(played));
                    map.put("playing_duration", String.valueOf(Math.abs(played - 0L)));
                    map.put("height", String.valueOf(height));
                    map.put("width", String.valueOf(width));
                    // Sent with a sampling argument of 100; any exception while building or
                    // sending the event is logged, not thrown.
                    MadsStats.sendSampledEvent(AppContext.context, "Mads_VideoResult", map, 100);
                } catch (Exception e) {
                    Logger.logException("Stats.Common", e);
                }
            }
        }
    }

    public final void setVideoView(TextureView mTextureView) {
        if (player != null) {
            player.setTextureView(mTextureView);
        }
    }

    /**
     * Starting and then pausing at once prepares the player without leaving it playing; the
     * listeners are attached only when the provider supplied a player.
     */
    public final void attachPlayer() {
        PlayerProvider.init();
        PlayerController shared = PlayerProvider.player;
        player = shared;

        if (shared != null) {
            shared.start();

            player.pause();

            player.setErrorListener(this.playbackListener);
            player.setSizeListener(this.progressListener);
            player.setProgressListener(this.playerCallback);
        }

    }

    public final void pause() {
        if (player == null) {
            return;
        }
        player.pause();
    }

    public final boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Stops playback before detaching the listeners, so none of them stays registered on the
     * shared player once this controller drops it.
     */
    public final void release() {
        if (player == null) {
            return;
        }

        player.stop();

        player.setErrorListener(null);
        player.setSizeListener(null);
        player.setProgressListener(null);

        player = null;
    }

    /**
     * Volume is 0 when muted and 100 otherwise. Muting reports the audioList URLs and unmuting the
     * subtitleList URLs; this tracking still fires after release if helper and adInfo are set.
     */
    public final void onSoundToggled(boolean isMuted) {
        if (player != null) {
            player.setVolume(isMuted ? 0 : 100);
        }

        if (helper == null)
            return;

        if (isMuted) {
            if (adInfo != null)
                TrackingReporter.reportTypedUrls(adInfo.audioList, ActionType.VIDEO, adInfo.title);
        } else {
            if (adInfo != null)
                TrackingReporter.reportTypedUrls(adInfo.subtitleList, ActionType.VIDEO, adInfo.title);
        }
    }

    /**
     * Unlike pause, this also reports the creditList URLs, but only while a player is attached.
     */
    public final void onPaused() {
        if (player == null)
            return;
        player.pause();

        if (helper == null)
            return;

        if (adInfo != null)
            TrackingReporter.reportTypedUrls(adInfo.creditList, ActionType.VIDEO, adInfo.title);
    }
}
