/*
 * Computes message digests over an SFile's contents and lazily creates one shared MD5
 * MessageDigest. digestStream feeds the file through any given digest and returns the final hash,
 * or null when opening or reading fails.
 */
package app.hash;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import logging.Logger;

import com.melrora.base.core.utils.io.sfile.SFile;

public final class HashUtils {

    public static MessageDigest md5Digest;

    /**
     * Reads 8 KB chunks until read returns -1, and updates the digest with only the bytes actually
     * read. digest() also resets the digest for reuse. The file is closed in finally on both
     * success and failure.
     */
    public static byte[] digestStream(MessageDigest digest, SFile cacheFile) {
        long scanDuration = System.currentTimeMillis();
        try {
            cacheFile.open(SFile.OpenMode.Read);
            byte[] buffer = new byte[8 * 1024];
            int len;
            while ((len = cacheFile.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return digest.digest();
        } catch (FileNotFoundException e) {
            Logger.error("HashUtils", e.getMessage(), e);
        } catch (IOException e) {
            Logger.error("HashUtils", e.getMessage(), e);
        } finally {
            cacheFile.close();
            scanDuration = System.currentTimeMillis() - scanDuration;
        }
        return null;
    }

    /**
     * Creation runs under the class lock, so concurrent first calls build at most one instance. If
     * MD5 is unavailable this returns null, and the next call tries again.
     */
    public static MessageDigest getMd5Digest() {
        synchronized (HashUtils.class) {
            if (md5Digest == null) {
                try {
                    md5Digest = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException e) {
                    Logger.error("HashUtils", e.getMessage(), e);
                }
            }
            return md5Digest;
        }
    }
}
