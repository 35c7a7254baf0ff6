package v8;

import java.io.File;

/** Where the app keeps its downloaded files (the DSP's APKs among them). */
public class StorageConfig {
    public final File dir;

    public StorageConfig(File dir) {
        this.dir = dir;
    }
}
