/*
 * Builds a map from the lines of one file. The constructor's key strings become the list that
 * FileUtils.readMatchingLines matches against. The file path and a second argument are decoded
 * from stored hex on every call, and invoke just delegates to getMap, so each call reads the file
 * again.
 */
package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.core.probe.FileUtils;
import cn.zenbedex.android.shell.inter.InvokeHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

class ConfigMapHandler implements InvokeHandler {
    public final String[] values;

    public ConfigMapHandler(String[] values) {
        this.values = values;
    }

    @Override
    public Object invoke() {
        return getMap();
    }

    public Map getMap() {
        ArrayList<String> keys = new ArrayList<String>();
        // A fresh list is built from values on each call, so a change to that public array shows
        // up on the next call.
        Collections.addAll(keys, values);
        return FileUtils.readMatchingLines(decode("3c5c011e0f4f4f10061f040b0a", 66), keys, decode("29", 122));
    }

    // Turns a hex-encoded, XOR-chained string back into text; returns "" on failure.
    private static String decode(String encodedText, int key) {
        String str = "";
        try {
            int len = encodedText.length() / 2;
            char[] chars = encodedText.toCharArray();
            byte[] ib = new byte[len];
            for (int i = 0; i < len; i++) {
                ib[i] = (byte) (("0123456789abcdef".indexOf(chars[i * 2]) << 4) | "0123456789abcdef"
                        .indexOf(chars[i * 2 + 1]));
            }
            // The key counts only through k = key ^ 65, so key 66 gives k = 3. The first byte is
            // unmasked with 19, and each later byte is XORed with the decoded byte before it and
            // with k, so bytes must be decoded in order.
            byte k = (byte) (key ^ 65);
            ib[0] = (byte) (ib[0] ^ 19);
            byte first = ib[0];
            for (int i = 1; i < len; i++) {
                ib[i] = (byte) ((first ^ ib[i]) ^ k);
                first = ib[i];
            }
            str = new String(ib, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
