/*
 * Holds a LABEL constant built from an encoded literal at class load, plus closeQuietly, which
 * closes a resource while skipping null and ignoring I/O errors.
 */
package cn.zenbedex.android.bugly.codec;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {
    public static final String LABEL = decode("013c3b2a30",17);

    /**
     * Decodes hex pairs with a chained XOR using its own seed and key; any failure, including
     * empty input, returns "".
     */
    private static String decode(String str,int key){
        try{
            int size = str.length()/2;
            char[] chs = str.toCharArray();
            byte[] bytes = new byte[size];
            for (int i=0;i<size;i++){
                bytes[i] = (byte)(("0123456789abcdef".indexOf(chs[i*2]) << 4) | "0123456789abcdef".indexOf(chs[i*2 +1]));
            }
            byte head=110;
            key ^= 0x36;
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

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Only IOException is swallowed; runtime exceptions thrown by close still
                // propagate to the caller.
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
