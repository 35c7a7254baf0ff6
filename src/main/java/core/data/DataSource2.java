/*
 * Declares two abstract helper types nested in the interface. HttpResponse gives a status, a
 * length, headers and a body stream. Trace collects a start and end time plus key-value tags
 * before finish is called.
 */
package core.data;

import android.util.Pair;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface DataSource2 {
    abstract class HttpResponse {
        public abstract int getStatusCode();
        public abstract long getContentLength();
        public abstract String getHeader(String name);
        public Map<String, String> headers;
        public abstract InputStream openStream() throws IOException;
    }

    abstract class Trace {
        /**
         * -1 means the time has not yet been set through setTimes.
         */
        public long startTime = -1;
        public long endTime = -1;
        public List<Pair<String, String>> pairs = new ArrayList<>();

        public abstract void finish();

        public final void setTimes(long start, long end) {
            startTime = start;
            endTime = end;
        }

        public final void addTag(String key, String value) {
            pairs.add(new Pair<>(key, value));
        }
    }
}
