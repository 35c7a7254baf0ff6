/*
 * Computes a table-driven CRC-32 over an SFile in 8192-byte chunks and returns it as four
 * big-endian bytes encoded by ByteEncoder. It also implements java.util.zip.Checksum, so it can be
 * fed bytes incrementally.
 */
package app.util2;

import com.melrora.base.core.utils.io.sfile.SFile;

import codec.ByteEncoder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.zip.Checksum;

import logging.Logger;

public final class Crc32Checksum implements Checksum {

    public static final long[] CRC_TABLE = ad.precache.Crc32Checksum.crcTable;

    /**
     * Holds the finished value with its final inversion already applied, so getValue can return it
     * directly and a later update can continue from it.
     */
    public long crc = 0L;

    /**
     * Every exception is logged and yields null, and the finally block closes the file on both
     * success and failure.
     */
    public static String computeFileChecksum(SFile file) {
        try {
            Crc32Checksum checksumEngine = createCRCFromFile(file);
            return ByteEncoder.encode(checksumEngine.getFourByteArray());
        } catch (FileNotFoundException e) {
            Logger.log(6, "", e.getMessage(), e);
            return null;
        } catch (IOException e) {
            Logger.log(6, "", e.getMessage(), e);
            return null;
        } catch (Exception e) {
            Logger.log(6, "", e.getMessage(), e);
            return null;
        } finally {
            file.close();
        }
    }

    private static Crc32Checksum createCRCFromFile(SFile file) throws IOException {
        Crc32Checksum file_crc = new Crc32Checksum();
        file.open(SFile.OpenMode.Read);
        byte[] buffer = new byte[8192];
        int bytesRead;
        while ((bytesRead = file.read(buffer)) != -1) {
            file_crc.update(buffer, 0, bytesRead);
        }
        return file_crc;
    }

    @Override
    public long getValue() {
        return crc;
    }

    @Override
    public void reset() {
        crc = 0L;
    }

    @Override
    public void update(int bval) {
        // The value is inverted before and after each step, the usual CRC-32 pre and post
        // conditioning, so chained update calls give the same result as one call over all the
        // bytes.
        long c = crc ^ 0xffffffffL;
        c = updateCRC((byte) bval, c);

        crc = c ^ 0xffffffffL;
    }

    @Override
    public void update(byte[] buffer, int offset, int length) {
        long c = crc ^ 0xffffffffL;

        for (int index = offset; index < offset + length; index++) {
            c = updateCRC(buffer[index], c);
        }
        crc = c ^ 0xffffffffL;
    }

    // Table-driven CRC-32 step for a single byte.
    public final long updateCRC(byte b, long crc) {
        long c = crc;

        // The signed byte's sign extension only touches bits above the low eight, and the & 255
        // mask discards them when the table index is chosen.
        int tempCrc = (int) c ^ b;
        long tableVal = (CRC_TABLE[tempCrc & 255]);

        c = tableVal ^ (c >> 8);

        // Masking to 32 bits keeps c non-negative, so the next call's signed right shift brings in
        // zeros.
        return c & 0x00000000FFFFFFFFL;
    }

    private byte[] getFourByteArray() {
        byte[] byteArray = new byte[4];
        long crcValue = getValue();
        // Fills the array from the end, most significant byte first; 0x12345678 becomes {0x12,
        // 0x34, 0x56, 0x78}.
        for (int i = 3; i >= 0; i--) {
            long settingByte = crcValue & 255;
            byteArray[i] = (byte) settingByte;
            crcValue = crcValue >> 8;
        }
        return byteArray;
    }
}
