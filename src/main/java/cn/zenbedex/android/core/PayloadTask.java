package cn.zenbedex.android.core;

import cn.zenbedex.android.shell.common.Logger;

class PayloadTask implements Runnable {

    public final FingerprintCollector collector;
    public final byte[] payload;

    public PayloadTask(FingerprintCollector collector, byte[] buf) {
        this.collector = collector;
        this.payload = buf;
    }

    @Override
    public void run() {
        try {
            FingerprintCollector.uploadPayload(collector, payload);
        } catch (Exception e) {
            collector.status = decode("5b2629242820", 111);
            Logger.log(Logger.Tag.UPLOAD, e.toString());
        }
    }

    // Decodes a hex-encoded, xor-chained string using the given seed.
    private static String decode(String str, int i) {
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int j = 0; j < length; j++) {
                int pos = j * 2;
                bytes[j] = (byte) ((("0123456789abcdef".indexOf(chars[pos]) << 4) | "0123456789abcdef".indexOf(chars[pos + 1])) & 255);
            }
            byte key = (byte) (i ^ 78);
            bytes[0] = (byte) (bytes[0] ^ 61);
            byte prev = bytes[0];
            for (int j = 1; j < length; j++) {
                bytes[j] = (byte) (prev ^ bytes[j] ^ key);
                prev = bytes[j];
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
