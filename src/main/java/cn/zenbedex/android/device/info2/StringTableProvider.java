package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.core.probe.FileUtils;
import cn.zenbedex.android.shell.inter.InvokeHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

class StringTableProvider implements InvokeHandler {
    public final String[] strings;

    public StringTableProvider(String[] strings) {
        this.strings = strings;
    }

    // Hex-decodes the input, then undoes a chained XOR keyed by the given value.
    private static String decode(String encoded, int key) {
        try {
            int segmentSize = encoded.length() >> 1;
            char[] charArray = encoded.toCharArray();
            byte[] decodedData = new byte[segmentSize];
            for (int index = 0; index < segmentSize; index += 1) {
                char highNibble = charArray[index << 1];
                char lowNibble = charArray[(index << 1) + 1];

                int highValue = "0123456789abcdef".indexOf(highNibble);
                int lowValue = "0123456789abcdef".indexOf(lowNibble);

                decodedData[index] = (byte) (highValue << 4 | lowValue);
            }

            byte xorKey = (byte) (key ^ 0x66);
            decodedData[0] ^= 0x44;

            byte previousValue = decodedData[0];
            for (int index = 1; index < segmentSize; index += 1) {
                decodedData[index] = (byte) (decodedData[index] ^ previousValue ^ xorKey);
                previousValue = decodedData[index];
            }
            return new String(decodedData, "UTF-8");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "";
    }

    public Map getTable() {
        ArrayList<String> stringList = new ArrayList<>();

        Collections.addAll(stringList, strings);

        return FileUtils.readMatchingLines(decode("6b742936276767382e372c2322", 77), stringList, decode("7e", 124));
    }

    @Override
    public Object invoke() {
        return getTable();
    }
}
