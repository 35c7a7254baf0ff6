package cn.zenbedex.android.core;

import cn.zenbedex.android.base.util.DebugLog;
import cn.zenbedex.android.shell.common.Logger;

class InitTask implements Runnable {

    public final FingerprintCollector collector;

    public InitTask(FingerprintCollector collector) {
        this.collector = collector;
    }

    @Override
    public void run() {
        Logger.log(Logger.Tag.INIT, decode("4d704b0418504c564d1f024c515a5c4f5c4607094c5a48594b4005024c4c561f0a44410f044a6078584051", 59));
        FingerprintCollector.startCollection(collector, cn.zenbedex.android.util.ContextHolder.getContext(), FingerprintCollector.getInitLatch(collector));
        DebugLog.logInfo(decode("4d5a606862707a2f32766e2a2866667c3532677761677761", 17));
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
            byte key = (byte) (i ^ 112);
            bytes[0] = (byte) (bytes[0] ^ 25);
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
