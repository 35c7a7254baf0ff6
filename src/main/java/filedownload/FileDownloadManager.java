package filedownload;

import java.util.HashSet;
import java.util.Set;

/** The listeners of the module downloads (ModuleDownloader adds the session listeners to entries). */
public class FileDownloadManager {
    public final Set<Object> entries;

    public FileDownloadManager(int capacity) {
        this.entries = new HashSet<>(capacity);
    }
}
