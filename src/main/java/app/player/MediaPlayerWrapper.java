/*
 * Wraps an Android MediaPlayer behind the PlayerController interface and mirrors its lifecycle in
 * a PlaybackInfo whose state field decides which commands take effect. init builds a background
 * HandlerThread with a ProgressHandler, a Handler on the main looper, and one MediaPlayer that
 * reports all six of its callback kinds to this object. Commands such as play, pause, stop and
 * setDataSource check the stored state, call the player and move the state. Callbacks and commands
 * post notifier runnables to the main handler so listeners hear about changes on the main thread.
 * Once onInfo accepts an event, a progress tick repeats every 500 ms on the background thread.
 * init must come before the other calls, and release tears everything down.
 */
package app.player;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import logging.Logger;

import playback.PlaybackInfo;
import playback.PlayerController;

import ad.precache.AdCacheHelper;

import san.be.PlayerState;

import app.sync.DoubleCounterLock;

/**
 * Serves as both the command side, through PlayerController, and the MediaPlayer listener, so
 * every state change in playbackInfo happens inside this class.
 */
public final class MediaPlayerWrapper implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, PlayerController {

    // counters whose parity steers the branches below
    public static int nextSeed = 1;
    public static int lastSeed;
    private static final String TAG = "MediaPlayerWrapper";
    private static final int MSG_UPDATE_PROGRESS = 10;
    /**
     * Volatile because the ProgressHandler reads it on the background thread while commands
     * replace or null it on the caller's thread.
     */
    public volatile MediaPlayer player;
    /**
     * Holds the data source, stored position, duration, wantsPlay flag and lifecycle state, and is
     * shared by commands, MediaPlayer callbacks and the progress thread. It stays null until init
     * creates the player.
     */
    public PlaybackInfo playbackInfo;
    /**
     * Every state change that notifies listeners only happens while this handler exists. For
     * example, pause leaves the state at STARTED if it is null.
     */
    public Handler mainHandler;
    public HandlerThread handlerThread;
    /**
     * Posts progress ticks to handlerThread's looper, so position polling stays off the main
     * thread.
     */
    public ProgressHandler playerHandler;
    public ProgressListener progressListener;
    public ErrorListener errorListener;
    public SizeListener sizeListener;

    /**
     * Replaces any pending tick with one that fires after delayMillis. It does nothing if there is
     * no handler or thread, or if the thread has stopped.
     */
    public final void scheduleProgress(long delayMillis) {
        nextSeed = (lastSeed + 13) % 128;
        if (playerHandler != null) {
            HandlerThread thread = handlerThread;
            if (thread != null) {
                lastSeed = (nextSeed + 51) % 128;
                if (lastSeed % 2 != 0) {
                    thread.isAlive();
                    int i = 97 / 0;
                } else if (!thread.isAlive()) {
                    nextSeed = (lastSeed + 83) % 128;
                    return;
                }
                // Clearing the queued tick first keeps at most one tick pending. Without this,
                // each onInfo call would start a second 500 ms chain next to the running one.
                playerHandler.removeMessages(MSG_UPDATE_PROGRESS);
                Message message = playerHandler.obtainMessage();
                message.what = MSG_UPDATE_PROGRESS;
                message.obj = null;
                playerHandler.sendMessageDelayed(message, delayMillis);
                return;
            }
        }
        nextSeed = (lastSeed + 83) % 128;
    }

    /**
     * Drops a queued progress tick so polling stops. stop, onError and release use it. It only
     * acts while the background thread is still alive.
     */
    public final void cancelProgress() {
        lastSeed = (nextSeed + 31) % 128;
        if (lastSeed % 2 != 0) {
            throw null;
        }
        if (playerHandler != null) {
            HandlerThread thread = handlerThread;
            if (thread != null && thread.isAlive()) {
                playerHandler.removeMessages(MSG_UPDATE_PROGRESS);
                nextSeed = (lastSeed + 57) % 128;
                if (nextSeed % 2 != 0) {
                    return;
                }
                throw null;
            }
        }
    }

