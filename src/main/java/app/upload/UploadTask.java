/*
 * Runs one chunked transfer on a worker thread and reports back through a latch and the chunk's
 * params. run() builds a DownloadEvents via createUploader(), forms a key from a decoded prefix
 * plus the monitor's key, and hands it the shared connection and an inner listener. That listener
 * writes progress back into params.config and wakes threads blocked on params. It also forwards
 * each event to params.listener and files a sampled stats event when the reported size differs
 * from the monitor's original length. Whatever happens, run() counts the latch down once at the
 * end.
 */
package app.upload;

import ad.precache.DownloadEvents;
import ad.sdk.support.AppContext;
import ad.stats.MadsStats;
import ad.tracking.DownloadTimer;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import download.DownloadTask;
import ads.worker.AdUtils;
import core.data.DataSource2;
import core.data.SocketConnection;
import task.MainTask;
import logging.Logger;
import app.sync.PairCounterLock;
import app.sync.SingleIntLock;
import san.view.AdChoiceView$1;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.CountDownLatch;

public final class UploadTask extends MainTask {
    /**
     * Lookup table read by decodeString; each index is a source byte plus the caller's offset, and
     * 31 is subtracted from the looked-up char.
     */
    public static char[] keyTable = new char[]{};

    // Maps each byte of the input, read back to front, through the key table.
    public static void decodeString(String text, int[] keys, int offset, String encoded, Object[] result) {
        try {
            // ISO-8859-1 gives exactly one byte per char, so the output has the same length as the
            // encoded input.
            byte[] bytes = encoded.getBytes("ISO-8859-1");
            // The loop counters are static fields of PairCounterLock, so the lock keeps concurrent
            // calls from overwriting each other's positions.
            synchronized (PairCounterLock.lock) {
                char[] table = keyTable;
                PairCounterLock.counterB = bytes.length;
                char[] output = new char[PairCounterLock.counterB];
                PairCounterLock.counterA = 0;
                while (PairCounterLock.counterA < PairCounterLock.counterB) {
                    output[PairCounterLock.counterA] = (char) ((table[bytes[PairCounterLock.counterB - 1 - PairCounterLock.counterA] + offset] - 31));
                    PairCounterLock.counterA = PairCounterLock.counterA + 1;
                }
                result[0] = new String(output);
            }
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    /**
     * Type erasure lets any Throwable, checked or not, escape unwrapped, and the RuntimeException
     * return type lets callers write throw rethrow$(t).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }

    public int requestId;
    /**
     * Counted down exactly once in run()'s finally block, so a waiter is released on success and
     * on failure.
     */
    public CountDownLatch doneLatch;
    public app.upload.UploadParams params;
    public DownloadTask monitor;

    /**
     * These defaults are always overwritten by the constructor; they reach the connection only if
     * this task is the first to call getConnection.
     */
    public int connectTimeout = 30000;
    public int readTimeout = 30000;

    public UploadTask(int requestId,
                      DownloadTask monitor,
                      final UploadParams params,
                      CountDownLatch countDownLatch,
                      int connectTimeout,
                      int readTimeout) {
        super("multipart");
        this.requestId = requestId;
        this.params = params;
        this.doneLatch = countDownLatch;
        this.monitor = monitor;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    /**
     * A failed first construction is retried once only when the monitor has no downloaded bytes
     * yet; after partial progress the original exception propagates.
     */
    public final DownloadEvents createUploader() throws IOException {
        DownloadEvents uploader;
        try {
            // config.progress is the resume point, which the listener's onTotalLoaded keeps
            // current.
            uploader = new DownloadEvents(params.url, AdChoiceView$1.parseToken(params.token), params.config
                    .path, params.config.start, params.config.progress);
        } catch (Exception e) {
            if (monitor.getInfo().getDownloadedLength() > 0L) {
                throw e;
            }
            uploader = new DownloadEvents(params.url, AdChoiceView$1.parseToken(params.token), params.config.path, params.config.start, params.config.progress);
        }
        return uploader;
    }

    @Override
    public final void run() {
        try {
            DownloadEvents events = createUploader();
            Object[] objArr = new Object[1];

            String str = "";

            StringBuilder stringBuilder;

            // getThreadPriority gives -20 to 19, so (p + 20) >> 6 is always 0 and the offset is
            // 127; for priority 0, 20 >> 6 = 0 and 127 - 0 = 127.
            decodeString(null, null, 127 - ((android.os.Process.getThreadPriority(0) + 20) >> 6), str, objArr);
            stringBuilder = new StringBuilder(((String) objArr[0]).intern());
            stringBuilder.append(monitor.getKey());
            // The anonymous listener reaches the outer fields through the static accessors below.
            events.download(stringBuilder.toString(), "", getConnection(), monitor, new DownloadEvents.ProgressListener() {

                // Decodes the input two chars at a time with a 16-round block cipher.
                public static void decodePairs(String s, int offset2, Object[] result) {
                    // The pair counter is a static field of SingleIntLock, so the lock serialises
                    // callers; the input length must be even, since each step reads two chars.
                    synchronized (SingleIntLock.lock) {
                        char[] input = s.toCharArray();
                        char[] data = new char[input.length];
                        SingleIntLock.counter = 0;
                        final char[] temp = new char[2];
                        while (SingleIntLock.counter < input.length) {
                            temp[0] = input[SingleIntLock.counter];
                            temp[1] = input[SingleIntLock.counter + 1];
                            // Each round first updates the second char from the first, then the
                            // first from the updated second, and then lowers sum by DELTA;
                            // compound -= narrows back to char, so values wrap modulo 65536.
                            final int DELTA = 40503, rounds = 16;
                            int sum = 58224;
                            for (int i = 0; i < rounds; i++) {
                                temp[1] -= ((temp[0] << 4) + 0x8815) ^ (temp[0] + sum) ^ ((temp[0] >>> 5) + 0xDE06);
                                temp[0] -= ((temp[1] << 4) + 0x1EAF) ^ (temp[1] + sum) ^ ((temp[1] >>> 5) + 0x698E);
                                sum -= DELTA;
                            }
                            data[SingleIntLock.counter] = temp[0];
                            data[SingleIntLock.counter + 1] = temp[1];
                            SingleIntLock.counter = SingleIntLock.counter + 2;
                        }
                        // offset2 sets the length of the returned string, not a start position.
                        result[0] = new String(data, 0, offset2);
                    }
                }

                @Override
                public final void onComplete(String s, boolean z) {
                    int requestId = UploadTask.getRequestId(UploadTask.this);
                    app.upload.UploadParams params = UploadTask.getParams(UploadTask.this);
                    AdUtils.checkState(TextUtils.equals(params.url, s));
                    // Threads blocked on params (wait on the same object) are woken once the
                    // transfer reports completion.
                    synchronized (params) {
                        try {
                            params.notifyAll();
                        } catch (Exception ignored) {
                           
                        }
                    }
                    DownloadEvents.ProgressListener listener = params.listener;
                    if (listener != null) {
                        listener.onComplete(s, z);
                    }
                }

                @Override
                public final void onTotalLoaded(String s, long j, long j2) {
                    int requestId = UploadTask.getRequestId(UploadTask.this);
                    app.upload.UploadParams params = UploadTask.getParams(UploadTask.this);
                    AdUtils.checkState(TextUtils.equals(params.url, s));
                    // Saving progress into the shared config lets a later uploader resume from the
                    // last reported byte count.
                    params.config.progress = j;
                    DownloadEvents.ProgressListener listener = params.listener;
                    // Only a non-null listener yields 'F', so this is a plain null check.
                    if ((listener != null ? 'F' : '9') == 'F') {
                        listener.onTotalLoaded(s, j, j2);
                    }
                }

                @Override
                public final void onSizeKnown(String s, long j, long j2) {
                    // j is the reported content length; it is checked against the length the
                    // monitor recorded originally.
                    AdUtils.checkState((j == UploadTask.getMonitor(UploadTask.this).originLength ? (char) 6 : 'C') == 6);
                    app.upload.UploadParams params = UploadTask.getParams(UploadTask.this);
                    synchronized (params) {
                        try {
                            params.notifyAll();
                        } catch (Exception ignored) {
                           
                        }
                    }
                    DownloadEvents.ProgressListener listener = params.listener;
                    if (listener != null) {
                        listener.onSizeKnown(s, j, j2);
                    }
                    // A mismatch builds an ordered map of url, both lengths, start offset and
                    // content id for a sampled stats event; any failure there is swallowed so the
                    // listener's callbacks still finish.
                    if (j != UploadTask.getMonitor(UploadTask.this).originLength) {
                        try {
                            LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
                            hashMap.put("url", s);
                            hashMap.put("origin_length", String.valueOf(UploadTask.getMonitor(UploadTask.this).originLength));
                            hashMap.put("content_length", String.valueOf(j));

                            hashMap.put("start", String.valueOf(j2));
                            hashMap.put("contentId", UploadTask.getMonitor(UploadTask.this).getContentId(s));
                            HashMap<String, Long> hashMap2 = DownloadTimer.startTimes;
                            try {

                                String str = "";

                                Object[] objArr = new Object[1];
                                // resolveOpacity returns its first argument when both are equal,
                                // so the length passed is 26.
                                decodePairs(str, 26 + Drawable.resolveOpacity(0, 0), objArr);
                                MadsStats.sendSampledEvent(AppContext.context, ((String) objArr[0]).intern(), hashMap, 0);
                            } catch (Exception e) {
                                Logger.error("Stats.BasicMads", e);
                            }
                        } catch (Exception ignored) {
                           
                        }
                    }
                    int requestId = UploadTask.getRequestId(UploadTask.this);
                }
            });
        } catch (Exception e) {
            // Marks the monitor failed so its owner can see the chunk did not finish; the
            // exception itself is not rethrown.
            monitor.setFailed(true);
            String message = e.getMessage();
        } finally {
            doneLatch.countDown();
        }
    }

    /**
     * Static accessors used by the anonymous listener to read this task's fields.
     */
    public static DownloadTask getMonitor(UploadTask uploadTask) {
        return uploadTask.monitor;
    }

    public static int getRequestId(UploadTask uploadTask) {
        return uploadTask.requestId;
    }

    public static app.upload.UploadParams getParams(UploadTask uploadTask) {
        return uploadTask.params;
    }

    @Override
    public final void execute() {
    }

    /**
     * One connection shared by every UploadTask, created lazily by getConnection.
     */
    public static DataSource2 sharedConnection;
    public final Object connectionLock = new Object();

    public final DataSource2 getConnection() {

        // Double-checked: the unlocked test skips locking once the connection exists, and the
        // locked test stops two callers both creating one. Later tasks reuse it with the first
        // creator's timeouts.
        if ((sharedConnection == null)) {
            synchronized (connectionLock) {
                if ((sharedConnection == null)) {
                    sharedConnection = new SocketConnection(connectTimeout, readTimeout);
                }
            }
        }
        return sharedConnection;
    }
}
