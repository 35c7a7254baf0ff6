package ad.precache;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Map;

import core.data.DataSource2;
import core.data.SocketConnection;
import download.DownloadTask;

/** One ranged download: fetches a chunk of url from start + progress on into its file, and tells the progress events. */
public class DownloadEvents {

    /** Told the sizes once known, the bytes loaded so far, and the end of the download of the given key. */
    public interface ProgressListener {
        void onSizeKnown(String key, long totalSize, long contentLength);

        void onTotalLoaded(String key, long loaded, long totalSize);

        void onComplete(String key, boolean success);
    }

    public final String url;
    public final Map<String, String> headers;
    public final String path;
    public final long start;
    public final long progress;

    public DownloadEvents(String url, Map<String, String> headers, String path, long start, long progress) {
        this.url = url;
        this.headers = headers;
        this.path = path;
        this.start = start;
        this.progress = progress;
    }

    /** Downloads the chunk over the connection; the monitor's first known length is the one the chunks must match. Stops when the monitor fails. */
    public void download(String key, String tag, DataSource2 connection, DownloadTask monitor, ProgressListener listener) throws IOException {
        try {
            DataSource2.HttpResponse response = ((SocketConnection) connection).open(url, headers, start + progress);
            int status = response.getStatusCode();
            if (status / 100 != 2 || (start + progress > 0 && status != 206)) {
                throw new IOException("http " + status + " for " + key);
            }
            long loaded = progress;
            String range = response.getHeader("Content-Range");
            long length = response.getContentLength();
            long total = range != null && range.contains("/") ? Long.parseLong(range.substring(range.indexOf('/') + 1).trim())
                    : length < 0 ? -1 : start + loaded + length;
            if (monitor.originLength <= 0) {
                monitor.originLength = total;
            }
            listener.onSizeKnown(url, total, start);
            byte[] buffer = new byte[16384];
            try (InputStream in = response.openStream(); RandomAccessFile out = new RandomAccessFile(path, "rw")) {
                out.seek(start + loaded);
                int n;
                while (!monitor.failed && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    loaded += n;
                    listener.onTotalLoaded(url, loaded, total);
                }
            }
            listener.onComplete(url, !monitor.failed);
        } catch (IOException | RuntimeException e) {
            listener.onComplete(url, false);
            throw e;
        }
    }
}