    /**
     * Can be called more than once. The handlers are rebuilt only if the thread is missing or
     * dead, or a handler is null, and the player and PlaybackInfo are created only when no player
     * exists.
     */
    @Override // playback.PlayerController
    public final void init() {
        lastSeed = (nextSeed + 35) % 128;
        if (lastSeed % 2 != 0) {
            throw null;
        }
        boolean handlersReady = false;
        HandlerThread thread = handlerThread;
        if (thread != null && thread.isAlive()) {
            nextSeed = (lastSeed + 25) % 128;
            if (playerHandler != null) {
                nextSeed = (lastSeed + 33) % 128;
                if (nextSeed % 2 == 0) {
                    throw null;
                }
                handlersReady = mainHandler != null;
            }
        }
        if (!handlersReady) {
            // The old thread is quit before it is replaced so its looper does not keep running
            // with no one referencing it.
            HandlerThread oldThread = handlerThread;
            if (oldThread != null) {
                oldThread.quit();
            }
            handlerThread = new HandlerThread("MediaPlayerWrapper");
            handlerThread.start();
            // HandlerThread.getLooper waits until the started thread has made its looper, so the
            // handler is bound to the new thread.
            playerHandler = new ProgressHandler(handlerThread.getLooper());
            mainHandler = new Handler(Looper.getMainLooper());
        }
        // The player is created only here. After release nulls it, the next init builds a fresh
        // player with fresh PlaybackInfo, and the earlier data source is lost.
        if (player == null) {
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnPreparedListener(this);
            player.setOnErrorListener(this);
            player.setOnCompletionListener(this);
            player.setOnInfoListener(this);
            player.setOnBufferingUpdateListener(this);
            player.setOnVideoSizeChangedListener(this);
            // Puts the new player in its idle state to match the IDLE state set below, which
            // setDataSource requires before it accepts a path.
            player.reset();
            playbackInfo = new PlaybackInfo();
            playbackInfo.dataSource = "";
            playbackInfo.wantsPlay = false;
            playbackInfo.duration = 0;
            playbackInfo.position = 0;
            playbackInfo.state = PlayerState.IDLE;
        }
    }

    /**
     * Stops polling, marks the info END, releases and nulls the player, and logs any exception.
     * The finally block quits the thread and nulls it in every case, so a later init sees no live
     * thread and rebuilds both handlers.
     */
    @Override // playback.PlayerController
    public final void release() {
        nextSeed = (lastSeed + 27) % 128;
        try {
            if (nextSeed % 2 != 0) {
                cancelProgress();
                if (playbackInfo != null) {
                    playbackInfo.state = PlayerState.END;
                }
                if (player == null) {
                    return;
                }
                nextSeed = (lastSeed + 13) % 128;
                if (nextSeed % 2 != 0) {
                    player.release();
                    player = null;
                    return;
                }
                player.release();
                player = null;
                throw null;
            }
            cancelProgress();
            throw null;
        } catch (Exception e) {
            Logger.log(TAG, "releasePlayer exception " + e);
        } finally {
            HandlerThread thread = handlerThread;
            if (thread != null) {
                thread.quit();
                handlerThread = null;
            }
        }
    }

