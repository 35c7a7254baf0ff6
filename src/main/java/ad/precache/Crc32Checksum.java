/*
 * Computes the CRC-32 of an SFile's contents with a table-driven java.util.zip.Checksum.
 * computeChecksum opens the file and feeds it through update in 8 KiB reads. It then packs the
 * 32-bit result into four big-endian bytes for ByteEncoder. The running value is stored
 * unconditioned, so each update XORs it with 0xFFFFFFFF on entry and on exit.
 */
package ad.precache;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.zip.Checksum;

import codec.ByteEncoder;
import logging.Logger;
import com.melrora.base.core.utils.io.sfile.SFile;

public final class Crc32Checksum implements Checksum{
    public static final long[] crcTable = new long[256];

    static {
        // Each entry is byte value n shifted right eight times, XORing in 0xEDB88320 whenever the
        // dropped bit is 1.
        for (int n = 0; n < 256; n++) {
            long c = n;
            for (int k = 0; k < 8; k++) {
                c = (c & 1) != 0 ? 0xEDB88320L ^ (c >>> 1) : c >>> 1;
            }
            crcTable[n] = c;
        }
    }

    /* The current CRC value. */
    public long crcValue = 0;

    public static String computeChecksum(SFile f){
        // Stays null when opening or reading throws; the exception is logged and close still runs
        // in finally.
        String md5 = null;
        try {
            Crc32Checksum crc = new Crc32Checksum();
            f.open(SFile.OpenMode.Read);
            byte[] buffer = new byte[8 * 1024];
            int read = 0;
            while((read = f.read(buffer)) != -1) {
                crc.update(buffer, 0, read);
            }
            long crclong = crc.getValue();
            byte bytecrc[] = new byte[4];
            // The low byte is written last, so a CRC of 0x12345678 becomes bytes 12 34 56 78.
            for (int i = 3; i >= 0; i--) {
                bytecrc[i] = (byte)(crclong & 0xFF);
                crclong >>= 8;
            }
            md5 = ByteEncoder.encode(bytecrc);
        } catch (FileNotFoundException e) {
            Logger.error("", e.getMessage(), e);
        } catch (IOException e) {
            Logger.error("", e.getMessage(), e);
        } catch (Exception e) {
            Logger.error("", e.getMessage(), e);
        }  finally {
            f.close();
        }

        return md5;
    }

    public final void update(int b) {
        long crc = crcValue ^ 0xFFFFFFFFL;
        byte bt = (byte) (b & 0xFF);
        crc = ((crc >> 8) ^ crcTable[(int) (0xFF & (crc ^ bt))]) & 0xFFFFFFFFL;
        crcValue = crc ^ 0xFFFFFFFFL;
    }

    public final void update(final byte[] b, final int offset, final int len) {
        // With no bytes, the value is XORed to 0xFFFFFFFF and straight back, so an empty input
        // gives 0.
        long crc = crcValue ^ 0xFFFFFFFFL;
        for (int i = offset; i < offset + len; i++) {
            final byte bt = b[i];
            // Masking with 0xFF discards a negative byte's sign extension, and the outer mask
            // keeps crc within 32 bits so the right shift brings in zeros.
            crc = ((crc >> 8) ^ crcTable[(int)(0xFF & (crc ^ bt))]) & 0xFFFFFFFFL;
        }
        crcValue = crc ^ 0xFFFFFFFFL;
    }

    public final long getValue() {
        return (crcValue);
    }

    public final void reset() {
        crcValue = 0;
    }
}
