/*
 * Size helpers for storage: a range label for a byte count against ascending thresholds, compact
 * number formatting in powers of 1024, a buffered copy between two SFile objects, and a free-space
 * query.
 */
package ad.sdk.support;

import android.os.StatFs;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import logging.Logger;

import com.melrora.base.core.utils.io.sfile.SFile;

public final class StorageUtils {

    public static final long[] sizeThresholds = {};

    /**
     * The rank is the number of leading thresholds that are less than or equal to the size. For
     * example, thresholds {10, 20} and size 15 give rank 1 and the label ">=10, <20", size 5 gives
     * "<10", and size 25 gives ">=20".
     */
    public static String describeSizeRange(long sizeBytes) {
        int sizeRank = 0;

        while (sizeRank < sizeThresholds.length && sizeBytes >= sizeThresholds[sizeRank]) {
            sizeRank++;
        }
        StringBuilder desc = null;
        if (sizeRank < sizeThresholds.length) {
            if (sizeRank == 0) {
                desc = new StringBuilder("<");
                desc.append(formatSize(sizeThresholds[0]));
            } else {
                desc = new StringBuilder(">=");
                desc.append(formatSize(sizeThresholds[sizeRank - 1]));
                desc.append(", ");
                desc.append("<");
                desc.append(formatSize(sizeThresholds[sizeRank]));
            }
        } else {
            desc = new StringBuilder(">=");
            desc.append(formatSize(sizeThresholds[sizeThresholds.length - 1]));
        }
        return desc.toString();
    }


    /**
     * Divides by the largest of 1024, 1048576 or 1073741824 that is not above the size. The result
     * is formatted with at most one decimal and US symbols, so the separator is always a dot; for
     * example, 1536 becomes "1.5".
     */
    public static String formatSize(float size) {
        long divisor = 1;
        String unit = "";
        if (size >= 1024.0F) {
            unit = "";
            divisor = 1024L;
        }
        if (size >= 1.048576E06F) {
            unit = "";
            divisor = 1048576L;
        }
        if (size >= 1.0737418E09F) {
            unit = "";
            divisor = 1073741824L;
        }

        float result = size / divisor;
        DecimalFormat decimalFormat = new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US));
        String sizeStr = decimalFormat.format(result);

        return new StringBuilder()
                .append(sizeStr)
                .append(unit)
                .toString();
    }

    /**
     * Throws a RuntimeException when the source does not exist, then copies in 16 KB chunks until
     * read returns -1. Errors are logged and rethrown, and both files are closed in the finally
     * block.
     */
    public static void copyStream(SFile source, SFile target) throws IOException {
        if (!source.exists()) {
            throw new RuntimeException(new StringBuilder("source file[")
                    .append(source.getPath())
                    .append("] is not exists.")
                    .toString());
        }

        byte[] buffer = new byte[16384];
        int count;
        try {
            source.open(SFile.OpenMode.Read);
            target.open(SFile.OpenMode.Write);

            while ((count = source.read(buffer)) != -1) {
                target.write(buffer, 0, count);
            }
        } catch (Exception e) {
            Logger.logError("FileUtils", e);
            throw e;
        } finally {
            source.close();
            target.close();
        }

        source.close();
    }

    /**
     * The block size is multiplied as a long, so large volumes do not overflow int. Any failure,
     * such as an invalid path, returns 0.
     */
    public static long getAvailableBytes(String path) {
        long result = 0;
        try {
            StatFs stat = new StatFs(path);
            result = stat.getBlockSize() * (long) stat.getAvailableBlocks();
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }
}
