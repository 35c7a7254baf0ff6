/*
 * Collects timing marks for one playback session from NanoTimer instances, so values are
 * nanoseconds even where field names say millis. startSession must run first. recordPause,
 * recordLoad and recordElapsed each lap sessionTimer, so each stored value covers the time since
 * the previous lap or since startSession.
 */
package ad.precache;

public final class PlaybackStats {
    public NanoTimer sessionTimer = null;

    public long elapsedSinceStart = 0;
    public NanoTimer bufferTimer = null;
    public long loadStartMillis = 0;
    public long bufferedMillis = 0;
    public long stallMillis = 0;
    public long playMillis = 0;
    public long seekMillis = 0;
    public long pauseMillis = 0;
    public long lastFrameMillis = 0;
    public long bufferSizeBytes = 0;
    public long totalBytes = 0;
    public double speed = 0;
    public double rate = 0;
    public NanoTimer probeTimer = null;
    public long startTime = 0;
    public long startOffset = 0;

    public final void startSession() {
        sessionTimer = new NanoTimer().start();
    }

    public final void recordStart(long position) {
        try {
            elapsedSinceStart = sessionTimer.elapsed();

            // Captured only while startOffset is 0, so a first call at position 0 lets a later
            // call overwrite it. A null timer throws, and the catch below swallows it.
            if (startOffset == 0) {
                startTime = probeTimer.elapsed();
                startOffset = position;
            }

            // Raised to 1 so a recorded start never reads as the initial 0.
            if (elapsedSinceStart == 0) {
                elapsedSinceStart = 1;
            }
        } catch (final Exception e) {
        }
    }

    public final void recordPause() {
        pauseMillis = sessionTimer.lap();
    }

    public final void recordLoad() {
        loadStartMillis = sessionTimer.lap();
    }

    public final void recordElapsed() {
        lastFrameMillis = sessionTimer.lap();
    }

    public final void accumulateBuffered() {
        bufferedMillis = bufferedMillis + bufferTimer.lap();
    }
}
