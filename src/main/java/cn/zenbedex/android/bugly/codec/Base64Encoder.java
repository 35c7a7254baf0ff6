/*
 * Encodes byte arrays into a Base64-style text whose 64-symbol alphabet is built in the static
 * block, optionally splitting the output into 76-symbol lines. Each full 3-byte group becomes four
 * symbols, and a trailing 1 or 2 bytes become four symbols padded with '='. lineSeparator supplies
 * the bytes placed between lines. The private decode helper turns hex-coded literals into strings
 * at class load and when a separator is needed.
 */
package cn.zenbedex.android.bugly.codec;

public class Base64Encoder {

    /**
     * Reads str as lowercase hex pairs, then undoes a chained XOR: the first byte is XORed with a
     * fixed seed and each later byte with the previous result and the adjusted key, so the bytes
     * must be processed in order. An empty str fails at bytes[0] and, like any other exception,
     * yields "".
     */
    private static String decode(String str,int key){
        try{
            int size = str.length()/2;
            char[] chs = str.toCharArray();
            byte[] bytes = new byte[size];
            for (int i=0;i<size;i++){
                bytes[i] = (byte)(("0123456789abcdef".indexOf(chs[i*2]) << 4) | "0123456789abcdef".indexOf(chs[i*2 +1]));
            }
            byte head=76;
            key ^= 3;
            bytes[0] ^= head;
            head=bytes[0];
            for (int i=1;i<size;i++){
                bytes[i] = (byte) (head ^ bytes[i] ^ key);
                head = bytes[i];
            }
            return new String(bytes, "UTF-8");
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    private static final String KEY_TEXT = decode("3913005907",17);
    private static byte[] DECODE_TABLE = new byte[256];
    private static byte[] ENCODE_TABLE = new byte[64];

    static {
        // Entries start at -1, marking characters outside the alphabet, before the ranges below
        // overwrite their slots.
        for (int i = 0; i < 255; i++)
            DECODE_TABLE[i] = -1;
        // 0 - 25:a-z, with p and q swapped
        for (int i = 'a'; i <= 'z'; i++)
            DECODE_TABLE[i] = (byte)(i - 'a');
        // These values mirror ENCODE_TABLE[15] and [16], so the two tables stay inverses of each
        // other.
        DECODE_TABLE['p'] = 16;
        DECODE_TABLE['q'] = 15;
        // 26 - 51:A-Z, with I and J swapped
        for (int i = 'A'; i <= 'Z'; i++)
            DECODE_TABLE[i] = (byte)(26 + i - 'A');
        DECODE_TABLE['I'] = 35;
        DECODE_TABLE['J'] = 34;
        // 52 - 61:0-9
        for (int i = '0'; i <= '9'; i++)
            DECODE_TABLE['0' + i - '0'] = (byte)(52 + i - '0');
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;
        // encode table: lower case first, then upper case, then digits
        int index = 0;
        // Lowercase first plus the swapped pairs make this alphabet differ from standard Base64,
        // so standard decoders will not read the output back correctly.
        for (int i = 'a'; i <= 'z'; i++)
            ENCODE_TABLE[index++] = (byte)i;
        ENCODE_TABLE[15] = 'q';
        ENCODE_TABLE[16] = 'p';
        for (int i = 'A'; i <= 'Z'; i++)
            ENCODE_TABLE[index++] = (byte)i;
        ENCODE_TABLE[34] = 'J';
        ENCODE_TABLE[35] = 'I';
        for (int i = '0'; i <= '9'; i++)
            ENCODE_TABLE[index++] = (byte)i;
        ENCODE_TABLE[index++] = '+';
        ENCODE_TABLE[index++] = '/';
    }

    private static byte[] lineSeparator() {
        try {
            // The separator bytes come from two encoded literals: the text and the charset name.
            // Any failure returns null.
            return decode("46", 18).getBytes(decode("395c4f1648", 94));
        } catch (Throwable e) {
            return null;
        }
    }


    public static byte[] encode(byte[] data) {
        return encode(data, false);
    }

    /**
     * Encode a byte array into base64 format.
     *
     * @param data
     *            raw binary data
     * @param lineFeed
     *            whether line feed is needed
     * @return encoded byte array
     */
    public static byte[] encode(byte[] data, boolean lineFeed) {
        // Four symbols per started 3-byte group; for 5 bytes, bits=40, n=1, reminder=16, so
        // encodeSize=8.
        int bits = data.length * 8;
        int reminder = bits % 24;
        int n = bits / 24;
        int encodeSize = (reminder != 0) ? (n + 1) * 4 : (n * 4);
        int linesCount = 0;
        if (lineFeed) {
            int separatorSize = lineSeparator().length;
            // One separator is counted per started 76-symbol line, measured before separators are
            // added; 16 symbols give 1, and 152 give 2.
            int linesCountDouble = (int) Math.ceil(encodeSize / 76.0f);
            linesCount = (lineSeparator().length == 0) ? 0 : linesCountDouble;
            encodeSize += separatorSize * linesCount;
        }
        /* encoded byte array */
        byte[] encoded = new byte[encodeSize];
        /* encoded byte array index */
        int index = 0;
        /* the numbers of lines */
        int line = 0;
        /* next line feed position */
        int threshold = 76;
        for (int i = 0; i < n; i++) {
            byte b1 = data[3 * i];
            byte b2 = data[3 * i + 1];
            byte b3 = data[3 * i + 2];
            byte b2low4 = (byte)(b2 & 0xf);
            byte b1low2 = (byte)(b1 & 3);
            // Java sign-extends a negative byte before shifting, and the XOR clears the copied
            // bits. For b1=0xFF, b1>>2 is -1, and after ^0xc0 and the byte cast v1 is 63. The 0xf0
            // and 0xfc masks likewise keep v2 in 0..15 and v3 in 0..3.
            byte v1 = (byte) ((b1 &  0x80)> 0 ? (b1 >> 2) ^ 0xc0 : (b1 >> 2));
            byte v2 = (byte) ((b2 &  0x80)> 0 ? (b2 >> 4) ^ 0xf0 : (b2 >> 4));
            byte v3 = (byte) ((b3 &  0x80)> 0 ? (b3 >> 6) ^ 0xfc : (b3 >> 6));
            encoded[index++] = ENCODE_TABLE[v1];
            // This symbol joins b1's low two bits with b2's high four. The next joins b2's low
            // four bits with b3's high two, and the last is b3's low six bits.
            encoded[index++] = ENCODE_TABLE[b1low2 << 4 | v2];
            encoded[index++] = ENCODE_TABLE[b2low4 << 2 | v3];
            encoded[index++] = ENCODE_TABLE[b3 & 0x3f];
            if (lineFeed) {
                // Separators are counted into index, so after line k the threshold becomes
                // 76*(k+1)+k*s for an s-byte separator; the second break is at 152+s.
                if (index == threshold) {
                    System.arraycopy(lineSeparator(), 0, encoded, index, lineSeparator().length);
                    line++;
                    threshold = 76 * (line + 1) + line * lineSeparator().length;
                    index += lineSeparator().length;
                }
            }
        }
        n *= 3;
        // One leftover byte gives two symbols plus two '='; two leftover bytes give three symbols
        // plus one '='.
        if (reminder == 8) {
            byte b1 = data[n];
            byte b1low2 = (byte)(b1 & 3);
            byte v1 = (byte)((b1 &  0x80)> 0 ? (b1 >> 2) ^0xc0 : (b1 >> 2));
            encoded[index] = ENCODE_TABLE[v1];
            encoded[index + 1] = ENCODE_TABLE[b1low2 << 4];
            encoded[index + 2] = (byte)'=';
            encoded[index + 3] = (byte)'=';
        } else if (reminder == 16) {
            byte b1 = data[n];
            byte b2 = data[n + 1];
            byte b2low4 = (byte)(b2 & 0xf);
            byte b1low2 = (byte)(b1 & 3);
            byte v1 = (byte)((b1 &  0x80)> 0 ? (b1 >> 2) ^0xc0 : (b1 >> 2));
            byte v2 = (byte)((b2 &  0x80)> 0 ? (b2 >> 4) ^0xf0 : (b2 >> 4));
            encoded[index] = ENCODE_TABLE[v1];
            encoded[index + 1] = ENCODE_TABLE[v2 | b1low2 << 4];
            encoded[index + 2] = ENCODE_TABLE[b2low4 << 2];
            encoded[index + 3] = (byte)'=';
        }
        if (lineFeed) {
            // A final separator goes at the array's end only when the loop inserted fewer than
            // linesCount. For 10 bytes, 16 symbols give linesCount 1 with line still 0, so the
            // separator is appended; 57 bytes fill exactly 76 symbols, and the loop has already
            // placed it.
            if (line < linesCount) {
                System.arraycopy(lineSeparator(), 0, encoded, encodeSize
                        - lineSeparator().length, lineSeparator().length);
            }
        }
        return encoded;
    }

}
