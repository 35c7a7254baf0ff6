/*
 * Small string helpers for the probe code: formatting a packed IPv4 int and a prefix length as
 * four-part strings, splitting on a literal separator, blank checks, reversal, and a full match
 * against a fixed precompiled pattern. Separators and the pattern text come from the private
 * decode helper, which turns hex text into a string using this class's own key constants. The only
 * shared state is the static PATTERN, built once when the class loads.
 */
package cn.zenbedex.android.core.probe;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Compiled once at class load from decoded text; matchesPattern relies on it.
     */
    private static final Pattern PATTERN = Pattern.compile(decode("09107c61080d7b7e0e47280f0d7b7f0f675e7e410d7b7a0a04055e3d055e2b671214607c61080d7b7e0e47280f0d7b7f0f675e7e410d7b7a0a04055e3d055e2b66342e283f", 59));
    /**
     * int to ip
     */
    public static String intToIp(int paramInt) {
        // Takes the lowest byte first and joins the four parts with decoded separators; for
        // example 0x0100A8C0 gives 192, 168, 0, 1 in that order. & 0xFF keeps each part within 0
        // to 255 even though >> is an arithmetic shift.
        return (paramInt & 0xFF) + decode("79", 11)
                + (paramInt >> 8 & 0xFF) + decode("79", 33)
                + (paramInt >> 16 & 0xFF) + decode("79", 73)
                + (paramInt >> 24 & 0xFF);
    }

    /**
     * 按照字符{@code sign}分割字符串，
     */
    public static List split(String str, String sign) {
        // Returns a new list: a null or empty str gives an empty list, and a null or empty sign
        // gives a one-element list holding str.
        final List r = new ArrayList();
        if (str == null || str.length() == 0) return r;
        if (sign == null || sign.length() == 0) {
            r.add(str);
            return r;
        }
        // A string equal to the separator has only empty pieces, so nothing is added.
        if (str.equals(sign)) return r;
        String subStr = str;
        while (true) {
            // Matching is literal via indexOf, not a regular expression.
            int matchIndex = subStr.indexOf(sign);

            if (matchIndex == -1) break;
            // A separator at the start is skipped without adding an empty piece, so runs of
            // separators produce no empty entries; for example "a,,b" split on "," yields [a, b].
            if (matchIndex == 0) {
                subStr = subStr.substring(sign.length() + matchIndex);
                continue;
            } else if (matchIndex < 1) {
                continue;
            }
            r.add(subStr.substring(0, matchIndex));
            subStr = subStr.substring(sign.length() + matchIndex);
        }
        // The remainder after the last separator is kept only if it is not blank, so a trailing
        // separator or whitespace-only tail adds nothing.
        if (!isBlank(subStr)) {
            r.add(subStr);
        }
        return r;
    }

    /**
     * 字符串是否空：null，""，空白
     *
     * @param str .
     * @return true
     */
    public static boolean isBlank(String str) {
        // Trims before comparing, so whitespace-only strings count as blank.
        return str == null || "".equals(str.trim()) || str.length() == 0;
    }

    /**
     * 全空
     *
     * @param strs .
     * @return true
     */
    public static boolean isAllBlank(String... strs) {
        // A null array counts as all blank. Unlike isBlank, entries are not trimmed, so a
        // whitespace-only entry makes the result false.
        if (strs == null) return true;

        for (String str : strs) {
            if (!(str == null || "".equals(str) || str.length() == 0)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 网络掩码字符串形式
     *
     * @param maskBit .
     */
    public static String toMaskString(int maskBit) {
        // maskBit is the prefix length; for example 24 gives 0xffffff00, so the parts are 255,
        // 255, 255, 0, emitted most significant byte first.
        int masks = 0xffffffff << (32 - maskBit);
        int part1 = (masks >> 24) & 0xff;
        int part2 = (masks >> 16) & 0xff;
        int part3 = (masks >> 8) & 0xff;
        int part4 = masks & 0xff;
        return part1 + decode("79", 52)
                + part2 + decode("79", 100)
                + part3 + decode("79", 105)
                + part4;
    }

    /**
     * 字符串反转
     *
     * @param text .
     * @return .
     */
    public static String reverse(String text) {
        // Null and empty text are returned unchanged.
        return TextUtils.isEmpty(text) ? text : new StringBuilder(text).reverse().toString();
    }

    /**
     * Same chained hex scheme with first-byte constant 0x57 and key param ^ 0x5d. The separators
     * and PATTERN above are written for these values, so changing them changes every decoded
     * string in this class.
     */
    private static String decode(String data, int param) {
        try {
            char[] array = data.toCharArray();
            byte[] combine = new byte[array.length / 2];
            for (int i = 0; i < combine.length; i++) {
                byte byte0 = (byte) "0123456789abcdef".indexOf(array[i * 2]);
                byte0 = (byte) (byte0 << 4);
                byte0 = (byte) (byte0 | (byte) "0123456789abcdef".indexOf(array[i * 2 + 1]));
                combine[i] = byte0;
            }
            byte key = (byte) (param ^ 0x5d);
            combine[0] = (byte) (combine[0] ^ 0x57);
            byte temp = combine[0];
            for (int i = 1; i < combine.length; i++) {
                byte b = combine[i];
                combine[i] = (byte) (temp ^ b ^ key);
                // 链式解码：下一字节使用本字节解码后的值
                temp = combine[i];
            }
            return new String(combine, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 判断是否匹配 {@link #PATTERN}
     *
     * @param text .
     * @return true
     */
    public static boolean matchesPattern(String text) {
        // matches() requires the whole text to fit the pattern, not just a substring; a null text
        // makes matcher throw.
        return PATTERN.matcher(text).matches();
    }
}
