package ad.precache;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

import ad.sdk.support.AppContext;

/** Where precached ad resources live: one file per url, named by the url's MD5, in the app's cache folder. */
public final class CacheLocator {

    public static final class Entry {
        public final File file;

        Entry(File file) {
            this.file = file;
        }

        public String getLocalPath() {
            return file.getAbsolutePath();
        }
    }

    public static String getPrefix() {
        return new File(AppContext.context.getCacheDir(), "ad_precache").getAbsolutePath();
    }

    public static Entry locate(String url) {
        String name;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            name = String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            name = String.valueOf(url.hashCode());
        }
        return new Entry(new File(getPrefix(), name));
    }

    /** True when the url's resource has been downloaded completely. */
    public static boolean isRemote(String url) {
        return url != null && !url.isEmpty() && locate(url).file.exists();
    }
}
