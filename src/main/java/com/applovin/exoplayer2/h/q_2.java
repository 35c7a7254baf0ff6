package com.applovin.exoplayer2.h;

/**
 * Shrinker-merged app class named like ExoPlayer's media-source event listener: told of a media load
 * (its event info and load data). a_2 is its dispatcher; DspUpdateTask's other case hands a load on through it.
 */
public interface q_2 {
    void onLoadStarted(j_2 loadEventInfo, m mediaLoadData);

    final class a_2 {
        public static void e(a_2 dispatcher, q_2 listener, j_2 loadEventInfo, m mediaLoadData) {
            listener.onLoadStarted(loadEventInfo, mediaLoadData);
        }
    }
}