    /**
     * A no-op when there is no player or it is already PAUSED. In any state other than STARTED it
     * only clears wantsPlay, so a prepare still in progress will not start playback when
     * onPrepared runs.
     */
    @Override // playback.PlayerController
    public final void pause() {
        if (playbackInfo != null && player != null) {
            PlaybackInfo info = playbackInfo;
            PlayerState state = info.state;
            if (state == PlayerState.PAUSED) {
                return;
            }
            if (state != PlayerState.STARTED) {
                info.wantsPlay = false;
                return;
            }
            // failures while pausing are ignored
            try {
                player.pause();
                PlaybackInfo current = playbackInfo;
                if (current == null) {
                    return;
                }
                lastSeed = (nextSeed + 63) % 128;
                Handler handler = mainHandler;
                if (handler == null) {
                    return;
                }
                // The state becomes PAUSED only after player.pause() returns without throwing. If
                // it throws, the catch leaves the state at STARTED.
                current.state = PlayerState.PAUSED;
                handler.post(new PausedNotifier(this));
                lastSeed = (nextSeed + 27) % 128;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Sets wantsPlay first, so any path that ends in prepare or onPrepared starts playback
     * automatically, then chooses an action from the ordinal of the current state.
     */
    @Override // playback.PlayerController
    public final void play() {
        if (playbackInfo != null) {
            nextSeed = (lastSeed + 43) % 128;
            if (player != null) {
                PlaybackInfo info = playbackInfo;
                info.wantsPlay = true;
                // dispatch on the ordinal of the current state
                int ordinal = info.state.ordinal();
                if (ordinal == 0) {
                    // Reloads the stored data source from position 0. setDataSource then calls
                    // prepare, and onPrepared starts playback because wantsPlay is now true.
                    setDataSource(playbackInfo.dataSource, 0);
                    return;
                }
                nextSeed = (lastSeed + 1) % 128;
                if (ordinal == 9) {
                    // Checks the state again by name: ERROR, END and IDLE reload the data source,
                    // STOPPED rewinds and prepares again, PAUSED and PLAYBACKCOMPLETED rewind and
                    // start at once, and any other state is left alone.
                    if (playbackInfo != null && player != null) {
                        PlaybackInfo current = playbackInfo;
                        PlayerState state = current.state;
                        if (state != PlayerState.ERROR) {
                            lastSeed = (nextSeed + 65) % 128;
                            if (state != PlayerState.END) {
                                nextSeed = (lastSeed + 67) % 128;
                                if (state != PlayerState.IDLE) {
                                    lastSeed = (nextSeed + 89) % 128;
                                    if (state == PlayerState.STOPPED) {
                                        current.wantsPlay = true;
                                        rewind();
                                        prepare();
                                        return;
                                    }
                                    if (state != PlayerState.PAUSED) {
                                        lastSeed = (nextSeed + 69) % 128;
                                        if (state != PlayerState.PLAYBACKCOMPLETED) {
                                            return;
                                        }
                                    }
                                    rewind();
                                    start2();
                                    lastSeed = (nextSeed + 47) % 128;
                                    return;
                                }
                            }
                        }
                        current.wantsPlay = true;
                        setDataSource(current.dataSource, 0);
                    }
                    return;
                }
                lastSeed = (nextSeed + 43) % 128;
                if (lastSeed % 2 != 0) {
                    int i = 42 / 0;
                }
                switch (ordinal) {
                    case 3:
                        if (!player.isPlaying()) {
                            nextSeed = (lastSeed + 89) % 128;
                            // Runs the prepared path again by hand. It posts PreparedNotifier,
                            // seeks to the stored position if that is non-zero, and starts because
                            // wantsPlay was just set.
                            onPrepared(player);
                        }
                        return;
                    case 4:
                        if (player.isPlaying()) {
                            return;
                        }
                        start2();
                        return;
                    case 5:
                        start2();
                        return;
                    case 6:
                        // Clearing the stored position stops onPrepared from seeking back to an
                        // old offset after this prepare.
                        playbackInfo.position = 0;
                        prepare();
                        return;
                    case 7:
                        // stop moves a prepared, started, paused or completed player to STOPPED,
                        // which is one of the two states prepare accepts. The prepare that follows
                        // then restarts from 0.
                        stop();
                        playbackInfo.position = 0;
                        prepare();
                        return;
                    default:
                        lastSeed = (nextSeed + 107) % 128;
                        return;
                }
            }
        }
    }

    /**
     * Acts only in PREPARED, STARTED, PAUSED or PLAYBACKCOMPLETED. After player.stop it cancels
     * progress ticks and, if mainHandler exists, marks STOPPED and notifies. Exceptions leave the
     * state unchanged.
     */
    @Override // playback.PlayerController
    public final void stop() {
        if (playbackInfo != null && player != null) {
            PlayerState state = playbackInfo.state;
            if (state != PlayerState.PREPARED) {
                nextSeed = (lastSeed + 115) % 128;
                if (nextSeed % 2 == 0) {
                    int i = 52 / 0;
                }
                if (state != PlayerState.STARTED) {
                    lastSeed = (nextSeed + 93) % 128;
                    if (lastSeed % 2 != 0) {
                        int i = 65 / 0;
                    }
                    if (state != PlayerState.PAUSED && state != PlayerState.PLAYBACKCOMPLETED) {
                        lastSeed = (nextSeed + 81) % 128;
                        if (lastSeed % 2 == 0) {
                            return;
                        }
                        throw null;
                    }
                }
            }
            // failures while stopping are ignored
            try {
                player.stop();
                cancelProgress();
                PlaybackInfo info = playbackInfo;
                if (info == null) {
                    return;
                }
                lastSeed = (nextSeed + 117) % 128;
                if (lastSeed % 2 != 0) {
                    int i = 71 / 0;
                }
                if (mainHandler == null) {
                    return;
                }
                info.state = PlayerState.STOPPED;
                mainHandler.post(new StoppedNotifier(this));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns true only when playback has completed or the player has been released, and false
     * with no PlaybackInfo.
     */
    @Override // playback.PlayerController
    public final boolean isActive() {
        lastSeed = (nextSeed + 69) % 128;
        PlaybackInfo info = playbackInfo;
        if (info != null) {
            lastSeed = (nextSeed + 53) % 128;
            PlayerState state = info.state;
            if (state == PlayerState.PLAYBACKCOMPLETED || state == PlayerState.END) {
                return true;
            }
        }
        lastSeed = (nextSeed + 31) % 128;
        if (lastSeed % 2 == 0) {
            return false;
        }
        throw null;
    }

    /**
     * Returns the duration stored by onInfo rather than asking the player, so it stays 0 until the
     * player reports info.
     */
    @Override // playback.PlayerController
    public final int getDuration() {
        PlaybackInfo info = playbackInfo;
        if (info == null) {
            lastSeed = (nextSeed + 95) % 128;
            return 0;
        }
        int duration = info.duration;
        nextSeed = (lastSeed + 117) % 128;
        if (nextSeed % 2 != 0) {
            return duration;
        }
        throw null;
    }

    /**
     * Only raises the wantsPlay flag. Nothing starts now, but the next onPrepared will call start2
     * because of it.
     */
    @Override // playback.PlayerController
    public final void requestPlay() {
        PlaybackInfo info = playbackInfo;
        if (info != null) {
            info.wantsPlay = true;
            lastSeed = (nextSeed + 87) % 128;
        }
        nextSeed = (lastSeed + 17) % 128;
    }

    /**
     * A TextureView gets a Surface built from its SurfaceTexture and handed to the player, and a
     * null view detaches output through setSurface(null). Exceptions, for example when no
     * SurfaceTexture is ready yet, are swallowed.
     */
    @Override // playback.PlayerController
    public final void setVideoView(TextureView textureView) {
        if (playbackInfo != null) {
            lastSeed = (nextSeed + 17) % 128;
            if (player != null) {
                lastSeed = (nextSeed + 119) % 128;
                if (lastSeed % 2 != 0) {
                    throw null;
                }
                try {
                    if (textureView instanceof TextureView) {
                        Surface surface = new Surface(textureView.getSurfaceTexture());
                        player.setSurface(surface);
                        // Releases only this local Surface wrapper after the player has been given
                        // it.
                        surface.release();
                        return;
                    }
                    player.setSurface(null);
                    return;
                } catch (Exception ignored) {
                }
            }
        }
        lastSeed = (nextSeed + 101) % 128;
    }

    /**
     * Resolves the path through AdCacheHelper first. An empty result reports file_path_null, which
     * sets ERROR. A usable path is stored with startPosition and applied to the player. prepare
     * runs at the end in every case.
     */
    @Override // playback.PlayerController
    public final void setDataSource(String path, int startPosition) {
        String resolveLocalPath = AdCacheHelper.resolveLocalPath(path);
        boolean valid;
        if (TextUtils.isEmpty(resolveLocalPath)) {
            nextSeed = (lastSeed + 115) % 128;
            if (nextSeed % 2 == 0) {
                reportError("file_path_null", null);
            } else {
                reportError("file_path_null", null);
            }
            valid = false;
        } else {
            int keySeed = TextUtils.indexOf("", "", 0) + 38729;
            Object[] holder = new Object[1];
            char[] encoded = "\u18ed\u8fb8\u3663\udd2e\u459b\uecc7\u931c".toCharArray();
            String prefix;
            // decodes the prefix checked below
            synchronized (DoubleCounterLock.lock) {
                DoubleCounterLock.key = keySeed;
                char[] decoded = new char[encoded.length];
                DoubleCounterLock.index = 0;
                while (DoubleCounterLock.index < encoded.length) {
                    int index = DoubleCounterLock.index;
                    decoded[index] = (char) (int) (encoded[index] ^ DoubleCounterLock.key * index ^ 0xc6a849029e5b1885L);
                    DoubleCounterLock.index++;
                }
                prefix = new String(decoded);
            }
            holder[0] = prefix;
            if (!resolveLocalPath.startsWith(((String) holder[0]).intern())) {
                View.resolveSizeAndState(0, 0, 0);
            }
            lastSeed = (nextSeed + 117) % 128;
            valid = true;
        }
        if (valid && player != null) {
            PlaybackInfo info = playbackInfo;
            if (info != null) {
                nextSeed = (lastSeed + 9) % 128;
                if (nextSeed % 2 == 0) {
                    TextUtils.equals(info.dataSource, resolveLocalPath);
                    throw null;
                }
                // A new source is accepted only if it differs from the stored one and the state is
                // IDLE. Otherwise the existing source stays and the closing prepare works on it. A
                // player that rejects setDataSource reports prepare_failed.
                if (!TextUtils.equals(info.dataSource, resolveLocalPath) && playbackInfo.state == PlayerState.IDLE) {
                    try {
                        PlaybackInfo current = playbackInfo;
                        current.dataSource = resolveLocalPath;
                        // onPrepared seeks to this position, so passing 5000 makes playback begin
                        // 5 s in.
                        current.position = startPosition;
                        player.setDataSource(resolveLocalPath);
                        playbackInfo.state = PlayerState.INITIALIZED;
                    } catch (Exception e) {
                        reportError("prepare_failed", e);
                    }
                }
            }
        }
        // prepare only acts in STOPPED or INITIALIZED. After a path is accepted the state is
        // INITIALIZED, so this starts async preparation, and in ERROR or IDLE it does nothing.
        prepare();
    }

    /**
     * Forwards the buffering percent to the ProgressListener on the main thread, but only while
     * the state is STARTED. Updates during preparation or pause are dropped.
     */
    @Override // android.media.MediaPlayer.OnBufferingUpdateListener
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, final int percent) {
        nextSeed = (lastSeed + 43) % 128;
        if (player != null) {
            nextSeed = (lastSeed + 15) % 128;
            PlaybackInfo info = playbackInfo;
            if (info != null) {
                Handler handler = mainHandler;
                if (handler != null) {
                    nextSeed = (lastSeed + 83) % 128;
                    if (info.state == PlayerState.STARTED) {
                        handler.post(new Runnable() {
                            @Override
                            public final void run() {
                                if (getProgressListener(MediaPlayerWrapper.this) != null) {
                                    getProgressListener(MediaPlayerWrapper.this).onBufferingUpdate(percent);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Marks PLAYBACKCOMPLETED and notifies on the main thread. The next progress tick then sees
     * this state and pins the reported position to the duration.
     */
    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        nextSeed = (lastSeed + 29) % 128;
        if (nextSeed % 2 != 0) {
            PlaybackInfo info = playbackInfo;
            if (info != null) {
                Handler handler = mainHandler;
                if (handler != null) {
                    info.state = PlayerState.PLAYBACKCOMPLETED;
                    handler.post(new CompletedNotifier(this));
                    lastSeed = (nextSeed + 51) % 128;
                }
            }
            return;
        }
        throw null;
    }

    /**
     * Returns true only for the info event it accepts, which tells MediaPlayer the event was
     * handled. Any other event returns false and changes nothing.
     */
    @Override // android.media.MediaPlayer.OnInfoListener
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        lastSeed = (nextSeed + 71) % 128;
        if (mediaPlayer != null) {
            PlaybackInfo info = playbackInfo;
            if (info != null) {
                nextSeed = (lastSeed + 1) % 128;
                if (nextSeed % 2 == 0 ? what == 2 : what == 3) {
                    // Keeping the larger value stops a later reading from shrinking the duration.
                    // With 12000 stored and 11980 reported, 12000 remains. A -1 from a player
                    // without a known duration never replaces a real value.
                    info.duration = Math.max(info.duration, mediaPlayer.getDuration());
                    mainHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            if (getProgressListener(MediaPlayerWrapper.this) != null) {
                                ProgressListener listener = getProgressListener(MediaPlayerWrapper.this);
                                lastSeed = (nextSeed + 75) % 128;
                                PlaybackInfo current = playbackInfo;
                                lastSeed = (nextSeed + 111) % 128;
                                if (lastSeed % 2 != 0) {
                                    throw null;
                                }
                                listener.onDurationChanged(current.duration);
                            }
                        }
                    });
                    // A zero delay starts the progress chain at once. Each tick then re-arms
                    // itself 500 ms later.
                    scheduleProgress(0L);
                    return true;
                }
                lastSeed = (nextSeed + 37) % 128;
            }
        }
        return false;
    }

    /**
     * Called by MediaPlayer after prepareAsync and directly by play. It marks PREPARED, applies
     * the position stored by setDataSource, then starts only if wantsPlay is set. Failures report
     * start_media_error.
     */
    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        lastSeed = (nextSeed + 63) % 128;
        try {
            PlaybackInfo info = playbackInfo;
            if (info != null) {
                nextSeed = (lastSeed + 103) % 128;
                Handler handler = mainHandler;
                if (handler != null) {
                    info.state = PlayerState.PREPARED;
                    handler.post(new PreparedNotifier(this));
                }
            }
            // With a stored position of 0 no seek is made, so a fresh source plays from the start.
            if (playbackInfo.position != 0) {
                nextSeed = (lastSeed + 113) % 128;
                player.seekTo(playbackInfo.position);
                lastSeed = (nextSeed + 5) % 128;
            }
            if (playbackInfo.wantsPlay) {
                start2();
            }
        } catch (Exception e) {
            reportError("start_media_error", e);
        }
    }

    /**
     * Marks ERROR and passes only the reason string to the ErrorListener on the main thread, so
     * the Throwable is not passed on. With no PlaybackInfo or main handler the state is left as it
     * was.
     */
    public final void reportError(final String reason, Throwable error) {
        lastSeed = (nextSeed + 5) % 128;
        PlaybackInfo info = playbackInfo;
        if (info != null) {
            Handler handler = mainHandler;
            if (handler != null) {
                info.state = PlayerState.ERROR;
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        if (getErrorListener(MediaPlayerWrapper.this) != null) {
                            getErrorListener(MediaPlayerWrapper.this).onError(reason);
                        }
                    }
                });
                return;
            }
        }
        lastSeed = (nextSeed + 43) % 128;
        if (lastSeed % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Starts the player and, after a successful start, marks STARTED and notifies. If start
     * throws, the error is swallowed and the state stays as before, so no listener hears about it.
     */
    public final void start2() {
        if (playbackInfo != null) {
            nextSeed = (lastSeed + 91) % 128;
            if (player != null) {
                nextSeed = (lastSeed + 33) % 128;
                try {
                    player.start();
                    PlaybackInfo info = playbackInfo;
                    if (info != null) {
                        Handler handler = mainHandler;
                        if (handler != null) {
                            info.state = PlayerState.STARTED;
                            handler.post(new StartedNotifier(this));
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Accepts only STOPPED or INITIALIZED and quietly ignores every other state. It marks
     * PREPARING and notifies before calling prepareAsync. The outcome then comes back through
     * onPrepared or onError, and a synchronous throw reports prepare_failed.
     */
    public final void prepare() {
        lastSeed = (nextSeed + 7) % 128;
        try {
            PlaybackInfo info = playbackInfo;
            if (info == null) {
                return;
            }
            PlayerState state = info.state;
            if (state != PlayerState.STOPPED) {
                nextSeed = (lastSeed + 79) % 128;
                if (state != PlayerState.INITIALIZED) {
                    nextSeed = (lastSeed + 79) % 128;
                    return;
                }
            }
            if (info != null) {
                Handler handler = mainHandler;
                if (handler != null) {
                    info.state = PlayerState.PREPARING;
                    handler.post(new PreparingNotifier(this));
                }
            }
            player.prepareAsync();
        } catch (Exception e) {
            reportError("prepare_failed", e);
            return;
        }
        lastSeed = (nextSeed + 75) % 128;
        if (lastSeed % 2 != 0) {
            int i = 16 / 0;
        }
    }

    /**
     * Resets the stored position and seeks the player to 0, so a later onPrepared will not jump
     * back to an old offset. A failed seek is swallowed and the stored position is already 0.
     */
    public final void rewind() {
        lastSeed = (nextSeed + 119) % 128;
        if (playbackInfo != null) {
            lastSeed = (nextSeed + 17) % 128;
            if (player != null) {
                try {
                    playbackInfo.position = 0;
                    player.seekTo(0);
                } catch (Exception ignored) {
                    return;
                }
                nextSeed = (lastSeed + 1) % 128;
                return;
            }
        }
        lastSeed = (nextSeed + 35) % 128;
        if (lastSeed % 2 == 0) {
            return;
        }
        throw null;
    }

    // accessors used by the callbacks posted to the main handler
    public static SizeListener getSizeListener(MediaPlayerWrapper wrapper) {
        // Reads the listener when the posted runnable runs, not when it was posted, so a listener
        // set or cleared in between takes effect.
        lastSeed = (nextSeed + 23) % 128;
        SizeListener listener = wrapper.sizeListener;
        nextSeed = (lastSeed + 75) % 128;
        if (nextSeed % 2 == 0) {
            int i = 89 / 0;
        }
        return listener;
    }

    /**
     * Used by the runnable that reportError posts, to fetch the current ErrorListener on the main
     * thread.
     */
    public static ErrorListener getErrorListener(MediaPlayerWrapper wrapper) {
        nextSeed = (lastSeed + 31) % 128;
        ErrorListener listener = wrapper.errorListener;
        if (nextSeed % 2 == 0) {
            int i = 57 / 0;
        }
        lastSeed = (nextSeed + 83) % 128;
        if (lastSeed % 2 == 0) {
            return listener;
        }
        throw null;
    }

    /**
     * Used by the buffering and duration runnables to fetch the current ProgressListener on the
     * main thread.
     */
    public static ProgressListener getProgressListener(MediaPlayerWrapper wrapper) {
        lastSeed = (nextSeed + 15) % 128;
        ProgressListener listener = wrapper.progressListener;
        if (lastSeed % 2 == 0) {
            lastSeed = (nextSeed + 21) % 128;
            return listener;
        }
        throw null;
    }

    /**
     * Asks the player directly rather than the stored state, so it returns false when there is no
     * player, including after release.
     */
    @Override // playback.PlayerController
    public final boolean isPlaying() {
        nextSeed = (lastSeed + 27) % 128;
        if (player == null || !player.isPlaying()) {
            nextSeed = (lastSeed + 51) % 128;
            if (nextSeed % 2 != 0) {
                return false;
            }
            throw null;
        }
        lastSeed = (nextSeed + 91) % 128;
        return true;
    }

    /**
     * Reads the live position from the player, unlike the position that the ProgressHandler stores
     * in playbackInfo every 500 ms. It returns 0 without a player.
     */
    @Override // playback.PlayerController
    public final int getCurrentPosition() {
        lastSeed = (nextSeed + 87) % 128;
        if (player != null) {
            int position = player.getCurrentPosition();
            lastSeed = (nextSeed + 41) % 128;
            if (lastSeed % 2 == 0) {
                return position;
            }
            throw null;
        }
        return 0;
    }

    @Override // playback.PlayerController
    public final void setSizeListener(SizeListener sizeListener2) {
        nextSeed = (lastSeed + 49) % 128;
        this.sizeListener = sizeListener2;
        if (nextSeed % 2 != 0) {
            return;
        }
        throw null;
    }

    @Override // playback.PlayerController
    public final void setErrorListener(ErrorListener errorListener2) {
        lastSeed = (nextSeed + 37) % 128;
        this.errorListener = errorListener2;
        if (lastSeed % 2 != 0) {
            int i = 21 / 0;
        }
    }

    @Override // playback.PlayerController
    public final void setProgressListener(ProgressListener progressListener2) {
        nextSeed = (lastSeed + 21) % 128;
        this.progressListener = progressListener2;
        if (nextSeed % 2 == 0) {
            int i = 1 / 0;
        }
    }

    /**
     * Clamps the input to 0..100 and scales it to the 0..1 gain MediaPlayer expects, using the
     * same value for both channels. 40 gives 0.4, 150 is clamped to 100 and gives 1.0, and -5
     * becomes 0 and mutes.
     */
    @Override // playback.PlayerController
    public final void setVolume(int i) {
        if (player == null) {
            return;
        }
        int volume = 0;
        if (i < 0) {
            lastSeed = (nextSeed + 41) % 128;
            nextSeed = (lastSeed + 113) % 128;
        } else {
            volume = Math.min(i, 100);
        }
        float f = volume * 0.01f;
        player.setVolume(f, f);
        nextSeed = (lastSeed + 31) % 128;
        if (nextSeed % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Any player error is reported as error_unknown, whatever its codes. Resetting sends the
     * native player back to idle while the stored state stays ERROR, and progress ticks stop.
     * Returning true marks the error handled, so MediaPlayer does not go on to call onCompletion.
     */
    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        nextSeed = (lastSeed + 77) % 128;
        int parity = nextSeed % 2;
        reportError("error_unknown", null);
        if (parity != 0) {
            if (mediaPlayer != null) {
                lastSeed = (nextSeed + 77) % 128;
                boolean oddSeed = lastSeed % 2 != 0;
                mediaPlayer.reset();
                if (oddSeed) {
                    throw null;
                }
            }
            cancelProgress();
            return true;
        }
        throw null;
    }

    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, final int width, final int height) {
        // Only a size where both sides are non-zero reaches the SizeListener, posted to the main
        // thread with the values captured at callback time.
        if (width != 0) {
            lastSeed = (nextSeed + 1) % 128;
            if (height != 0) {
                mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        if (getSizeListener(MediaPlayerWrapper.this) != null) {
                            getSizeListener(MediaPlayerWrapper.this).onVideoSizeChanged(width, height);
                        }
                    }
                });
                lastSeed = (nextSeed + 99) % 128;
                return;
            }
        }
        // A zero in either dimension resets the player and reports invalid_video_size, which moves
        // the state to ERROR.
        if (player != null) {
            lastSeed = (nextSeed + 25) % 128;
            if (lastSeed % 2 != 0) {
                player.reset();
                int i = 14 / 0;
            } else {
                player.reset();
            }
        }
        reportError("invalid_video_size", null);
        lastSeed = (nextSeed + 119) % 128;
        if (lastSeed % 2 != 0) {
            int i = 61 / 0;
        }
    }

    /**
     * Bound to handlerThread's looper by init, so the position polling below runs off the main
     * thread.
     */
    public final class ProgressHandler extends Handler {
        public ProgressHandler(Looper looper) {
            super(looper);
        }

        @Override // android.os.Handler
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_UPDATE_PROGRESS) {
                MediaPlayerWrapper wrapper = MediaPlayerWrapper.this;
                nextSeed = (lastSeed + 123) % 128;
                PlaybackInfo info = wrapper.playbackInfo;
                if (info != null) {
                    nextSeed = (lastSeed + 67) % 128;
                    PlayerState state = info.state;
                    boolean finished = true;
                    if (state != PlayerState.PLAYBACKCOMPLETED) {
                        lastSeed = (nextSeed + 95) % 128;
                        if (state != PlayerState.END) {
                            finished = false;
                            nextSeed = (lastSeed + 71) % 128;
                            MediaPlayer mp = wrapper.player;
                            if (mp != null) {
                                nextSeed = (lastSeed + 51) % 128;
                                if (nextSeed % 2 == 0) {
                                    throw null;
                                }
                                PlaybackInfo current = wrapper.playbackInfo;
                                PlayerState currentState = current.state;
                                boolean tracking = true;
                                // The live position is read only while STARTED, PAUSED or STOPPED.
                                // In PREPARING or ERROR the tick skips the read but still
                                // reschedules.
                                if (currentState != PlayerState.STARTED && currentState != PlayerState.PAUSED) {
                                    nextSeed = (lastSeed + 35) % 128;
                                    if (nextSeed % 2 == 0) {
                                        int i = 70 / 0;
                                    }
                                    tracking = currentState == PlayerState.STOPPED;
                                }
                                if (tracking) {
                                    try {
                                        current.position = mp.getCurrentPosition();
                                    } catch (IllegalStateException e) {
                                        // Returning here skips the reschedule at the end, so the
                                        // tick chain ends until onInfo starts a new one.
                                        return;
                                    }
                                    // The position is copied into a local int so the runnable
                                    // reports the value polled on this tick, even if a later tick
                                    // changes the field first.
                                    int position = wrapper.playbackInfo.position;
                                    Handler handler = wrapper.mainHandler;
                                    if (handler != null) {
                                        handler.post(new ProgressUpdater(wrapper, position));
                                    }
                                }
                            }
                        }
                    }
                    if (finished) {
                        // After completion or release the stored position is pinned to the
                        // duration. With a duration of 30000, listeners receive 30000 every tick,
                        // so a progress bar shows full.
                        int position = info.position = info.duration;
                        Handler handler = wrapper.mainHandler;
                        if (handler != null) {
                            handler.post(new ProgressUpdater(wrapper, position));
                        }
                    }
                    wrapper.scheduleProgress(500L);
                }
            }
        }
    }
}
