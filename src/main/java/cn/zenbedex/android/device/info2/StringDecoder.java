package cn.zenbedex.android.device.info2;

public class StringDecoder {

    public static final String[] STRINGS = {
            decode("044f5c69754a4c466b61575657", 73),
            decode("042a390f0e3f39383933232f3f1305", 44),
            decode("045f4c65785a5609226645525a4a", 89),
            decode("0447547564565a4f436968", 65),
            decode("042437041f202c200e0a2e23041d3e292131", 34),
            decode("046576405d635951707c6f6a455c7f686070", 99),
            decode("041c0f24350f1d060307363204050418152e2402", 26),
            decode("046a795243796b7075714c577d7f7b7d737554476460", 108),
            decode("047d6e45546e7c6762665b406a686c6a6462", 123),
            decode("041f0c3a27193f22080a0e08060021321115", 25),
            decode("04081b2e320d0b013b27031f", 14),
            decode("0463705b4a7062797c785e4c6874", 101),
            decode("0473604657787151527d73646c7770", 117),
            decode("0464775c4d6a68696c6b7b7d616f42406f6643416e6f", 98),
            decode("047c6f4b537e5158777e5b597677", 122),
            decode("041f0c2d3c0e02171b2b21140f1e0b0e0a2e2e0a1c071b1c", 25)
    };

    /**
     * Hex-decodes the input, then undoes a chained XOR keyed by the given value.
     */
    private static String decode(String hexString, int length) {
        try {
            int len = hexString.length() / 2;

            char[] chars = hexString.toCharArray();

            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos]) << 4 | "0123456789abcdef".indexOf(chars[pos + 1]));
            }

            byte b = (byte) (length ^ 4);

            bytes[0] ^= (byte) 99;
            byte c = bytes[0];

            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i] ^ c ^ b);
                c = bytes[i];
            }

            return new String(bytes, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
