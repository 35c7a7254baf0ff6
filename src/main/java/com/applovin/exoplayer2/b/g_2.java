package com.applovin.exoplayer2.b;

/**
 * Shrinker-merged player class: a listener of audio decoder events, and its dispatcher, whose
 * "decoder released" call DbTask runs on the listener's thread.
 */
public interface g_2 {

    void onAudioDecoderReleased(String decoderName);

    final class a_2 {
        public final g_2 listener;

        public a_2(g_2 listener) {
            this.listener = listener;
        }

        public static void g(a_2 dispatcher, String decoderName) {
            dispatcher.listener.onAudioDecoderReleased(decoderName);
        }
    }
}
