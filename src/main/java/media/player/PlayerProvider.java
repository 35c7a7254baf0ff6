package media.player;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import logging.Logger;

/** The one ad video player that the media views share (san.bl.AdVideoController attaches it). */
public final class PlayerProvider {
    private static final String TAG = "Mads.PlayerProvider";
    public static PlayerController player;

    public static synchronized void init() {
        if (player == null) {
            player = new SharedPlayer();
        }
    }

    /** android.media.MediaPlayer behind the PlayerController calls; a start before the player is prepared waits for it. */
    static final class SharedPlayer implements PlayerController, MediaPlayer.OnPreparedListener {
        private MediaPlayer mediaPlayer;
        private Surface surface;
        private boolean prepared;
        private boolean wantsPlay;
        private int startPosition;

        @Override
        public void setTextureView(TextureView view) {
            if (view == null) {
                return;
            }
            if (view.isAvailable()) {
                setSurface(new Surface(view.getSurfaceTexture()));
            }
            view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                    setSurface(new Surface(texture));
                }

                public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                }

                public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                    setSurface(null);
                    return true;
                }

                public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                }
            });
        }

        private void setSurface(Surface newSurface) {
            surface = newSurface;
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(newSurface);
            }
        }

        /** Opens url; the video starts at position (ms) once prepared, if a start was asked for. */
        @Override
        public void prepare(String url, int position) {
            reset();
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(this);
            }
            startPosition = position;
            try {
                mediaPlayer.setDataSource(url);
                mediaPlayer.setSurface(surface);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                Logger.error(TAG, e);
            }
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            prepared = true;
            if (startPosition > 0) {
                mp.seekTo(startPosition);
            }
            if (wantsPlay) {
                mp.start();
            }
        }

        @Override
        public void setErrorListener(ErrorListener listener) {
        }

        @Override
        public void setSizeListener(SizeListener listener) {
        }

        @Override
        public void setProgressListener(ProgressListener listener) {
        }

        @Override
        public void start() {
            wantsPlay = true;
            if (prepared && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }

        @Override
        public void resume() {
            start();
        }

        @Override
        public void pause() {
            wantsPlay = false;
            if (prepared && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }

        @Override
        public void stop() {
            wantsPlay = false;
            if (prepared) {
                mediaPlayer.stop();
                prepared = false;
            }
        }

        @Override
        public void reset() {
            prepared = false;
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
        }

        @Override
        public void release() {
            wantsPlay = false;
            prepared = false;
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        @Override
        public boolean isPrepared() {
            return prepared;
        }

        @Override
        public void seekTo(int position) {
            if (prepared) {
                mediaPlayer.seekTo(position);
            }
        }

        @Override
        public void setVolume(int volume) {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(volume / 100f, volume / 100f);
            }
        }

        @Override
        public boolean isPlaying() {
            return prepared && mediaPlayer.isPlaying();
        }

        @Override
        public int getCurrentPosition() {
            return prepared ? mediaPlayer.getCurrentPosition() : 0;
        }

        @Override
        public int getDuration() {
            return prepared ? mediaPlayer.getDuration() : 0;
        }
    }
}
