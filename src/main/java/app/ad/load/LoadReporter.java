/*
 * Callback for an ad download. It holds the config, start time, listener and report labels. When
 * the load finishes, it passes the result to the listener and reports the outcome and elapsed time
 * through StatsReporter. getKey returns the config's text, and each callback also updates the
 * static counter and seed through parity arithmetic.
 */
package app.ad.load;

import android.os.Process;
import android.view.ViewConfiguration;

import ad.precache.AdInfo;

import java.util.Objects;

import ad.tracking.StatsReporter;
import san.model.AdData;
import san.loader.AdLoader;

public final class LoadReporter
implements AdInfo {
    public static int counter;
    public static int seed;
    public final LoadConfig config;
    public final long startTime;
    public final LoadListener listener;
    public final String reportName;
    public final String reportLabel;

    /**
     * startTime must be a System.currentTimeMillis value, since onFinished subtracts it from the
     * current time.
     */
    public LoadReporter(LoadConfig loadConfig, long l, LoadListener loadListener, String string, String string2) {
        this.config = loadConfig;
        this.startTime = l;
        this.listener = loadListener;
        this.reportName = string;
        this.reportLabel = string2;
    }

    @Override
    public final String getKey() {
        int n = seed;
        counter = (n += 17) % 128;
        int n2 = n % 2 == 0 ? 'T' : '\'';
        // The key returned is exactly the config's text; the arithmetic around it only updates the
        // statics.
        String string = LoadConfig.getText(this.config);
        n = seed;
        counter = (n += 121) % 128;
        if (n % 2 != 0) {
            return string;
        }
        return string;
    }

    @Override
    public final void onPrepared(AdData actionHelper) {
        int n = seed;
        counter = (n += 53) % 128;
        if (n % 2 != 0) {
        }
        Process.getThreadPriority(0);
        // Objects.requireNonNull throws a NullPointerException when no AdData is passed.
        Objects.requireNonNull(actionHelper);
        n = counter;
        seed = (n += 87) % 128;
        if (n % 2 != 0) {
            return;
        }
        // even counter values end in a NullPointerException
        throw new NullPointerException();
    }

    @Override
    public final void onFinished(boolean bl, AdData actionHelper, int n, String string) {
        boolean bl2;
        int n2 = 0;
        int n3 = 0;
        // Success needs both the flag and non-null AdData; a true flag with null data takes the
        // failure path, which sends a new LoadError built from the message to the listener.
        if (bl && actionHelper != null) {
            n3 = seed;
            counter = (n3 += 119) % 128;
            int n4 = n3 % 2 != 0 ? (int)1 : 0;
            bl2 = true;
        } else {
            bl2 = false;
        }
        int n5 = ViewConfiguration.getEdgeSlop();
        // Elapsed load time: a start of 10000 and a finish at 12500 give 2500 ms for the report.
        long l = System.currentTimeMillis() - this.startTime;
        if (bl2) {
            n3 = counter;
            seed = (n3 += 121) % 128;
            if (n3 % 2 != 0) {
                n2 = 1;
            }
            if (n2 != 1) {
                ((AdLoader.ActionListener)this.listener).onLoaded(actionHelper.path);
                try {
                    // n2 is 0 here, so this always throws an ArithmeticException
                    n3 = 64 / n2;
                }
                catch (Throwable throwable) {
                    throw throwable;
                }
            } else {
                ((AdLoader.ActionListener)this.listener).onLoaded(actionHelper.path);
            }
        } else {
            ((AdLoader.ActionListener)this.listener).onFailed(new LoadError(string));
        }
        // The report carries both names, the config text, the "startload" stage, the elapsed time,
        // success as "true" or "false", and the "vast" label.
        StatsReporter.reportDownloadResult((String)this.reportName, (String)this.reportLabel, (String)LoadConfig.getText(this.config), (String)"startload", (long)l, (String)String.valueOf(bl2), (String)"vast");
    }

    static {
        seed = 1;
    }
}
