package cn.zenbedex.android.bugly.filestore;

import cn.zenbedex.android.bugly.codec.IoUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

public class LogMatcher {

    private static final String UNUSED_TEXT = decodeText("4e2f681f277f53436f7f085356540e4b515953414b100d4c16", 108);

    private static final String UNUSED_LABEL = decodeText("0f0203091e071203075e", 61);

    private static final String UNUSED_TAG = decodeText("0e5e61210948525a504248", 111);

    private static final String UNUSED_NAME = decodeText("072c303066742032252f382134252178", 27);

    /**
     * 十六进制串解码为字符串（UTF-8）。
     */
    private static String decodeText(String hex, int seed) {
        try {
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                int i2 = i * 2;
                data[i] = (byte) ((((char) "0123456789abcdef".indexOf(chars[i2])) << '\u0004') | ((char) "0123456789abcdef".indexOf(chars[i2 + 1])));
            }
            byte key = (byte) (seed ^ 60);
            data[0] = (byte) (data[0] ^ 0x6d);
            for (int j = 1; j < len; j++) {
                data[j] = (byte) (key ^ data[j] ^ data[j - 1]);
            }
            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean matchesLog(File file) {
        if (scanFile(file, decodeText("0f585953445d48595d04", 103), decodeText("4e61265169311d0d2131461d181a40051f171d0f055e430258", 34))) {
            return true;
        }
        return scanFile(file, decodeText("070d111147550113040e190015040059", 58), decodeText("0e57682800415b53594b41", 102));
    }

    /**
     * 逐行扫描文件：用关键字定位起始行，然后从该行起用正则匹配；
     * 匹配到或检查超过 30 行后停止。
     */
    private static boolean scanFile(File file, String keyword, String regex) {
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        boolean keywordSeen = false;
        boolean matched = false;
        try {
            fis = new FileInputStream(file);
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);
            int readLines = 0;
            while (true) {
                String line = br.readLine();
                if (line == null) break;
                if (!keywordSeen && line.contains(keyword)) {
                    keywordSeen = true;
                }
                if (keywordSeen) {
                    boolean isMatch;
                    try {
                        Pattern pattern = Pattern.compile(regex);
                        isMatch = pattern.matcher(line).find();
                    } catch (Throwable t) {
                        isMatch = false;
                    }
                    if (isMatch) {
                        matched = true;
                        break;
                    }
                    readLines++;
                    if (readLines > 30) {
                        break;
                    }
                }
            }
        } catch (Throwable t) {
        } finally {
            IoUtils.closeQuietly(fis);
            IoUtils.closeQuietly(isr);
            IoUtils.closeQuietly(br);
        }
        return matched;
    }
}
