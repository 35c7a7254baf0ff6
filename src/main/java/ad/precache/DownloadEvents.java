package ad.precache;

/** Progress events of a media download. */
public class DownloadEvents {

    /** Told the sizes once known, the bytes loaded so far, and the end of the download of the given key. */
    public interface ProgressListener {
        void onSizeKnown(String key, long totalSize, long contentLength);

        void onTotalLoaded(String key, long loaded, long totalSize);

        void onComplete(String key, boolean success);
    }
}
